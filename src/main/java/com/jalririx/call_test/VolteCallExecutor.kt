/*
 * Runs one side of a two-phone voice-call test and reports it as a sequence of CallTestState
 * values. Non-adhoc runs exchange handshake messages with the peer phone over a Firebase topic.
 * The "O" pattern side sends READY, dials and plays; the "T" side answers and records. Commands
 * arrive three ways: peer messages (onRemoteMessage), broadcasts when the initiator is VTA, and
 * lines polled from inCallConfig.logFile on TIMER_POLL. The last two share the
 * onStop/onSwitchRoles/onDone/onStopBluetooth handlers. Each outgoing handshake message is resent
 * on every firing of its InCallTimer type until the matching ACK_ message cancels that timer.
 * After the call, each side uploads its reference recording and downloads the peer's. Flags,
 * timestamps and mRemoteUe are shared by these handlers and by many one-shot Timer threads. init
 * must run before start, and doFinally tears everything down through cleanup.
 */
package com.jalririx.call_test

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telecom.Call
import android.telecom.CallAudioState
import com.google.firebase.messaging.FirebaseMessaging
import com.jalririx.call_test.enums.CallTestState
import com.jalririx.call_test.enums.Code
import com.jalririx.call_test.enums.Role
import com.jalririx.call_test.enums.VoiceFiles
import com.jalririx.ts.core.enums.Initiator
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
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * Implements the recorder, file-task and voice-recognition callbacks, so those helpers report
 * straight back into the state handling below.
 */
class VolteCallExecutor(context: Context, testExecutor: CallTestExecutor, log: LogList) : VoiceTestConfigurationExecutor(context, testExecutor, log), InCallRecord.Callback, FileTaskUtils.Callback, VoiceRecogTask.Callback {

  private val TAG = VolteCallExecutor::class.java.simpleName
  /**
   * init sets this to "". It is filled in when recording starts after PLAY_READY, and setupResults
   * reports it on DISCONNECTED only when it is non-empty.
   */
  private var mSignalStrength: String? = null
  /**
   * Reset to 0 when external recording is started. mStopExtRecRetry is reset when a STOP finds the
   * external recorder's progress file.
   */
  private var mStartExtRecRetry: Short = 0
  private var mStopExtRecRetry: Short = 0
  /**
   * mFlagPlayReady makes only the first PLAY_READY change state. mFlagPlayReadyAck starts true and
   * decides whether repeated PLAY_READY messages are acknowledged.
   */
  private var mFlagPlayReady: Boolean = false
  private var mFlagPlayReadyAck: Boolean = false
  /**
   * Same pair for STOP. The ACK is held back while mFlagStopAck is false, so the peer's TIMER_STOP
   * keeps resending STOP.
   */
  private var mFlagStop: Boolean = false
  private var mFlagStopAck: Boolean = false
  /**
   * Stops repeated FILE_READY messages from starting more than one download.
   */
  private var mFlagDownloading: Boolean = false
  /**
   * Set once an upload starts and cleared by ACK_FILE_READY. onDownloadCompleted waits on it,
   * adding 2000 to mUploadingWaitTime per wait.
   */
  private var mFlagUploading: Boolean = false
  private var mUploadingWaitTime: Int = 0
  /**
   * Set by ACK_ACTIVE when the peer's Bluetooth routing differs from ours. onCallDisconnected then
   * ends the test as ERROR instead of the normal path.
   */
  private var mFlagAudioBtMismatch: Boolean = false
  private var mUploadTask: FileTaskUtils? = null
  private var mDownloadTask: FileTaskUtils? = null
  /**
   * Timer for the delayed hangup after REMOTE_DISCONNECTED. cleanup cancels it, which drops a
   * pending hangup.
   */
  private var mRmtDcTimer: Timer? = null
  private var mInCallRecord: InCallRecord? = null

  /**
   * These four times come from the NTP-synced clock and are reported in setupResults on
   * DISCONNECTED.
   */
  private var mRecordStartTimeMs: Long = 0
  private var mRecordStopTimeMs: Long = 0
  private var mPlayStartTimeMs: Long = 0
  private var mPlayStopTimeMs: Long = 0
  private var mVoiceTask: VoiceRecogTask? = null
  /**
   * Progress through the voice prompts, checked in onRecogCompleted: tone heard, destination
   * prompt heard, call established.
   */
  private var bGetsTone: Boolean = false
  private var bGetsDestNum: Boolean = false
  private var bGetsEst: Boolean = false
  /**
   * Size of the local reference recording in KB, sent to the peer as "size" in FILE_READY. A value
   * of 0 tells the peer to skip its download.
   */
  private var mLocalRefSize: Long = 0
  /**
   * Peer UE id taken from READY or ACK_READY. remoteRefFileName uses it to build the name of the
   * peer's file.
   */
  private var mRemoteUe: String? = null
  /**
   * Broadcast actions accepted from the VTA initiator. Each one maps to the same handler as the
   * log-file command of the same name.
   */
  private val STOP_COMMAND = "com.jalririx.call_test.action.STOP"
  private val STOP_BT_COMMAND = "com.jalririx.call_test.action.STOP_BT"
  private val SWITCH_COMMAND = "com.jalririx.call_test.action.SWITCH"
  private val DONE_COMMAND = "com.jalririx.call_test.action.DONE"

  private val vtaCommandReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      intent.action?.let { action -> onCommandFromVta(action) }
    }
  }

  /**
   * Resets per-test flags. Both ACK flags start true, so the first PLAY_READY and STOP from the
   * peer are acknowledged at once.
   */
  override fun init() {
    super.init()
    log.d("init(inCallConfig) $inCallConfig")
    mSignalStrength = ""
    mFlagPlayReady = false
    mFlagPlayReadyAck = true
    mFlagStop = false
    mFlagStopAck = true
    mFlagDownloading = false
    mFlagUploading = false
    mUploadingWaitTime = 0
    mFlagAudioBtMismatch = false
    mUploadTask = null
    mDownloadTask = null

    // Only the MO side creates the call id. The other side adopts it from the "callId" field of
    // READY.
    if (inCallConfig.role == Role.ROLE_MO) {
      voiceCallTestExecutor.callResult.callId = UUID.randomUUID().toString()
    }

    // Adhoc runs take input from the polled log file and use no peer topic. cleanup unsubscribes
    // under the same condition.
    if (!inCallConfig.adhoc) {
      Log.d(LOGTAG, "!inCallConfig.adhoc")
      if (inCallConfig.topic.isNotEmpty()) {
        Log.i(LOGTAG, "subscribe(): ${inCallConfig.topic}")
        log.d("subscribe(): ${inCallConfig.topic}")
        FirebaseMessaging.getInstance()
          .subscribeToTopic(inCallConfig.topic)
          .addOnCompleteListener { task ->
            Log.d(LOGTAG, "topic subscription: ${task.isSuccessful}")
          }
          .addOnFailureListener { e ->
            Log.d(LOGTAG, "Topic exception:${e.message}")
          }
      }
    }

    // The voice task is created only for getsAuto runs. onCallActive starts it, and
    // onCallDisconnected and cleanup stop it.
    if (inCallConfig.getsAuto) {
      mVoiceTask = VoiceRecogTask()
      mVoiceTask!!.registerCallback(this)
    }
  }

  /**
   * Called from start only when the initiator is VTA. doFinally unregisters it under the same
   * check.
   */
  private fun registerVtaCommandReceiver() {
    val filter = IntentFilter()

    filter.addAction(STOP_COMMAND)
    filter.addAction(STOP_BT_COMMAND)
    filter.addAction(SWITCH_COMMAND)
    filter.addAction(DONE_COMMAND)

    context.registerReceiver(vtaCommandReceiver, filter)
  }

  /**
   * The exception is ignored, so unregistering a receiver that was never registered does not abort
   * the teardown in doFinally.
   */
  private fun unRegisterVtaCommandReceiver() {
    try {
      context.unregisterReceiver(vtaCommandReceiver)
    } catch (e: Exception)  {
      // do nothing
    }
  }

  /**
   * In adhoc mode, goes straight to READY and starts log polling. After 2 s it waits for input
   * (pattern O) or for an incoming call. In non-adhoc mode only the O side starts the READY
   * handshake, and the T side waits for the peer's READY.
   */
  override fun start() {
    log.d("start()")
    Log.i(LOGTAG, "start(): $inCallConfig")
    super.start()

    if (testExecutor.test.initiator == Initiator.VTA) {
      registerVtaCommandReceiver()
    }

    if (inCallConfig.adhoc) {
      super.setState(CallTestState.READY)
      // Short.MAX_VALUE gives 32767 as the first argument, the same value used for the poll timer
      // after READY.
      mTimer?.startTimer(InCallTimer.Type.TIMER_POLL, (Short.MAX_VALUE).toInt(), 1000, 1000)
      if (inCallConfig.pattern.equals("O", ignoreCase = true)) {
        // Each Timer() here runs its task on its own background thread, so the state change
        // happens 2 s later off the caller's thread.
        Timer().schedule(object : TimerTask() {
          override fun run() {
            Log.i(LOGTAG, "CallTestState.WAIT_FOR_INPUT")
            super@VolteCallExecutor.setState(CallTestState.WAIT_FOR_INPUT)
          }
        }, 2000)
      } else {
        Timer().schedule(object : TimerTask() {
          override fun run() {
            Log.i(LOGTAG, "CallTestState.WAIT_FOR_CALL")
            // waiting for incoming call
            super@VolteCallExecutor.setState(CallTestState.WAIT_FOR_CALL)
          }
        }, 2000)
      }
    } else {
      if (inCallConfig.pattern.equals("O", ignoreCase = true)) {
        Log.i(LOGTAG, "startTimer()")
        // TIMER_READY resends READY on each firing until ACK_READY cancels it.
        mTimer?.startTimer(InCallTimer.Type.TIMER_READY, 5, 1000, 10000)
      }
    }
  }


  /**
   * Counts an abnormal termination when the call was shorter than the configured duration minus 2
   * s. For example, with a duration of 60000 ms, a 57000 ms call counts because 57000 < 58000.
   * This is skipped when no start time was recorded or the end precedes the start.
   */
  override fun doFinally() {
    super.doFinally()

    if (testExecutor.test.initiator == Initiator.VTA) {
      unRegisterVtaCommandReceiver()
    }

    val callStartTime = callStartTimeMs
    val callEndTime = callEndTimeMs
    if (callStartTime > 0 && callEndTime >= callStartTime) {
      val duration = callEndTime - callStartTime
      if (duration < (inCallConfig.duration - 2000)) {
        voiceCallTestExecutor.callResult.abnormalTermCount++
        voiceCallTestExecutor.callResult.abnormalTermCount
      }
    }
    // cleanup runs after the superclass teardown and the duration check, so the times are still
    // readable.
    cleanup()
  }

  /**
   * Releases helpers, topics, timers, the recorder and voice recognition, and hangs up. hangup is
   * called even if the call has already ended.
   */
  private fun cleanup() {
    log.d("cleanup()")

    if (mUploadTask != null) {
      mUploadTask!!.unregisterCallback()
      mUploadTask = null
    }

    if (mDownloadTask != null) {
      mDownloadTask!!.unregisterCallback()
      mDownloadTask = null
    }

    // Mirrors the subscription condition in init, so adhoc runs never unsubscribe.
    if (!inCallConfig.adhoc && StringUtils.isNotEmpty(inCallConfig.topic)) {
      FirebaseMessaging.getInstance().unsubscribeFromTopic(inCallConfig.topic.toString())
      InCallServiceMgr.getInstance().unregisterTopic(inCallConfig.topic)
    }

    InCallServiceMgr.getInstance().unregisterCallback(this)
    if (mRmtDcTimer != null) {
      mRmtDcTimer!!.cancel()
      mRmtDcTimer = null
    }
    // The callback is unregistered before all timers are cancelled, so no trigger from a cancelled
    // timer reaches onTimerTrigger.
    mTimer?.unregisterCallback(this)
    mTimer?.cancelAllTimer()
    if (mInCallRecord != null) {
      mInCallRecord!!.stopRecord()
      mInCallRecord?.unregisterCallback(this)
    }
    InCallServiceMgr.getInstance().hangup()
    if (mVoiceTask != null) {
      mVoiceTask!!.stopVoiceRecog()
      mVoiceTask!!.unregisterCallback(this)
    }
  }

  /**
   * The first branch tests the executor's current state, while the others test the state argument.
   * During PLAYING or PLAYING_BT (non-vvm), localFileName is reported as the reference file. In
   * the recording states it is the degraded file. DISCONNECTED reports the timestamps, and
   * FILE_READY reports the POLQA pair.
   */
  override fun setupResults(om: OmUtils?, state: CallTestState?) {
    if (super.getState() == CallTestState.PLAYING || super.getState() == CallTestState.PLAYING_BT) {
      if (!inCallConfig.vvm) {
        om?.addOm("RecRefFile", localFileName)
        voiceCallTestExecutor.callResult.recRefFile = localFileName
      }
    } else if (state == CallTestState.RECORDING_EXT || state == CallTestState.RECORDING_BT) {
      om?.addOm("RecDegFile", localFileName)
      voiceCallTestExecutor.callResult.recDegFile = localFileName
    } else if (state == CallTestState.DISCONNECTED) { // record results
      om?.addOm("RecordStartTime", mRecordStartTimeMs.toString())
      voiceCallTestExecutor.callResult.recordStartTime = mRecordStartTimeMs
      om?.addOm("RecordStopTime", mRecordStopTimeMs.toString())
      voiceCallTestExecutor.callResult.recordStopTime = mRecordStopTimeMs
      om?.addOm("PlaybackStartTime", mPlayStartTimeMs.toString())
      voiceCallTestExecutor.callResult.playbackStartTime = mPlayStartTimeMs
      om?.addOm("PlaybackStopTime", mPlayStopTimeMs.toString())
      voiceCallTestExecutor.callResult.playbackStopTime = mPlayStopTimeMs
      if (mSignalStrength != "") {
        om?.addOm("SignalStrength", mSignalStrength)
        voiceCallTestExecutor.callResult.signalStrength = mSignalStrength ?: ""
      }
    } else if (state == CallTestState.FILE_READY) {
      // A file is reported only if its size in KB is strictly between 100 and 5000. A 2048 KB file
      // passes. A file of exactly 100 KB, or a missing file (size 0), does not.
      var file = File(inCallConfig.cwDir + "/" + remoteRefFileName)
      var size: Long = if (file.exists()) (file.length() / 1024) else 0
      if (size != 0L && size > MIN_REC_FILE_SIZE && size < MAX_REC_FILE_SIZE) {
        om?.addOm("PolqaRefFile", remoteRefFileName)
        voiceCallTestExecutor.callResult.polqaRefFile = remoteRefFileName
      }
      file = File(inCallConfig.cwDir + "/" + localDegFileName)
      size = if (file.exists()) (file.length() / 1024) else 0
      if (size != 0L && size > MIN_REC_FILE_SIZE && size < MAX_REC_FILE_SIZE) {
        om?.addOm("PolqaDegFile", localDegFileName)
        voiceCallTestExecutor.callResult.polqaDegFile = localDegFileName
      }
    }
  }

  /**
   * Unknown actions are ignored. The receiver's filter only lets the four known actions through.
   */
  private fun onCommandFromVta(action: String) {
    Log.d("onCommandFromVta", "received command: $action")
    if (action == STOP_COMMAND) {
      onStopCommand()
    } else if  (action == STOP_BT_COMMAND) {
      onStopBluetoothCommand()
    } else if  (action == SWITCH_COMMAND) {
      onSwitchRolesCommand()
    } else if  (action == DONE_COMMAND) {
      onDoneCommand()
    }
  }

  /**
   * Each message carries "ue" and "state". Every X from the peer is answered with ACK_X. Each
   * ACK_X acts only while the matching timer is still active, so late duplicate ACKs after
   * cancellation do nothing.
   */
  override fun onRemoteMessage(data: Map<String, String>) {
    Log.i(LOGTAG, "onRemoteMessage(): $data")
    val ue = data["ue"]
    val state = data["state"]

    if (StringUtils.isEmpty(ue) || StringUtils.isEmpty(state)) {
      return
    }
    if (ue.equals(localUe, ignoreCase = true)) {
      // ignore self-broadcast message
      return
    }

    // convert whatever key input to uppercase
    when (state!!.uppercase(Locale.getDefault())) {
      "SWITCH" -> {
        // The peer hands over the O role. This side sets its pattern to "O" and then waits for the
        // peer's next handshake.
        log.d("onRemoteMessage(): Got SWITCH. Sending ACK")
        sendRemoteMessage(CallTestState.ACK_SWITCH)
        log.d("onTimerTrigger(): T --> O")
        inCallConfig.pattern = "O"
        super.setState(CallTestState.SWITCH)
      }
      "ACK_STOP" ->
        if (mTimer != null && mTimer!!.isActive(InCallTimer.Type.TIMER_STOP)) {
          log.d("onRemoteMessage(): Got ACK for STOP")
          mTimer!!.cancelTimer(InCallTimer.Type.TIMER_STOP)
          if (inCallConfig.vvm) {
            super.setState(CallTestState.COMPLETED)
            Timer().schedule(object : TimerTask() {
              override fun run() {
                InCallServiceMgr.getInstance().hangup()
              }
            }, 2000)
          } else {
            if (audioRoute != CallAudioState.ROUTE_BLUETOOTH) {
              stopRecording()
            }
            mPlayStopTimeMs = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis()
          }
        }
      "STOP" -> {
        log.d("onRemoteMessage(): Got STOP. Sending ACK")
        if (!mFlagStop) {
          mFlagStop = true
          val file = getFileHandle(EXT_REC_PATH, EXT_REC_PROGRESS_FILE)
          if (file != null) {
            // ext recorder progress file found, hold back the ACK
            mFlagStopAck = false
          }
          // Bluetooth routing takes precedence: STOP_BT is set whether or not the progress file
          // exists.
          if (audioRoute == CallAudioState.ROUTE_BLUETOOTH) {
            super.setState(CallTestState.STOP_BT)
          } else if (file != null) {
            // ext recorder progress file found, reset retry counter
            mStopExtRecRetry = 0
          } else {
            mFlagStopAck = true
            setState(CallTestState.STOP_EXT, "Failed", Code.E_APP_DEG_RECORDING.key)
            log.e("onRemoteMessage(): Cannot find ext recorder progress file!")
          }
          mRecordStopTimeMs = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis()
        }
        if (mFlagStopAck) {
          sendRemoteMessage(CallTestState.ACK_STOP)
        }
      }
      "ACK_PLAY_READY" ->
        if (mTimer != null && mTimer!!.isActive(InCallTimer.Type.TIMER_PLAY_READY)) {
          log.d("onRemoteMessage(): Got ACK for PLAY_READY")
          mTimer!!.cancelTimer(InCallTimer.Type.TIMER_PLAY_READY)
          if (audioRoute == CallAudioState.ROUTE_BLUETOOTH) {
            Timer().schedule(object : TimerTask() {
              override fun run() {
                super@VolteCallExecutor.setState(CallTestState.PLAYING_BT)
              }
            }, 4000)
          } else {
            super.setState(CallTestState.PLAYING)
            startRecording()
          }
          mPlayStartTimeMs = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis()
        }
      "PLAY_READY" -> {
        // receive play ready twice
        log.d("onRemoteMessage(): Got PLAY_READY. Sending ACK")
        // vvm: the first PLAY_READY enters PLAY_READY and, 2 s later, PLAYING or PLAYING_BT
        // depending on the route. Every PLAY_READY is acknowledged.
        if (inCallConfig.vvm) {
          if (!mFlagPlayReady) {
            mFlagPlayReady = true
            super.setState(CallTestState.PLAY_READY)
            Timer().schedule(object : TimerTask() {
              override fun run() {
                super@VolteCallExecutor.setState((if (audioRoute == CallAudioState.ROUTE_BLUETOOTH) CallTestState.PLAYING_BT else CallTestState.PLAYING))
              }
            }, 2000)
          }
          if (mFlagPlayReadyAck) {
            sendRemoteMessage(CallTestState.ACK_PLAY_READY)
          }
        } else {
          // Non-vvm: the first PLAY_READY is acknowledged at once. Recording starts 2 s later. On
          // Bluetooth, one more ACK is sent and then further PLAY_READY repeats go unacknowledged.
          // Otherwise external recording starts and every repeat is acknowledged.
          if (!mFlagPlayReady) {
            mFlagPlayReady = true
            super.setState(CallTestState.PLAY_READY)
            Timer().schedule(object : TimerTask() {
              override fun run() {
                if (audioRoute == CallAudioState.ROUTE_BLUETOOTH) {
                  sendRemoteMessage(CallTestState.ACK_PLAY_READY)
                  mFlagPlayReadyAck = false
                  super@VolteCallExecutor.setState(CallTestState.RECORDING_BT)
                } else {
                  mStartExtRecRetry = 0
                  // RECORDING_EXT is reported through setState with code E_APP_NONE, so no error
                  // code is attached.
                  setState(CallTestState.RECORDING_EXT, "Failed", Code.E_APP_NONE.key)
                }
                mRecordStartTimeMs = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis()
                mSignalStrength = NetworkUtils.getSignalStrengthDescription(context)
              }
            }, 2000)
          }
          if (mFlagPlayReadyAck) {
            sendRemoteMessage(CallTestState.ACK_PLAY_READY)
          }
        }
      }
      "ACK_FILE_READY" -> {
        mFlagUploading = false
        if (mTimer != null && mTimer!!.isActive(InCallTimer.Type.TIMER_FILE_READY)) {
          log.d("onRemoteMessage(): Got ACK for FILE_READY")
          mTimer!!.cancelTimer(InCallTimer.Type.TIMER_FILE_READY)
        }
      }
      "FILE_READY" -> {
        log.d("onRemoteMessage(): Got FILE_READY. Sending ACK")
        sendRemoteMessage(CallTestState.ACK_FILE_READY)
        val size = data["size"]?.toLong()
        if (size != 0L) {
          if (!mFlagDownloading) {
            mFlagDownloading = true
            downloading()
          }
        } else {
          super.setState(CallTestState.FILE_READY)
        }
      }
      "ACK_DONE" ->
        if (mTimer != null && mTimer!!.isActive(InCallTimer.Type.TIMER_DONE)) {
          log.d("onRemoteMessage(): Got ACK for DONE")
          mTimer!!.cancelTimer(InCallTimer.Type.TIMER_DONE)
          val msg = "Wait for peer disconnect ..."
          setState(CallTestState.COMPLETED, msg)
          onCompletedState()
        }
      "DONE" -> {
        log.d("onRemoteMessage(): Got DONE. Sending ACK")
        sendRemoteMessage(CallTestState.ACK_DONE)
        setState(CallTestState.COMPLETED, "Wait for call duration to expired ...")
        onCompletedState()
      }
      "ACK_ACTIVE" ->
        if (mTimer != null && mTimer!!.isActive(InCallTimer.Type.TIMER_ACTIVE)) {
          log.d("onRemoteMessage(): Got ACK for ACTIVE")
          mTimer!!.cancelTimer(InCallTimer.Type.TIMER_ACTIVE)
          val hd = data["hd"].toBoolean()
          val bt = data["bt"].toBoolean()
          val msg = String.format(Locale.US, "Local {hd: %s bt: %s} Peer {hd: %s bt: %s}", isAudioHd, audioRoute == CallAudioState.ROUTE_BLUETOOTH, hd, bt)
          setState(CallTestState.ACTIVE, msg)
          if (hd != isAudioHd) {
            log.w("Warning: Peer HD audio mismatch!")
          }
          if (bt != (audioRoute == CallAudioState.ROUTE_BLUETOOTH)) {
            mFlagAudioBtMismatch = true
            // Hang up after 2s to go through cleanup procedure
            Timer().schedule(object : TimerTask() {
              override fun run() {
                InCallServiceMgr.getInstance().hangup()
              }
            }, 2000)
          }
        }
      "ACTIVE" -> {
        log.d("onRemoteMessage(): Got ACTIVE. Sending ACK")
        val hd = data["hd"].toBoolean()
        val bt = data["bt"].toBoolean()
        val msg = String.format(Locale.US, "Local {hd: %s bt: %s} Peer {hd: %s bt: %s}", isAudioHd, audioRoute == CallAudioState.ROUTE_BLUETOOTH, hd, bt)
        setState(CallTestState.ACTIVE, msg)
        sendRemoteMessage(CallTestState.ACK_ACTIVE)
        if (hd != isAudioHd) {
          log.w("Warning: Peer HD audio mismatch!")
        }
        if (bt != (audioRoute == CallAudioState.ROUTE_BLUETOOTH)) {
          log.w("Warning: Peer bluetooth audio mismatch!")
        }
        if (!mTimer!!.isActive(InCallTimer.Type.TIMER_DELAY)) {
          // Start the playing delay after 2s
          Timer().schedule(object : TimerTask() {
            override fun run() {
              mTimer?.startTimer(InCallTimer.Type.TIMER_DELAY, -1, inCallConfig.playingAudioDelay, -1)
              setState(CallTestState.DELAY, inCallConfig.playingAudioDelay.toString() + " ms")
            }
          }, 2000)

        }
      }
      "ACK_READY" ->
        if (mTimer != null && mTimer!!.isActive(InCallTimer.Type.TIMER_READY)) {
          log.d("onRemoteMessage(): Got ACK for READY")
          mTimer!!.cancelTimer(InCallTimer.Type.TIMER_READY)
          mRemoteUe = ue
          var code = Code.E_APP_NONE.key
          // The check is case-insensitive. Any techStart other than LTE, WIFI or WIFI_EPDG
          // attaches E_APP_NETWORK_NOT_LTE_WIFI, but READY is still set and the call proceeds.
          if (!techStart.equals("LTE", ignoreCase = true) && !techStart.equals("WIFI", ignoreCase = true) && !techStart.equals("WIFI_EPDG", ignoreCase = true)) {
            code = Code.E_APP_NETWORK_NOT_LTE_WIFI.key
          }
          setState(CallTestState.READY, "Local: $localUe Peer: $mRemoteUe", code)
          mTimer?.startTimer(InCallTimer.Type.TIMER_POLL, (Short.MAX_VALUE).toInt(), 1000, 1000)

          Timer().schedule(object : TimerTask() {
            override fun run() {
              Log.i(LOGTAG, "ACK_READY")
              InCallServiceMgr.getInstance().dial(context, termNumber)
              voiceCallTestExecutor.callResult.callInitCount++
              voiceCallTestExecutor.callResult.callInitCount
            }
          }, 2000)
        }
      "READY" -> {
        // Without a network, no ACK is sent, so the peer's TIMER_READY keeps resending READY until
        // this side is connected.
        if (NetworkUtils.getNetworkType(context) != 0) { // Network connected
          log.d("onRemoteMessage(): Got READY. Sending ACK")
          mRemoteUe = ue
          val callId = data["callId"]
          // An empty or absent callId leaves the local value unchanged.
          if (!StringUtils.isEmpty(callId)) {
            voiceCallTestExecutor.callResult.callId = callId
          }
          sendRemoteMessage(CallTestState.ACK_READY)
          var code = Code.E_APP_NONE.key
          if (!techStart.equals("LTE", ignoreCase = true) && !techStart.equals("WIFI", ignoreCase = true) && !techStart.equals("WIFI_EPDG", ignoreCase = true)) {
            code = Code.E_APP_NETWORK_NOT_LTE_WIFI.key
          }
          setState(CallTestState.READY, "Local: $localUe Peer: $mRemoteUe", code)
          mTimer?.startTimer(InCallTimer.Type.TIMER_POLL, (Short.MAX_VALUE).toInt(), 1000, 1000)
        } else { // No network
          log.d("onRemoteMessage(): Got READY. Waiting for LTE!")
        }
      }
      "ACK_SWITCH" ->
        if (mTimer != null && mTimer!!.isActive(InCallTimer.Type.TIMER_SWITCH)) {
          log.d("onRemoteMessage(): Got ACK for SWITCH")
          mTimer!!.cancelTimer(InCallTimer.Type.TIMER_SWITCH)
          log.d("onRemoteMessage(): O --> T")
          inCallConfig.pattern = "T"
          setState(CallTestState.PENDING, inCallConfig.pending.toString() + " ms")
          mTimer?.startTimer(InCallTimer.Type.TIMER_PENDING, -1, inCallConfig.pending, -1)
        }
      "REMOTE_DISCONNECTED" -> {
        log.d("onRemoteMessage(): Got REMOTE_DISCONNECTED")
        if (mRmtDcTimer == null) {
          mRmtDcTimer = Timer()
        }
        // Peer initiated disconnected, hang up after 10s
        mRmtDcTimer?.schedule(object : TimerTask() {
          override fun run() {
            log.d("onRemoteMessage(): Call hangup()")
            InCallServiceMgr.getInstance().hangup()
          }
        }, 10000)
      }
      else -> log.d("onRemoteMessage(): unknown message: $state")
    }
  }

  /**
   * Every trigger is ignored once the state is ERROR. This also stops the handshake resends.
   */
  override fun onTimerTrigger(obj: InCallTimer.TimerTaskRetry, type: InCallTimer.Type, maxRetry: Boolean) {
    super.onTimerTrigger(obj, type, maxRetry)
    Log.i(TAG, "onTimerTrigger(): " + type.name)

    if (super.getState() == CallTestState.ERROR) {
      return
    }

    when (type) {
      // The log file holds "STATE" or "STATE:args", with newlines removed. For example,
      // "SEND_DTMF:123#" gives state SEND_DTMF and args "123#". Only the second field is kept, so
      // "A:B:C" gives args "B". Content that matches the current state name is skipped, so a
      // command that already set its state is not repeated.
      InCallTimer.Type.TIMER_POLL -> {
        val fileName = FileUtils.readFileSecure(inCallConfig.logFile) ?: ""
        var output = fileName
        var state = ""
        var args = ""
        output = output.replace("\n", "")
        if (StringUtils.isEmpty(output)) {
          return
        }
        if (output.contains((":").toRegex())) {
          val msg = output.split((":").toRegex()).toTypedArray()
          args = msg[1]
          state = msg[0]
        } else {
          state = output
        }
        if (state.equals(super.getState().name, ignoreCase = true)) {
          return
        }
        if (state.equals(CallTestState.NONE.name, ignoreCase = true)) {
          return
        }
        Log.e(TAG, state.uppercase(Locale.getDefault()))
        when (state.uppercase(Locale.getDefault())) {
          "START_CALL" ->
            if (inCallConfig.adhoc) {
              super.setState(CallTestState.START_CALL)
              Timer().schedule(object : TimerTask() {
                override fun run() {
                  InCallServiceMgr.getInstance().dial(context, termNumber)
                }
              }, 2000)
            }
          "END_CALL" ->
            if (inCallConfig.adhoc) {
              super.setState(CallTestState.END_CALL)
              Timer().schedule(object : TimerTask() {
                override fun run() {
                  InCallServiceMgr.getInstance().hangup()
                }
              }, 2000)
            }
          "SEND_DTMF" -> {
            Timer().schedule(object : TimerTask() {
              override fun run() {
                InCallServiceMgr.getInstance().sendDtmf(args)
              }
            }, 2000)
            FileUtils.delete(File(inCallConfig.logFile))
          }
          "STOP" -> {
            onStopCommand()
          }
          "DONE" -> {
            onDoneCommand()
          }
          "STOP_BT" -> {
           onStopBluetoothCommand()
          }
          "SWITCH" -> {
            onSwitchRolesCommand()
          }
        }
      }
      // A send needs a non-zero network type. On Wi-Fi it also needs IMS registration; otherwise
      // this firing is skipped and the next one retries.
      InCallTimer.Type.TIMER_READY -> if (NetworkUtils.getNetworkType(context) != 0 && (!NetworkUtils.isNetworkWifi(context) || NetworkUtils.isImsRegistered(context))) { // Network connected
        log.d("onTimerTrigger(): Sending READY")
        sendRemoteMessage(CallTestState.READY)
      } else { // No network
        log.d("onTimerTrigger(): Waiting for Network!")
      }
      InCallTimer.Type.TIMER_ACTIVE -> {
        log.d("onTimerTrigger(): Sending ACTIVE")
        sendRemoteMessage(CallTestState.ACTIVE)
      }
      InCallTimer.Type.TIMER_PLAY_READY -> {
        log.d("onTimerTrigger(): Sending PLAY_READY")
        sendRemoteMessage(CallTestState.PLAY_READY)
      }
      InCallTimer.Type.TIMER_STOP -> {
        log.d("onTimerTrigger(): Sending STOP")
        sendRemoteMessage(CallTestState.STOP)
      }
      InCallTimer.Type.TIMER_DONE -> {
        log.d("onTimerTrigger(): Sending DONE")
        sendRemoteMessage(CallTestState.DONE)
      }
      InCallTimer.Type.TIMER_FILE_READY -> {
        log.d("onTimerTrigger(): Sending FILE_READY")
        sendRemoteMessage(CallTestState.FILE_READY)
      }
      // The playing delay has ended, so the PLAY_READY handshake starts. It is resent until
      // ACK_PLAY_READY cancels it.
      InCallTimer.Type.TIMER_DELAY -> {
        log.d("onTimerTrigger(): TIMER_DELAY")
        // Set timer for playing retry
        mTimer?.startTimer(InCallTimer.Type.TIMER_PLAY_READY, 5, 1000, 10000)
        super.setState(CallTestState.PLAY_READY)
      }
      // On expiry, adhoc runs hang up immediately. Other runs hang up only when COMPLETED.
      // Otherwise the timer is cancelled, and onCompletedState later hangs up because the duration
      // timer is no longer active.
      InCallTimer.Type.TIMER_CALL_DURATION -> {
        log.d("onTimerTrigger(): TIMER_CALL_DURATION")
        if (inCallConfig.adhoc) {
          InCallServiceMgr.getInstance().hangup()
        } else if (super.getState() == CallTestState.COMPLETED) {
          InCallServiceMgr.getInstance().hangup()
        } else {
          mTimer?.cancelTimer(InCallTimer.Type.TIMER_CALL_DURATION)
          log.w("onTimerTrigger(): Call duration expired but test not finish. Waiting ...")
        }
      }
      InCallTimer.Type.TIMER_SWITCH -> {
        log.d("onTimerTrigger(): Sending SWITCH")
        sendRemoteMessage(CallTestState.SWITCH)
      }
      // Used after a role switch. The new T side starts PLAY_READY once the pending wait ends.
      InCallTimer.Type.TIMER_PENDING -> {
        log.d("onTimerTrigger(): TIMER_PENDING")
        mTimer?.startTimer(InCallTimer.Type.TIMER_PLAY_READY, 5, 1000, 10000)
        super.setState(CallTestState.PLAY_READY)
      }
    }
  }

  /**
   * The state check ignores repeated commands. STOP is sent by the vvm side or the T side.
   * TIMER_STOP resends it until ACK_STOP arrives.
   */
  private fun onStopCommand() {
    if (super.getState() == CallTestState.STOP) {
      return
    }

    if (inCallConfig.vvm) {
      log.d("onTimerTrigger(): Got STOP from TS")
      super.setState(CallTestState.STOP)
      mTimer?.startTimer(InCallTimer.Type.TIMER_STOP, 5, 1000, 10000)
    } else if (inCallConfig.pattern.equals("T", ignoreCase = true)) {
      log.d("onTimerTrigger(): Got STOP from TS")
      super.setState(CallTestState.STOP)
      mTimer?.startTimer(InCallTimer.Type.TIMER_STOP, 5, 1000, 10000)
    }
  }

  /**
   * Only the O side can start a role switch. The ACK_SWITCH branch completes it.
   */
  private fun onSwitchRolesCommand() {
    if (super.getState() == CallTestState.SWITCH) {
      return
    }

    if (inCallConfig.pattern.equals("O", ignoreCase = true)) {
      log.d("onTimerTrigger(): Got SWITCH from TS")
      super.setState(CallTestState.SWITCH)
      mTimer?.startTimer(InCallTimer.Type.TIMER_SWITCH, 5, 1000, 10000)
    }
  }

  /**
   * Only the O side sends DONE. On ACK_DONE it goes to COMPLETED.
   */
  private fun onDoneCommand() {
    if (super.getState() == CallTestState.DONE) {
      return
    }

    if (inCallConfig.pattern.equals("O", ignoreCase = true)) {
      log.d("onTimerTrigger(): Got DONE from TS")
      super.setState(CallTestState.DONE)
      mTimer?.startTimer(InCallTimer.Type.TIMER_DONE, 5, 1000, 10000)
    }
  }

  /**
   * Same rules as onStopCommand, but enters STOP_BT. Both send the same STOP message to the peer.
   */
  private fun onStopBluetoothCommand() {
    if (super.getState() == CallTestState.STOP_BT) {
      return
    }

    if (inCallConfig.vvm) {
      log.d("onTimerTrigger(): Got STOP from TS")
      super.setState(CallTestState.STOP_BT)
      mTimer?.startTimer(InCallTimer.Type.TIMER_STOP, 5, 1000, 10000)
    } else if (inCallConfig.pattern.equals("T", ignoreCase = true)) {
      log.d("onTimerTrigger(): Got STOP from TS")
      super.setState(CallTestState.STOP_BT)
      mTimer?.startTimer(InCallTimer.Type.TIMER_STOP, 5, 1000, 10000)
    }
  }

  /**
   * Counts a call attempt on the answering side and answers 2 s after ringing.
   */
  override fun onCallRinging(number: String?) {
    voiceCallTestExecutor.callResult.callInitCount++
    voiceCallTestExecutor.callResult.callInitCount
    Timer().schedule(object : TimerTask() {
      override fun run() {
        InCallServiceMgr.getInstance().answer()
      }
    }, 2000)
  }

  override fun onCallDialing() {}

  /**
   * vvm runs only report ACTIVE, with no resend timer. Adhoc runs start the duration timer and
   * wait for input. getsAuto runs also start voice recognition and then fall through to the radio
   * and route checks. A duration of 0 or -1 starts no duration timer.
   */
  override fun onCallActive(hdvoice: Boolean) {
    voiceCallTestExecutor.callResult.callSetupCount++
    voiceCallTestExecutor.callResult.callSetupCount

    if (inCallConfig.vvm) {
      // VVM Mode
      super.setState(CallTestState.ACTIVE)
      sendRemoteMessage(CallTestState.ACTIVE)
      log.d("onCallActive(): VVM Mode, waiting ...")
      return
    }

    if (inCallConfig.adhoc) {
      // ADHOC Mode
      super.setState(CallTestState.ACTIVE)
      // Set timer for call duration
      if (inCallConfig.duration != 0L && inCallConfig.duration != -1L) {
        mTimer?.startTimer(InCallTimer.Type.TIMER_CALL_DURATION, -1, inCallConfig.duration.toLong(), -1)
      }
      Timer().schedule(object : TimerTask() {
        override fun run() {
          super@VolteCallExecutor.setState(CallTestState.WAIT_FOR_INPUT)
        }
      }, 2000)
      return
    } else if (inCallConfig.getsAuto) {
      super.setState(CallTestState.ACTIVE)
      // Set timer for call duration
      if (inCallConfig.duration != 0L && inCallConfig.duration != -1L) {
        mTimer?.startTimer(InCallTimer.Type.TIMER_CALL_DURATION, -1, inCallConfig.duration.toLong(), -1)
      }
      Timer().schedule(object : TimerTask() {
        override fun run() {
          super@VolteCallExecutor.setState(CallTestState.WAIT_FOR_INPUT)
        }
      }, 2000)
      mVoiceTask?.startVoiceRecog()
    }

    // The radio is accepted if: techStart contains WIFI and the radio is WIFI or EPDG; the radio
    // equals techStart; or the radio contains UNKNOWN or LTE. For example, techStart "LTE" with
    // radio "UMTS" fails, and the call is ended with E_APP_NETWORK_FALLBACK.
    var radio = InCallServiceMgr.getInstance().radio
    // Check if radio is as expected
    if (!((techStart.uppercase(Locale.getDefault()).contains("WIFI") && (radio.contains("WIFI") || radio.contains("EPDG"))) || techStart.equals(radio, ignoreCase = true) || (radio.uppercase(Locale.getDefault()).contains("UNKNOWN")) || (radio.uppercase(Locale.getDefault()).contains("LTE")))) {
      setState(CallTestState.ERROR, "Error: Network fallback to $radio", Code.E_APP_NETWORK_FALLBACK.key)
      // Hang up after 2s to go through cleanup procedure
      Timer().schedule(object : TimerTask() {
        override fun run() {
          InCallServiceMgr.getInstance().hangup()
        }
      }, 2000)
      return
    }
    // Only Bluetooth, wired headset and earpiece routes are allowed. The state is rechecked after
    // 2 s so that a call that ended in the meantime is not marked as an error.
    if (audioRoute != CallAudioState.ROUTE_BLUETOOTH && audioRoute != CallAudioState.ROUTE_WIRED_HEADSET && audioRoute != CallAudioState.ROUTE_EARPIECE) {
      log.e("onCallActive(): error: invalid audio routing!")

      if (super.getState() != CallTestState.DISCONNECTED) {
        Timer().schedule(object : TimerTask() {
          override fun run() {
            if (super@VolteCallExecutor.getState() != CallTestState.DISCONNECTED) {
              setState(CallTestState.ERROR, "Invalid audio routing. Route: " + InCallServiceMgr.audioRouteToString(audioRoute), Code.E_APP_CONFIG.key)
              if (super@VolteCallExecutor.getState() != CallTestState.DISCONNECTED) {
                // Hang up after 2s to go through cleanup procedure
                Timer().schedule(object : TimerTask() {
                  override fun run() {
                    InCallServiceMgr.getInstance().hangup()
                  }
                }, 2000)
              }
            }
          }
        }, 2000)
      }

    } else if (inCallConfig.pattern.equals("O", ignoreCase = true) && !inCallConfig.getsAuto) {
      mTimer?.startTimer(InCallTimer.Type.TIMER_ACTIVE, 5, 1000, 10000)
      if (inCallConfig.duration != 0L && inCallConfig.duration != -1L) {
        mTimer?.startTimer(InCallTimer.Type.TIMER_CALL_DURATION, -1, inCallConfig.duration.toLong(), -1)
      }
    }
  }

  /**
   * A Bluetooth mismatch ends the test as ERROR. Otherwise the call duration must be within 15 s
   * of the configured value: with 60000 ms, a 40000 ms call gets E_APP_CALL_DURATION because 40000
   * < 45000. vvm, adhoc and VTA runs stop here. Other runs upload their reference after 3 s.
   */
  override fun onCallDisconnected(code: Int, reason: String?, tone: Int) {
    if (mVoiceTask != null) {
      mVoiceTask!!.stopVoiceRecog()
    }

    if (mFlagAudioBtMismatch) {
      setState(CallTestState.ERROR, "Peer bluetooth audio mismatch!", Code.E_APP_CONFIG.key)
      stop()
      return
    }

    if (inCallConfig.adhoc) {
      super.setState(CallTestState.COMPLETED)
      Timer().schedule(object : TimerTask() {
        override fun run() {
          super@VolteCallExecutor.setState(CallTestState.DISCONNECTED)
        }
      }, 2000)
    } else {
      val callDuration = callEndTimeMs - callStartTimeMs
      if (callDuration < inCallConfig.duration - 15000 || callDuration > inCallConfig.duration + 15000) {
        setState(CallTestState.DISCONNECTED, Code.E_APP_CALL_DURATION.key)
      } else {
        super.setState(CallTestState.DISCONNECTED)
      }
      // Tells the peer to hang up its side. The peer's REMOTE_DISCONNECTED branch waits 10 s
      // before doing so.
      sendRemoteMessage(CallTestState.REMOTE_DISCONNECTED)
    }

    if (inCallConfig.vvm || inCallConfig.adhoc || testExecutor.test.initiator == Initiator.VTA) {
      stop()
      mTimer?.cancelTimer(InCallTimer.Type.TIMER_FILE_READY)
    } else {
      Timer().schedule(object : TimerTask() {
        override fun run() {
          uploading()
        }
      }, 3000)
    }
  }

  override fun onRttCallActive(rttCall: Call.RttCall?) {}

  override fun onCallAudioStateChanged(route: Int) {}

  override fun onCallBind(out: Boolean) {}

  /**
   * Marks the test PASSED. An outgoing side with no duration timer running hangs up after 2 s. vvm
   * also hangs up after 2 s. Otherwise TIMER_CALL_DURATION triggers the hangup.
   */
  private fun onCompletedState() {
    testExecutor.test.testResult.status = Status.PASSED.stateName
    if (isFlagOutgoing) {
      if (!mTimer!!.isActive(InCallTimer.Type.TIMER_CALL_DURATION)) {
        log.d("onCompletedState(): Call duration not active, hang-up in 2000")
        Timer().schedule(object : TimerTask() {
          override fun run() {
            InCallServiceMgr.getInstance().hangup()
          }
        }, 2000)
        return
      }
    }
    if (inCallConfig.vvm) {
      log.d("onCompletedState(): Voice Mail 2000")
      Timer().schedule(object : TimerTask() {
        override fun run() {
          InCallServiceMgr.getInstance().hangup()
        }
      }, 2000)
    } else {
      log.d("onCompletedState(): Waiting for call duration to expired!")
    }
  }

  /**
   * The recorder is created once, and the file name is fixed at that point. A later pattern change
   * therefore does not rename the file being recorded.
   */
  private fun startRecording() {
    log.d("startRecording()")
    if (mInCallRecord == null) {
      mInCallRecord = InCallRecord(inCallConfig.cwDir, inCallConfig.sampleRate, localFileName)
      mInCallRecord?.registerCallback(this)
    }
    mInCallRecord?.startRecord()
  }

  private fun stopRecording() {
    log.d("stopRecording()")
    mInCallRecord?.stopRecord()
  }

  /**
   * Sends with this device's UE id. onRemoteMessage on the receiving side uses it to drop its own
   * echoes.
   */
  private fun sendRemoteMessage(state: CallTestState) {
    sendRemoteMessage(state, localUe)
  }

  /**
   * Each send runs on a new thread so the network call does not block the caller. ACTIVE and
   * ACK_ACTIVE add "hd" and "bt", FILE_READY adds "size", and READY adds "callId". Errors are only
   * logged, and resending is left to the timers.
   */
  private fun sendRemoteMessage(state: CallTestState, ue: String?) {
    val thread = Thread({
      try {
        log.d("sendRemoteMessage(): " + state.name)
        if (state == CallTestState.ACTIVE || state == CallTestState.ACK_ACTIVE) {
          // string, string, string, string
          val args = JSONObject()
          args.put("ue", ue)
          args.put("state", state.name)
          args.put("hd", isAudioHd.toString())
          args.put("bt", (audioRoute == CallAudioState.ROUTE_BLUETOOTH).toString())
          sendFirebaseMessage(getApiKey(context), inCallConfig.topic, args)
        } else if (state == CallTestState.FILE_READY) {
          // string, string, string
          val args = JSONObject()
          args.put("ue", ue)
          args.put("state", state.name)
          args.put("size", mLocalRefSize.toString())
          sendFirebaseMessage(getApiKey(context), inCallConfig.topic, args)
        } else if (state == CallTestState.READY) {
          // string, string, string
          val args = JSONObject()
          args.put("ue", ue)
          args.put("state", state.name)
          args.put("callId", voiceCallTestExecutor.callResult.callId)
          sendFirebaseMessage(getApiKey(context), inCallConfig.topic, args)
        } else {
          val args = JSONObject()
          args.put("ue", ue)
          args.put("state", state)
          sendFirebaseMessage(getApiKey(context), inCallConfig.topic, args)
        }
      } catch (e: JSONException) {
        log.e("sendRemoteMessage(): error: $e")
      } catch (e: IOException) {
        log.e("sendRemoteMessage(): error: $e")
      }
    })
    thread.start()
  }

  /**
   * Returns the first entry whose name contains the given text, in listFiles order. Returns null
   * when the folder is missing, unreadable or empty.
   */
  private fun getFileHandle(path: String, name: String): File? {
    val folder = File(path)
    if (folder.exists()) {
      val fileList = folder.listFiles()
      if (fileList != null && fileList.size > 0) {
        for (file in fileList) {
          log.w("getFileHandle(): " + file.absolutePath)
          if (file.name.contains(name)) {
            return file
          }
        }
      }
    }
    return null
  }

  /**
   * The name comes from the topic and the peer id received in messages, so the target is checked
   * to stay inside cwDir. On failure, an ERROR result is passed to onFileTaskResult, which then
   * proceeds exactly as after a failed transfer.
   */
  private fun downloading() {
    val remote = String.format(REMOTE_RECORDED_AUDIO_PATH, remoteRefFileName)
    val local = inCallConfig.cwDir + "/" + remoteRefFileName

    if (!isWithinDir(inCallConfig.cwDir + "/", local)) {
      log.e("downloading(): invalid file name: $remoteRefFileName")
      onFileTaskResult(FileTaskUtils.TaskType.DOWNLOAD, FileTaskUtils.TaskResult.ERROR)
      return
    }

    setState(CallTestState.DOWNLOADING, remote)
    log.d("downloading(): from: firebase://$remote")
    log.d("downloading():   to: $local")
    mDownloadTask = FileTaskUtils()
    mDownloadTask?.registerCallback(this)?.setTaskType(FileTaskUtils.TaskType.DOWNLOAD)?.setSrcPath(local)?.setDestPath(remote)
      ?.setMaxRetry(FILE_RETRY)?.setTimeout(inCallConfig.fileTimeout.toInt())?.start()
  }

  /**
   * Canonical paths resolve ".." and links. With dir "/data/x/" and path "/data/x/../y", the
   * result is "/data/y", which is outside the base. Path.startsWith compares whole elements, so
   * "/data/xy" is not inside "/data/x".
   */
  private fun isWithinDir(dir: String, path: String): Boolean {
    return try {
      val base = File(dir).canonicalFile.toPath()
      File(path).canonicalFile.toPath().startsWith(base)
    } catch (e: IOException) {
      false
    }
  }

  /**
   * The size is measured in KB. A missing file, or one under 100 or over 5000 KB, is not uploaded.
   * FILE_READY is then sent with size 0, so the peer skips its download. A valid file is uploaded,
   * and onFileTaskResult starts the FILE_READY handshake afterwards.
   */
  private fun uploading() {
    val local = inCallConfig.cwDir + "/" + localRefFileName
    val remote = String.format(REMOTE_RECORDED_AUDIO_PATH, localRefFileName)
    val file = File(local)
    mLocalRefSize = if (file.exists()) (file.length() / 1024) else 0
    log.d("uploading(): localRefSize: $mLocalRefSize Kbytes")
    if (mLocalRefSize == 0L || mLocalRefSize < MIN_REC_FILE_SIZE || mLocalRefSize > MAX_REC_FILE_SIZE) {
      // error, invalid recorded file size
      mLocalRefSize = 0
      mTimer?.startTimer(InCallTimer.Type.TIMER_FILE_READY, 5, 1000, 10000)
    } else {
      setState(CallTestState.UPLOADING, remote)
      log.d("uploading(): from: $local")
      log.d("uploading():   to: firebase://$remote")
      mUploadTask = FileTaskUtils()
      mUploadTask?.registerCallback(this)?.setTaskType(FileTaskUtils.TaskType.UPLOAD)?.setSrcPath(local)
        ?.setDestPath(remote)?.setMaxRetry(FILE_RETRY)?.setTimeout(inCallConfig.fileTimeout.toInt())?.start()
      mFlagUploading = true
    }
  }

  /**
   * The two devices build matching names: the peer's remoteRefFileName uses the same format with
   * this device's id. For example, topic "t1", id "A" and file "r.wav" give "t1_A_t_ref_r.wav".
   */
  private val localRefFileName: String
    get() = String.format(Locale.US, "%s_%s_t_ref_%s", inCallConfig.topic, localUe, inCallConfig.recordedFile)

  private val localDegFileName: String
    get() = String.format(Locale.US, "%s_%s_o_deg_%s", inCallConfig.topic, localUe, inCallConfig.recordedFile)

  /**
   * The O pattern records the degraded file and the T pattern the reference file, so the name
   * follows the current pattern.
   */
  private val localFileName: String
    get() = String.format(Locale.US, "%s_%s_%s_%s", inCallConfig.topic, localUe, if (inCallConfig.pattern.equals("O", ignoreCase = true)) "o_deg" else "t_ref", inCallConfig.recordedFile)

  private val remoteRefFileName: String
    get() = String.format(Locale.US, "%s_%s_t_ref_%s", inCallConfig.topic, mRemoteUe, inCallConfig.recordedFile)

  override fun onRecordStarted() {
    log.d("onRecordError()")
    super.setState(CallTestState.RECORDING)
  }

  /**
   * The state stays RECORDING but carries E_APP_REF_RECORDING, so the failure appears in the
   * result without ending the call.
   */
  override fun onRecordError() {
    log.d("onRecordError()")
    setState(CallTestState.RECORDING, "Error: Failed to start ref recorder!", Code.E_APP_REF_RECORDING.key)
  }

  override fun onRecordCompleted() {
    log.d("onRecordCompleted()")
  }

  /**
   * The test stops only after our own upload has been acknowledged, or after waiting fileAbort ms.
   * With fileAbort 10000, the wait time rises by 2000 per check: 0, 2000, 4000, 6000, 8000, 10000.
   * It stops after five waits, about 10 s.
   */
  private fun onDownloadCompleted() {
    if (!mFlagUploading) { // not uploading
      log.d("onDownloadCompleted(): Finished!")
      stop()
    } else if (mUploadingWaitTime >= inCallConfig.fileAbort) { // uploading
      log.d("onDownloadCompleted(): Upload abort!")
      stop()
    } else {
      log.d("onDownloadCompleted(): Uploading in progress, wait 2000 ms ...")
      mUploadingWaitTime += 2000
      Timer().schedule(object : TimerTask() {
        override fun run() {
          onDownloadCompleted()
        }
      }, 2000)
    }
  }

  /**
   * All four results are handled the same way, so the exchange continues even after a failed
   * transfer. After an upload, the FILE_READY handshake starts. After a download, FILE_READY is
   * set 1 s later and completion is checked.
   */
  override fun onFileTaskResult(tt: FileTaskUtils.TaskType?, tr: FileTaskUtils.TaskResult?) {
    log.d("onFileTaskResult(): " + tt?.name + " " + tr?.name)

    if (tt == FileTaskUtils.TaskType.UPLOAD) {
      if (tr == FileTaskUtils.TaskResult.SUCCESS || tr == FileTaskUtils.TaskResult.FAIL || tr == FileTaskUtils.TaskResult.TIMEOUT || tr == FileTaskUtils.TaskResult.ERROR) {
        mTimer?.startTimer(InCallTimer.Type.TIMER_FILE_READY, 5, 1000, 4000)
      }
    } else if (tt == FileTaskUtils.TaskType.DOWNLOAD) {
      if (tr == FileTaskUtils.TaskResult.SUCCESS || tr == FileTaskUtils.TaskResult.FAIL || tr == FileTaskUtils.TaskResult.TIMEOUT || tr == FileTaskUtils.TaskResult.ERROR) {
        Timer().schedule(object : TimerTask() {
          override fun run() {
            super@VolteCallExecutor.setState(CallTestState.FILE_READY)
            onDownloadCompleted()
          }
        }, 1000)
      }
    }
  }

  /**
   * The error state is set at once, and the test stops 2 s later.
   */
  override fun onRecogError() {
    setState(CallTestState.ERROR, "Error: Voice Recognition Failure", Code.E_APP_GETS_VOICE_RECOG_ERROR.key)
    // stop test after 2 seconds
    Timer().schedule(object : TimerTask() {
      override fun run() {
        stop()
      }
    }, 2000);
  }

  /**
   * The tone must come before the destination prompt. The destination prompt is accepted once,
   * before establishment; a second one, or one after establishment, is treated as a PIN error and
   * the call is hung up. An establishment prompt stops recognition and starts the ACTIVE handshake
   * and duration timer that onCallActive deferred.
   */
  override fun onRecogCompleted(fileName: String?) {
    if (fileName == VoiceFiles.TONE.key) {
      bGetsTone = true;
    } else if (fileName == VoiceFiles.DEST_NUM.key) {
      if (!bGetsTone) {
        // Only the state is set here. No hangup is scheduled for a missing tone.
        setState(CallTestState.ERROR, "Error: No Tone Received", Code.E_APP_GETS_TONE_ERROR.key)
      } else if (!bGetsEst && !bGetsDestNum) {
        super.setState(CallTestState.GETS_WAIT_FOR_DEST)
        bGetsDestNum = true;
      } else {
        // GETs Pin Error
        setState(CallTestState.ERROR, "Error: GETs Pin Error", Code.E_APP_GETS_PIN_ERROR.key)
        Timer().schedule(object : TimerTask() {
          override fun run() {
            InCallServiceMgr.getInstance().hangup()
          }
        }, 2000);
      }
    } else if (fileName == VoiceFiles.USING_GETS.key || fileName == VoiceFiles.SPRINT.key) {
      super.setState(CallTestState.GETS_EST)
      bGetsEst = true;
      // GETs established
      mVoiceTask?.stopVoiceRecog()
      mTimer?.startTimer(InCallTimer.Type.TIMER_ACTIVE, 5, 1000, 10000)
      if (inCallConfig.duration != 0L && inCallConfig.duration != -1L) {
        mTimer?.startTimer(InCallTimer.Type.TIMER_CALL_DURATION, -1, inCallConfig.duration.toLong(), -1)
      }
    } else if (fileName == VoiceFiles.PIN_ERROR.key) {
      // GETs Pin Error
      setState(CallTestState.ERROR, "Error: GETs Pin Error", Code.E_APP_GETS_PIN_ERROR.key)
      Timer().schedule(object : TimerTask() {
        override fun run() {
          InCallServiceMgr.getInstance().hangup()
        }
      }, 2000);
    }

  }

  /**
   * File size limits are in KB, compared against file.length() / 1024.
   */
  companion object {
    private const val REMOTE_RECORDED_AUDIO_PATH = "audios/%s"

    private const val FAST_INTERVAL: Short = 4000
    /**
     * Passed to setMaxRetry for both uploads and downloads.
     */
    private const val FILE_RETRY = 0
    private const val MIN_REC_FILE_SIZE: Short = 100
    private const val MAX_REC_FILE_SIZE: Short = 5000
    /**
     * Directory scanned during STOP for the external recorder's in-progress file, matched by a
     * name containing EXT_REC_PROGRESS_FILE.
     */
    const val EXT_REC_PATH = "/sdcard/com.boldbeast.recorder/rec"
    const val EXT_REC_PROGRESS_FILE = ".rec"
    const val RECORD_START_TIME_TS = "RecordStartTime"
    const val RECORD_STOP_TIME_TS = "RecordStopTime"
    const val PLAYBACK_START_TIME_TS = "PlaybackStartTime"
    const val PLAYBACK_STOP_TIME_TS = "PlaybackStopTime"
  }
}
