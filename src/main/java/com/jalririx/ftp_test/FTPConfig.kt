package com.jalririx.ftp_test

import com.jalririx.ts.core.test.Config

/**
 * Settings for one FTP test run; the first five fields implement Config, and timeout is the only
 * var among them. Defaults cover name, type, target and ipVersion, so callers must supply every
 * other field, including credentials and TCP timeouts.
 */
data class FTPConfig(
        override val enableLog: Boolean,
        override val logLevel: Int,
        override var timeout: Long,
        override val delayBefore: Long,
        override val delayAfter: Long,
        val name: String = "", //test name
        val type: String = "", //test type
        val target: Long = 0L, //test target
        val ipVersion: String = "IPv4",//IP version of the Target
        val remotePath: String,//Remote path for FTP server
        val tcpConnectionTimeout: Int,
        val tcpReadTimeout: Int,
        val tcpWriteTimeout: Int,
        val user: String,             //credentials to connect to FTP server
        val password: String,         //credentials to connect to FTP server
        val isUpload: Boolean,                //true if document is to be uploaded
        val bytesToTransfer: Long,              //bytes to transfer
        val isascii: Boolean,                 //ascii type of document
        val markAbortedOnTimeout: Boolean                 //mark test aborted on timeout or not?

) : Config
