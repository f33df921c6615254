/*
 * Abstract base for TCP test settings, adding an abort-on-timeout flag parsed from the task Bundle
 * and a byte total that is set only through its setter.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public abstract class TcpTaskConfig extends MediaServerBasedTaskConfig {
    private long totalBytes;
    private boolean markAbortedOnTimeout;

    public boolean isMarkAbortedOnTimeout() {
        return markAbortedOnTimeout;
    }

    public void setMarkAbortedOnTimeout(boolean markAbortedOnTimeout) {
        this.markAbortedOnTimeout = markAbortedOnTimeout;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);
        // Defaults to true when the bundle does not give a value.
        markAbortedOnTimeout = super.getBooleanTaskParameter(bundle, "markAbortedOnTimeout", true);
    }
}
