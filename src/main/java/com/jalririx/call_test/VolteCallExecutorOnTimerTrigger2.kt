/*
 * A TimerTask whose run hangs up the call via InCallServiceMgr's shared instance.
 */
package com.jalririx.call_test

import java.util.TimerTask

class VolteCallExecutorOnTimerTrigger2: TimerTask() {
    override fun run() {
        InCallServiceMgr.getInstance().hangup()
    }
}
