/*
 * Runs one voice call test on the device. validateConfig must succeed first, because it stores the
 * CallConfig and a fresh CallResult that later steps read. doTest then checks the device,
 * registers this object with InCallServiceMgr and hands the call flow to a simple or a VoLTE
 * executor. Call events from InCallServiceMgr update shared timing and state fields before they
 * are forwarded to that executor. Each setState call builds a new OmUtils record, copies matching
 * values into the CallResult, lets the executor add its own results and writes the record to the
 * config's log file.
 */
package com.jalririx.call_test

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telecom.Call
import android.telecom.CallAudioState
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.jalririx.call_test.enums.CallTestState
import com.jalririx.call_test.enums.Code
import com.jalririx.call_test.enums.OrigCallOption
import com.jalririx.call_test.enums.TermCallOption
import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper
import com.jalririx.ts.core.logging.Log
import com.jalririx.ts.core.logging.MLog
import com.jalririx.ts.core.logging.log.LogList
import com.jalririx.ts.core.test.Config
import com.jalririx.ts.core.test.TestExecutor
import com.jalririx.ts.core.utils.DateUtils
import com.jalririx.ts.core.utils.FileUtils
import com.jalririx.ts.core.utils.NetworkUtils
import com.jalririx.ts.core.utils.OmUtils
import com.jalririx.ts.core.utils.Utils
import com.jalririx.umx.utils.NtpUtils

import io.reactivex.Observable

import java.io.IOException
import java.util.Locale

import javax.xml.parsers.ParserConfigurationException
import javax.xml.transform.TransformerException

/**
 * Receives InCallServiceMgr callbacks only while registered, which is between init and the end of
 * the doTest stream.
 */
class CallTestExecutor(context: Context?, private val deviceInfoHelper: DeviceInfoHelper, logLevel: Int) :
    TestExecutor(context, logLevel),
    InCallServiceMgr.Callback {

    private lateinit var omUtils: OmUtils
    private lateinit var inCallConfig: CallConfig
    /**
     * Makes onCallActive record connect and setup times once per test, even if the call becomes
     * active more than once.
     */
    private var mFlagCallActive = false
    /**
     * Time from dialing (or, for an incoming call, first ringing) to connect, in milliseconds. It
     * is only reported when the state becomes DISCONNECTED.
     */
    private var callSetupTimeMs: Long = 0
    internal var callStartTimeMs: Long = 0
    internal var callDialingTimeMs: Long = 0
    internal var callEndTimeMs: Long = 0

    var mFlagOutgoing = false
    var mLocalUe: String? = null

    /**
     * Set to -1 or 2 by init. After that, onCallAudioStateChanged sets it to one CallAudioState
     * route constant, to -1, or to 2 while on Wi-Fi.
     */
    internal var mAudioRoute: Int = 0
    var mAudioHD: Boolean = false

    private var mCellIdBeforeCall = ""

    var mState: CallTestState = CallTestState.NONE

    var mTechStart: String = ""
    private var mRemoteMdn = ""
    /**
     * Stays empty until a disconnect is handled, and is reported as "UNKNOWN" while empty;
     * mDcReason works the same way.
     */
    private var mDcCode: String = ""
    private var mDcReason: String = ""

    private var testConfigurationExecutor: VoiceTestConfigurationExecutor? = null

    init {
        log = LogList(logLevel)
    }

    override fun validateConfig(config: Config): Boolean {
        MLog.i(LOGTAG, "config = $config")
        if (config !is CallConfig) {
            log.add(LOGTAG, "Config is invalid!", 1)
            // The CallResult has to exist before setState runs, because the ERROR branch reads it
            // through the callResult cast.
            test.testResult = CallResult()
            setState(CallTestState.ERROR, "Config is invalid!", Code.E_APP_CONFIG_ERROR.key)
            testListener.onTestFailed(IllegalArgumentException("Config is invalid!"))
            return false
        }

        test.testResult = CallResult()
        inCallConfig = config

        var msg: String? = null
        // Each delay must fit inside the call duration; for example, duration 30 with cancelDelay
        // 40 fails here.
        if (config.duration < config.rttDelay || config.duration < config.unHoldDelay || config.duration < config.cancelDelay) {
            msg = "Total test duration cannot be less than any delays!"
        } else if (config.timeout <= config.duration) {
            msg = "Test timeout cannot be less than the call duration!"
        }

        if (msg != null) {
            setState(CallTestState.ERROR, msg, Code.E_APP_CONFIG_ERROR.key)
            testListener.onTestFailed(IllegalArgumentException(msg))
            return false
        }

        return true
    }

    override fun doTest(config: Config): Observable<Boolean> {
        val callConfig = config as CallConfig
        // Any exception thrown by the checks in doOnSubscribe or by the chosen executor ends in
        // doOnError. There the message is stored and the listener is told, and onErrorReturnItem
        // then turns the failure into a single false.
        return Observable.just(true)
            .doOnSubscribe {
                // Permissions, SIM and airplane mode are checked before the dialer, so the first
                // failing check decides the error state and message.
                checkVoiceCallTestRequiredPermissions(log)
                checkIfDialerIsSet(log)
                // The manager is marked active before init registers the callback and topic;
                // doAfterTerminate undoes both once the stream ends.
                InCallServiceMgr.getInstance().isActive = true
                init()
            }
            .flatMap {
                // The config smart-casts to CallConfig here because of the earlier cast. The
                // chosen executor stays in testConfigurationExecutor, so every later callback and
                // setState reaches the same instance.
                testConfigurationExecutor = if (config.simpleCall) {
                    log.add(LOGTAG, "Switch to the simple call mode", 10)
                    SimpleCallExecutor(getContext(), this, log)
                } else {
                    log.add(LOGTAG, "Running in the full VoLTE mode", 10)
                    VolteCallExecutor(getContext(), this, log)
                }
                testConfigurationExecutor?.doTest(callConfig)
            }
            .doOnError { e ->
                test.testResult.error = e.message
                testListener.onTestFailed(Throwable(e.message))
            }
            .onErrorReturnItem(false)
            .doAfterTerminate {
                InCallServiceMgr.getInstance().unregisterCallback(this)
                InCallServiceMgr.getInstance().isActive = false
            }
    }

    /**
     * Needs inCallConfig, so it only works after a successful validateConfig. It also resets all
     * per-call fields, so a reused executor starts each test from zero times.
     */
    private fun init() {
        mCellIdBeforeCall = NetworkUtils.getCellInfoDescription(context)
        mTechStart = NetworkUtils.getNetworkTypeName(context)
        // Writes the NONE state to the log file before any call event can arrive.
        FileUtils.writeFileSecure(inCallConfig.logFile, CallTestState.NONE.name)
        InCallServiceMgr.getInstance().registerCallback(this)
        InCallServiceMgr.getInstance().registerTopic(inCallConfig.topic)

        mFlagOutgoing = false
        mAudioHD = false
        mAudioRoute = -1
        mFlagCallActive = false
        callDialingTimeMs = 0
        callStartTimeMs = 0
        callEndTimeMs = 0
        callSetupTimeMs = 0
        // On Wi-Fi the audio route is forced to 2, the same override that onCallAudioStateChanged
        // applies.
        if (NetworkUtils.isNetworkWifi(context)) {
            mAudioRoute = 2
        }
        mLocalUe = deviceInfoHelper.getUniqueId()
    }

    /**
     * Throws inside doOnSubscribe, so the error state is recorded first and the stream then fails
     * through doOnError.
     */
    private fun checkIfDialerIsSet(logs: LogList) {
        if (Utils.isDefaultDialerApp(getContext())) {
            logs.add(LOGTAG, "${context.packageName} is default dialer app", 5)
        } else {
            // Holds whatever package currently owns the default dialer role, which is used for
            // both log lines.
            val msg = "${Utils.getDefaultDialerAppPackage(getContext())}"
            logs.add(LOGTAG, "$msg is default dialer app", 1)
            val err = "$msg is not set as default dialer app"
            logs.add(LOGTAG, err, 1)
            setState(CallTestState.ERROR, "MTA is not set as default Dialer.", Code.E_APP_CONFIG.key)
            throw RuntimeException("MTA is not set as default Dialer.")
        }
    }

    /**
     * Each failed condition sets ERROR with the same code and throws, so only the first failing
     * condition is reported.
     */
    private fun checkVoiceCallTestRequiredPermissions(logs: LogList) {
        val callPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (callPermission != PackageManager.PERMISSION_GRANTED) {
            val errStr = "Call test requires CALL permission."
            logs.add(LOGTAG, errStr, 1)
            setState(CallTestState.ERROR, errStr, Code.E_APP_NETWORK_UNKNOWN.key)
            throw RuntimeException(errStr)
        } else if (telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT) {
            val errStr = "Call test requires SIM CARD being inserted."
            logs.add(LOGTAG, errStr, 1)
            setState(CallTestState.ERROR, errStr, Code.E_APP_NETWORK_UNKNOWN.key)
            throw RuntimeException(errStr)
        } else if (Settings.System.getInt(context.contentResolver, Settings.System.AIRPLANE_MODE_ON, 0) != 0) {
            val errStr = "Call test requires AIRPLANE MODE to be disabled."
            logs.add(LOGTAG, errStr, 1)
            setState(CallTestState.ERROR, errStr, Code.E_APP_NETWORK_UNKNOWN.key)
            throw RuntimeException(errStr)
        }
    }

    override fun onRemoteMessage(data: Map<String, String>?) {
        testConfigurationExecutor?.onRemoteMessage(data)
    }

    /**
     * Records the call direction before forwarding, so the executor sees the same value in
     * mFlagOutgoing.
     */
    override fun onCallBind(out: Boolean) {
        mFlagOutgoing = out
        testConfigurationExecutor?.onCallBind(out)
    }

    override fun onRttCallActive(rttCall: Call.RttCall?) {
        testConfigurationExecutor?.onRttCallActive(rttCall)
    }

    /**
     * Checks the route bits in priority order: earpiece, then Bluetooth, then wired headset, then
     * speaker. For example, a mask of ROUTE_BLUETOOTH | ROUTE_SPEAKER becomes ROUTE_BLUETOOTH, and
     * a mask with none of these bits becomes -1.
     */
    override fun onCallAudioStateChanged(route: Int) {
        mAudioRoute = when {
            route and CallAudioState.ROUTE_EARPIECE == CallAudioState.ROUTE_EARPIECE -> CallAudioState.ROUTE_EARPIECE
            route and CallAudioState.ROUTE_BLUETOOTH == CallAudioState.ROUTE_BLUETOOTH -> CallAudioState.ROUTE_BLUETOOTH
            route and CallAudioState.ROUTE_WIRED_HEADSET == CallAudioState.ROUTE_WIRED_HEADSET -> CallAudioState.ROUTE_WIRED_HEADSET
            route and CallAudioState.ROUTE_SPEAKER == CallAudioState.ROUTE_SPEAKER -> CallAudioState.ROUTE_SPEAKER
            else -> -1
        }
        if (NetworkUtils.isNetworkWifi(context)) {
            mAudioRoute = 2
        }
        // The log and the executor get the raw route mask, not the reduced mAudioRoute.
        Log.d(LOGTAG, "onCallAudioStateChanged(): " + InCallServiceMgr.audioRouteToString(route))
        testConfigurationExecutor?.onCallAudioStateChanged(route)
    }

    override fun onCallDialing() {
        // Only the first dialing event stamps the times, so dialing a second call keeps the first
        // call's dialing and start times.
        if (callDialingTimeMs == 0L) {
            callDialingTimeMs = NtpUtils.getInstance().syncBasedCurrentTimeMillis
            callStartTimeMs = callDialingTimeMs
            callResult.callStarted = callStartTimeMs
            Log.d(LOGTAG, "callStartTimeMs:$callStartTimeMs")
        }
        // For the second call of a three-way test, the remote number comes from org3wInitTerm
        // instead of the main number.
        mRemoteMdn = if (InCallServiceMgr.getInstance().isSecond) {
            inCallConfig.org3wInitTerm
        } else {
            inCallConfig.number
        }
        setState(CallTestState.DIALING, "Calling $mRemoteMdn ...")
        testConfigurationExecutor?.onCallDialing()
    }

    override fun onCallRinging(number: String) {
        // An incoming call is rejected unless its number matches the expected remote number for
        // the first or the second call.
        var reject = true
        if (InCallServiceMgr.getInstance().isSecond) {
            if (isSecExpRmtNum(inCallConfig.secExpRmtNum, number)) reject = false
        }
        if (!InCallServiceMgr.getInstance().isSecond) {
            if (isExpRmtNum(inCallConfig.expRmtNum, number)) reject = false
        }

        if (!reject) {
            // Only the first accepted ring stamps the times. Setting callDialingTimeMs here makes
            // setup time for incoming calls count from ringing.
            if (callStartTimeMs == 0L) {
                callStartTimeMs = NtpUtils.getInstance().syncBasedCurrentTimeMillis
                callResult.callStarted = callStartTimeMs
                Log.d(LOGTAG, "callStartTimeMs:$callStartTimeMs")

                callDialingTimeMs = NtpUtils.getInstance().syncBasedCurrentTimeMillis
                Log.d(LOGTAG, "onCallRinging callDialingTimeMs:$callStartTimeMs")

                getTestListener()?.onStateChanged("Call ringing: $number")
            }
            mRemoteMdn = number
            setState(CallTestState.RINGING, "Incoming $mRemoteMdn ...")
            testConfigurationExecutor?.onCallRinging(number)
        } else {
            Log.d(LOGTAG, "Incoming call rejected, remote number:$number")
            getTestListener()?.onStateChanged("Incoming call rejected, remote number:$number")
            // Rejects on the line the ring arrived on, the second call or the first.
            if (InCallServiceMgr.getInstance().isSecond)
                InCallServiceMgr.getInstance().rejectSecond()
            else
                InCallServiceMgr.getInstance().reject()
        }
    }

    override fun onCallActive(hdvoice: Boolean) {
        // The first activation fills in connect and setup times. For example, dialing at 1000 and
        // connecting at 4500 gives a setup time of 3500 ms.
        if (!mFlagCallActive) {
            val callConnected = NtpUtils.getInstance().syncBasedCurrentTimeMillis
            Log.d(LOGTAG, "callConnectedTime:$callConnected")
            callResult.callConnected = callConnected

            callSetupTimeMs = callConnected - callDialingTimeMs
            callResult.callSetupTime = callSetupTimeMs

            mAudioHD = hdvoice
            // For the first call, the start time moves to the connect moment, so the duration
            // counted at DISCONNECTED covers only talk time. For the second call, the earlier
            // start time is kept.
            if (!InCallServiceMgr.getInstance().isSecond) {
                callStartTimeMs = NtpUtils.getInstance().syncBasedCurrentTimeMillis
                callResult.callStarted = callStartTimeMs
                Log.d(LOGTAG, "callStartTimeMs:$callStartTimeMs")
            }
            mFlagCallActive = true
        }
        // The executor and a CallTestListener are told on every activation, not only the first.
        testConfigurationExecutor?.onCallActive(hdvoice)
        (testListener as? CallTestListener)?.onCallActive()
    }

    override fun onCallDisconnected(code: Int, reason: String?, tone: Int) {
        // A disconnect is handled only if the call has started, or if the config expects the call
        // to be ignored, rejected or cancelled, where it may end before any start time exists.
        if (callStartTimeMs > 0 || inCallConfig.terminatorOption == TermCallOption.CALL_IGNORE || inCallConfig.terminatorOption == TermCallOption.CALL_REJECT ||
            inCallConfig.originatorOption == OrigCallOption.CALL_CANCEL) {
            Log.d(LOGTAG, "onCallDisconnected(): Call Disconnected!")
            // The end time is stamped only when no first, second or conference call is still
            // active, so ending one leg of a multi-call test does not end the timing.
            if (!InCallServiceMgr.getInstance().isFirstActive &&
                !InCallServiceMgr.getInstance().isSecondActive &&
                !InCallServiceMgr.getInstance().isConferenceActive) {
                callEndTimeMs = NtpUtils.getInstance().syncBasedCurrentTimeMillis
                callResult.callEnded = callEndTimeMs
                Log.d(LOGTAG, "callEndTimeMs:$callEndTimeMs")

                // A call that never started gets start equal to end, so its reported duration is
                // 0.
                if (callStartTimeMs == 0L) {
                    callStartTimeMs = callEndTimeMs
                    callResult.callStarted = callEndTimeMs
                }
            }
            mDcCode = InCallServiceMgr.disconnectCodeToStr(code)
            // A null reason keeps the reason from an earlier disconnect.
            if (reason != null) {
                mDcReason = reason
            }
            testConfigurationExecutor?.onCallDisconnected(code, reason, tone)
        } else {
            Log.d(LOGTAG, "onCallDisconnected(): Unexpected Call Disconnected received")
        }
    }

    val state: CallTestState
        get() = mState

    /**
     * Uses E_APP_NONE, which setState treats as "no code" and does not add to the record.
     */
    private fun setState(state: CallTestState, msg: String?) {
        setState(state, msg, Code.E_APP_NONE.key)
    }

    /**
     * The state is updated before the try, so it changes even if writing the record fails.
     * ParserConfigurationException, IOException and TransformerException are only logged, never
     * rethrown.
     */
    fun setState(state: CallTestState, msg: String?, code: Int) {
        mState = state

        Log.d(LOGTAG, "setState(): -------- ${state.name} <${code}> [$msg] --------")
        try {
            // A new OmUtils is created on every call, so each written record holds only the
            // entries gathered for this one state.
            omUtils = OmUtils()
            omUtils.addState(state.name)
            if (msg != null) {
                omUtils.addMessage(msg)
            }
            if (code != Code.E_APP_NONE.key) {
                omUtils.addCode(code)
            }

            // Radio and codec are recorded for every state except ERROR.
            if (state != CallTestState.ERROR) {
                val radio = InCallServiceMgr.getInstance().radio
                omUtils.addOm("CallRadio", radio)
                callResult.callRadio = radio

                val codec = InCallServiceMgr.getInstance().codec
                callResult.callCodec = codec
                omUtils.addOm("CallCodec", codec)
            }

            when (state) {
                CallTestState.ERROR -> {
                    omUtils.addOm("TechnologyStart", mTechStart)
                    test.testResult.error = msg
                    callResult.voiceTechStart = mTechStart

                    getIpAddress(omUtils)
                }
                CallTestState.READY -> {
                    omUtils.addOm("TechnologyStart", mTechStart)
                    callResult.voiceTechStart = mTechStart

                    val localMdn = deviceInfoHelper.getPhoneNumber()
                    omUtils.addOm("LocalMdn", localMdn)
                    callResult.localMdn = localMdn ?: ""

                    omUtils.addOm("CellIdBeforeCall", mCellIdBeforeCall)
                    callResult.cellIdBeforeCall = mCellIdBeforeCall
                }
                CallTestState.ACTIVE -> {
                    omUtils.addOm("RemoteMdn", mRemoteMdn)
                    callResult.remoteMdn = mRemoteMdn

                    val cellIdDuringCall = NetworkUtils.getCellInfoDescription(context)
                    omUtils.addOm("CellIdDuringCall", cellIdDuringCall)
                    callResult.cellIdDuringCall = cellIdDuringCall

                    val audioRouteStr: String = InCallServiceMgr.audioRouteToString(mAudioRoute)
                    omUtils.addOm("CallAudioRoute", audioRouteStr)
                    callResult.callAudioRoute = audioRouteStr

                    val audioType = if (mAudioHD) "HD" else "Non-HD"
                    omUtils.addOm("CallAudioType", audioType)
                    callResult.callAudioType = audioType

                    val wifiCalling = InCallServiceMgr.getInstance().wifiCall
                    omUtils.addOm("WifiCalling", wifiCalling)
                    callResult.wifiCalling = wifiCalling

                    getIpAddress(omUtils)
                }
                CallTestState.PLAYING, CallTestState.RECORDING_EXT -> {
                    // No-op
                }
                CallTestState.DISCONNECTED -> {
                    // The end time is stamped here only if onCallDisconnected did not already
                    // stamp it.
                    if (callEndTimeMs == 0L) {
                        callEndTimeMs = NtpUtils.getInstance().syncBasedCurrentTimeMillis
                        Log.d(LOGTAG, "callEndTimeMsNTPres:${NtpUtils.getInstance().syncBasedCurrentTimeMillis}")
                        Log.d(LOGTAG, "callEndTimeMs:$callEndTimeMs")
                        callResult.callEnded = callEndTimeMs
                    }

                    if (callStartTimeMs == 0L) {
                        callStartTimeMs = callEndTimeMs
                        callResult.callStarted = callEndTimeMs
                        Log.d(LOGTAG, "callStartTimeMsNTPres:${NtpUtils.getInstance().syncBasedCurrentTimeMillis}")
                        Log.d(LOGTAG, "callStartTimeMs:$callEndTimeMs")
                    }

                    val cellIdAfterCall = NetworkUtils.getCellInfoDescription(context)
                    omUtils.addOm("CellIdAfterCall", cellIdAfterCall)
                    callResult.cellIdAfterCall = cellIdAfterCall

                    omUtils.addOm("OffsetTz", DateUtils.getTimezoneOffset().toString())

                    // Duration is end minus start; for example, start 10000 and end 70000 give
                    // 60000 ms, and an unstarted call gives 0.
                    val callDuration = callEndTimeMs - callStartTimeMs
                    omUtils.addOm("CallDuration", callDuration.toString())
                    callResult.callDuration = callDuration

                    val techEnd = NetworkUtils.getNetworkTypeName(context)
                    omUtils.addOm("TechnologyEnd", techEnd)
                    callResult.voiceTechEnd = techEnd

                    val dcCode = if (mDcCode.isNotEmpty()) mDcCode.uppercase(Locale.getDefault()) else "UNKNOWN"
                    omUtils.addOm("CallDcCode", dcCode)
                    callResult.callDcCode = dcCode

                    val dcReason = if (mDcReason.isNotEmpty()) mDcReason.uppercase(Locale.getDefault()) else "UNKNOWN"
                    omUtils.addOm("CallDcReason", dcReason)
                    callResult.callDcReason = dcReason

                    omUtils.addOm("CallSetupTime", callSetupTimeMs.toString())
                }
                CallTestState.FILE_READY -> {
                    // No-op
                }
                CallTestState.TERM_3W_CALL_ACCEPT,
                CallTestState.TERM_3W_CALL_REJECT,
                CallTestState.TERM_3W_CALL_IGNOR -> {
                    omUtils.addOm("Voice3WayCallOrgNum", mRemoteMdn)
                    callResult.remoteMdn = mRemoteMdn
                }
                CallTestState.START_CALL -> {
                    // Stamps a start time only if no event has already set one.
                    if (callStartTimeMs == 0L) {
                        callStartTimeMs = NtpUtils.getInstance().syncBasedCurrentTimeMillis
                        callResult.callStarted = callStartTimeMs
                        Log.d(LOGTAG, "callStartTimeMs:$callStartTimeMs")
                    }
                }
                else -> {
                    // No-op
                }
            }

            // The executor adds its results after the branch above, so its entries go into the
            // same record before it is written.
            testConfigurationExecutor?.setupResults(omUtils, mState)

            // setState can run before any config is stored, as on the invalid-config path in
            // validateConfig; in that case nothing is written to a file.
            if (::inCallConfig.isInitialized) {
                val logFile = inCallConfig.logFile
                Log.d(LOGTAG, "setState(): File path: $logFile")
                omUtils.writeFile(logFile)
            }
        } catch (e: ParserConfigurationException) {
            Log.e(LOGTAG, e)
        } catch (e: IOException) {
            Log.e(LOGTAG, e)
        } catch (e: TransformerException) {
            Log.e(LOGTAG, e)
        }
    }

    /**
     * Returns null when the listener is not a CallTestListener, so callers use a safe call.
     */
    fun getTestListener(): CallTestListener? =
        if (testListener is CallTestListener) {
            testListener as CallTestListener
        } else {
            null
        }

    /**
     * The cast only succeeds once validateConfig has set test.testResult to a CallResult; before
     * that, reading this property throws.
     */
    val callResult: CallResult
        get() = test.testResult as CallResult

}
