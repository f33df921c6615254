package com.jalririx.ftp_test.sim

import com.jalririx.ts.core.test.Config

/**
 * Configuration for one FTP test run. Fields without defaults must be supplied, and timeout is a
 * var, so it stays mutable while the other overridden settings are fixed at construction.
 */
data class FTPSimConfig(
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,
    val name: String = "",
    val type: String = "",
    val target: Long = 0,
    val ipVersion: String = "IPv4",
    val server: String,
    val uploadRemotepath: String,
    val downloadRemotepath: String,
    val tcpConnectionTimeout: Int,
    /**
     * Time to wait to read the socket used to communicate.
     */
    val tcpReadTimeout: Int,

    /**
     * Time to wait to write the socket used to communicate.
     */
    val tcpWriteTimeout: Int,

    val user: String,
    val password: String,
    val uploadBytes: Long,
    val downloadBytes: Long,
    val isascii: Boolean,
    val markAbortedOnTimeout: Boolean
) : Config
