/*
 * Bundles the shared Config settings with hop limit, per-hop wait in seconds, remote path, target
 * and IP version for one test run.
 */
package com.jalririx.traceroute_test

import com.jalririx.ts.core.test.Config

/**
 * Of the eleven fields, only timeout, target and the nullable testMethod can be changed after
 * construction.
 */
data class TraceRouteConfig (
    // test
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,
    val remotePath: String,
    val maxHops: Int,
    val maxWaitSeconds: Int,
    var target: Int,
    var testMethod: String?,
    val ipVersion: String
) : Config
