/*
 * Traceroute test callback whose onUpdate has an empty default, so overriding it is optional.
 */
package com.jalririx.traceroute_test

import com.jalririx.ts.core.test.TestListener

interface TracerouteTestListener : TestListener {
    // status listening
    fun onUpdate(traceRouteResult : TraceRouteResult){}
}
