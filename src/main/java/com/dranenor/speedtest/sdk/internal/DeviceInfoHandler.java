/*
 * Passes device information to native code as it is collected: each callback carries the device
 * JSON as a ByteBuffer plus the DeviceInfoCollectionState that was reached. The proxy forwards
 * both callbacks with its stored handle, and which method is called is the only thing that
 * separates intermediate states from start or end states.
 */
package com.dranenor.speedtest.sdk.internal;

import com.snapchat.djinni.NativeObjectManager;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/* This class is used to share the DeviceInfoHandler interface with the Native Layer */
public abstract class DeviceInfoHandler {
    public abstract void onDeviceMidStateReceived(ByteBuffer deviceJson, DeviceInfoCollectionState newState);

    public abstract void onDeviceStartEndReceived(ByteBuffer deviceJson, DeviceInfoCollectionState newState);

    public static final class CppProxy extends DeviceInfoHandler {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Rejecting a zero handle means every live proxy points at a native object, and because
         * the check runs before register, a failed construction is never registered.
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
        public void onDeviceMidStateReceived(ByteBuffer deviceJson, DeviceInfoCollectionState newState) {
            native_onDeviceMidStateReceived(this.nativeRef, deviceJson, newState);
        }

        private native void native_onDeviceMidStateReceived(long _nativeRef, ByteBuffer deviceJson, DeviceInfoCollectionState newState);

        @Override
        public void onDeviceStartEndReceived(ByteBuffer deviceJson, DeviceInfoCollectionState newState) {
            // Takes the same arguments as the mid-state callback; only the native method reached
            // differs.
            native_onDeviceStartEndReceived(this.nativeRef, deviceJson, newState);
        }

        private native void native_onDeviceStartEndReceived(long _nativeRef, ByteBuffer deviceJson, DeviceInfoCollectionState newState);
    }
}
