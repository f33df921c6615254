/*
 * Exposes report creation and cancellation from a native provider to Java, with the proxy
 * forwarding both calls along with its stored handle. Creating a config-fetch-failed report takes
 * a BackgroundReportHandler to receive that report's events and returns another
 * BackgroundReportProvider, so the new report can itself be canceled through the same interface.
 */
package com.dranenor.speedtest.sdk.internal;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/* This class is used to share the BackgroundReportProvider interface with the Native Layer */
public abstract class BackgroundReportProvider {
    public abstract BackgroundReportProvider newConfigFetchFailedReport(BackgroundReportHandler handler);

    public abstract void cancel();

    public static final class CppProxy extends BackgroundReportProvider {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);


        @Override
        public BackgroundReportProvider newConfigFetchFailedReport(BackgroundReportHandler handler) {
            // The returned provider comes straight from native code; this method neither checks it
            // for null nor wraps it.
            return native_newConfigFetchFailedReport(this.nativeRef, handler);
        }

        private native BackgroundReportProvider native_newConfigFetchFailedReport(long _nativeRef, BackgroundReportHandler handler);

        @Override
        public void cancel() {
            native_cancel(this.nativeRef);
        }

        private native void native_cancel(long _nativeRef);
    }
}
