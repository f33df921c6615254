/*
 * Declares callbacks for a scheduled task being invoked or canceled, with a nested proxy that
 * forwards each callback to a native object identified by a long handle. Each proxy method passes
 * its stored handle as the first argument to a matching private native method.
 */
package com.dranenor.speedtest.sdk.handler;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handler to get updates on scheduler tasks
 */
public abstract class SchedulerHandler {
    public abstract void onInvoked();

    public abstract void onCanceled();

    public static final class CppProxy extends SchedulerHandler {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused before registration, so every proxy that exists holds a
            // non-zero handle.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        @Override
        public void onInvoked() {
            native_onInvoked(this.nativeRef);
        }

        private native void native_onInvoked(long _nativeRef);

        @Override
        public void onCanceled() {
            native_onCanceled(this.nativeRef);
        }

        private native void native_onCanceled(long _nativeRef);
    }
}
