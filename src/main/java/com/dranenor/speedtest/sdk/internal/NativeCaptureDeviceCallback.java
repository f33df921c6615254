/*
 * Signals the end of a device capture to native code, as either the captured device JSON or an
 * error JSON, each in a ByteBuffer. The proxy keeps one non-zero native handle, and each override
 * calls the matching private native method with that handle and the buffer.
 */
package com.dranenor.speedtest.sdk.internal;

import com.snapchat.djinni.NativeObjectManager;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/* This class is used to share the Callback interface with the Native Layer */
public abstract class NativeCaptureDeviceCallback {
    public abstract void onCaptureComplete(ByteBuffer deviceJson);

    public abstract void onCaptureFailed(ByteBuffer errorJson);

    public static final class CppProxy extends NativeCaptureDeviceCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private and called by nothing in this class, so proxies are not made through ordinary
         * Java construction; a zero handle is rejected before registration.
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
        public void onCaptureComplete(ByteBuffer deviceJson) {
            native_onCaptureComplete(this.nativeRef, deviceJson);
        }

        private native void native_onCaptureComplete(long _nativeRef, ByteBuffer deviceJson);

        @Override
        public void onCaptureFailed(ByteBuffer errorJson) {
            native_onCaptureFailed(this.nativeRef, errorJson);
        }

        private native void native_onCaptureFailed(long _nativeRef, ByteBuffer errorJson);
    }
}
