/*
 * Measures FTP download throughput from the media server. One control connection is opened up
 * front. Then, while the runner says to keep going, each pass opens a new data connection, reads
 * until totalBytes have arrived or the stream ends, and adds each chunk to the transfer counters.
 * Attempts and successes are counted per pass, and any failure is reported through
 * abnormallyFinished with a location code, after which the loop may start another pass. Both
 * connections are closed at the end.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.BandwidthFtpDownlinkTaskConfig;
import com.jalririx.ftp_test.FtpConnection;
import com.jalririx.umx.task.MediaServerDisabledException;

public class BandwidthFtpDownlinkTask extends BandwidthFtpTask
{
    public BandwidthFtpDownlinkTask(Bundle taskParameters)
    {
        // The configuration is read from the same parameters the superclass received, and the byte
        // target comes from it.
        super(taskParameters);this.taskConfiguration = new BandwidthFtpDownlinkTaskConfig();
        this.taskConfiguration.importFrom(taskParameters);
        this.totalBytes = this.getTaskConfiguration().getTotalBytes();
    }

    private BandwidthFtpDownlinkTaskConfig getTaskConfiguration()
    {
        return (BandwidthFtpDownlinkTaskConfig)this.taskConfiguration;
    }

    @Override
    protected void performTest(String ticketNumber)
    {
        FtpClient stClient = new FtpClient();
        super.incNumberOfConnectionAttempts();

        // A disabled media server is reported with location 1, and no control connection is
        // opened.
        boolean testCanBePerformed = isMediaServerEnabled();
        FtpConnection ctrFtpConnection = null;
        FtpConnection dataFtpConnection = null;
        int location = 0;

        if (! testCanBePerformed)
        {
            super.abnormallyFinished(ticketNumber, new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason()),
                    1);
        }
        else
        {
            try
            {
                ctrFtpConnection = stClient.getControlConnection(this.selectRemotePath(), this.mediaserverDns,
                        getTaskConfiguration().getUserName(), getTaskConfiguration().getUserPassword(), this.getStreamID(),
                        taskConfiguration.getCtrConnectTimeout(true), taskConfiguration.getCtrSoTimeout(true));
            }
            catch (Exception ex)
            {
                super.abnormallyFinished(ticketNumber, ex, stClient.getLocationFailed());
            }
        }

        // The first pass was already counted as an attempt above, so only later passes add one.
        int pass = 0;
        while (super.shouldKeepRunning(ticketNumber))
        {
            if (++pass > 1)
            {
                super.incNumberOfConnectionAttempts();
            }
            // Each pass downloads the full target again from zero.
            this.bytesReceived = 0;
            location = 0;
            if (dataFtpConnection != null)
            {
                dataFtpConnection.close();
                dataFtpConnection = null;
            }

            try
            {
                try
                {
                    dataFtpConnection = stClient.getDataConnection(ctrFtpConnection, taskParameters, taskConfiguration.getTcpConnectTimeout(),
                            taskConfiguration.getTcpSoTimeout());
                }
                catch (Exception ex)
                {
                    // report where the data connection failed
                    location = stClient.getLocationFailed();
                    throw ex;
                }

                // Failures after the data connection is up report location 2.
                location = 2;
                super.incNumberOfConnectionSuccesses();

                // Each read asks for at most the buffer size, shrunk for the last chunk: with an
                // 8192-byte buffer and 10000 bytes to fetch, the second read asks for 1808.
                long bytesToReceiveInThisLoop = Constants.TCP_RECV_BUFFER_SIZE;
                byte[] data = new byte[(int)bytesToReceiveInThisLoop];

                while ((this.bytesReceived < this.totalBytes) && super.shouldKeepRunning(ticketNumber))
                {
                    long remainingBytes = this.totalBytes - this.bytesReceived;

                    if (remainingBytes < bytesToReceiveInThisLoop)
                    {
                        bytesToReceiveInThisLoop = remainingBytes;
                    }

                    int itemReceived = dataFtpConnection.iStream.read(data, 0, (int)bytesToReceiveInThisLoop);

                    // A read of 0 adds nothing; a read of -1 means the stream ended early, so the
                    // pass stops reading.
                    if (itemReceived < 0)
                    {
                        break;
                    }
                    if (itemReceived > 0)
                    {
                        this.bytesReceived += itemReceived;
                        super.incTotalBytesTransferred(itemReceived);
                    }
                }
            }
            catch (Exception e)
            {
                super.abnormallyFinished(ticketNumber, e, location);
                // A failure ends this pass; shouldKeepRunning decides whether another one starts.
                continue;
            }

        }

        if (ctrFtpConnection != null)
            ctrFtpConnection.close();
        // The data connection of the last pass is closed here; each earlier one was closed when
        // the next pass started.
        if (dataFtpConnection != null)
            dataFtpConnection.close();
    }
}
