package com.dranenor.speedtest.sdk.internal;

/* This class is used to share the NativeThreadFactory interface with the Native Layer */
public interface NativeThreadFactory {
    /**
     * Nothing is returned, so the caller cannot join or cancel the thread.
     */
    void createThread(String name, ThreadRunnable func);
}
