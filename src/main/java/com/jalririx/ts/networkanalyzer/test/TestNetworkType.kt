/*
 * Holds a network type label together with a mutable duration value.
 */
package com.jalririx.ts.networkanalyzer.test

class TestNetworkType(var networkType: String, var duration: Long)
