/*
 * Declares test settings: a logging switch and level, a writable timeout, and delays.
 */
package com.jalririx.ts.core.test

interface Config {

    val enableLog: Boolean
    val logLevel: Int

    var timeout: Long

    // ms
    val delayBefore: Long
    val delayAfter: Long

}
