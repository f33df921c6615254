/*
 * Gives Java access to saved configurations held by native code: listing them, pausing or resuming
 * a job by config id, and removing one. A ConfigManager is obtained from the static native create,
 * and its proxy passes each call, with its stored handle, to a private native method and returns
 * whatever that method produces.
 */
package com.dranenor.speedtest.sdk.internal;

import com.dranenor.speedtest.sdk.config.Config;
import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/* This class is used to share the ConfigManager interface with the Native Layer */
public abstract class ConfigManager {
    public abstract ArrayList<Config> getSavedConfigs();

    public abstract JobConfigResult setJobPaused(String configId, boolean isPaused);

    public abstract void removeSavedConfig(String configId);

    /**
     * Static and native, so it needs no existing instance; the concrete object it returns is
     * decided in native code.
     */
    public static native ConfigManager create();

    public static final class CppProxy extends ConfigManager {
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
        public ArrayList<Config> getSavedConfigs() {
            return native_getSavedConfigs(this.nativeRef);
        }

        private native ArrayList<Config> native_getSavedConfigs(long _nativeRef);

        @Override
        public JobConfigResult setJobPaused(String configId, boolean isPaused) {
            // One method serves both directions, chosen by the isPaused flag, and the outcome
            // comes back as a JobConfigResult.
            return native_setJobPaused(this.nativeRef, configId, isPaused);
        }

        private native JobConfigResult native_setJobPaused(long _nativeRef, String configId, boolean isPaused);

        @Override
        public void removeSavedConfig(String configId) {
            native_removeSavedConfig(this.nativeRef, configId);
        }

        private native void native_removeSavedConfig(long _nativeRef, String configId);
    }
}
