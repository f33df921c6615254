/*
 * Holds FTP helpers: a file-size query sent over the control connection, and the choice of text or
 * binary transfer mode from three kinds of config, each defaulting to binary when the ascii flag
 * is not true.
 */
package com.jalririx.ftp_test;

import android.os.Bundle;

import com.jalririx.ftp_test.sim.FTPSimConfig;

import java.io.IOException;

public class FTPUtil {
	
	public static final int SO_LINGER_IN_SECONDS = 30;
	
	public static long getFileSize(FtpConnection connection, String remotePath) throws Exception {
		String localRemotePath = "";
		remotePath = remotePath.replaceAll("^ftp://", "");
		
		String[] parts;
		if (remotePath.contains("/"))
		{
			parts = remotePath.split("/");
			// Starts at index 1 to skip the host segment and rejoins the rest with "/"; split
			// drops trailing empty parts, so a trailing slash is lost.
			for (int i = 1; i < parts.length; i++) {
				localRemotePath += parts[i];
				if (i != (parts.length - 1))
				{
					localRemotePath +="/";
				}
			}
		} else
		{
			localRemotePath = remotePath;
		}
		remotePath = localRemotePath;
		
		// Example exchange:
		//>>SIZE /pub/test_file_1000bytes.txt
		//<<213 1000
		String message = "SIZE /"+remotePath+"\r\n";
		connection.oStreamWriter.write(message);
		connection.oStreamWriter.flush();
		String line = connection.timeBoundReadLine(5000);
		// Only a reply starting with "213" is accepted, and its last space-separated token is the
		// size; any other reply or no line sets the status and throws IOException.
		if ((line != null) && line.startsWith("213")) {
			parts = line.split(" ");
			return Long.parseLong(parts[parts.length-1]);
		} else {
			connection.status = "Response error, SIZE: "+line;
			throw new IOException(connection.status);
		}
		
	}

	public static FtpClient.FileTransferMode getFileTransferMode(Bundle config) {
		FtpClient.FileTransferMode fileTransferMode = FtpClient.FileTransferMode.BINARY;
		// Only a String value is parsed; a missing key or any other type keeps BINARY, and any
		// text other than "true" in any case also gives BINARY.
		Object isascii = config.get("isascii");
		if (isascii instanceof String) {
			try {
				fileTransferMode = Boolean.parseBoolean(((String)isascii).toLowerCase()) ? FtpClient.FileTransferMode.TEXT : FtpClient.FileTransferMode.BINARY;
			} catch (Exception e) {
				fileTransferMode = FtpClient.FileTransferMode.BINARY;
			}
		}
		return fileTransferMode;
	}
	
	public static FtpClient.FileTransferMode getFileTransferMode(FTPConfig config) {
		return config.getIsascii() ? FtpClient.FileTransferMode.TEXT : FtpClient.FileTransferMode.BINARY;
	}
	
	public static FtpClient.FileTransferMode getFileTransferMode(FTPSimConfig config) {
		return config.getIsascii() ? FtpClient.FileTransferMode.TEXT : FtpClient.FileTransferMode.BINARY;
	}
}
