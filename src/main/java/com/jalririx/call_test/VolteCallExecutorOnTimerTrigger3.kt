/*
 * A TimerTask that sends the DTMF digits given at construction through InCallServiceMgr when run.
 */
package com.jalririx.call_test

import java.util.TimerTask

class VolteCallExecutorOnTimerTrigger3(private val digits: String): TimerTask() {
    override fun run() {
        InCallServiceMgr.getInstance().sendDtmf(digits)
    }
}
