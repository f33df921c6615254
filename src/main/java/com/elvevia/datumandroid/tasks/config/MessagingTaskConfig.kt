/*
 * Builds a MessagingTestConfig by handing the whole task Bundle, after the base import, to
 * VtaMessageConfigParser together with the application context of the running
 * FragmentCompatibleTaskRunnerService instance.
 */
package com.elvevia.datumandroid.tasks.config

import android.os.Bundle
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService
import com.jalririx.message_test.MessagingTestConfig
import com.jalririx.message_test.parser.VtaMessageConfigParser

class MessagingTaskConfig: BaseTaskConfig() {

    lateinit var messageConfig:MessagingTestConfig
    private set

    override fun importFrom(taskParameters: Bundle) {
        super.importFrom(taskParameters)
        val vta = VtaMessageConfigParser()
        messageConfig = vta.parseForVTA(taskParameters, FragmentCompatibleTaskRunnerService.getInstance().applicationContext)
    }
}
