package com.jalririx.call_test

import android.content.Context
import android.telephony.TelephonyManager

import com.jalririx.call_test.enums.CallTestState
import com.jalririx.call_test.enums.Code
import com.jalririx.ts.core.common.DoBeforeFinallyTransformer
import com.jalririx.ts.core.logging.log.LogList
import com.jalririx.ts.core.utils.NetworkUtils
import com.jalririx.ts.core.utils.OmUtils
import com.jalririx.ts.core.utils.Utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Base for voice call tests; subclasses supply setupResults and react to in-call and timer
 * callbacks.
 */
abstract class VoiceTestConfigurationExecutor(context: Context, testExecutor: CallTestExecutor, log: LogList) : TestConfigurationExecutor(context, testExecutor, log), InCallServiceMgr.Callback, InCallTimer.Callback {

    private var emitter: ObservableEmitter<Boolean>? = null

    lateinit var inCallConfig: CallConfig

    var mTimer: InCallTimer? = null

    abstract fun setupResults(om: OmUtils?, state: CallTestState?)

    /**
     * Runs the test with the given call configuration.
     * @param inCallConfig CallConfig
     */
    fun doTest(inCallConfig: CallConfig): Observable<Boolean> {
        // Stored before the observable is built, so termNumber and get3WayTermNumber work only
        // after doTest has been called.
        this.inCallConfig = inCallConfig

        // Nothing runs until subscription; each subscriber replaces the shared emitter and re-runs
        // init and start.
        return Observable.create<Boolean> { emitter ->
            this.emitter = emitter
            init()
            start()
        }
                .observeOn(Schedulers.computation())
                .compose(DoBeforeFinallyTransformer<Boolean>( { doFinally() }))
    }

    open fun init() {
        log.add(LOGTAG, "init()", 6)

        // A fresh timer per run; doFinally unregisters and cancels it when the stream ends.
        mTimer = InCallTimer()
        mTimer!!.registerCallback(this)
    }

    /**
     * Starts the specific test.
     */
    open fun start() {
        log.add(LOGTAG, String.format("Starting %s test", testExecutor.test.name), 1)

        val defaultDialerAppPackage = Utils.getDefaultDialerAppPackage(context)

        // The test can place and control calls only as the default dialer, compared
        // case-insensitively by package name.
        if (!context.packageName.equals(defaultDialerAppPackage, ignoreCase = true)) {
            val error = "MTA is not the default dialer. Abort!"
            log.add(LOGTAG, error, 1)
            setState(CallTestState.ERROR, error, Code.E_APP_CONFIG.key)
            // stop emits true and completes five seconds later, so the subscriber sees a finished
            // run rather than an error.
            stop()
        }
    }

    /**
     * Timer event handler. Once the maximum retry count is reached,
     * reports the error and hangs up the call after a short delay.
     * @param obj the retrying timer task
     * @param type the timer type
     * @param maxRetry whether the maximum retry count was reached
     */
    override fun onTimerTrigger(obj: InCallTimer.TimerTaskRetry, type: InCallTimer.Type, maxRetry: Boolean) {
        // Only exhaustion of retries is handled; earlier triggers are ignored here.
        if(maxRetry){
            log.add(LOGTAG, "onTimerTrigger(): " + type.name + " max retry reach!", 7)

            // network not ready: no network at all, or Wi-Fi without IMS registration
            if (type == InCallTimer.Type.TIMER_READY && (NetworkUtils.getNetworkType(context) == TelephonyManager.NETWORK_TYPE_UNKNOWN || NetworkUtils.isNetworkWifi(context) && !NetworkUtils.isImsRegistered(context))) {
                val error = "Error: timeout waiting for network"
                log.add(LOGTAG, error, 1)
                setState(CallTestState.ERROR, error, Code.E_APP_NETWORK_UNKNOWN.key)
            } else {
                val message = "Error: failed to sync up with peer, related message " + InCallTimer.getName(type)
                // Both codes are reported for a peer sync failure, the Firebase message code last.
                setState(CallTestState.ERROR, message, Code.E_APP_NETWORK_UNKNOWN.key)
                setState(CallTestState.ERROR, message, Code.E_APP_MSG_FIREBASE.key)
            }

            val timer = Timer()
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    //hang up the call
                    InCallServiceMgr.getInstance().hangup()
                }
            }
            // The hangup waits two seconds so the error state is recorded before the call is
            // dropped.
            timer.schedule(task, 2000)

        }
    }

    /**
     * Releases the timer and hangs up the call when the test observable finishes.
     */
    open fun doFinally(){
        log.add(LOGTAG, "On Destroyed", 10)

        mTimer?.unregisterCallback(this)
        mTimer?.cancelAllTimer()
        // Hangup runs on every termination, including errors and disposal, so no call outlives the
        // test.
        InCallServiceMgr.getInstance().hangup()
    }

    /**
     * Logs the error and passes it on to the subscriber.
     * @param error String
     */
    protected fun onError(error: String) {
        log.add(LOGTAG, error, 1)
        // Throws if called before doTest has subscribed, because the emitter is still null.
        emitter!!.onError(Exception(error))
    }

    protected fun stop(){
        log.add(LOGTAG, "On Stopped", 10)
        emitter?.onNext(true)

        // Completion is delayed five seconds on the main thread, leaving time for final call
        // events after the true value.
        AndroidSchedulers.mainThread().scheduleDirect({ emitter?.onComplete()}, 5000, TimeUnit.MILLISECONDS)
    }

    protected fun setState(s: CallTestState, code: Int){
        setState(s, null, code)
    }

    protected fun setState(s: CallTestState, msg: String?){
        setState(s, msg,  Code.E_APP_NONE.key)
    }

    protected fun setState(s: CallTestState, msg: String?, code: Int){
        voiceCallTestExecutor.setState(s, msg, code)
    }

    protected fun getState(): CallTestState{
        return voiceCallTestExecutor.mState
    }

    protected fun setState(s: CallTestState){
        setState(s, null, Code.E_APP_NONE.key)
    }

    /**
     * The cast throws if the executor passed in is not a CallTestExecutor.
     */
    val voiceCallTestExecutor: CallTestExecutor
        get() = testExecutor as CallTestExecutor

    protected val localUe: String
        get() = voiceCallTestExecutor.mLocalUe.orEmpty()

    protected val isAudioHd: Boolean
        get() = voiceCallTestExecutor.mAudioHD
    protected val audioRoute: Int
        get() = voiceCallTestExecutor.mAudioRoute

    protected val techStart: String
        get() = voiceCallTestExecutor.mTechStart

    protected val isFlagOutgoing: Boolean
        get() = voiceCallTestExecutor.mFlagOutgoing

    protected val callStartTimeMs: Long
        get() = voiceCallTestExecutor.callStartTimeMs

    protected val callEndTimeMs: Long
        get() = voiceCallTestExecutor.callEndTimeMs

    /**
     * Returns the term #
     * @return String
     */
    protected val termNumber: String
        get() {
        // An empty WPS prefix means the number is dialled as configured; otherwise the prefix is
        // prepended, e.g. "*272" + "5551234".
        if(inCallConfig.wpsPrefix.isEmpty()){
            return inCallConfig.number
        }
        else{
            return inCallConfig.wpsPrefix + inCallConfig.number
        }
    }

    /**
     * Returns the 3-Way Initial Term #
     * @return String
     */
    protected fun get3WayTermNumber():String{
        // Same prefix rule as getTermNumber, applied to the three-way initial term number.
        if(inCallConfig.wpsPrefix.isEmpty()){
            return inCallConfig.org3wInitTerm
        }
        else{
            return inCallConfig.wpsPrefix + inCallConfig.org3wInitTerm
        }
    }
}
