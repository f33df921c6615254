/*
 * Turns a flat Bundle of string settings into a MessagingTestConfig holding a list of message
 * tests. parseForVTA reads the global settings first and resolves the local number. It then adds
 * tests per channel in a fixed order: SMS, MMS, email, SNPP and WCTP. The helpers parseEmailConfig
 * and parseMmsc build the nested email and MMSC settings. The EmailConfig is built at most once
 * and shared by every test that sends to or from the email account.
 */
package com.jalririx.message_test.parser

import android.content.Context
import android.os.Bundle
import com.jalririx.message_test.MessagingTestConfig
import com.jalririx.message_test.MsgConfig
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
import com.jalririx.ts.core.utils.SafeParseUtils
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.TimeUnit

class VtaMessageConfigParser {
    private val TAG = "TsConfigParser"

    /**
     * Default for the "timeout" key, passed to SafeParseUtils as its string form.
     */
    private val DEFAULT_PROCESSING_RESULTS_TIMEOUT = 30000L

    /**
     * Builds a [MessagingTestConfig] with its message tests from the values of the given bundle.
     */
    fun parseForVTA(
        config: Bundle,
        context: Context?
    ): MessagingTestConfig {
        // parsing of MessagingTestConfig
        val timeout = SafeParseUtils.parseLong(config.getString("timeout", DEFAULT_PROCESSING_RESULTS_TIMEOUT.toString()))
        // Unlike the per-channel values below, this delay and the global timeout go into the
        // result without any unit conversion.
        val timeBetweenTests = SafeParseUtils.parseLong(config.getString("delay", ""))
        val emailSmsGwDomain = config.getString("emailSmsGwDomain", "")
        val emailMmsGwDomain = config.getString("emailMmsGwDomain", "")
        // The SIM number is preferred. If there is no context or the SIM number is empty, the
        // "localNumber" key is used instead.
        val localNumber = context?.let { MsgUtils.getSimNumber(context) } ?: ""
        val localPhoneNumber = if (localNumber.isEmpty()) config.getString("localNumber", "") else localNumber
        val msgConfigs: MutableList<MessageTest> = ArrayList()

        val remoteNumbers = config.getString("remoteNumbers", "")
        // split always returns at least one element, so an empty "remoteNumbers" still yields one
        // entry holding an empty string.
        val remoteNumbersList = remoteNumbers.split(";")

        val isSmsEnabled = SafeParseUtils.parseBoolean(config.getString("isSmsEnabled", "false"))
        val isMmsEnabled = SafeParseUtils.parseBoolean(config.getString("isMmsEnabled", "false"))
        val isEmailEnabled = SafeParseUtils.parseBoolean(config.getString("isEmailEnabled", "false"))
        val isSnppEnabled = SafeParseUtils.parseBoolean(config.getString("isSnppEnabled", "false"))
        val isWctpEnabled = SafeParseUtils.parseBoolean(config.getString("isWctpEnabled", "false"))

        // Declared as var so the SMS and MMS branches can create it later when only their to-email
        // tests need it. Whatever value it ends with goes into the result, which may be null.
        var emailConfig = if (isEmailEnabled) parseEmailConfig(config) else null

        Log.e(TAG,"SMS enabled: $isSmsEnabled")

        if (isSmsEnabled) {
            val isSmsToSelf = SafeParseUtils.parseBoolean(config.getString("smsIsToSelf", "false"))
            val isSmsToTarget = SafeParseUtils.parseBoolean(config.getString("smsIsToTarget", "false"))
            var isSmsToEmail = SafeParseUtils.parseBoolean(config.getString("smsIsToEmail", "false"))

            // The email account is needed here because the SMS-to-email test addresses the
            // configured email username.
            if (isSmsToEmail && emailConfig == null)
                emailConfig = parseEmailConfig(config)

            // Bundle values are milliseconds and are stored as whole seconds, truncated: 45000
            // becomes 45 and 1500 becomes 1. The same conversion is used for every per-channel
            // timeout and delay below.
            val smsTimeout =
                SafeParseUtils.parseLong(config.getString("smsTimeout", "")).let {
                    TimeUnit.MILLISECONDS.toSeconds(it)
                }
            val smsTimeBetweenTests =
                SafeParseUtils.parseLong(config.getString("smsDelay", "")).let {
                    TimeUnit.MILLISECONDS.toSeconds(it)
                }
            var msgContent = config.getString("smsContent", "")
            try {
                // Percent-escapes and '+' are decoded, so "Hello%20World+1" becomes "Hello World
                // 1". If decoding throws, the raw text is kept.
                msgContent = URLDecoder.decode(msgContent, StandardCharsets.UTF_8.toString())
            } catch (e: Exception) {}

            // With a message content the id is derived from the content and both numbers, otherwise it is random
            fun getRandomUUID(to: String): String {
                // The random UUID is used only when there is no message content.
                var uuid = UUID.randomUUID().toString()
                if (msgContent.isNotEmpty()) {
                    val uuidRaw = StringBuilder(msgContent + ":" + localPhoneNumber).apply {
                        append(":").append(to)
                    }
                    Log.d(TAG, "Message for uuid: $uuidRaw")

                    // nameUUIDFromBytes yields a name-based (MD5) UUID. The same content, local
                    // number and target therefore always give the same id, e.g. content "hi",
                    // local "1" and target "2" hash the string "hi:1:2".
                    uuid = UUID.nameUUIDFromBytes(uuidRaw.toString().toByteArray()).toString()
                }
                return uuid
            }

            if (isSmsToSelf) {
                // Self test: the same number is sender and receiver, and isRemote is false.
                val msg = MessageTest(getRandomUUID(localPhoneNumber)).apply {
                    fromMode = Mode.SMS
                    toMode = Mode.SMS
                    this.timeout = smsTimeout
                    delay = smsTimeBetweenTests
                    from = localPhoneNumber
                    to = localPhoneNumber
                    this.msgContent = msgContent
                    isRemote = false
                }
                msgConfigs.add(msg)
            }
            // The isNotEmpty check never fails after split, so one test is created per entry,
            // including empty entries.
            if (isSmsToTarget && remoteNumbersList.isNotEmpty()) {
                remoteNumbersList.forEach { remoteNumber ->
                    val msg = MessageTest(getRandomUUID(remoteNumber)).apply {
                        fromMode = Mode.SMS
                        toMode = Mode.SMS
                        this.timeout = smsTimeout
                        delay = smsTimeBetweenTests
                        from = localPhoneNumber
                        to = remoteNumber
                        this.msgContent = msgContent
                        isRemote = true
                    }
                    msgConfigs.add(msg)
                }
            }
            if (isSmsToEmail) {
                // With no argument this call resolves to the class member getRandomUUID(), not the
                // local one-argument function, so the id is always random here. The same applies
                // to every MMS and email test below.
                val msg = MessageTest(getRandomUUID()).apply {
                    fromMode = Mode.SMS
                    toMode = Mode.EMAIL
                    this.timeout = smsTimeout
                    delay = smsTimeBetweenTests
                    from = localPhoneNumber
                    // Falls back to an empty target when no username was configured.
                    to = emailConfig?.username ?: ""
                    this.msgContent = msgContent
                    isRemote = false
                }
                msgConfigs.add(msg)
            }
        }

        Log.e(TAG,"MMS enabled: $isMmsEnabled")

        if (isMmsEnabled) {
            val isMmsToSelf = SafeParseUtils.parseBoolean(config.getString("mmsIsToSelf", "false"))
            val isMmsToTarget = SafeParseUtils.parseBoolean(config.getString("mmsIsToTarget", "false"))
            var isMmsToEmail = SafeParseUtils.parseBoolean(config.getString("mmsIsToEmail", "false"))

            if (isMmsToEmail && emailConfig == null)
                emailConfig = parseEmailConfig(config)

            val mmsTimeout =
                SafeParseUtils.parseLong(config.getString("mmsTimeout", "")).let {
                    TimeUnit.MILLISECONDS.toSeconds(it)
                }
            val mmsTimeBetweenTests =
                SafeParseUtils.parseLong(config.getString("mmsDelay", "")).let {
                    TimeUnit.MILLISECONDS.toSeconds(it)
                }

            // MMS self and target tests are built once per MMSC entry. With two MMSCs and three
            // remote numbers, for example, this gives 2 self tests plus 6 target tests.
            if (isMmsToSelf || isMmsToTarget) {
                val mmscList = parseMmsc(config)

                mmscList.forEach { mmsc ->
                    if (isMmsToSelf) {
                        val msg = MessageTest(getRandomUUID()).apply {
                            fromMode = Mode.MMS
                            toMode = Mode.MMS
                            this.timeout = mmsTimeout
                            delay = mmsTimeBetweenTests
                            from = localPhoneNumber
                            to = localPhoneNumber
                            this.mmsc = mmsc
                            isRemote = false
                        }
                        msgConfigs.add(msg)
                    }
                    if (isMmsToTarget && remoteNumbersList.isNotEmpty()) {
                        remoteNumbersList.forEach { remoteNumber ->
                            val msg = MessageTest(getRandomUUID()).apply {
                                fromMode = Mode.MMS
                                toMode = Mode.MMS
                                this.timeout = mmsTimeout
                                delay = mmsTimeBetweenTests
                                from = localPhoneNumber
                                to = remoteNumber
                                this.mmsc = mmsc
                                isRemote = true
                            }
                            msgConfigs.add(msg)
                        }
                    }
                }
            }
            if (isMmsToEmail) {
                val msg = MessageTest(getRandomUUID()).apply {
                    fromMode = Mode.MMS
                    toMode = Mode.EMAIL
                    this.timeout = mmsTimeout
                    delay = mmsTimeBetweenTests
                    from = localPhoneNumber
                    to = emailConfig?.username ?: ""
                    // The to-email test ignores the parsed MMSC list and uses a default MMSC
                    // instance.
                    this.mmsc = MsgConfig.MMSC()
                    isRemote = false
                }
                msgConfigs.add(msg)
            }
        }

        Log.e(TAG,"Email enabled: $isEmailEnabled")

        if (isEmailEnabled) {
            val emailTimeout =
                SafeParseUtils.parseLong(config.getString("emailTimeout", "")).let {
                    TimeUnit.MILLISECONDS.toSeconds(it)
                }

            // Email tests send from the configured email account to the local number at a gateway
            // domain, to be received as SMS or MMS. They set only a timeout and no delay.
            val isEmailToSelfSms = SafeParseUtils.parseBoolean(config.getString("emailIsToSelfSms", "false"))
            val isEmailToSelfMms = SafeParseUtils.parseBoolean(config.getString("emailIsToSelfMms", "false"))

            if (isEmailToSelfMms) {
                val msg = MessageTest(getRandomUUID()).apply {
                    fromMode = Mode.EMAIL
                    toMode = Mode.MMS
                    from = emailConfig?.username ?: ""
                    // The address is the local number, an "@" and the MMS gateway domain. An empty
                    // domain leaves a trailing "@".
                    to = localPhoneNumber + "@" + emailMmsGwDomain
                    this.timeout = emailTimeout
                }
                msgConfigs.add(msg)
            }
            if (isEmailToSelfSms) {
                val msg = MessageTest(getRandomUUID()).apply {
                    fromMode = Mode.EMAIL
                    toMode = Mode.SMS
                    from = emailConfig?.username ?: ""
                    to = localPhoneNumber + "@" + emailSmsGwDomain
                    this.timeout = emailTimeout
                }
                msgConfigs.add(msg)
            }
        }

        if (isSnppEnabled) {
            val snppServer = config.getString("snppServer", "")
            var snppPort = -1
            var snppUsername = ""
            var snppPassword = ""
            // An empty server means the default Snpp() is used, and the port and credential keys
            // are not read. With a server set, the port stays -1 unless "snppPort" is non-empty.
            val snpp = if (snppServer.isEmpty()) {
                Snpp()
            } else {
                val snppPortValue = config.getString("snppPort", "")
                if (snppPortValue.isNotEmpty())
                    snppPort = SafeParseUtils.parseInt(snppPortValue)
                snppUsername =  config.getString("snppUsername", "")
                snppPassword =  config.getString("snppPassword", "")
                Snpp(snppServer, snppPort, snppUsername, snppPassword)
            }

            val snppTestTimeout =
                SafeParseUtils.parseLong(config.getString("snppTimeout", "")).let {
                    TimeUnit.MILLISECONDS.toSeconds(it)
                }

            // SNPP and WCTP tests always get random ids. Each enabled service adds exactly one
            // test, sent to the local number as SMS.
            val msg = SnppMessageTest(UUID.randomUUID().toString(), snpp).apply {
                fromMode = Mode.SNPP
                toMode = Mode.SMS
                from = snpp.server
                to = localPhoneNumber
                this.timeout = snppTestTimeout
            }
            msgConfigs.add(msg)
        }
        if (isWctpEnabled) {
            val wctpUrl = config.getString("wctpUrl", "")
            // The default Wctp() is used when no URL is given. The credentials are read only
            // alongside a URL.
            val wctp = if (wctpUrl.isNotEmpty()) {
                val wctpUsername = config.getString("wctpUsername", "")
                val wctpPassword = config.getString("wctpPassword", "")
                Wctp(wctpUrl, wctpUsername, wctpPassword)
            } else {
                Wctp()
            }

            val wctpTestTimeout =
                SafeParseUtils.parseLong(config.getString("wctpTimeout", "")).let {
                    TimeUnit.MILLISECONDS.toSeconds(it)
                }

            val msg = WctpMessageTest(UUID.randomUUID().toString(), wctp).apply {
                fromMode = Mode.WCTP
                toMode = Mode.SMS
                from = wctp.url
                to = localPhoneNumber
                this.timeout = wctpTestTimeout
            }
            msgConfigs.add(msg)
        }

        // The list is in insertion order: SMS, MMS, email, SNPP, then WCTP tests.
        return MessagingTestConfig(
            true,
            10,
            timeout,
            timeBetweenTests,
            0L,
            emailSmsGwDomain,
            emailMmsGwDomain,
            emailConfig,
            msgConfigs
        )
    }

    /**
     * Reads three parallel semicolon-separated lists: host entries, ports and proxies. Blank or
     * whitespace-only values become empty lists rather than a single empty entry.
     */
    private fun parseMmsc(config: Bundle): MutableList<MsgConfig.MMSC> {
        val mmscList : MutableList<MsgConfig.MMSC> = mutableListOf()

        val mmscs = config
            .getString("overrideMmsc", "")
            .trim()
            .ifEmpty { null }
            ?.split(";") ?: emptyList()

        val ports = config
            .getString("overrideMmscPort", "")
            .trim()
            .ifEmpty { null }
            ?.split(";") ?: emptyList()

        val proxies = config
            .getString("overrideMmscProxy", "")
            .trim()
            .ifEmpty { null }
            ?.split(";") ?: emptyList()

        when {
            // one MMSC per configured entry
            mmscs.isNotEmpty() ->
                mmscs.indices.forEach {
                    val mmsc = MsgConfig.MMSC(mmscs[it])
                    // A port and proxy are applied only when both lists reach this index. For
                    // example, MMSCs "a;b", ports "80" and proxies "p1;p2" give a with port 80 and
                    // proxy p1, while b keeps its defaults.
                    if (it < proxies.size && it < ports.size) {
                        mmsc.port = SafeParseUtils.parseInt(ports[it])
                        mmsc.proxy = proxies[it]
                    }
                    mmscList.add(mmsc)
                }
            else -> mmscList.add(MsgConfig.MMSC())//default mmsc
        }
        return mmscList
    }

    /**
     * Random id for tests that are not derived from message content. Unlike the local overload in
     * parseForVTA, it takes no target.
     */
    private fun getRandomUUID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Starts from a default EmailConfig and overwrites a field only when its key holds a non-empty
     * value. The IMAP and SMTP services are created only when their server key is set.
     */
    private fun parseEmailConfig(emailConfig: Bundle) : EmailConfig {
        val config = EmailConfig()
        var value = emailConfig.getString("emailUsername", "")
        if (value.isNotEmpty())
            config.username = value
        value = emailConfig.getString("emailPassword", "")
        if (value.isNotEmpty())
            config.password = value

        value = emailConfig.getString("emailImapServer", "")
        if (value.isNotEmpty()) {
            val server = emailConfig.getString("emailImapServer", "")
            // -1 marks a missing port and is kept when the port key is empty.
            var port = -1
            var type = emailConfig.getString("emailImapPort", "")
            if (type.isNotEmpty())
                port = SafeParseUtils.parseInt(type)
            type = emailConfig.getString("emailImapType", "")
            config.imap = MailingService(
                server,
                port,
                MailingServiceType.find(type)
            )
        }
        value = emailConfig.getString("emailSmtpServer", "")
        if (value.isNotEmpty()) {
            val server = emailConfig.getString("emailSmtpServer", "")
            var port = -1
            var type = emailConfig.getString("emailSmtpPort", "")
            if (type.isNotEmpty())
                port = SafeParseUtils.parseInt(type)
            type = emailConfig.getString("emailSmtpType", "")
            // Built the same way as the IMAP service: the port defaults to -1 and the type is
            // resolved by find.
            config.smtp = MailingService(
                server,
                port,
                MailingServiceType.find(type)
            )
        }
        return config
    }
}
