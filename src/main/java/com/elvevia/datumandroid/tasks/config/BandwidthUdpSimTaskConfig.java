/*
 * Splits one bidirectional UDP bandwidth task into an uplink and a downlink config. importFrom
 * reads the shared fields, then builds two bundles from the same input: each drops the other
 * direction's prefixed keys, strips its own prefix, forces the task type, marks the task
 * bidirectional and imports into the matching child config.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class BandwidthUdpSimTaskConfig extends MediaServerBasedTaskConfig {

    private BandwidthUdpUplinkTaskConfig uplinkConfig;
    private BandwidthUdpDownlinkTaskConfig downlinkConfig;

    public BandwidthUdpUplinkTaskConfig getUplinkConfig() {
        return uplinkConfig;
    }

    public BandwidthUdpDownlinkTaskConfig getDownlinkConfig() {
        return downlinkConfig;
    }

    /**
     * Both children exist from construction, so the getters return non-null configs even before
     * importFrom runs.
     */
    public BandwidthUdpSimTaskConfig() {
        uplinkConfig = new BandwidthUdpUplinkTaskConfig();
        downlinkConfig = new BandwidthUdpDownlinkTaskConfig();
    }

    @Override
    public void importFrom(Bundle data) {
        super.importFrom(data);

        Bundle parameters = new Bundle();

        for (String key : data.keySet()) {
            if (key.startsWith("uplink"))
                continue;

            String value = data.getString(key);

            if (key.startsWith("downlink")) {
                String k = key.substring("downlink".length());
                // Example: "downlinkPacketInterval" loses its prefix to "PacketInterval", then its
                // first letter is lowered to give "packetInterval".
                key = k.substring(0, 1).toLowerCase() + k.substring(1);
            }
            
            parameters.putString(key, value);
        }

        // Set after the copy loop, so these values replace any "type" or "bidirectional" that came
        // from the input.
        parameters.putString("type", "BANDWIDTH_DOWNLINK_UDP");
        parameters.putString("bidirectional", "true");

        downlinkConfig.importFrom(parameters);

        // A fresh bundle keeps downlink-only keys out of the uplink import.
        parameters = new Bundle();

        for (String key : data.keySet()) {
            if (key.startsWith("downlink"))
                continue;

            String value = data.getString(key);

            if (key.startsWith("uplink")) {
                String k = key.substring("uplink".length());
                key = k.substring(0, 1).toLowerCase() + k.substring(1);
            }

            parameters.putString(key, value);
        }

        parameters.putString("type", "BANDWIDTH_UPLINK_UDP");
        parameters.putString("bidirectional", "true");

        uplinkConfig.importFrom(parameters);
    }

}
