/*
 * Carries the settings for a messaging test: the common Config values for logging, timeout and
 * delays, plus optional SMS and MMS gateways, e-mail settings and the list of message tests to
 * run, any of which may be null.
 */
package com.jalririx.message_test

import com.jalririx.message_test.model.EmailConfig
import com.jalririx.message_test.model.message.MessageTest
import com.jalririx.ts.core.test.Config

class MessagingTestConfig(
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,

    val smsGateway: String?,
    val mmsGateway: String?,
    val emailConfig: EmailConfig?,
    val messageTestConfigList: List<MessageTest>?
) : Config {
    override fun toString(): String {
        return "MessagingTestConfig(" +
                "enableLog=$enableLog" +
                "\n logLevel=$logLevel" +
                "\n timeout=$timeout" +
                "\n delayBefore=$delayBefore" +
                "\n delayAfter=$delayAfter" +
                "\n smsGateway=$smsGateway" +
                "\n mmsGateway=$mmsGateway" +
                "\n emailConfig=$emailConfig" +
                "\n messageTestConfigList=$messageTestConfigList" +
                ")"
    }

}
