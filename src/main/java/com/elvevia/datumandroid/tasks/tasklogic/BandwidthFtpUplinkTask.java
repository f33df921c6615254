/*
 * Runs the FTP upload variant of the bandwidth test: each stream opens one control connection,
 * then keeps opening data connections over it and uploading totalBytes of zero-filled buffer until
 * the stream should stop. Settings come from the parameter Bundle. Bytes sent and connection
 * attempts and successes go to the superclass counters that feed the results. Failures go to
 * abnormallyFinished with a number for where they happened: 1 when the media server is disabled,
 * the FTP client's own location during connection setup, 3 while writing, and 4 during the final
 * flush and close.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.BandwidthFtpUplinkTaskConfig;
import com.jalririx.umx.task.MediaServerDisabledException;

/**
 * Logic concrete class for execution of BANDWIDTH_UPLINK_FTP task.
 */
public class BandwidthFtpUplinkTask extends BandwidthFtpTask
{
    /** Constructor - will pass supplied Bundle of parameters to BandwidthTask/Task superclass. */
    public BandwidthFtpUplinkTask(Bundle parameters) {
        super(parameters);
        // The configuration must be assigned here before getTaskConfiguration casts it, so
        // totalBytes is read only after importFrom has filled it from the same Bundle.
        taskConfiguration = new BandwidthFtpUplinkTaskConfig();
        taskConfiguration.importFrom(parameters);
        totalBytes = getTaskConfiguration().getTotalBytes();
    }

    /** Private getter to convert abstract TaskConfiguration to more specific BandwidthFtpUplinkTaskConfig. */
    private BandwidthFtpUplinkTaskConfig getTaskConfiguration() { return (BandwidthFtpUplinkTaskConfig)taskConfiguration; }


    protected void performTest(final String streamID) {

        FtpClient ftpClient = new FtpClient();
        com.jalririx.ftp_test.FtpConnection ftpcConnection = null, ftpcDataConnection = null;

        // Counts the first attempt here; the loop counts only passes from the second on, so three
        // passes give a total of three attempts.
        super.incNumberOfConnectionAttempts();

        if (!isMediaServerEnabled()) {
            super.abnormallyFinished(streamID,
                    new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason()),
                    1);
        } else {
            try {
                ftpcConnection = ftpClient.getControlConnection(selectRemotePath(),
                                                                mediaserverDns,
                                                                getTaskConfiguration().getUserName(),
                                                                getTaskConfiguration().getUserPassword(),
                                                                getStreamID(),
                                                                taskConfiguration.getCtrConnectTimeout(true),
                                                                taskConfiguration.getCtrSoTimeout(true));
            } catch (Exception e) {
                super.abnormallyFinished(streamID,
                        e,
                        ftpClient.getLocationFailed());
            }
        }

        int pass = 0;
        while(super.shouldKeepRunning(streamID)) {
            if (++pass > 1) {
                super.incNumberOfConnectionAttempts();
            }
            Exception exceptionFromTestAttempt = null;
            // Reset on each pass so every data connection uploads a full totalBytes, while
            // totalBytesTransferred keeps growing across passes.
            bytesSent = 0;
            int ftpClientLocation=0;

            try
            {
                try {
                    ftpcDataConnection = ftpClient.getDataConnection(ftpcConnection, taskParameters, taskConfiguration.getTcpConnectTimeout(), taskConfiguration.getTcpSoTimeout());
                } catch (Exception e) {
                    // Report where inside the FTP client the data connection failed
                    ftpClientLocation = ftpClient.getLocationFailed();
                    throw e;
                }

                super.incNumberOfConnectionSuccesses();

                byte[] sendBuffer = new byte[Constants.TCP_SEND_BUFFER_SIZE];
                ftpClientLocation=3;
                while ((bytesSent < totalBytes) && super.shouldKeepRunning(streamID))
                {
                    // The last chunk is trimmed to what remains: with an 8192-byte buffer and
                    // totalBytes of 20000, the writes are 8192, 8192 and 3616 bytes.
                    final int thisChunkSize = (int) Math.min(sendBuffer.length, totalBytes - bytesSent);
                    ftpcDataConnection.oStream.write(sendBuffer, 0, thisChunkSize);
                    // Flushing after each chunk pushes the data to the connection before those
                    // bytes are counted.
                    ftpcDataConnection.oStream.flush();
                    bytesSent += thisChunkSize;
                    super.incTotalBytesTransferred(thisChunkSize);
                }
                ftpClientLocation=4;
                ftpcDataConnection.oStream.flush();
                ftpcDataConnection.close();
            } catch (Exception e) {
                exceptionFromTestAttempt = e;
            }

            if (exceptionFromTestAttempt != null) {
                super.abnormallyFinished(streamID, exceptionFromTestAttempt, ftpClientLocation);
            }

        } // while

        // Closes the control connection that every pass shares, and the last data connection if
        // one was opened.
        if (ftpcConnection != null) {
            ftpcConnection.close();
        }

        if (ftpcDataConnection != null) {
            ftpcDataConnection.close();
        }


    }
}
