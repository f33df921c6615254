package com.jalririx.voice_mail_test

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.service.notification.StatusBarNotification
import android.telecom.Call

import com.jalririx.call_test.InCallServiceMgr
import com.jalririx.call_test.enums.Role
import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper
import com.jalririx.ts.core.enums.Status
import com.jalririx.ts.core.test.Config
import com.jalririx.ts.core.test.TestExecutor
import com.jalririx.ts.core.utils.NetworkUtils
import com.jalririx.umx.utils.NtpUtils
import com.jalririx.voice_mail_test.enum_.VoiceMailCallTestState
import com.jalririx.voice_mail_test.enum_.VoiceMailType
import com.jalririx.voice_mail_test.message_indicator.MessageIndicatorCallback
import com.jalririx.voice_mail_test.message_indicator.MessageWaitingIndicatorListener

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Voicemail call test. The originator (role O/MO) calls the destination number, stays on the line
 * for playAudioDelay while the mailbox records, and hangs up. The mailbox owner (any other role)
 * waits for the message-waiting indicator or the visual voicemail notification, calls the access
 * number, sends the password after vmPwdDelay and the delete DTMF after vmDelDelay, and hangs up;
 * the indicator turning off after the delete counts as a successful delete.
 */
class VoiceMailCallTestExecutor(context: Context?, private val deviceInfoHelper: DeviceInfoHelper, logLevel: Int) :
    TestExecutor(context, logLevel), InCallServiceMgr.Callback, MessageIndicatorCallback,
    NotificationListenerServiceMgr.Callback {

    /**
     * Set only by validateConfig, which must succeed before doTest; reading it earlier throws.
     */
    private lateinit var config: VoiceMailConfig
    private var emitter: ObservableEmitter<Boolean>? = null
    private var mwiListener: MessageWaitingIndicatorListener? = null
    /**
     * All timers and the indicator listener run on the main looper, so their callbacks never
     * overlap.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var startTimeMs = 0L
    private var notified = false
    private var state = VoiceMailCallTestState.NONE

    override fun validateConfig(config: Config): Boolean {
        if (config !is VoiceMailConfig) {
            log.add(LOGTAG, "Config is invalid!", 1)
            return false
        }
        this.config = config
        // The result getter casts testResult, so it is only usable after this line has run.
        test.testResult = VoiceMailResult()
        return true
    }

    private val result: VoiceMailResult
        get() = test.testResult as VoiceMailResult

    private val isOriginator: Boolean
        get() = Role.findByKey(config.role) == Role.ROLE_MO

    override fun doTest(config: Config): Observable<Boolean> {
        // The test starts on subscribe, and each subscription replaces the stored emitter.
        return Observable.create<Boolean> { emitter ->
            this.emitter = emitter
            startTimeMs = NtpUtils.getInstance().syncBasedCurrentTimeMillis
            result.localMdn = deviceInfoHelper.getPhoneNumber()
            result.voiceTechStart = NetworkUtils.getNetworkTypeName(context)
            result.cellIdBeforeCall = NetworkUtils.getCellInfoDescription(context)
            InCallServiceMgr.getInstance().isActive = true
            InCallServiceMgr.getInstance().registerCallback(this)
            setState(VoiceMailCallTestState.READY)
            if (isOriginator) {
                result.deviceRole = Role.ROLE_MO.name
                dial(this.config.vmDestinationNum)
            } else {
                result.deviceRole = Role.ROLE_MT.name
                NotificationListenerServiceMgr.instance.registerCallback(this)
                // The listener is created and started on the main looper, the same thread that
                // stops it in cleanup.
                handler.post {
                    mwiListener = MessageWaitingIndicatorListener(context, this)
                    mwiListener?.startListening()
                }
            }
        }.doFinally { cleanup() }
    }

    private fun cleanup() {
        // Drops pending password, delete and hang-up timers so none fires after the test ends;
        // stopListening is posted after this, so it still runs.
        handler.removeCallbacksAndMessages(null)
        handler.post { mwiListener?.stopListening() }
        NotificationListenerServiceMgr.instance.unregisterCallback(this)
        InCallServiceMgr.getInstance().unregisterCallback(this)
        // After an error or dispose a call may still be up; after COMPLETED the call has already
        // disconnected.
        if (state != VoiceMailCallTestState.COMPLETED) {
            InCallServiceMgr.getInstance().hangup()
        }
        InCallServiceMgr.getInstance().isActive = false
    }

    private fun setState(state: VoiceMailCallTestState) {
        this.state = state
        result.state = state
        log.add(LOGTAG, "setState(): ${state.name}", 6)
    }

    private fun dial(number: String) {
        result.remoteMdn = number
        setState(VoiceMailCallTestState.DIALING)
        InCallServiceMgr.getInstance().dial(context, number)
    }

    private fun fail(error: String) {
        setState(VoiceMailCallTestState.ERROR)
        emitter?.onError(Exception(error))
    }

    private fun onNotified() {
        // The indicator and the notification can both arrive; only the first one dials the access
        // number, and the originator ignores both.
        if (notified || isOriginator) {
            return
        }
        notified = true
        // Started at 10000 and notified at 25000 gives 15000 ms.
        result.ntfyDuration = NtpUtils.getInstance().syncBasedCurrentTimeMillis - startTimeMs
        setState(VoiceMailCallTestState.NTFY_RCVD)
        dial(config.vmAccessNum)
    }

    override fun onMessageWaitingIndicatorChanged(mwi: Boolean) {
        log.add(LOGTAG, "onMessageWaitingIndicatorChanged(): $mwi", 6)
        if (mwi) {
            onNotified()
        } else if ((result.deleteAttempt ?: 0) > 0) {
            result.deleteSuccess = 1
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        if (sbn?.packageName == VNOTE_PACK_NAME) {
            onNotified()
        }
    }

    private fun schedule(type: VoiceMailType, delayMs: Long, action: () -> Unit) {
        log.add(LOGTAG, "schedule(): ${type.name} in $delayMs ms", 10)
        handler.postDelayed(action, delayMs)
    }

    override fun onCallActive(isHighDefPlus: Boolean) {
        // A nonzero callConnected means this call was already handled, so a repeated active
        // callback starts no second set of timers.
        if (result.callConnected != 0L) {
            return
        }
        val now = NtpUtils.getInstance().syncBasedCurrentTimeMillis
        result.callConnected = now
        // Dialed at 1000 and active at 4500 gives 3500 ms of setup.
        result.callSetupTime = now - result.callStarted
        result.callRadio = InCallServiceMgr.getInstance().radio
        result.callCodec = InCallServiceMgr.getInstance().codec
        result.wifiCalling = InCallServiceMgr.getInstance().wifiCall
        result.callAudioType = if (isHighDefPlus) "HD" else "Non-HD"
        result.cellIdDuringCall = NetworkUtils.getCellInfoDescription(context)
        setState(VoiceMailCallTestState.ACTIVE)
        if (isOriginator) {
            setState(VoiceMailCallTestState.PLAY_READY)
            // The originator stays on the line for playAudioDelay ms so the mailbox records, then
            // hangs up.
            handler.postDelayed({ InCallServiceMgr.getInstance().hangup() }, config.playAudioDelay)
            return
        }
        // The delete timer starts only when the password step has run, so the delete DTMF goes out
        // vmPwdDelay + vmDelDelay after answer, e.g. 5000 + 3000 = 8000 ms. An empty password
        // skips its DTMF but not the wait.
        schedule(VoiceMailType.TIMER_SEND_PWD, config.vmPwdDelay) {
            if (!config.vmPassword.isNullOrEmpty()) {
                setState(VoiceMailCallTestState.SEND_PASSWORD)
                InCallServiceMgr.getInstance().sendDtmf(config.vmPassword)
            }
            schedule(VoiceMailType.TIMER_PLAY_DTMF, config.vmDelDelay) {
                if (!config.vmDelDtmf.isNullOrEmpty()) {
                    setState(VoiceMailCallTestState.SEND_DEL_DTMF)
                    result.deleteAttempt = (result.deleteAttempt ?: 0) + 1
                    // 0 marks a delete sent but not yet confirmed; the indicator going off later
                    // sets 1, and an existing 1 is kept.
                    if (result.deleteSuccess == null) {
                        result.deleteSuccess = 0
                    }
                    InCallServiceMgr.getInstance().sendDtmf(config.vmDelDtmf)
                }
                // The call is hung up even when no delete DTMF is configured.
                InCallServiceMgr.getInstance().hangup()
            }
        }
    }

    override fun onCallDialing() {
        result.callStarted = NtpUtils.getInstance().syncBasedCurrentTimeMillis
    }

    override fun onCallRinging(aDisplayName: String) {
        // This test only places calls: an incoming call is turned down.
        setState(VoiceMailCallTestState.RINGING)
        InCallServiceMgr.getInstance().reject()
        setState(VoiceMailCallTestState.REJECTED)
    }

    override fun onCallDisconnected(aCode: Int, aReason: String?, tone: Int) {
        // The end of a rejected incoming call puts the test back to READY and is not recorded as
        // the test call's end.
        if (state == VoiceMailCallTestState.REJECTED) {
            setState(VoiceMailCallTestState.READY)
            return
        }
        result.callEnded = NtpUtils.getInstance().syncBasedCurrentTimeMillis
        result.callDcCode = InCallServiceMgr.disconnectCodeToStr(aCode)
        result.callDcReason = aReason ?: ""
        result.cellIdAfterCall = NetworkUtils.getCellInfoDescription(context)
        result.voiceTechEnd = NetworkUtils.getNetworkTypeName(context)
        // callConnected still 0 means onCallActive never ran for this call.
        if (result.callConnected == 0L) {
            fail("Call to ${result.remoteMdn} ended before it was answered: ${result.callDcCode}")
            return
        }
        // Connected at 4500 and ended at 34500 gives 30000 ms.
        result.callDuration = result.callEnded - result.callConnected
        setState(VoiceMailCallTestState.COMPLETED)
        result.status = Status.PASSED.stateName
        // Once COMPLETED is set, the cleanup that follows onComplete does not hang up.
        emitter?.onNext(true)
        emitter?.onComplete()
    }

    override fun onCallAudioStateChanged(aRoute: Int) {
        result.callAudioRoute = InCallServiceMgr.audioRouteToString(aRoute)
    }

    override fun onCallBind(isWifi: Boolean) {}

    override fun onRttCallActive(aRttCall: Call.RttCall?) {}

    override fun onRemoteMessage(aData: Map<String, String>?) {}
}
