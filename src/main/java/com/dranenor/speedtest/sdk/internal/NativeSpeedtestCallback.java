/*
 * Reports how a speed test ended to native code, as completion with a device JSON buffer or
 * failure with an error JSON buffer. The proxy wraps one non-zero native handle, registers itself
 * with the djinni object manager, and each override forwards its buffer together with that handle.
 */
package com.dranenor.speedtest.sdk.internal;

import com.snapchat.djinni.NativeObjectManager;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/* This class is used to share the SpeedtestCallback interface with the Native Layer */
public abstract class NativeSpeedtestCallback {
    public abstract void onSpeedtestComplete(ByteBuffer deviceJson);

    public abstract void onSpeedtestFailed(ByteBuffer errorJson);

    public static final class CppProxy extends NativeSpeedtestCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and taking the handle explicitly, so it can run without a proxy instance after
         * the proxy is gone.
         */
        public static native void nativeDestroy(long nativeRef);


        @Override
        public void onSpeedtestComplete(ByteBuffer deviceJson) {
            // Passes the buffer on without reading it, so its position and contents are whatever
            // the caller left.
            native_onSpeedtestComplete(this.nativeRef, deviceJson);
        }

        private native void native_onSpeedtestComplete(long _nativeRef, ByteBuffer deviceJson);

        @Override
        public void onSpeedtestFailed(ByteBuffer errorJson) {
            native_onSpeedtestFailed(this.nativeRef, errorJson);
        }

        private native void native_onSpeedtestFailed(long _nativeRef, ByteBuffer errorJson);
    }
}
