/*
 * Holds the network context of one connection as strings: network type, local and public IP
 * addresses, LTE and NR channel and cell identifiers, and Wi-Fi names. reset puts every field in
 * its empty state, and isPublicIpAddressUnknown recognizes that state.
 */
package com.elvevia.datumandroid.tasks.result;

public class ConnectionSession {

    private String networkType;
    private String localIpAddress;
    private String publicIpAddress;
    private String lteEarfcn;
    private String ltePci;
    private String nrArfcn;
    private String nrPci;
    private String wifiSsid;
    private String wifiBssid;

    public void reset() {
        this.networkType = "";
        this.localIpAddress = "0.0.0.0";
        this.publicIpAddress = "0.0.0.0";
        this.lteEarfcn = this.ltePci = "";
        this.nrArfcn = this.nrPci = "";
        this.wifiSsid = this.wifiBssid = "";
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getLocalIpAddress() {
        return localIpAddress;
    }

    public void setLocalIpAddress(String localIpAddress) {
        this.localIpAddress = localIpAddress;
    }

    public String getPublicIpAddress() {
        return publicIpAddress;
    }

    public void setPublicIpAddress(String publicIpAddress) {
        this.publicIpAddress = publicIpAddress;
    }

    public boolean isPublicIpAddressUnknown() {
        return publicIpAddress == null
                || publicIpAddress.isEmpty()
                || "0.0.0.0".equals(publicIpAddress);
    }

    public String getLteEarfcn() {
        return lteEarfcn;
    }

    public void setLteEarfcn(String lteEarfcn) {
        this.lteEarfcn = lteEarfcn;
    }

    public String getLtePci() {
        return ltePci;
    }

    public void setLtePci(String ltePci) {
        this.ltePci = ltePci;
    }

    public String getNrArfcn() {
        return nrArfcn;
    }

    public void setNrArfcn(String nrArfcn) {
        this.nrArfcn = nrArfcn;
    }

    public String getNrPci() {
        return nrPci;
    }

    public void setNrPci(String nrPci) {
        this.nrPci = nrPci;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiBssid() {
        return wifiBssid;
    }

    public void setWifiBssid(String wifiBssid) {
        this.wifiBssid = wifiBssid;
    }
}
