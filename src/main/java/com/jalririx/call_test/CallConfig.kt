/*
 * Holds the mutable settings of one call test run and implements the shared Config interface
 * through its enableLog, logLevel, timeout, delayBefore and delayAfter overrides. Every
 * constructor parameter has a default, so a caller can build an instance with no arguments and
 * assign only the fields a test uses. The originator, terminator and three-way option fields are
 * nullable and stay null until a caller sets them. toString renders most of the fields as
 * multi-line text for logging.
 */
package com.jalririx.call_test

import com.jalririx.call_test.enums.Orig3WCallOption
import com.jalririx.call_test.enums.OrigCallOption
import com.jalririx.call_test.enums.Role
import com.jalririx.call_test.enums.Term3WCallOption
import com.jalririx.call_test.enums.TermCallOption
import com.jalririx.ts.core.Constants
import com.jalririx.ts.core.enums.HttpMethod
import com.jalririx.ts.core.test.Config

/**
 * Default expressions run on each construction, so every instance gets its own empty svdConfigs
 * list and a logFile path built from Constants.LOCAL_DIR followed by ts_volte.ret. svdMethod holds
 * the HTTP method as its enum name string, GET by default, not as an HttpMethod value. Numeric
 * fields default to zero except logLevel at 10 and timeout at 60, and string fields default to
 * empty.
 */
class CallConfig(
    override var enableLog: Boolean = true,
    override var logLevel: Int = 10,

    override var timeout: Long = 60,
    override var delayBefore: Long = 0,
    override var delayAfter: Long = 0,

    var topic: String = "",
    var role: Role = Role.ROLE_NA,
    var sampleRate: String = "",
    var recordedFile: String = "",
    var number: String = "",
    var localNumber: String = "",
    var duration: Long = 0,
    var playingAudioDelay: Long = 0,
    var pending: Long = 0,
    var fileTimeout: Long = 0,

    var vvm: Boolean = false,
    var svd: Boolean = false,
    var svdConfigRawSting: String = "",
    var svdUrl: String = "",
    var svdMethod: String = HttpMethod.GET.name,
    var svdOverrideDns: String = "",
    var svdHttpVersion: String = "",
    var svdTimeout: Long = 0,

    var rttEn: Boolean = false,
    var rttDelay: Long = 0,

    var adhoc: Boolean = false,
    var getsAuto: Boolean = false,
    var simpleCall: Boolean = false,
    var originatorOption: OrigCallOption? = null,
    var terminatorOption: TermCallOption? = null,
    var is3wCallEn: Boolean = false,
    var init3wDelay: Long = 0,
    var orig3wOption: Orig3WCallOption? = null,
    var term3wOption: Term3WCallOption? = null,
    var org3wInitTerm: String = "",
    var cancelDelay: Int = 0,
    var emergencyNum: String = "",
    var expRmtNum: String = "",
    var secExpRmtNum: String = "",

    var unHoldDelay: Long = 0,

    var logFile: String = "${Constants.LOCAL_DIR}/ts_volte.ret",
    var apiKey: String = "",

    var cwDir: String = "",
    var fileAbort: Long = 0,
    var pattern: String = "",
    var wpsPrefix: String = "",

    var svdConfigs: ArrayList<SvdConfig> = arrayListOf()
) : Config {
    // Emits one field per line, wrapping string values in single quotes, and closes the
    // parenthesis after wpsPrefix. svdConfigRawSting, svdMethod and svdConfigs do not appear in
    // the output, so a log of this text does not show them.
    override fun toString(): String {
        return "CallConfig(\n" +
                "enableLog=$enableLog\n" +
                "logLevel=$logLevel\n" +
                "timeout=$timeout\n" +
                "delayBefore=$delayBefore\n" +
                "delayAfter=$delayAfter\n" +
                "topic='$topic'\n" +
                "role=$role\n" +
                "sampleRate='$sampleRate'\n" +
                "recordedFile='$recordedFile'\n" +
                "number='$number'\n" +
                "localNumber='$localNumber'\n" +
                "duration=$duration\n" +
                "playingAudioDelay=$playingAudioDelay\n" +
                "pending=$pending\n" +
                "fileTimeout=$fileTimeout\n" +
                "vvm=$vvm\n" +
                "svd=$svd\n" +
                "svdUrl='$svdUrl'\n" +
                "svdOverrideDns='$svdOverrideDns'\n" +
                "svdHttpVersion='$svdHttpVersion'\n" +
                "svdTimeout=$svdTimeout\n" +
                "rttEn=$rttEn\n" +
                "rttDelay=$rttDelay\n" +
                "adhoc=$adhoc\n" +
                "getsAuto=$getsAuto\n" +
                "simpleCall=$simpleCall\n" +
                "originatorOption=$originatorOption\n" +
                "terminatorOption=$terminatorOption\n" +
                "is3wCallEn=$is3wCallEn\n" +
                "init3wDelay=$init3wDelay\n" +
                "orig3wOption=$orig3wOption\n" +
                "term3wOption=$term3wOption\n" +
                "org3wInitTerm='$org3wInitTerm'\n" +
                "cancelDelay=$cancelDelay\n" +
                "emergencyNum='$emergencyNum'\n" +
                "expRmtNum='$expRmtNum'\n" +
                "secExpRmtNum='$secExpRmtNum'\n" +
                "unHoldDelay=$unHoldDelay\n" +
                "logFile='$logFile'\n" +
                "apiKey='$apiKey'\n" +
                "cwDir='$cwDir'\n" +
                "fileAbort=$fileAbort\n" +
                "pattern='$pattern'\n" +
                "wpsPrefix='$wpsPrefix')"
    }
}
