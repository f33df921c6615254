/*
 * Reports the outcome of an HTTP request to native code, passing the request URL and an
 * HttpResponse on both success and failure. The proxy stores one non-zero native handle and
 * forwards each outcome with it; whether a result counts as success or failure is decided by the
 * caller, through the method it picks.
 */
package com.dranenor.speedtest.sdk.internal;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/* This class is used to share the Handler interface with the Native Layer */
public abstract class HttpRequestHandler {
    public abstract void onSuccess(String url, HttpResponse response);

    public abstract void onFailure(String url, HttpResponse response);

    public static final class CppProxy extends HttpRequestHandler {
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
        public void onSuccess(String url, HttpResponse response) {
            native_onSuccess(this.nativeRef, url, response);
        }

        private native void native_onSuccess(long _nativeRef, String url, HttpResponse response);

        @Override
        public void onFailure(String url, HttpResponse response) {
            // Failure also passes an HttpResponse, so details such as its code remain available on
            // this path.
            native_onFailure(this.nativeRef, url, response);
        }

        private native void native_onFailure(long _nativeRef, String url, HttpResponse response);
    }
}
