/*
 * Adds call callbacks to TestListener; only onCallActive lacks a default body.
 */
package com.jalririx.call_test

import com.jalririx.ts.core.test.TestListener

interface CallTestListener : TestListener{
    fun onStateChanged(state: String) {}
    fun onCallActive()
}
