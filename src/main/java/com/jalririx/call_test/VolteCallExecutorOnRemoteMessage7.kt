/*
 * A TimerTask that hangs up the current call through InCallServiceMgr once it fires.
 */
package com.jalririx.call_test

import java.util.TimerTask

class VolteCallExecutorOnRemoteMessage7: TimerTask() {
    override fun run() {
        InCallServiceMgr.getInstance().hangup()
    }
}
