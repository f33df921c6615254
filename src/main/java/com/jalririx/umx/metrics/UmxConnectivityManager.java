/*
 * Wraps the platform ConnectivityManager for two jobs: classifying the active network as Wi-Fi,
 * mobile, other or unknown, and requesting a network with one capability and then binding the
 * whole process to it. requestNetworkSlicing blocks its caller while polling a volatile status
 * string that the request callback sets, and returns true only when the network became available
 * and binding succeeded. One callback is held at a time, and both a new request and
 * clearNetworkBinding unregister the previous one first.
 */
package com.jalririx.umx.metrics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.SystemClock;

import com.jalririx.ts.core.logging.MLog;

public class UmxConnectivityManager {
    /**
     * Null while a request is pending; the callback sets it to onAvailable, onAvailable:bindFailed
     * or onUnavailable.
     */
    private volatile String mNetworkRequestStatus;
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    /**
     * set turns a null or empty type into UNKNOWN and a null subtype into an empty string, while
     * setSubtype stores its value as given.
     */
    public class UmxNetworkInfo{
        public UmxNetworkInfo() {
            set("UNKNOWN","");
        }

        private String type;
        private String subtype;

        public void set(String type, String subtype){
            this.type = type;
            this.subtype= subtype;
            if(this.type == null || this.type.isEmpty())  this.type = "UNKNOWN";
            if(this.subtype == null)  this.subtype = "";
        }

        public void setSubtype(String subtype){
            this.subtype= subtype;
        }

        public String getTypeName() {return type;}
        public String getSubtypeName() {return subtype;}
        public boolean  isWiFi(){
           return Constants.NETWORK_WIFI.equalsIgnoreCase(type);
        }
        public boolean  isMobile(){
            return Constants.NETWORK_MOBILE.equalsIgnoreCase(type);
        }
        public boolean  isNoNetwork(){
            // An UNKNOWN type, in any letter case, also counts as no network.
            return type == null || type.isEmpty() || Constants.NETWORK_UNKNOWN.equalsIgnoreCase(type);
        }
    }

    public UmxConnectivityManager(Context context){
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private ConnectivityManager mConnectivityManager;

    public UmxNetworkInfo getActiveNetworkInfo() {
        // Starts as UNKNOWN and is overwritten only for a recognized transport; a null manager, no
        // active network, missing capabilities, another transport or any thrown error all leave
        // UNKNOWN.
        UmxNetworkInfo umxNetworkInfo = new UmxNetworkInfo();

        if(mConnectivityManager == null)
            return umxNetworkInfo;

        try {
            Network network = mConnectivityManager.getActiveNetwork();
            NetworkCapabilities nc = network == null ? null : mConnectivityManager.getNetworkCapabilities(network);

            if (nc != null) {
                // Wi-Fi is tested before cellular, and Ethernet is reported as OTHER.
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    umxNetworkInfo.set(Constants.NETWORK_WIFI, "");
                else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    umxNetworkInfo.set(Constants.NETWORK_MOBILE, "");
                else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    umxNetworkInfo.set(Constants.NETWORK_OTHER, "");
            }
        }catch (Throwable error) {
        }

        return umxNetworkInfo;
    }

    public boolean requestNetworkSlicing(int capability) {
        releaseNetworkCallback();

        // Reset before the request so the wait loop sees this request's result rather than the
        // previous one.
        mNetworkRequestStatus = null;

        NetworkRequest.Builder builder;
        builder = new NetworkRequest.Builder();

        builder.addCapability(capability);

        MLog.i("UmxNetworkSlicing", "Request network with capabilities "+capability);

        // The callback is stored in the field as it is passed, so releaseNetworkCallback can
        // unregister it later; if nothing matches within 10 seconds, onUnavailable ends the wait.
        mConnectivityManager.requestNetwork(
                builder.build(),
                mNetworkCallback = new ConnectivityManager.NetworkCallback()
                {
                    @Override
                    public void onAvailable(Network network) {
                        // Binding routes sockets the process creates afterwards over this network
                        // until clearNetworkBinding unbinds it.
                        boolean bounded = mConnectivityManager.bindProcessToNetwork(network);
                        mNetworkRequestStatus = bounded ? "onAvailable" : "onAvailable:bindFailed";
                    }

                    @Override
                    public void onLosing(Network network, int maxMsToLive) {
                        // Called when we lose the network soon, but there is still
                        // maxMsToLive milliseconds to disconnect.
                        MLog.i("UmxNetworkSlicing", "onLosing");
                    }

                    @Override
                    public void onLost(Network network) {
                        // Called when we lose the network.
                        MLog.i("UmxNetworkSlicing", "onLost");
                    }

                    @Override
                    public void onUnavailable() {
                        //  Called if we don't find the network in time.
                        mNetworkRequestStatus = "onUnavailable";
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        // Called when the network corresponding to this request changes capabilities but
                        // still satisfies the requested criteria.
                        MLog.i("UmxNetworkSlicing", "onCapabilitiesChanged");
                    }

                    @Override
                    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                        // Called when the network corresponding to this request changes LinkProperties.
                        MLog.i("UmxNetworkSlicing", "onLinkPropertiesChanged");
                    }

                    @Override
                    public void onBlockedStatusChanged(Network network, boolean blocked) {
                        // Called when access to the specified network is blocked or unblocked.
                        // blocked	boolean: true if access to the network is blocked, false otherwise
                        MLog.i("UmxNetworkSlicing", "onBlockedStatusChanged");
                    }
                },
                10 * 1000 /* timeout: ms */
        );

        // Polls every 200 ms; the field is volatile as it is written from the callback
        // thread.
        while (mNetworkRequestStatus == null)
            SystemClock.sleep(200);

        MLog.i("UmxNetworkSlicing", "Done with "+mNetworkRequestStatus);

        // onAvailable:bindFailed and onUnavailable both give false here.
        return "onAvailable".equalsIgnoreCase(mNetworkRequestStatus);
    }

    public void clearNetworkBinding() {
        // Binding to null restores the default network for the process before the callback is
        // dropped.
        mConnectivityManager.bindProcessToNetwork(null);
        releaseNetworkCallback();
    }

    private void releaseNetworkCallback() {
        if (mNetworkCallback == null)
            return;
        try {
            // An IllegalArgumentException from a callback that is not registered is ignored, and
            // the field is cleared either way.
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
        } catch (IllegalArgumentException e) {
            // Already released.
        }
        mNetworkCallback = null;
    }
}
