package com.dranenor.speedtest.sdk.internal;

/* Work the Native Layer hands to a thread made by NativeThreadFactory */
public interface ThreadRunnable {
    /**
     * Runs on the thread NativeThreadFactory creates, not on the caller's.
     */
    void run();
}
