package com.dranenor.speedtest.sdk;

/**
 * The SDK library's build constants, in the form the Android build generates them (the SDK is
 * built as its release variant).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
