/*
 * Empty subclass of the ftp_test FtpConnection, inheriting all of its behaviour.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

public class FtpConnection extends com.jalririx.ftp_test.FtpConnection {
}
