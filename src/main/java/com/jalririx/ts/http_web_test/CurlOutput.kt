/*
 * Holds the results of one curl-based HTTP request: setters take timing strings in seconds and
 * store them as whole milliseconds, and status maps to a Pass or Fail label.
 */
package com.jalririx.ts.http_web_test

import com.jalririx.ts.core.enums.HttpMethod
import com.jalririx.ts.core.logging.Log
import com.jalririx.ts.core.utils.SafeParseUtils

class CurlOutput(var method: HttpMethod) {
    var url: String? = null
    var httpCode: String? = null
    var index = 0
    var status = 0

    var sizeDownload: String? = null

    var errorCode: String = "0"

    /**
     * Any status other than SUCCESS, not only FAILED, yields "Fail".
     */
    fun getStatusFormatted(): String? {
        return if (status == Status.SUCCESS) "Pass" else "Fail"
    }

    private var timeAppConnect: Long = 0
    private var timeLookUp: Long = 0
    private var timeConnect: Long = 0
    /**
     * Unlike the other timings, timeStartTransfer is public, so it can be read as a Long directly.
     */
    var timeStartTransfer: Long = 0
    private var timeTotal: Long = 0
    var filePath: String? = null

    fun setTimeLookUp(timeLookUp: String?) {
        // Seconds become milliseconds, truncated by toLong: "0.2345" gives 234.5, which is stored
        // as 234.
        this.timeLookUp = (SafeParseUtils.parseDouble(timeLookUp) * 1000).toLong()
    }

    fun getTimeConnect(): String {
        return timeConnect.toString()
    }

    fun setTimeConnect(timeConnect: String?) {
        this.timeConnect = (SafeParseUtils.parseDouble(timeConnect) * 1000).toLong()
    }

    fun getTimeTotal(): String {
        return timeTotal.toString()
    }

    fun setTimeTotal(timeTotal: String?) {
        // Logs the raw string before conversion and the stored millisecond value after it.
        Log.d("CurlOutput", "timeTotal original:" + timeTotal)
        this.timeTotal = (SafeParseUtils.parseDouble(timeTotal) * 1000).toLong()
        Log.d("CurlOutput", "timeTotal member:" + this.timeTotal)
    }

    fun setTimeAppConnect(timeAppConnect: String?) {
        this.timeAppConnect = (SafeParseUtils.parseDouble(timeAppConnect) * 1000).toLong()
    }

    fun setTimeStartTransfer(timeStartTransfer: String?) {
        this.timeStartTransfer = (SafeParseUtils.parseDouble(timeStartTransfer) * 1000).toLong()
    }

    /**
     * Source-only marker whose constants give the integer values stored in status.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status {
        companion object {
            const val SUCCESS = 1
            const val FAILED = 0
        }
    }
}
