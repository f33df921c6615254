package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

/**
 * Runs FTP download and upload at once by splitting one bundle into two child configs.
 */
public class FtpSimTaskConfig extends MediaServerBasedTaskConfig {

    private FtpDownloadTaskConfig downloadConfig;
    private FtpUploadTaskConfig uploadConfig;

    public FtpDownloadTaskConfig getDownloadConfig() {
        return downloadConfig;
    }

    public FtpUploadTaskConfig getUploadConfig() {
        return uploadConfig;
    }

    public FtpSimTaskConfig() {
        downloadConfig = new FtpDownloadTaskConfig();
        uploadConfig = new FtpUploadTaskConfig();
    }

    @Override
    public void importFrom(Bundle data) {
        super.importFrom(data);

        // Download bundle: "upload*" keys are dropped and "download*" keys lose their prefix, so
        // "downloadTarget" becomes "target"; "downloadBytes" keeps its name, as the download
        // config reads it. Shared keys such as "user" pass through unchanged.
        Bundle parameters = new Bundle();

        for (String key : data.keySet()) {
            if (key.startsWith("upload"))
                continue;

            String value = data.getString(key);

            if (key.startsWith("download") && !key.equals("downloadBytes")) {
                String k = key.substring("download".length());
                // A key that is exactly "download" leaves k empty and substring(0, 1) throws.
                key = k.substring(0, 1).toLowerCase() + k.substring(1);
            }

            parameters.putString(key, value);
        }

        // Put last so they override any copied type.
        parameters.putString("type", "FTP_DOWNLOAD");
        parameters.putString("bidirectional", "true");

        downloadConfig.importFrom(parameters);

        // A new bundle so no download keys reach the upload config. "uploadBytes" keeps its name,
        // as the upload config reads it.
        parameters = new Bundle();

        for (String key : data.keySet()) {
            if (key.startsWith("download"))
                continue;

            String value = data.getString(key);

            if (key.startsWith("upload") && !key.equals("uploadBytes")) {
                String k = key.substring("upload".length());
                key = k.substring(0, 1).toLowerCase() + k.substring(1);
            }

            parameters.putString(key, value);
        }

        parameters.putString("type", "FTP_UPLOAD");
        parameters.putString("bidirectional", "true");

        uploadConfig.importFrom(parameters);
    }

}
