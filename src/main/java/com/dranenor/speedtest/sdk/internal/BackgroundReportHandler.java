/*
 * Receives the progress of a background report (started, failed with a raw buffer, or finished
 * with a disk path) and, through its nested proxy, relays each event to a native object held by
 * handle. The proxy adds no logic of its own: every override calls its private native twin with
 * the stored handle first.
 */
package com.dranenor.speedtest.sdk.internal;

import com.snapchat.djinni.NativeObjectManager;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/* This class is used to share the Handler interface with the Native Layer */
public abstract class BackgroundReportHandler {
    public abstract void onReportStarted();

    public abstract void onReportFailed(ByteBuffer reportData);

    public abstract void onReportFinished(String androidDiskReportPath);

    public static final class CppProxy extends BackgroundReportHandler {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Instances are built only with a non-zero handle; a zero value throws a RuntimeException
         * before anything is registered.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);


        @Override
        public void onReportStarted() {
            native_onReportStarted(this.nativeRef);
        }

        private native void native_onReportStarted(long _nativeRef);


        @Override
        public void onReportFailed(ByteBuffer reportData) {
            native_onReportFailed(this.nativeRef, reportData);
        }

        private native void native_onReportFailed(long _nativeRef, ByteBuffer reportData);

        @Override
        public void onReportFinished(String androidDiskReportPath) {
            // The finished event carries a path string, unlike the failed event, which passes the
            // report bytes.
            native_onReportFinished(this.nativeRef, androidDiskReportPath);
        }

        private native void native_onReportFinished(long _nativeRef, String androidDiskReportPath);
    }
}
