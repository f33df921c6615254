/*
 * Empty subclass of the ftp_test FtpClient; all behaviour is inherited.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

public class FtpClient extends com.jalririx.ftp_test.FtpClient {


}
