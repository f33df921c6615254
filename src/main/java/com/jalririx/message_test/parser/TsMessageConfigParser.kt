/*
 * Builds a MessagingTestConfig from a configuration Parameter tree. parseForTS reads the shared
 * email config, the SMS and MMS gateway domains and the SIM number once, then turns each child of
 * the TESTS section into a MessageTest, SnppMessageTest or WctpMessageTest chosen by its FROM
 * mode. The private helpers turn the email, MMSC, SNPP and WCTP sub-sections into model objects
 * and supply defaults when a section is absent. Parsing also writes non-empty gateway domains into
 * the shared MsgMgr instance, so the parse has effects beyond its return value.
 */
package com.jalririx.message_test.parser

import android.content.Context
import android.text.TextUtils
import com.jalririx.message_test.MessagingTestConfig
import com.jalririx.message_test.MsgConfig
import com.jalririx.message_test.MsgMgr
import com.jalririx.message_test.MsgUtils
import com.jalririx.message_test.enums.MailingServiceType
import com.jalririx.message_test.enums.Mode
import com.jalririx.message_test.model.EmailConfig
import com.jalririx.message_test.model.MailingService
import com.jalririx.message_test.model.Snpp
import com.jalririx.message_test.model.Wctp
import com.jalririx.message_test.model.message.MessageTest
import com.jalririx.message_test.model.message.SnppMessageTest
import com.jalririx.message_test.model.message.WctpMessageTest
import com.jalririx.ts.core.logging.Log
import com.jalririx.ts.core.model.ConfigurationKey
import com.jalririx.ts.core.model.Parameter
import com.jalririx.ts.core.utils.SafeParseUtils
import java.util.UUID

class TsMessageConfigParser {

    private val TAG = "TsConfigParser"
    /**
     * This per-test timeout applies when a test entry has no TIMEOUT value, and it is passed
     * unchanged to setTimeout.
     */
    private val DEFAULT_PROCESSING_RESULTS_TIMEOUT = 30L

    /**
     * The timeout, delay and delayAfter arguments go straight into the result and are separate
     * from each test's own timeout and delay. When the TESTS section is absent, the result carries
     * a null email config, empty gateways and no tests.
     */
    fun parseForTS(parameter: Parameter,
                   context: Context?,
                   logEnabled: Boolean,
                   logLevel: Int,
                   timeout: Long,
                   delay: Long,
                   delayAfter: Long
    ): MessagingTestConfig {

        var emailConfig: EmailConfig? = null
        var smsGateway = ""
        var mmsGateway = ""
        val tests = arrayListOf<MessageTest>()
        val testParam = parameter.findParameterBy(ConfigurationKey.TESTS)
        if (testParam != null) {
            // Without a Context the SIM number is an empty string, so the sender, the recipient
            // fallback and the id seed all use an empty string.
            val simStr = if (context == null) "" else MsgUtils.getSimNumber(context)
            emailConfig = parseEmailConfig(parameter.findParameterBy(ConfigurationKey.EMAIL_CONFIG))
            smsGateway = parameter.findStringValueBy(ConfigurationKey.SMS_GATEWAY, "") ?: ""
            // Gateway domains are pushed into the shared MsgMgr only when non-empty, so an empty
            // value leaves whatever domain it already held.
            if (smsGateway.isNotEmpty()) {
                MsgMgr.getInst().setSmsGwDomain(smsGateway)
            }
            mmsGateway = parameter.findStringValueBy(ConfigurationKey.MMS_GATEWAY, "") ?: ""
            if (mmsGateway.isNotEmpty()) {
                MsgMgr.getInst().setMmsGwDomain(mmsGateway)
            }

            // Each child of TESTS becomes at most one test, and children whose FROM key matches no
            // Mode are skipped without notice.
            for (i in 0 until testParam.children.size) {
                val testTimeout =  testParam.children[i].findLongValueBy(ConfigurationKey.TIMEOUT, DEFAULT_PROCESSING_RESULTS_TIMEOUT)
                val fromStr = testParam.children[i].findStringValueBy(ConfigurationKey.FROM, "")
                val fromMode = Mode.findByModeKey(fromStr)
                val toStr = testParam.children[i].findStringValueBy(ConfigurationKey.TO, "")
                // An unknown TO key gives a null toMode, which is still stored on the test.
                val toMode = Mode.findByModeKey(toStr)
                var toNum = testParam.children[i].findStringValueBy(ConfigurationKey.NUMBER, "")
                val testDelay = SafeParseUtils.parseLong(testParam.children[i].findStringValueBy(ConfigurationKey.DELAY, ""))
                // A random id is the default, and it is replaced by a name-based id when the test
                // has message content.
                var msgId = UUID.randomUUID().toString()
                val msgContent = testParam.children[i].findStringValueBy(ConfigurationKey.SMS_CONTENT, "")
                if (!msgContent.isNullOrEmpty()) {
                    // The seed is the content, the SIM and then the target number, or the SIM
                    // again when that number is empty. For example, content hi, SIM 123 and an
                    // empty number give hi:123:123. nameUUIDFromBytes makes an MD5-based version 3
                    // UUID, so the same seed always yields the same id.
                    var msgForUUID: StringBuilder = StringBuilder(msgContent + ":" + simStr)
                    if (toNum?.isEmpty() == true) {
                      msgForUUID.append(":" + simStr)
                    } else {
                      msgForUUID.append(":" + toNum)

                    }
                    Log.d(TAG, "Message for uuid: " + msgForUUID)
                    val md5UUID = msgForUUID.toString().toByteArray()
                    msgId = UUID.nameUUIDFromBytes(md5UUID).toString();
                    Log.d(TAG, "Message for uuid: " + msgId)

                }
                var msgTest: MessageTest? = null
                if (fromMode != null) {
                    when (fromMode) {
                        Mode.SMS, Mode.MMS, Mode.EMAIL -> {
                            msgTest = MessageTest(msgId)

                            if (fromMode == Mode.EMAIL) {
                                // Email tests send from the configured account username, while SMS
                                // and MMS tests send from the device SIM number.
                                msgTest.from = emailConfig.username
                            }
                            else {
                                msgTest.from = simStr
                            }

                            if (fromMode == Mode.MMS) {
                                val mmscParam = parameter.findParameterBy(ConfigurationKey.MMSC)
                                // An MMS test uses the MMSC section when it is present and a
                                // default MsgConfig.MMSC otherwise.
                                var mmsc = if (mmscParam == null) null else parseMssc(mmscParam)
                                mmsc = mmsc ?: MsgConfig.MMSC()
                                msgTest.setMmsc(mmsc)
                            }
                        }

                        Mode.SNPP -> {
                            val snppParam = parameter.findParameterBy(ConfigurationKey.SNPP)
                            // SNPP and WCTP tests fall back to the model defaults when their
                            // section is absent, and they record the server or the URL as the
                            // sender.
                            val snpp: Snpp = if (snppParam == null) Snpp() else parseSnpp(snppParam)
                            msgTest = SnppMessageTest(msgId, snpp)
                            msgTest.setFrom(snpp.server)
                        }

                        Mode.WCTP -> {
                            val wctpParam = parameter.findParameterBy(ConfigurationKey.WCTP)
                            val wctp = if (wctpParam == null) Wctp() else parseWctp(wctpParam)
                            msgTest = WctpMessageTest(msgId, wctp)
                            msgTest.setFrom(wctp.url)
                        }
                    }

                    msgTest.setFromMode(fromMode)
                    msgTest.setToMode(toMode)

                    if (fromMode == Mode.EMAIL) toNum = simStr + "@" + toNum
                    // An empty target means the message is addressed back to the device's own SIM
                    // number.
                    if (toNum.isNullOrEmpty() == false) {
                      msgTest.to = toNum
                    } else {
                       msgTest.to = simStr
                    }
                    // A test counts as remote only when an explicit target number is given and
                    // both ends are SMS or MMS, so email, SNPP and WCTP tests are never remote.
                    msgTest.setRemote((toNum.isNullOrEmpty() == false
                            && (fromMode == Mode.SMS || fromMode == Mode.MMS)
                            && (toMode == Mode.SMS || toMode == Mode.MMS)))

                    // Content is set only when it is non-empty, which is the same condition that
                    // chooses a name-based id.
                    if (msgContent.isNullOrEmpty() == false) {
                        msgTest.setMsgContent(msgContent)
                    }

                    msgTest.setTimeout(testTimeout)

                    msgTest.setDelay(testDelay)

                    tests.add(msgTest)
                }
            }
        }

        return MessagingTestConfig(logEnabled, logLevel, timeout, delay, delayAfter, smsGateway, mmsGateway, emailConfig, tests)
    }

    /**
     * This returns a fresh EmailConfig even for a null section. Each field is set only when its
     * value is non-empty or its sub-section exists, so EmailConfig keeps its own values otherwise.
     */
    private fun parseEmailConfig(emailParam: Parameter?): EmailConfig {
        val emailConfig = EmailConfig()
        if (emailParam == null) return emailConfig

        val username = emailParam.findStringValueBy(ConfigurationKey.USERNAME, "")
        if (username.isNotEmpty()) emailConfig.setUsername(username)

        val password = emailParam.findStringValueBy(ConfigurationKey.PASSWORD, "")
        if (password.isNotEmpty()) emailConfig.setPassword(password)

        val imapParam = emailParam.findParameterBy(ConfigurationKey.IMAP)
        if (imapParam != null) { emailConfig.setImap(parseMailingService(imapParam)) }

        val smtpParam = emailParam.findParameterBy(ConfigurationKey.SMTP)
        if (smtpParam != null) { emailConfig.setSmtp(parseMailingService(smtpParam)) }

        return emailConfig
    }

    private fun parseMailingService(parameter: Parameter): MailingService {
        val server = parameter.findStringValueBy(ConfigurationKey.SERVER, "")
        val portStr = parameter.findStringValueBy(ConfigurationKey.PORT, "")
        // An absent port is stored as -1, and a present one goes through SafeParseUtils.parseInt.
        // An unrecognised TYPE yields a null type.
        val port = if (portStr.isEmpty()) -1 else SafeParseUtils.parseInt(portStr)
        val typeStr = parameter.findStringValueBy(ConfigurationKey.TYPE, "")
        val type: MailingServiceType? = MailingServiceType.find(typeStr)

        return MailingService(server, port, type)
    }

    /**
     * This never returns null. A null section or empty values leave the default MMSC fields in
     * place, and only a non-empty server, proxy or port overrides them.
     */
    private fun parseMssc(mmsc: Parameter?): MsgConfig.MMSC? {
        val mssc = MsgConfig.MMSC()
        if (mmsc == null) {
            return mssc
        }
        val server = mmsc.findStringValueBy(ConfigurationKey.SERVER, "")
        if (!TextUtils.isEmpty(server)) {
            mssc.server = server
        }
        val proxy = mmsc.findStringValueBy(ConfigurationKey.PROXY, "")
        if (!TextUtils.isEmpty(proxy)) {
            mssc.proxy = proxy
        }
        val portStr = mmsc.findStringValueBy(ConfigurationKey.PORT, "")
        if (portStr.isNotEmpty()) {
            mssc.port = SafeParseUtils.parseInt(portStr)
        }
        return mssc
    }

    /**
     * Unlike the Snpp constructor defaults, missing fields here become empty strings and a missing
     * port becomes -1, so a partial section does not inherit the default values.
     */
    private fun parseSnpp(parameter: Parameter): Snpp {
        val server = parameter.findStringValueBy(ConfigurationKey.SERVER, "")
        val portStr = parameter.findStringValueBy(ConfigurationKey.PORT, "")
        val port = if (portStr.isEmpty()) -1 else SafeParseUtils.parseInt(portStr)
        val user = parameter.findStringValueBy(ConfigurationKey.USERNAME, "")
        val password = parameter.findStringValueBy(ConfigurationKey.PASSWORD, "")

        return Snpp(server, port, user, password)
    }

    /**
     * Missing keys become empty strings rather than the Wctp constructor defaults.
     */
    private fun parseWctp(parameter: Parameter): Wctp {
        val url = parameter.findStringValueBy(ConfigurationKey.URL, "")
        val user = parameter.findStringValueBy(ConfigurationKey.USERNAME, "")
        val password = parameter.findStringValueBy(ConfigurationKey.PASSWORD, "")

        return Wctp(url, user, password)
    }
}
