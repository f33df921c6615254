/*
 * A TimerTask that answers the ringing call through the InCallServiceMgr singleton once it runs.
 */
package com.jalririx.call_test

import java.util.TimerTask

class VolteCallExecutorOnCallRinging1: TimerTask() {
    override fun run() {
        InCallServiceMgr.getInstance().answer()
    }
}
