/*
 * Reads HTTP transfer settings shared by the upload and download configs: chunked encoding, chunk
 * size in bytes, an optional fixed rate, and whether the connection is secure.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public abstract class HttpTaskConfig extends TcpTaskConfig {
    private int chunkSizeBytes;
    private long fixedRateKbps;
    private boolean useChunkedEncoding;

    public boolean isUseChunkedEncoding() {
        return useChunkedEncoding;
    }

    public int getChunkSizeBytes() {
        return chunkSizeBytes;
    }

    public long getFixedRateKbps() {
        return fixedRateKbps;
    }

    @Override
    public void importFrom(Bundle params) {
        super.importFrom(params);
        useChunkedEncoding = getBooleanTaskParameter(params, "useChunkedEncoding", false);
        // chunkSize is multiplied by 1024, so 32 becomes 32768; a zero or negative result is
        // replaced by the 64K default further down.
        chunkSizeBytes = getIntTaskParameter(params, "chunkSize") * 1024;

        String enabled = params.getString("enableFixedThroughput");
        // Only a case-insensitive "true" turns the fixed rate on, and a fixedThroughput of 5 is
        // then stored as 5000; an absent or other value leaves it 0.
        if ("true".equalsIgnoreCase(enabled)) {
            // This fixed rate in kbits/sec
            fixedRateKbps = getIntTaskParameter(params, "fixedThroughput") * 1000;
        } else {
            fixedRateKbps = 0L;
        }

        // HTTP vs HTTPS
        super.setSecure(getTaskType().startsWith("HTTPS"));

        if (chunkSizeBytes <= 0) {
            // Use default: 64K
            chunkSizeBytes = 64 * 1024;
        }
    }
}
