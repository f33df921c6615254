/*
 * Relays device state changes to native code, with location updates as raw JSON bytes and network
 * changes as a ConnectionType. The nested proxy keeps one native handle and passes it as the first
 * argument of each private native call, adding nothing else.
 */
package com.dranenor.speedtest.sdk.internal;

import com.dranenor.speedtest.sdk.result.ConnectionType;
import com.snapchat.djinni.NativeObjectManager;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/* This class is used to share the Handler interface with the Native Layer */
public abstract class DeviceStateChangeHandler {
    public abstract void onLocationChangedBinary(ByteBuffer locJson);

    public abstract void onNetworkStateChanged(ConnectionType connectionType);

    public static final class CppProxy extends DeviceStateChangeHandler {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
            // Hands the proxy and its handle to the djinni object manager, which can then call the
            // static nativeDestroy with this handle to release the native side once the proxy
            // becomes unreachable.
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        @Override
        public void onLocationChangedBinary(ByteBuffer locJson) {
            native_onLocationChangedBinary(this.nativeRef, locJson);
        }

        private native void native_onLocationChangedBinary(long _nativeRef, ByteBuffer locJson);

        @Override
        public void onNetworkStateChanged(ConnectionType connectionType) {
            native_onNetworkStateChanged(this.nativeRef, connectionType);
        }

        private native void native_onNetworkStateChanged(long _nativeRef, ConnectionType connectionType);
    }
}
