/*
 * Describes one network interface as an IP, name, MAC address, port and VPN flag, compared by
 * value. equals and hashCode use the same five fields, so equal objects hash alike and instances
 * work as set members or map keys.
 */
package com.dranenor.speedtest.sdk.internal;

/* This class is used to share the LocalInterface interface with the Native Layer */
public final class LocalInterface {

    final String mIp;

    final String mName;

    final String mMacAddr;

    final int mPort;

    final boolean mIsVpn;


    public LocalInterface(String mIp, String mName, String mMacAddr, int mPort, boolean mIsVpn) {
        this.mIp = mIp;
        this.mName = mName;
        this.mMacAddr = mMacAddr;
        this.mPort = mPort;
        this.mIsVpn = mIsVpn;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocalInterface)) {
            return false;
        }

        LocalInterface other = (LocalInterface) o;

        // Calls equals on each of this object's string fields directly, so mIp, mName and mMacAddr
        // must be non-null here for the comparison to complete.
        return this.mIp.equals(other.mIp)
                && this.mName.equals(other.mName)
                && this.mMacAddr.equals(other.mMacAddr)
                && this.mPort == other.mPort
                && this.mIsVpn == other.mIsVpn;
    }

    public String getIp() {
        return mIp;
    }

    public boolean getIsVpn() {
        return mIsVpn;
    }

    public String getMacAddr() {
        return mMacAddr;
    }

    public String getName() {
        return mName;
    }

    public int getPort() {
        return mPort;
    }

    @Override
    public int hashCode() {
        // Uses the usual 17 and 31 mixing; for example, if two instances differ only in mPort, by
        // one, their results differ by 31, because mIsVpn is folded in after the port.
        int result = 17;
        result = 31 * result + mIp.hashCode();
        result = 31 * result + mName.hashCode();
        result = 31 * result + mMacAddr.hashCode();
        result = 31 * result + mPort;
        result = 31 * result + (mIsVpn ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocalInterface{" +
                "mIp=" + mIp + "," +
                "mName=" + mName + "," +
                "mMacAddr=" + mMacAddr + "," +
                "mPort=" + mPort + "," +
                "mIsVpn=" + mIsVpn +
                "}";
    }

}
