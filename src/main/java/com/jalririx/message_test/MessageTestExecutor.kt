/*
 * Runs a messaging test as an Rx pipeline. It first checks that the app is the default SMS app and
 * sets up MsgMgr. Each entry of messageTestConfigList is then handed to a
 * MessageTestConfigurationExecutor that shares msgStat and log. When all of them finish, their
 * results are combined with results built from received-message reports and the test is marked
 * passed. init and processReceivedMessages read the config stored by validateConfig, not doTest's
 * argument; if validateConfig never ran, they see null and skip gateways, email and report
 * filtering. doFinally always tears down MsgMgr and completes mailConnectSubject.
 */
package com.jalririx.message_test

import android.content.Context
import android.text.TextUtils

import com.jalririx.message_test.enums.MailingServiceType
import com.jalririx.message_test.enums.Mode
import com.jalririx.message_test.model.message.MessageTest
import com.jalririx.ts.core.enums.Status
import com.jalririx.ts.core.logging.MLog
import com.jalririx.ts.core.logging.log.LogList
import com.jalririx.ts.core.test.Config
import com.jalririx.ts.core.test.TestExecutor
import com.jalririx.ts.core.test.TestListener
import com.jalririx.ts.core.utils.Utils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.UUID

class MessageTestExecutor(context: Context, logLevel:Int): TestExecutor(context,logLevel) {
    private val TAG = "MessageTestExecutor"

    /**
     * Receives true or false from messageCallback when the email connection is set up. As a
     * BehaviorSubject it replays the last outcome to late subscribers. It is completed in
     * doFinally, so it cannot emit again after the first run ends.
     */
    var mailConnectSubject: BehaviorSubject<Boolean>? = BehaviorSubject.create()
        private set

    /**
     * One instance is shared by every configuration executor and the report processor, and is
     * stored as the result's statistic.
     */
    private val msgStat = MsgStat()

    private var DEFAULT_DELAY: Long = 0

    private var config: MessagingTestConfig? = null

    /**
     * Registered only when init finds usable email settings, and unregistered in doFinally.
     */
    private val messageCallback = object : MsgMgr.Callback {
        override fun onMailConnectSuccess() {
            MLog.i(LOGTAG, "onMailConnectSuccess(): Starting test ...")
            MLog.i(LOGTAG, "onMailConnectSuccess(): Check all unprocessed mail ...")
            // Mail already waiting on the server is handled before connection success is
            // signalled.
            MsgMgr.getInst().checkMessage()
            mailConnectSubject!!.onNext(true)
        }

        override fun onMailConnectFailed(msg: String) {
            MLog.i(LOGTAG, "onMailConnectFailed(): Disable EMail's functionality!")
            MsgMgr.getInst().cleanupEmail(false)
            mailConnectSubject!!.onNext(false)
        }

        override fun onMailDisconnected() {
            MLog.i(LOGTAG, "onMailDisconnected()")
        }

        override fun onSmsReceived(from: String, textMsg: String): Boolean {
            return false
        }
    }

    override fun validateConfig(config: Config): Boolean {
        // Any Config that is not a MessagingTestConfig throws ClassCastException here; otherwise
        // the config is always accepted.
        this.config = config as MessagingTestConfig
        MLog.i("validateConfig", config.toString())
        return true
    }

    override fun doTest(config: Config): Observable<Boolean> {
        val result = MessagingTestResult()
        test.testResult = result

        // The checks run only on subscription. If the default-SMS check throws, Single.create
        // turns that into an error, so no configuration runs and doOnError marks the test failed.
        return Single.create<Boolean> {
            checkIfSmsAppIsSet(log)
            init()
            it.onSuccess(true)
        }.toObservable().flatMapIterable {
            (config as MessagingTestConfig).messageTestConfigList
        }.flatMap { it ->
            MessageTestConfigurationExecutor(context,this,msgStat,log)
                .executeConfiguration(it,config as MessagingTestConfig)
        }.toList().map { messageTestResults ->
            messageTestResults
                .forEach{results ->
                    (test.testResult as MessagingTestResult).messageTestResult.addAll(results)
                }
            (test.testResult as MessagingTestResult).messageTestResult
                .addAll(processReceivedMessages())
            result.statistic = msgStat
            (test.testResult as MessagingTestResult).messageTestResult
            // Status becomes PASSED only when every configuration finished without error; this
            // map's value is discarded by the later map to true.
            test.testResult.status = Status.PASSED.stateName
        }.toObservable().doOnError {
            it.printStackTrace()
            // This overwrites any status already set, including the one set by checkIfSmsAppIsSet.
            test.testResult.status = Status.FAILED.stateName
            test.testResult.error = it.message
        }.doFinally {
            // doFinally runs on completion, on error and on dispose, so MsgMgr cleanup happens in
            // each case.
            log.add(LOGTAG,"onDestroy()",4)
            MLog.d(LOGTAG, "onDestroy()")
            MsgMgr.getInst().unregisterCallback(messageCallback)
            MsgMgr.getInst().cleanupEmail(true)
            MsgMgr.getInst().cleanup()
            mailConnectSubject!!.onComplete()
        }.map{ true }.onErrorReturnItem(false)
    }

    private fun processReceivedMessages(): List<MessageTestResult> {
        log.add(LOGTAG,"processReceivedMessages() entry",4)
        MLog.d(LOGTAG, "processReceivedMessages() entry")
        var executor = MessageTestConfigurationExecutor(context,this,msgStat,log)
        // A fixed timeout of 10*60 = 600 is used whatever the config says.
        executor.processingResultsTimeout = 10*60L
        // A fresh MessageTest with a random id and SMS-to-SMS modes holds every leftover report.
        executor.messageTest = MessageTest(UUID.randomUUID().toString())

        executor.messageTest.fromMode = Mode.SMS
        executor.messageTest.toMode = Mode.SMS

        // Keep only the reports whose origin matches a mode configured as a target
        val isSmsToSmsSet = config?.messageTestConfigList?.any { t -> t.toMode == Mode.SMS  } == true
        val isSmsToMmsSet = config?.messageTestConfigList?.any { t -> t.toMode == Mode.MMS  } == true
        val isSmsToEmailSet = config?.messageTestConfigList?.any { t -> t.toMode == Mode.EMAIL  } == true
        val all = MsgMgr.getInst().allReport
        // For example, if only an MMS target is configured, a report with fromType MMS.modeId is
        // kept and one with SMS.modeId is dropped. A null config makes all three flags false, so
        // the filtered list is empty.
        val single = all.filter{ msgReport ->
            when{
                isSmsToSmsSet
                        && msgReport.fromType == Mode.SMS.modeId -> true
                isSmsToMmsSet
                        && msgReport.fromType == Mode.MMS.modeId -> true
                isSmsToEmailSet
                        && msgReport.fromType == Mode.EMAIL.modeId -> true
                else -> false
            }
        }
        val list = executor.processResult(single)
        log.add(LOGTAG,"processReceivedMessages() received msg count:${list.size}",4)
        MLog.d(LOGTAG, "processReceivedMessages() received msg count:${list.size}")
        return list
    }

    fun init(){
        MsgMgr.getInst().init(context)

        // A null or empty gateway leaves MsgMgr's current domain unchanged.
        if ((config?.smsGateway ?: "").isNotEmpty()) {
            MsgMgr.getInst().setSmsGwDomain(config?.smsGateway ?: "")
        }
        if ((config?.mmsGateway ?: "").isNotEmpty()) {
            MsgMgr.getInst().setMmsGwDomain(config?.mmsGateway ?: "")
        }
        // Email is used only with a non-empty username other than "none" and a non-empty IMAP
        // server.
        if (!TextUtils.isEmpty(config?.emailConfig?.username) &&
            config?.emailConfig?.username != "none" &&
            !TextUtils.isEmpty(config?.emailConfig?.imap?.server)) {
            MLog.i(LOGTAG, "init(): Using EMail's IMAP/SMTP")
            MLog.i(LOGTAG, "init(): Connecting to mail server ...")
            MLog.i(LOGTAG, "init(): Username ${config?.emailConfig?.username}")
            MsgMgr.getInst().registerCallback(messageCallback)
            // With SSL, certificate verification is on and the paired flag is its opposite. Any
            // other type turns verification off and the paired flag on.
            val verifySMTPCert = config?.emailConfig?.smtp?.type == MailingServiceType.SSL
            val verifyIMAPCert = config?.emailConfig?.imap?.type == MailingServiceType.SSL
            if (config?.emailConfig != null) {
                MsgMgr.getInst().initEmail(null,
                    config!!.emailConfig!!.username,
                    config!!.emailConfig!!.password,
                    config!!.emailConfig!!.imap?.server,
                    config!!.emailConfig!!.smtp?.server,
                    config!!.emailConfig!!.imap!!.port,
                    verifyIMAPCert,
                    !verifyIMAPCert,
                    config!!.emailConfig!!.smtp!!.port,
                    verifySMTPCert,
                    !verifySMTPCert)
            }
        } else {
            MLog.i(LOGTAG, "init(): Mail is disabled! Starting test!")
        }
    }

    private fun checkIfSmsAppIsSet(logs: LogList){
        // On success, only log entries are written at level 5. Any other default SMS app ends the
        // test.
        if(Utils.isDefaultSmsApp(context)){
            logs.add(LOGTAG,"${context.packageName} is default dialer app",5)
            MLog.i(LOGTAG,"${context.packageName} is default dialer app")
        }
        else{
            val packageName = Utils.getDefaultSmsAppPackage(context)
            logs.add(LOGTAG,"$packageName is default SMS app",1)
            MLog.i(LOGTAG,"$packageName is default SMS app")
            logs.add(LOGTAG,"MTA app is not set as default SMS app",1)
            MLog.i(LOGTAG,"MTA app is not set as default SMS app")
            // The failure is recorded on the result before throwing, so the reason is stored even
            // though the exception ends the pipeline.
            test.testResult.status = Status.FAILED.stateName
            test.testResult.error = "MTA app is not set as default SMS app"
            MLog.e(LOGTAG, "MTA app is not set as default SMS app")
            throw RuntimeException("MTA app is not set as default SMS app")
        }
    }

    /**
     * Exposes the listener inherited from TestExecutor, which may be null.
     */
    fun getTestListener(): TestListener? {
        return testListener
    }
}
