/*
 * Reads the shared HTTP settings, then takes the total byte count from the uploadBytes task
 * parameter.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class HttpUploadTaskConfig extends HttpTaskConfig {

    @Override
    public void importFrom(Bundle params) {
        super.importFrom(params);
        super.setTotalBytes(getLongTaskParameter(params, "uploadBytes"));
    }
}
