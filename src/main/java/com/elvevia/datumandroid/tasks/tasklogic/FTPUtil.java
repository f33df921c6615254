/*
 * Asks an open FTP connection for a remote file's size. It sends SIZE with only the last path
 * segment, waits up to five seconds for one reply line, and parses that line's last
 * space-separated token.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import java.io.IOException;

public class FTPUtil {
    
    
    
    public static long getFileSize(final FtpConnection ftpConnection,
    								final String remoteFilepath) throws Exception {

        String fileName = remoteFilepath;
        if (fileName.contains("/")) {
            String[] parts = fileName.split("/");
            fileName = parts[parts.length - 1];
        }
        String sizeCmd = "SIZE " + fileName + "\r\n";
        ftpConnection.oStreamWriter.write(sizeCmd);
        ftpConnection.oStreamWriter.flush();
        // get the response
        String response = ftpConnection.timeBoundReadLine(5 * 1000);
        // A missing or non-213 reply is stored in the connection's status and then thrown.
        if ((response == null) || (! response.startsWith("213"))) {
            ftpConnection.status = "Response error, SIZE: " + response;
            throw new IOException(ftpConnection.status);
        }
        String[] sizeParts = response.split(" ");

        // For example, "213 1048576" yields 1048576.
        return Long.parseLong(sizeParts[sizeParts.length - 1]);
    }
}
