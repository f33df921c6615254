/*
 * Ping test callbacks; every method has an empty default, so implementers override only what they
 * need.
 */
package com.jalririx.ping_test

import com.jalririx.ts.core.test.TestListener

interface PingTestListener : TestListener {
    fun onUpdate(pingResult : PingResult) {}
    fun onSend(){}
    fun onReceive(){}
    fun addInstaneousValue(rtt : Long, currentTime : Long){}
}
