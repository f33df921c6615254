/*
 * Holds the result of one HTTP request as a fixed set of values: a success flag, a status code,
 * the body text and the content type, all set once in the constructor.
 */
package com.dranenor.speedtest.sdk.internal;

/* This class is used to share the HttpResponse interface with the Native Layer */
public final class HttpResponse {

    /**
     * Being negative, it can never equal a real HTTP status code, since those are all three-digit
     * positive numbers, so it stays distinct from any server reply.
     */
    public static final int REQUEST_EXCEPTION_CODE = -1;

    final boolean mSuccess;

    final int mCode;

    final String mContent;

    final String mContentType;


    public HttpResponse(boolean mSuccess, int mCode, String mContent, String mContentType) {
        this.mSuccess = mSuccess;
        this.mCode = mCode;
        this.mContent = mContent;
        this.mContentType = mContentType;
    }

    public int getCode() {
        return mCode;
    }

    public String getContent() {
        return mContent;
    }

    public String getContentType() {
        return mContentType;
    }

    public boolean getSuccess() {
        return mSuccess;
    }

    @Override
    public String toString() {
        return "HttpResponse{" +
                "mSuccess=" + mSuccess + "," +
                "mCode=" + mCode + "," +
                "mContent=" + mContent + "," +
                "mContentType=" + mContentType +
                "}";
    }

}
