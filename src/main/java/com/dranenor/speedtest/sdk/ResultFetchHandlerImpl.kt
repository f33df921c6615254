/*
 * Turns a result-fetch completion, given as byte buffers of JSON, into a StoredResult or a
 * DranenorError and passes the pair to a callback on the main thread. A present result wins over a
 * present error. Parse failures, and the case where both buffers are null, become an error with
 * code 0.
 */
package com.dranenor.speedtest.sdk

import android.os.Handler
import android.os.Looper

import com.dranenor.speedtest.sdk.internal.ResultFetchHandler
import com.dranenor.speedtest.sdk.result.ErrorType
import com.dranenor.speedtest.sdk.result.DranenorError
import com.dranenor.speedtest.sdk.result.StoredResult

import java.nio.ByteBuffer

internal class ResultFetchHandlerImpl(
    private val callback: (StoredResult?, DranenorError?) -> (Unit)
) :
    Handler(Looper.getMainLooper()),
    ResultFetchHandler {
    override fun onResultFetchComplete(result: ByteBuffer?, error: ByteBuffer?) {
        var errorObj: DranenorError? = null
        var resultObj: StoredResult? = null

        if (result != null) {
            try {
                resultObj = StoredResult.parse(result)
                errorObj = null
            } catch (e: java.lang.RuntimeException) {
                errorObj = DranenorError(
                    0,
                    type = ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse stored result json: ${e.localizedMessage}"
                )
                resultObj = null
            }
        } else if (error != null) {
            try {
                errorObj = DranenorError.parse(error)
            } catch (e: RuntimeException) {
                resultObj = null
                errorObj = DranenorError(
                    0,
                    type = ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Result fetch failed, but error json parse failed: ${e.localizedMessage}"
                )
            }
        } else {
            resultObj = null
            // Neither buffer was given, so the callback still receives an error, of type UNKNOWN.
            errorObj = DranenorError(
                0,
                ErrorType.UNKNOWN,
                "Result fetch failed due to unknown error.",
            )
        }

        // Parsing runs on the calling thread, and only the callback is posted. The result and the
        // error are never both non-null.
        post { callback(resultObj, errorObj) }
    }
}
