/*
 * Gathers a Cronet response body in memory and passes it, with the elapsed time, to a subclass.
 * Redirects are followed, and onResponseStarted issues the first read into a 64 KiB direct buffer.
 * Each onReadCompleted appends the chunk and asks for the next one until Cronet reports success.
 * onSucceeded then hands the collected bytes to the abstract overload. Failures are only logged,
 * so subclasses hear nothing on error.
 */
package com.jalririx.ts.http_web_test.web_view.cronet

import com.jalririx.ts.core.logging.Log
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.nio.channels.WritableByteChannel
import org.chromium.net.CronetException
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * Callback class to handle Cronet UrlRequest's responses.
 */
abstract class CronetCallback : UrlRequest.Callback() {

    /**
     * Taken when the callback is constructed, so the latency also counts any time before the
     * request starts.
     */
    private var startTimeNanos: Long = System.nanoTime()
    /**
     * Accumulates every chunk and is never reset, so each instance serves one request.
     */
    private val bytesReceived = ByteArrayOutputStream()
    private val receiveChannel: WritableByteChannel = Channels.newChannel(bytesReceived)

    companion object {
        private const val BYTE_BUFFER_CAPACITY_BYTES = 65536
        private const val TAG = "CronetCallback"
    }

    override fun onRedirectReceived(
        request: UrlRequest?,
        info: UrlResponseInfo?,
        newLocationUrl: String?
    ) {
        Log.i(TAG, "onRedirectReceived")
        request?.followRedirect()
    }

    override fun onResponseStarted(request: UrlRequest?, info: UrlResponseInfo?) {
        Log.i(TAG, "onResponseStarted")
        Log.i(TAG, "Headers: " + info?.allHeaders)

        // Initialize the receiving ByteBuffer.
        request?.read(ByteBuffer.allocateDirect(BYTE_BUFFER_CAPACITY_BYTES))
    }

    override fun onReadCompleted(
        request: UrlRequest?,
        info: UrlResponseInfo?,
        byteBuffer: ByteBuffer?
    ) {
        Log.i(TAG, "onReadCompleted $byteBuffer")
        // Flip limits the buffer to the bytes just filled and rewinds to zero, so only new data is
        // written.
        byteBuffer?.flip()
        try {
            receiveChannel.write(byteBuffer)
        }
        catch (e: IOException) {
            Log.i(TAG, "IOException during ByteBuffer read. "+ e.stackTraceToString())
        }
        // Clearing lets the same buffer take the next read from position zero.
        byteBuffer?.clear()
        request?.read(byteBuffer)
    }

    override fun onSucceeded(request: UrlRequest?, info: UrlResponseInfo?) {
        val latency = System.nanoTime() - startTimeNanos

        Log.i(TAG, "Cronet Request Completed, the latency is $latency nanoseconds")
        Log.i(TAG, "Cronet Negotiated protocol:  ${info?.negotiatedProtocol}")
        Log.i(
            TAG,
            "Cronet Request Completed, status code is ${info?.httpStatusCode}, total received bytes is ${info?.receivedByteCount}"
        )
        onSucceeded(request, info, bytesReceived.toByteArray(), latency)
    }

    abstract fun onSucceeded(
        request: UrlRequest?,
        info: UrlResponseInfo?,
        bodyBytes: ByteArray,
        latencyNanos: Long
    )

    override fun onFailed(request: UrlRequest?, info: UrlResponseInfo?, error: CronetException?) {
        Log.i(TAG, "Cronet onFailed, error is: " + error?.stackTraceToString())
    }
}
