/*
 * Runs one voice-call test on this device, either as originator (ROLE_MO) or as terminator, and
 * records counts and timings in testExecutor.callResult. start() clears the per-run flags and arms
 * timers. The originator repeats a READY message over a Firebase topic until the peer answers
 * ACK_READY or the retries run out, and then dials. The terminator waits for an incoming call.
 * Telephony callbacks (dialing, ringing, active, disconnected) then cancel, reject, ignore or
 * answer the call, or build a three-way conference, each step delayed by java.util.Timer tasks.
 * The private flags decide which branch each later callback takes, and a polling timer reads a log
 * file for outside commands.
 */
package com.jalririx.call_test

import android.content.Context
import com.elvevia.datumcommon.R
import android.telecom.Call
import android.telecom.CallAudioState
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.jalririx.call_test.InCallTimer.TimerTaskRetry
import com.jalririx.call_test.InCallTimer.Type
import com.jalririx.call_test.enums.CallTestState
import com.jalririx.call_test.enums.Orig3WCallOption
import com.jalririx.call_test.enums.OrigCallOption
import com.jalririx.call_test.enums.Role
import com.jalririx.call_test.enums.Term3WCallOption
import com.jalririx.call_test.enums.TermCallOption
import com.jalririx.ts.core.enums.Status
import com.jalririx.ts.core.logging.Log
import com.jalririx.ts.core.logging.log.LogList
import com.jalririx.ts.core.utils.FileUtils
import com.jalririx.ts.core.utils.NetworkUtils
import com.jalririx.ts.core.utils.OmUtils
import com.jalririx.umx.utils.NtpUtils
import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * inCallConfig, mTimer, voiceCallTestExecutor, localUe, setState, getState and stop are not
 * declared in this class; the superclass constructor receives the same context, executor and log.
 */
class SimpleCallExecutor(context: Context, testExecutor: CallTestExecutor, log: LogList) :
    VoiceTestConfigurationExecutor(context, testExecutor, log) {
    /**
     * Kept as the concrete CallTestExecutor type so getTestExecutor can return it and callbacks
     * can reach callResult and the listener.
     */
    private val testExecutor: CallTestExecutor
    /**
     * Becomes true on the first ACTIVE event outside three-way mode. Any ring after that is
     * treated as a second, waiting call, and END_CALL from the log file only hangs up while it is
     * true.
     */
    private var isConnected: Boolean
    /**
     * Set when a second call rings while connected and three-way is enabled. It routes
     * onCallActive to the terminator conference branch and onCallDisconnected to the three-way
     * branch.
     */
    private var is3WTerm: Boolean
    /**
     * Set as soon as the originator schedules addParty. Later ACTIVE events then take the
     * originator conference branch, and a second addParty is never scheduled.
     */
    private var is3WInitiated: Boolean
    /**
     * Set when the accept-and-disconnect-original option hangs up the first leg. It is read only
     * when both three-way flags are clear, for example after onCallDisconnected has cleared them,
     * and it then makes the next ACTIVE report ORG_3W_CALL_ACTIVE.
     */
    private var isOrgDisconnected: Boolean
    /**
     * Set when the second leg first goes active, so the hold, unhold and conference steps run only
     * once per run.
     */
    private var is3wayActive: Boolean
    /**
     * Set to true by each timer task that calls unHoldCallLegs.
     */
    private var isConferenceStarted: Boolean
    /**
     * Milliseconds from dialing to ACTIVE; setupResults computes it and copies it into callResult.
     */
    private var callSetupTime: Long = 0

    /**
     * Every flag starts false, and start() clears the same flags again for each run.
     */
    init {
        this.testExecutor = testExecutor
        isConnected = false
        is3WTerm = false
        is3WInitiated = false
        isOrgDisconnected = false
        is3wayActive = false
        isConferenceStarted = false
    }

    override fun getTestExecutor(): CallTestExecutor {
        return testExecutor
    }

    /**
     * Only the originator makes a new random callId. It travels in the READY message, and the
     * terminator adopts it in onRemoteMessage so both sides report the same id. The topic
     * subscription is asynchronous: its result is only logged, and init does not wait for it.
     */
    override fun init() {
        super.init()
        if (inCallConfig.role == Role.ROLE_MO) {
            testExecutor.callResult.callId = UUID.randomUUID().toString()
        }
        if (inCallConfig.topic.isNotEmpty()) {
            FirebaseMessaging.getInstance().subscribeToTopic(
                inCallConfig.topic
            )
                .addOnCompleteListener { task: Task<Void?> ->
                    Log.d(
                        LOGTAG,
                        "topic subscription: " + task.isSuccessful
                    )
                }
                .addOnFailureListener { e: Exception ->
                    Log.d(
                        LOGTAG,
                        "Topic exception:" + e.message
                    )
                }
        }
    }

    /**
     * Undoes the subscription made in init, under the same non-empty topic check.
     */
    override fun doFinally() {
        super.doFinally()
        if (inCallConfig.topic.isNotEmpty()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(inCallConfig.topic)
        }
    }

    override fun start() {
        super.start()
        this.isConnected = false
        isOrgDisconnected = false
        // All 3-way flags are cleared on every start, so nothing from a previous run carries
        // into the next one.
        is3WTerm = false
        is3WInitiated = false
        is3wayActive = false
        isConferenceStarted = false
        // READY is set before any timer is armed, so the first trigger already sees a defined
        // state.
        setState(CallTestState.READY)
        // Each TIMER_POLL trigger reaches onTimerTrigger, which reads inCallConfig.logFile for
        // STOP, DONE or END_CALL commands.
        mTimer?.startTimer(InCallTimer.Type.TIMER_POLL, 0x7FFF, 1000, 1000)
        if (inCallConfig.role == Role.ROLE_MO) {
            // Each trigger sends READY once the network is up. An ACK_READY reply cancels this
            // timer and dials; if the retries run out, the isMaxRetryExec path in onTimerTrigger
            // dials anyway.
            mTimer?.startTimer(InCallTimer.Type.TIMER_READY, 5, 1000, 5000)
        } else if (NetworkUtils.getMobileNetworkClass(context).NetworkTypeS != context.getString(R.string.network_group_cdma)
            && NetworkUtils.isImsRegistered(context)
        ) {
            // Terminator on a non-CDMA network group with IMS registered: after 4 s it moves
            // straight to WAIT_FOR_CALL.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    setState(CallTestState.WAIT_FOR_CALL)
                    testExecutor.getTestListener()?.onStateChanged("Waiting for incoming call")
                }
            }, 4000)
        } else {
            // Any other terminator goes through STOP_DATA at 2 s and then reaches WAIT_FOR_CALL 2
            // s later, 4 s after start in total.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    setState(CallTestState.STOP_DATA)
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            setState(CallTestState.WAIT_FOR_CALL)
                            testExecutor.getTestListener()?.onStateChanged("Waiting for incoming call")
                        }
                    }, 2000)
                }
            }, 2000)
        }
    }

    override fun onCallBind(b: Boolean) {}
    /**
     * Only the CALL_CANCEL option acts here. The call is hung up while still dialing, and
     * callStartTimeMs is zeroed first.
     */
    override fun onCallDialing() {
        if (inCallConfig.originatorOption == OrigCallOption.CALL_CANCEL) {
            testExecutor.getTestListener()?.onStateChanged("Canceling the call")
            log.add(LOGTAG, "Canceling the call", 1)
            voiceCallTestExecutor.callStartTimeMs = 0
            var canceldelay = inCallConfig.cancelDelay
            // A cancelDelay of 0 falls back to 1000 ms. For example, 0 hangs up 1 s after dialing
            // starts, and 2500 hangs up after 2.5 s.
            if (canceldelay == 0) {
                canceldelay = 1000
            }
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    log.add(LOGTAG, "Canceling the call after cancel delay", 1)
                    InCallServiceMgr.getInstance().hangup()
                    testExecutor.getTestListener()?.onStateChanged("Call cancelled")
                }
            }, canceldelay.toLong())
        }
    }

    /**
     * Every ring adds one to callInitCount, including a second ring during a call. When already
     * connected, the ring is handled by term3wOption as a waiting call; otherwise it is the first
     * incoming call and follows terminatorOption.
     */
    override fun onCallRinging(number: String?) {
        testExecutor.callResult.callInitCount = testExecutor.callResult.callInitCount + 1
        testExecutor.callResult.callInitCount
        if (isConnected) {
            // With three-way disabled, a second ring while connected gets no action from this
            // method.
            if (inCallConfig.is3wCallEn) {
                is3WTerm = true
                val term3wOption: Term3WCallOption? = inCallConfig.term3wOption
                if (term3wOption != null) {
                    // After 2 s the waiting call is rejected and counted in mtCallRejects.
                    // isConnected stays true, so the first call goes on.
                    if (term3wOption == Term3WCallOption.CALL_3W_REJECT) {
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                InCallServiceMgr.getInstance().rejectSecond()
                                testExecutor.callResult.mtCallRejects =
                                    testExecutor.callResult.mtCallRejects + 1
                                testExecutor.callResult.mtCallRejects
                                log.add(LOGTAG, "Rejecting incoming 3 way call", 1)
                                testExecutor.getTestListener()?.onStateChanged("Rejecting incoming 3 way call")
                                setState(CallTestState.TERM_3W_CALL_REJECT)
                            }
                        }, 2000)
                    } else if (term3wOption == Term3WCallOption.CALL_3W_ACCEPT_DISC_O) {
                        // The first leg is hung up at once, if active, before the new call is
                        // answered 4 s later. Its disconnect therefore arrives while is3WTerm is
                        // set, and that branch of onCallDisconnected clears the three-way flags.
                        if (InCallServiceMgr.getInstance().isFirstActive) {
                            InCallServiceMgr.getInstance().hangupOrigin()
                            isOrgDisconnected = true
                            testExecutor.getTestListener()?.onStateChanged("Disconnected first call")
                        }
                        setState(CallTestState.TERM_3W_CALL_ACCEPT)
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                InCallServiceMgr.getInstance().answerSecond()
                                testExecutor.getTestListener()?.onStateChanged("Answer incoming 3 way call")
                            }
                        }, 4000)
                    } else if (term3wOption == Term3WCallOption.CALL_3W_IGNORE) {
                        // Nothing is done to the waiting call; after 2 s only the state and the
                        // log change.
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                log.add(LOGTAG, "Ignore incoming 3 way call", 1)
                                setState(CallTestState.TERM_3W_CALL_IGNOR)
                                testExecutor.getTestListener()?.onStateChanged("Ignoring incoming 3 way call")
                            }
                        }, 2000)
                    } else {
                        // Every other option, including the accept-and-hold ones, answers after 2
                        // s. Any holding happens later, in onCallActive, once the second leg is
                        // active.
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                InCallServiceMgr.getInstance().answerSecond()
                                log.add(LOGTAG, "Answer incoming 3 way call", 1)
                                testExecutor.getTestListener()?.onStateChanged("Answer incoming 3 way call")
                                setState(CallTestState.TERM_3W_CALL_ACCEPT)
                            }
                        }, 2000)
                    }
                } else {
                    // A null term3wOption is handled like the default accept.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            InCallServiceMgr.getInstance().answerSecond()
                            log.add(LOGTAG, "Answer incoming 3 way call", 1)
                            testExecutor.getTestListener()?.onStateChanged("Answer incoming 3 way call")
                            setState(CallTestState.TERM_3W_CALL_ACCEPT)
                        }
                    }, 2000)
                }
            }
        } else {
            when (inCallConfig.terminatorOption) {
                TermCallOption.CALL_REJECT -> {
                    // callStartTimeMs is zeroed at once, and the reject and the mtCallRejects
                    // count follow 2 s later.
                    voiceCallTestExecutor.callStartTimeMs = 0
                    log.add(LOGTAG, "Rejecting incoming call", 1)
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            InCallServiceMgr.getInstance().reject()
                            testExecutor.callResult.mtCallRejects =
                                testExecutor.callResult.mtCallRejects + 1
                            testExecutor.callResult.mtCallRejects
                            testExecutor.getTestListener()?.onStateChanged("Incoming call rejected")
                        }
                    }, 2000)
                }

                // The ignored call is neither answered nor rejected from here; it keeps ringing
                // until the other side or the network ends it.
                TermCallOption.CALL_IGNORE -> {
                    voiceCallTestExecutor.callStartTimeMs = 0
                    log.add(LOGTAG, "Ignore incoming call", 1)
                    testExecutor.getTestListener()?.onStateChanged("Ignore incoming call")
                }

                else -> {
                    // Answers 2 s after the ring. With RTT enabled, RTT starts right after
                    // answering, or rttDelay seconds later.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            InCallServiceMgr.getInstance().answer()
                            Log.d(LOGTAG, "Call was answered!")
                            testExecutor.getTestListener()?.onStateChanged("Call was answered!")
                            if (inCallConfig.rttEn) {
                                Log.d(LOGTAG, "ConfigurationKey.Rtt is true!")
                                if (inCallConfig.rttDelay > 0) {
                                    // rttDelay is in seconds. For example, 3 gives 3000 ms, so RTT
                                    // starts about 5 s after the ring.
                                    val rttDelayTime = inCallConfig.rttDelay * 1000
                                    Log.d(
                                        LOGTAG, "ConfigurationKey.Rtt_DELAY is found!" +
                                                " Value = " + rttDelayTime + " ms"
                                    )
                                    Timer().schedule(object : TimerTask() {
                                        override fun run() {
                                            InCallServiceMgr.getInstance().startRtt()
                                            testExecutor.getTestListener()?.onStateChanged("Rtt started with a delay!")
                                            Log.d(LOGTAG, "Rtt started with a delay!")
                                        }
                                    }, rttDelayTime)
                                } else {
                                    Log.d(LOGTAG, "Start RTT immediately!")
                                    testExecutor.getTestListener()?.onStateChanged("Rtt started immediately!")
                                    InCallServiceMgr.getInstance().startRtt()
                                }
                            } else {
                                Log.d(LOGTAG, "ConfigurationKey.RTT is false!")
                            }
                        }
                    }, 2000)
                }
            }
        }
    }

    /**
     * Every ACTIVE event adds one to callSetupCount, second legs included. The branch is chosen
     * from the three-way flags: the normal first leg, the originator's second leg, the
     * terminator's second leg, or any later activation.
     */
    override fun onCallActive(b: Boolean) {
        log.add(LOGTAG, "onCallActive", 1)
        testExecutor.callResult.callSetupCount = testExecutor.callResult.callSetupCount + 1
        testExecutor.callResult.callSetupCount
        // Neither three-way flag is set, so this is the first leg, or a leg left after the
        // three-way flags were cleared on disconnect.
        if (!(is3WInitiated || is3WTerm)) {
            if (isOrgDisconnected) {
                setState(CallTestState.ORG_3W_CALL_ACTIVE)
                testExecutor.getTestListener()?.onStateChanged("3 way Call is active")
            } else {
                setState(CallTestState.ACTIVE)
                testExecutor.getTestListener()?.onStateChanged("Call is active")
            }
            val duration = inCallConfig.duration
            // A duration of 0 or -1 means no automatic hangup. Any other value arms
            // TIMER_CALL_DURATION, whose trigger hangs up in onTimerTrigger.
            if (duration != 0L && duration != -1L) {
                mTimer?.startTimer(InCallTimer.Type.TIMER_CALL_DURATION, -1,
                    inCallConfig.duration, -1)
            }
            this.isConnected = true
            // After playingAudioDelay the state becomes PLAYING_BT if audio is routed to
            // Bluetooth, otherwise PLAYING. The route is read when the task runs, not now.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    setState(
                        if (voiceCallTestExecutor.mAudioRoute == CallAudioState.ROUTE_BLUETOOTH) CallTestState.PLAYING_BT else CallTestState.PLAYING)
                }
            }, inCallConfig.playingAudioDelay)
            // Originator three-way setup. After init3wDelay the state becomes ORG_3W_CALL_INIT,
            // and after a further 2 s pause get3WayTermNumber is added as a party. The flag is set
            // before scheduling, so the second leg's ACTIVE goes to the next branch.
            if (inCallConfig.init3wDelay > 0) {
                if (!is3WInitiated && !is3wayActive) {
                    is3WInitiated = true
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            setState(CallTestState.ORG_3W_CALL_INIT)
                            try {
                                Thread.sleep(2000)
                            } catch (e: java.lang.Exception) {
                            }
                            InCallServiceMgr.getInstance()
                                .addParty(context, get3WayTermNumber())
                            testExecutor.callResult.callInitCount =
                                testExecutor.callResult.callInitCount + 1
                            testExecutor.callResult.callInitCount
                            testExecutor.getTestListener()?.onStateChanged(
                                "3 way call initialization, calling: "
                                        + inCallConfig.org3wInitTerm
                            )
                        }
                    }, inCallConfig.init3wDelay)
                }
            }
        } else if (is3WInitiated && !is3wayActive) {
            // The originator's added leg is now active. HOLD_O holds the original leg after 300 ms
            // and HOLD_N holds the new leg. With unHoldDelay above 0, both legs are later unheld
            // as a conference; any other option conferences at once.
            Log.i("3 way call", "unhold Delay =" + inCallConfig.unHoldDelay)
            Log.i(
                "3 way call",
                "inCallConfig.orig3wOption  =" + inCallConfig.orig3wOption
            )
            // Set before any task is scheduled, so a repeated ACTIVE event falls to the last
            // branch instead of repeating these steps.
            is3wayActive = true
            if (inCallConfig.orig3wOption == Orig3WCallOption.CALL_3W_HOLD_O) {
                testExecutor.getTestListener()?.onStateChanged("Put original call on hold")
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        InCallServiceMgr.getInstance().holdOrigin()
                    }
                }, 300)
                if (inCallConfig.unHoldDelay > 0) {
                    testExecutor.getTestListener()?.onStateChanged("3 way call initiated, Hold Original, start un hold timer")
                    Log.d(
                        LOGTAG,
                        "3 way call initiated, Hold Original, start un hold timer: " + inCallConfig.unHoldDelay
                    )
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            InCallServiceMgr.getInstance().unHoldCallLegs()
                            isConferenceStarted = true
                            testExecutor.getTestListener()?.onStateChanged("Conference call")
                        }
                    }, inCallConfig.unHoldDelay)
                }
            } else if (inCallConfig.orig3wOption == Orig3WCallOption.CALL_3W_HOLD_N) {
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        InCallServiceMgr.getInstance().holdNew()
                    }
                }, 300)
                testExecutor.getTestListener()?.onStateChanged("Put new call on hold")
                if (inCallConfig.unHoldDelay > 0) {
                    Log.d(
                        LOGTAG,
                        "3 way call initiated, Hold new, start un hold timer: " + inCallConfig.unHoldDelay
                    )
                    testExecutor.getTestListener()?.onStateChanged("3 way call initiated, Hold new, start un hold timer")
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            InCallServiceMgr.getInstance().unHoldCallLegs()
                            isConferenceStarted = true
                            testExecutor.getTestListener()?.onStateChanged("Conference call")
                        }
                    }, inCallConfig.unHoldDelay)
                }
            } else {
                InCallServiceMgr.getInstance().conference()
                testExecutor.getTestListener()?.onStateChanged("Conference call")
            }
            // The state is reported as ORG_3W_CALL_ACTIVE 2 s later, whichever option ran.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    setState(CallTestState.ORG_3W_CALL_ACTIVE)
                }
            }, 2000)
        } else if (is3WTerm && !is3wayActive) {
            // The terminator answered a waiting call. ACCEPT_HOLD_N and ACCEPT_HOLD_O hold one leg
            // after 300 ms and unhold both after unHoldDelay when it is above 0. Any other option
            // unholds both legs after 2 s.
            is3wayActive = true
            Log.i("3 way call", "Unhold Delay =" + inCallConfig.unHoldDelay)
            Log.i(
                "3 way call",
                "inCallConfig.orig3wOption  =" + inCallConfig.orig3wOption
            )
            val term3wOption: Term3WCallOption? = inCallConfig.term3wOption
            if (term3wOption == Term3WCallOption.CALL_3W_ACCEPT_HOLD_N) {
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        InCallServiceMgr.getInstance().holdNew()
                    }
                }, 300)
                if (inCallConfig.unHoldDelay > 0) {
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            InCallServiceMgr.getInstance().unHoldCallLegs()
                            isConferenceStarted = true
                            testExecutor.getTestListener()?.onStateChanged("Conference call")
                        }
                    }, inCallConfig.unHoldDelay)
                }
            } else if (term3wOption == Term3WCallOption.CALL_3W_ACCEPT_HOLD_O) {
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        InCallServiceMgr.getInstance().holdOrigin()
                    }
                }, 300)
                if (inCallConfig.unHoldDelay > 0) {
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            InCallServiceMgr.getInstance().unHoldCallLegs()
                            isConferenceStarted = true
                            testExecutor.getTestListener()?.onStateChanged("Conference call")
                        }
                    }, inCallConfig.unHoldDelay)
                }
            } else {
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        InCallServiceMgr.getInstance().unHoldCallLegs()
                        isConferenceStarted = true
                        testExecutor.getTestListener()?.onStateChanged("Conference call")
                    }
                }, 2000)
            }
            // As on the originator side, the three-way state is published 2 s after the second leg
            // goes active.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    setState(CallTestState.TERM_3W_CALL_ACTIVE)
                }
            }, 2000)
        } else {
            // Reached for ACTIVE events after is3wayActive is set; the state returns to ACTIVE 2 s
            // later.
            Log.d(LOGTAG, "Active after 3 way call active!")
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    setState(CallTestState.ACTIVE)
                }
            }, 2000)
        }
    }

    /**
     * Ends the test only when no call leg is still active. The MO rejection check at the end
     * depends on callsEnded.
     */
    override fun onCallDisconnected(code: Int, reason: String?, disconnectTone: Int) {
        Log.i(LOGTAG, "onCallDisconnected(): $code, $reason")
        var callsEnded = false
        // Single-call mode. A disconnect while either leg still reports active is logged and
        // ignored. Otherwise the test is marked PASSED and COMPLETED and stop() is called, and
        // DISCONNECTED is published 2 s later.
        if (!is3WTerm && !is3WInitiated) {
            if (InCallServiceMgr.getInstance().isFirstActive || InCallServiceMgr.getInstance().isSecondActive) {
                log.add(LOGTAG, "Ignore unexpected disconnect event!", 1)
            } else {
                log.add(LOGTAG, "All call disconnected!", 1)
                setState(CallTestState.COMPLETED)
                testExecutor.callResult.status = Status.PASSED.stateName
                callsEnded = true
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        setState(CallTestState.DISCONNECTED)
                        testExecutor.getTestListener()?.onStateChanged("All call disconnected!")
                    }
                }, 2000)
                stop()
            }
        } else {
            // An active conference absorbs single-leg disconnects. Otherwise both three-way flags
            // are cleared, so any leg that becomes active again is handled as a first leg in
            // onCallActive.
            if (InCallServiceMgr.getInstance().isConferenceActive) {
                log.add(LOGTAG, "Conference call still active!", 1)
            } else {
                is3WTerm = false
                is3WInitiated = false
                if (!InCallServiceMgr.getInstance().isFirstActive && !InCallServiceMgr.getInstance().isSecondActive) {
                    log.add(LOGTAG, "All call disconnected!", 1)
                    setState(CallTestState.COMPLETED)
                    testExecutor.callResult.status = Status.PASSED.stateName
                    callsEnded = true
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            setState(CallTestState.DISCONNECTED)
                            testExecutor.getTestListener()?.onStateChanged("All call disconnected!")
                        }
                    }, 2000)
                    stop()
                } else {
                    log.add(LOGTAG, "Waiting for another call disconnect!", 1)
                    testExecutor.getTestListener()?.onStateChanged("Waiting for another call disconnect!")
                }
            }
            // In three-way mode callsEnded is set for every disconnect, so the originator's
            // rejection check below runs even while other legs remain.
            callsEnded = true
        }
        // Only the originator counts rejections by the far end, in moCallRejects; the terminator
        // counts its own in mtCallRejects.
        if (callsEnded && inCallConfig.role == Role.ROLE_MO) {
            if (wasCallRejected(code, reason)) {
                testExecutor.callResult.moCallRejects = testExecutor.callResult.moCallRejects + 1
                testExecutor.callResult.moCallRejects
            }
        }
    }

    /**
     * Traced cases: code 6 gives true whatever the reason; code 3 with a null reason gives true;
     * code 3 with a reason containing "200" gives false; any other code gives false.
     */
    private fun wasCallRejected(code: Int, reason: String?): Boolean {
        if (code == 6) {
            return true
        }
        // Code 3 counts as a rejection unless the reason mentions "200"
        if (code == 3) {
            return reason == null || !reason.contains("200")
        }
        return false
    }

    /**
     * If the READY handshake exhausts its retries, the call is dialed without a reply, so the
     * callId stays this device's own. Otherwise the superclass handles the trigger first, and
     * nothing more runs if that leaves the state ERROR. The early returns also skip the
     * callResult.state update at the end.
     */
    override fun onTimerTrigger(obj: TimerTaskRetry, timerType: Type, isMaxRetryExec: Boolean) {
        if (isMaxRetryExec && timerType == Type.TIMER_READY) {
            log.w(
                "onTimerTrigger(): " + timerType.name +
                        " max retry reach! Failed to synchronize callId with MT"
            )
            startCall()
        } else {
            super.onTimerTrigger(obj, timerType, isMaxRetryExec)
            if (voiceCallTestExecutor.mState == CallTestState.ERROR) {
                return
            }
            when (timerType) {
                Type.TIMER_POLL -> {
                    // The file text has its newlines removed and is cut at the first colon. For
                    // example, "STOP:abc" becomes "STOP". Text equal to the current state name or
                    // NONE is skipped, so a command already acted on is not repeated.
                    var logState: String? = FileUtils.readFileSecure(inCallConfig.logFile)
                    if (logState != null) {
                        logState = logState.replace("\n", "")
                    }
                    if (StringUtils.isEmpty(logState)) {
                        return
                    }
                    if (logState!!.contains(":")) {
                        logState = logState.split(":".toRegex()).toTypedArray()[0]
                    }
                    if (logState.equals(getState().name, ignoreCase = true)
                        || logState.equals(CallTestState.NONE.name, ignoreCase = true)
                    ) {
                        return
                    }
                    when (logState.uppercase(Locale.getDefault())) {
                        "STOP" -> {
                            // STOP is obeyed only by the terminator and DONE only by the
                            // originator. END_CALL hangs up only once a call has been connected.
                            if (inCallConfig.role == Role.ROLE_MT) {
                                log.add(LOGTAG, "onTimerTrigger(): Got STOP from TS", 1)
                                testExecutor.getTestListener()?.onStateChanged("Got STOP from TS/VTA")
                                setState(CallTestState.STOP)
                            }
                        }

                        "DONE" -> {
                            if (inCallConfig.role == Role.ROLE_MO) {
                                log.add(LOGTAG, "onTimerTrigger(): Got DONE from TS", 1)
                                testExecutor.getTestListener()?.onStateChanged("Got DONE from TS/VTA")
                                setState(CallTestState.DONE)
                            }
                        }

                        "END_CALL" -> {
                            if (isConnected) {
                                InCallServiceMgr.getInstance().hangup()
                                testExecutor.getTestListener()?.onStateChanged("Got END_CALL from TS/VTA")
                            }
                        }

                        else -> {}
                    }
                }

                Type.TIMER_READY -> {
                    // getNetworkType returning 0 is treated as no network, so that trigger sends
                    // nothing and only logs.
                    if (NetworkUtils.getNetworkType(context) == 0) {
                        log.d("onTimerTrigger(): Waiting for Network!")
                    } else {
                        log.d("onTimerTrigger(): Sending READY")
                        sendRemoteMessage(CallTestState.READY)
                    }
                }

                Type.TIMER_PENDING -> {
                    log.add(LOGTAG, "onTimerTrigger(): TIMER_PENDING", 3)
                    testExecutor.getTestListener()?.onStateChanged("Timer Trigger: play ready")
                    // TIMER_PENDING and TIMER_DELAY both arm TIMER_PLAY_READY and move to
                    // PLAY_READY; only TIMER_PENDING also notifies the listener.
                    mTimer!!.startTimer(Type.TIMER_PLAY_READY, 5, 1000, 1000 * 10)
                    setState(CallTestState.PLAY_READY)
                }

                Type.TIMER_DELAY -> {
                    log.add(LOGTAG, "onTimerTrigger(): TIMER_DELAY", 3)
                    mTimer!!.startTimer(Type.TIMER_PLAY_READY, 5, 1000, 1000 * 10)
                    setState(CallTestState.PLAY_READY)
                }

                Type.TIMER_CALL_DURATION -> {
                    log.add(LOGTAG, "onTimerTrigger(): TIMER_CALL_DURATION", 3)
                    testExecutor.getTestListener()?.onStateChanged("Timer Trigger call duration hangup call")
                    // Hanging up here leads to onCallDisconnected, which ends the test.
                    InCallServiceMgr.getInstance().hangup()
                }

                else -> {}
            }
        }
        testExecutor.callResult.state = getState()
    }

    /**
     * Only ACTIVE fills setup timing, so three-way states do not overwrite it. For example,
     * dialing at 10000 ms and reaching ACTIVE at 12350 ms on the NTP-based clock gives
     * callSetupTime 2350. DIALING zeroes the connect, setup and end fields. DISCONNECTED records
     * the RTT message counts and the end time, and writes three timing OMs as fixed "0".
     */
    override fun setupResults(om: OmUtils?, state: CallTestState?) {
        if (state == CallTestState.ACTIVE) {
            Log.d(LOGTAG, "State=ACTIVE")
            val currentTimeMillis = NtpUtils.getInstance().syncBasedCurrentTimeMillis
            callSetupTime = currentTimeMillis - voiceCallTestExecutor.callDialingTimeMs
            testExecutor.callResult.callConnected = currentTimeMillis
            testExecutor.callResult.callSetupTime = callSetupTime
            Log.d(LOGTAG, "callSetupTime=$callSetupTime")
            om?.addOm("CallSetupTime", callSetupTime.toString())
        } else if (state == CallTestState.DIALING) {
            testExecutor.callResult.callStarted = testExecutor.callDialingTimeMs
            testExecutor.callResult.callConnected = 0
            testExecutor.callResult.callSetupTime = 0
            testExecutor.callResult.callEnded = 0
        } else if (state == CallTestState.DISCONNECTED) {
            om?.addOm("RttMsgSent", InCallServiceMgr.getInstance().rttMsgSent)
            om?.addOm("RttMsgRcvd", InCallServiceMgr.getInstance().rttMsgRcvd)
            om?.addOm("RecordStopTime", "0")
            om?.addOm("PlaybackStartTime", "0")
            om?.addOm("PlaybackStopTime", "0")
            testExecutor.callResult.rttMsgSent = InCallServiceMgr.getInstance().rttMsgSent
            testExecutor.callResult.rttMsgRcvd = InCallServiceMgr.getInstance().rttMsgRcvd
            testExecutor.callResult.callEnded = testExecutor.callEndTimeMs
        }
    }

    override fun onCallAudioStateChanged(state: Int) {}

    /**
     * The originator sends first and reads 5 s later. The terminator waits 3 s, reads, and then
     * replies, so its read falls after the originator's first message.
     */
    override fun onRttCallActive(rttCall: Call.RttCall?) {
        if (inCallConfig.role == Role.ROLE_MO) {
            log.add(LOGTAG, "Rtt ROLE 0", 1)

            // Send an RTT test message
            InCallServiceMgr.getInstance().sendRttMessage(rttCall, "DTA RTT test message")

            // Read any available RTT message
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    InCallServiceMgr.getInstance().getRttMessage(rttCall)
                }
            }, 5000)
        } else {
            log.add(LOGTAG, "Rtt ROLE T", 1)
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    // Read any available RTT message
                    InCallServiceMgr.getInstance().getRttMessage(rttCall)

                    // Send a reply RTT test message
                    InCallServiceMgr.getInstance().sendRttMessage(rttCall, "DTA RTT reply test message")
                }
            }, 3000)
        }
    }

    /**
     * Messages carry localUe as the sender. A peer drops any message whose ue matches its own
     * localUe, which filters out this device's own echoes on the shared topic.
     */
    private fun sendRemoteMessage(state: CallTestState) {
        sendRemoteMessage(state, localUe)
    }

    /**
     * The send runs on a new thread so the network call stays off the caller's thread. Only READY
     * carries the callId. JSON and IO errors are logged, and no retry is made here; the next
     * TIMER_READY trigger sends again.
     */
    private fun sendRemoteMessage(state: CallTestState, ue: String) {
        Thread {
            try {
                log.d("sendRemoteMessage(): " + state.name)
                if (state == CallTestState.READY) {
                    val data = JSONObject()
                    data.put("ue", ue)
                    data.put("state", state.name)
                    data.put("callId", testExecutor.callResult.callId)
                    sendFirebaseMessage(
                        getApiKey(context), inCallConfig.topic, data
                    )
                } else {
                    val data = JSONObject()
                    data.put("ue", ue)
                    data.put("state", state.name)
                    sendFirebaseMessage(
                        getApiKey(context),
                        inCallConfig.topic, data
                    )
                }
            } catch (e: JSONException) {
                log.e("sendRemoteMessage(): error: $e")
            } catch (e: IOException) {
                log.e("sendRemoteMessage(): error: $e")
            }
        }.start()
    }

    /**
     * Messages missing ue or state, or sent by this device, are dropped. On READY, the sender's
     * callId is adopted when present and ACK_READY is sent back. On ACK_READY, the call is dialed
     * only while TIMER_READY is still active, so later duplicate ACKs do nothing.
     */
    override fun onRemoteMessage(data: Map<String, String?>) {
        Log.i(LOGTAG, "onRemoteMessage(): $data")
        val ue = data["ue"]
        val rsp = data["state"]
        if (StringUtils.isEmpty(ue) || StringUtils.isEmpty(rsp)) {
            return
        }
        if (ue.equals(localUe, ignoreCase = true)) {
            return
        }
        if (rsp?.uppercase(Locale.getDefault()).equals("READY")) {
            if (!StringUtils.isEmpty(data["callId"])) {
                testExecutor.callResult.callId = data["callId"].toString()
            }
            sendRemoteMessage(CallTestState.ACK_READY)
        } else if (rsp?.uppercase(Locale.getDefault()).equals("ACK_READY")) {
            if (mTimer?.isActive(InCallTimer.Type.TIMER_READY) == true) {
                log.d("onRemoteMessage(): Got ACK for READY")
                mTimer?.cancelTimer(InCallTimer.Type.TIMER_READY)
                startCall()
            }
        }
    }

    /**
     * Both the ACK path and the retry-exhaustion path can call this method; the START_CALL check
     * lets only the first one dial. The dialed number is termNumber, while the listener message
     * shows inCallConfig.number.
     */
    private fun startCall() {
        if (getState() == CallTestState.START_CALL) {
            return
        }
        setState(CallTestState.START_CALL)
        InCallServiceMgr.getInstance().dial(context, termNumber)
        testExecutor.callResult.callInitCount = testExecutor.callResult.callInitCount + 1
        testExecutor.callResult.callInitCount
        testExecutor.getTestListener()?.onStateChanged("Dialing " + inCallConfig.number)
    }

    
}
