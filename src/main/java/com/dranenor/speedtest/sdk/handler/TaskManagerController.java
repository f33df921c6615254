/*
 * Lets callers control a running task by forwarding calls to a native object: cancel is passed
 * straight through, and setSupplementalData hands a byte array to native code and returns its
 * boolean answer unchanged.
 */
package com.dranenor.speedtest.sdk.handler;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controls a running task; calls are forwarded to the native layer
 */
public abstract class TaskManagerController {
    public abstract boolean setSupplementalData(byte[] platformData);

    public abstract void cancel();

    public static final class CppProxy extends TaskManagerController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
            // Registration pairs this proxy with its handle in the djinni object manager, which
            // can then call the static nativeDestroy with that handle once the proxy is no longer
            // reachable.
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);


        @Override
        public boolean setSupplementalData(byte[] platformData) {
            return native_setSupplementalData(this.nativeRef, platformData);
        }

        private native boolean native_setSupplementalData(long _nativeRef, byte[] platformData);

        @Override
        public void cancel() {
            native_cancel(this.nativeRef);
        }

        private native void native_cancel(long _nativeRef);
    }
}
