package com.jalririx.ftp_test;

import android.os.Bundle;

import com.jalririx.umx.task.DataTaskConfig;

/**
 * Encapsulates the attributes required for an FTP data transfer.
 */

public class FTPTaskConfig extends DataTaskConfig {

    private long timeout;
    private String user;
    private String password;
    private long bytesToTransfer;  // total bytes to transfer
    private FtpClient.FileTransferMode transferMode = FtpClient.FileTransferMode.BINARY;  // type of transfer


    /**
     * Imports from a suitable Bundle object.
     *
     * @param attrs a Bundle object
     */
    @Override
    public void importFrom(Bundle attrs) {
        super.importFrom(attrs);
        timeout = super.getLongTaskParameter(attrs, "timeout");
        super.setRemotePath(super.getStringTaskParameter(attrs, "remotepath"));

        // FTP specific
        user = super.getStringTaskParameter(attrs, "user");
        password = super.getStringTaskParameter(attrs, "password");

        // Upload tasks read "uploadBytes" and all other types read "downloadBytes".
        if (this.getTaskType().equals("FTP_UPLOAD"))
            bytesToTransfer = super.getLongTaskParameter(attrs, "uploadBytes");
        else
            bytesToTransfer = super.getLongTaskParameter(attrs, "downloadBytes");

        // A size of zero falls back to the generic "bytes" parameter.
        if (bytesToTransfer == 0L) bytesToTransfer = super.getLongTaskParameter(attrs, "bytes");
        transferMode = FTPUtil.getFileTransferMode(attrs);
    }

    /**
     * Imports attributes from an FTPConfig object.
     *
     * @param attrs FTP configuration containing task attributes
     */
    public void importFrom(FTPConfig attrs) {
        // Integer to long!?
        this.timeout = (int) attrs.getTimeout();
        super.setRemotePath(attrs.getRemotePath());
        super.setIpVersion(attrs.getIpVersion());
        this.user = attrs.getUser();
        this.password = attrs.getPassword();
        this.bytesToTransfer = attrs.getBytesToTransfer();
        this.timeout = attrs.getTimeout();
        this.transferMode = FTPUtil.getFileTransferMode(attrs);

        super.setTarget(attrs.getTarget());
        super.setIpVersion(attrs.getIpVersion());
        super.setTcpConnectTimeout(attrs.getTcpConnectionTimeout());
        super.setTcpReadTimeout(attrs.getTcpReadTimeout());
        super.setTcpWriteTimeout(attrs.getTcpWriteTimeout());
        super.setMarkAbortedOnTimeout(attrs.getMarkAbortedOnTimeout());

        super.setTaskType(attrs.isUpload() ? "FTP_UPLOAD" : "FTP_DOWNLOAD");

        // With no name given, the name becomes the task type plus the last path segment, e.g.
        // "FTP_DOWNLOAD file.bin" for "/pub/file.bin". A path ending in "/" gives the segment
        // before it, because split drops trailing empty strings.
        if (attrs.getName() == null || attrs.getName().equals("")) {
            final String[] s = this.getRemotePath().split("/");
            super.setTaskName(this.getTaskType() + " " + s[s.length-1]);
        }

        // This runs last, so the id is always 0; the target stays the one set from attrs above.
        super.setTaskId(0);  // Force task id.
    }

    public long getTimeout() {
        return timeout;
    }

    public String getUser() {
        return user;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public long getBytesToTransfer() {
        return bytesToTransfer;
    }


    public void setTimeout(long t) {
        this.timeout = t;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBytesToTransfer(long bytesToTransfer) {
        this.bytesToTransfer = bytesToTransfer;
    }

    public FtpClient.FileTransferMode getTransferMode() {
        return transferMode;
    }

}
