/*
 * Turns a task parameter Bundle into the CallConfig a call test runs with. After the base import,
 * importFrom reads each named string parameter, parses it and writes it into a fresh callConfig,
 * filling in defaults and deriving values such as the overall timeout, fileAbort and the svd flag.
 * It then reads the numbered nested svdtask bundles into SvdConfig entries. callConfig is lateinit
 * and is assigned only in importFrom, so reading it before importFrom has run throws.
 */
package com.elvevia.datumandroid.tasks.config

import android.os.Bundle
import com.jalririx.call_test.CallConfig
import com.jalririx.call_test.SvdConfig
import com.jalririx.call_test.enums.Orig3WCallOption
import com.jalririx.call_test.enums.OrigCallOption
import com.jalririx.call_test.enums.Role
import com.jalririx.call_test.enums.Term3WCallOption
import com.jalririx.call_test.enums.TermCallOption
import com.jalririx.ts.core.Constants
import com.jalririx.ts.core.utils.SafeParseUtils
import org.apache.commons.lang3.StringUtils

class CallDTATaskConfig : BaseTaskConfig() {
    lateinit var callConfig: CallConfig
        private set

    /**
     * Result log path under Constants.LOCAL_DIR, copied into callConfig.logFile near the end of
     * importFrom.
     */
    private val logFile = Constants.LOCAL_DIR + "ts_volte.ret"
    /**
     * Used when the fileTimeout parameter parses to zero or less.
     */
    private val defaultFileTimeout = 15000L


    override fun importFrom(taskParameters: Bundle) {
        super.importFrom(taskParameters)
        callConfig = CallConfig()

        setTaskDuration(super.getLongTaskParameter(taskParameters, "duration"))
        val taskDuration = super.getLongTaskParameter(taskParameters, "taskDuration")
        // A missing or non-numeric timeout falls back to 500, because StringUtils.isNumeric
        // rejects null and empty strings.
        var timeout = if (StringUtils.isNumeric(taskParameters.getString("timeout"))) SafeParseUtils.parseLong(taskParameters.getString("timeout")) else 500L
        // A timeout no longer than the task duration is pushed to 5000 past it, e.g. 500 with a
        // duration of 60000 becomes 65000.
        if (timeout <= getTaskDuration()) {
            timeout = 5000 + getTaskDuration()
        }
        val role = Role.findByKey(taskParameters.getString("role", ""))

        // Logging is always on at level 10, and that level is also passed to every SvdConfig built
        // below.
        callConfig.enableLog = true
        callConfig.logLevel = 10

        // The final timeout also covers the separate taskDuration parameter, e.g. 65000 against
        // 90000 gives 90000.
        callConfig.timeout = Math.max(timeout, taskDuration)
        callConfig.delayAfter = taskDuration
        callConfig.topic = taskParameters.getString("firebaseTopic", "") ?: ""
        callConfig.role = role
        callConfig.sampleRate = taskParameters.getString("sampleRate", "")
        callConfig.recordedFile = taskParameters.getString("referenceFile", "")
        callConfig.localNumber = taskParameters.getString("origNumber", "")
        callConfig.number = taskParameters.getString("termNumber", "")
        callConfig.duration = SafeParseUtils.parseLong(taskParameters.getString("callDuration", ""))
        callConfig.playingAudioDelay = SafeParseUtils.parseLong(taskParameters.getString("playAudioDelay", ""))
        callConfig.pending = SafeParseUtils.parseLong(taskParameters.getString("delayBetweenAudioTx", ""))

        var fileTimeout = SafeParseUtils.parseLong(taskParameters.getString("fileTimeout", ""))
        // Zero or negative means unset, e.g. a fileTimeout of 0 becomes 15000.
        if (fileTimeout <= 0)
            fileTimeout = defaultFileTimeout

        callConfig.fileTimeout = fileTimeout
        callConfig.vvm = getBooleanTaskParameter(taskParameters, "voiceMailTest", false)
        callConfig.adhoc = getBooleanTaskParameter(taskParameters, "adhoc", false)
        callConfig.getsAuto = getBooleanTaskParameter(taskParameters, "getsAuto", false)
        callConfig.originatorOption = OrigCallOption.fromString(taskParameters.getString("origOption", ""))
        callConfig.terminatorOption = TermCallOption.fromString(taskParameters.getString("termOption", ""))
        callConfig.expRmtNum = taskParameters.getString("expRmtNumber", "").trim()

        callConfig.rttEn = getBooleanTaskParameter(taskParameters, "rttEnabled", false)
        callConfig.rttDelay = SafeParseUtils.parseLong(taskParameters.getString("rttDelay"))
        // Inverted flag: with voiceQualityEnabled absent (default true), simpleCall is false.
        callConfig.simpleCall = !getBooleanTaskParameter(taskParameters, "voiceQualityEnabled", true)
        callConfig.is3wCallEn = getBooleanTaskParameter(taskParameters, "is3wCallEn", false)
        // Unlike most delays here, init3wDelay and cancelDelay parse explicit string defaults when
        // their keys are absent: "0" and "5000".
        callConfig.init3wDelay = SafeParseUtils.parseLong(taskParameters.getString("init3wDelay", "0"))
        callConfig.term3wOption = Term3WCallOption.fromString(taskParameters.getString("term3wOption", ""))
        callConfig.orig3wOption = Orig3WCallOption.fromString(taskParameters.getString("init3wOption", ""))
        callConfig.org3wInitTerm = taskParameters.getString("init3wTerm", "").trim()
        callConfig.cancelDelay = SafeParseUtils.parseInt(taskParameters.getString("cancelDelay", "5000"))

        callConfig.emergencyNum = taskParameters.getString("emergencyNum", "").trim()

        callConfig.secExpRmtNum = taskParameters.getString("secExpRmtNum", "").trim()
        callConfig.unHoldDelay = SafeParseUtils.parseLong(taskParameters.getString("unHoldDelay"))

        callConfig.cwDir = Constants.LOCAL_DIR                                          //CW
        // Stops 5000 short of the file timeout when that timeout is large enough, e.g. 15000 gives
        // 10000, while 4000 stays 4000.
        callConfig.fileAbort = if (callConfig.fileTimeout > 5000) callConfig.fileTimeout - 5000 else callConfig.fileTimeout   //CW

        //Simulated Voice Data Parsing
        callConfig.svdUrl = taskParameters.getString("simVoiceDataUrl", "").trim()
        // Any non-empty URL turns on simulated voice data; the nested bundles read below can also
        // turn it on, but nothing here turns it off again.
        callConfig.svd = callConfig.svdUrl.isNotEmpty()
        callConfig.svdOverrideDns = taskParameters.getString("simVoiceDataOverrideDns", "").trim()
        callConfig.svdHttpVersion = taskParameters.getString("simVoiceDataHttpVer", "").trim()
        callConfig.svdTimeout = SafeParseUtils.parseLong(taskParameters.getString("simVoiceDataTimeout"))

        callConfig.pattern = role.keys.get(0)
        callConfig.logFile = logFile

        callConfig.wpsPrefix = taskParameters.getString("wpsPrefix", "").trim()

        // Reads the nested svdtask_0 .. svdtask_100 bundles until one is missing
        var i = 0
        // The loop checks ++i <= 100 after each pass, so svdtask_100 is the last index read; a gap
        // ends it, e.g. a missing svdtask_3 keeps only 0 to 2 even if svdtask_4 exists.
        do {
            val tmpParcel: Bundle? = taskParameters.getParcelable("svdtask_$i") as Bundle?

            if (null == tmpParcel)
                break

            // Every boolean flag defaults to true when its key is absent, the type to
            // WEBBROWSER_TASK and the display mode to Portrait.
            val svdTaskConfig = SvdConfig(
                    callConfig.logLevel,
                    tmpParcel.getString("type", "WEBBROWSER_TASK"),
                    tmpParcel.getString("displayMode", "Portrait"),
                    SafeParseUtils.parseBoolean(tmpParcel.getString("userCookies"), true),
                    SafeParseUtils.parseBoolean(tmpParcel.getString("clearCookies"), true),
                    SafeParseUtils.parseBoolean(tmpParcel.getString("useJavascript"), true),
                    SafeParseUtils.parseLong(tmpParcel.getString("timeout")),
                    SafeParseUtils.parseLong(tmpParcel.getString("taskDuration")),
                    tmpParcel.getString("url", ""),
                    tmpParcel.getString("overrideDns", ""),
                    tmpParcel.getString("httpVersion", ""),
                    tmpParcel.getString("userAgent", ""),
                    SafeParseUtils.parseBoolean(tmpParcel.getString("executeCurl"), true),
                    SafeParseUtils.parseBoolean(tmpParcel.getString("executeDns"), true),
                    SafeParseUtils.parseBoolean(tmpParcel.getString("executePreflightCheck"), true),
                    SafeParseUtils.parseBoolean(tmpParcel.getString("executeWebView"), true),
                    tmpParcel.getString("httpMethod", "")
            )
            // Entries are appended in index order.
            callConfig.svdConfigs.add(svdTaskConfig)

        } while (++i <= 100)
        if (callConfig.svdConfigs.isNotEmpty())
            callConfig.svd = true

    }
}
