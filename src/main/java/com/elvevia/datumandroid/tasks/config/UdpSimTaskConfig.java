package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class UdpSimTaskConfig extends MediaServerBasedTaskConfig {
    private UdpUploadTaskConfig uploadConfig = new UdpUploadTaskConfig();
    private UdpDownloadTaskConfig downloadConfig = new UdpDownloadTaskConfig();

    public UdpUploadTaskConfig getUploadConfig() {
        return uploadConfig;
    }

    public UdpDownloadTaskConfig getDownloadConfig() {
        return downloadConfig;
    }

    @Override
    public void importFrom(Bundle savedParams) {
        super.importFrom(savedParams);
        Bundle start = null;


        // Build a new bundle for download task consisting of a modified version of
        // the generic parameters plus the download specific parameters.
        // The start bundle will include all dynamic parameters, except those for the
        // upload task.Need to filter out unwanted and repeated keys like type
        // and modify the keys for the download specific parameters
        start = new Bundle();
        for (String key : savedParams.keySet()) {
            // Upload keys are left out of the download bundle, and the upload pass below likewise
            // leaves out download keys.
            if (key.startsWith("upload")) {
                continue;
            }
            // Every value is copied as a string, so the sub configs must parse what they read.
            String value = savedParams.getString(key);
            if (key.startsWith("download")) {
                // Convert a key like "downloadPacketSizeBytes" into "packetSizeBytes"
                key = key.substring("download".length());
                // Only the first letter after the prefix is lower-cased; a key equal to just
                // "download" would throw here.
                key = key.substring(0, 1).toLowerCase() + key.substring(1);
            }
            start.putString(key, value);
        }
        // Type and bidirectional are written after the loop so they replace any copied values.
        start.putString("type", "UDP_DOWNLOAD");
        start.putString("bidirectional", "true");
        downloadConfig.importFrom(start);

        start = new Bundle();
        for (String key : savedParams.keySet()) {
            if (key.startsWith("download")) {
                continue;
            }
            String value = savedParams.getString(key);
            if (key.startsWith("upload")) {
                // Convert a key like "uploadPacketSizeBytes" into "packetSizeBytes"
                key = key.substring("upload".length());
                key = key.substring(0, 1).toLowerCase() + key.substring(1);
            }

            start.putString(key, value);
        }
        start.putString("type", "UDP_UPLOAD");
        start.putString("bidirectional", "true");
        uploadConfig.importFrom(start);
    }
}
