/*
 * Turns finished test results into "ts_<name>_result.ret" text files and then copies the tests'
 * log records to a local log file. report(Test) builds a result string in getResultString and
 * appends a "Completed" or "Failed" status line. That string is XML for voice tests, a hand-built
 * line list for messaging, and "Key=value" lines from a Jackson map for the rest.
 * report(TestSession) does the same for a whole session through the session mapper. Each public
 * method returns a deferred Completable: writeResultsToFile recreates the file and writes it on
 * subscription, and only after that completes are the logs saved through LogManager.
 */
package com.jalririx.ts.reporting.ts

import android.content.Context
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.jalririx.call_test.CallResult
import com.jalririx.dmf_test.DMFResult
import com.jalririx.ftp_test.FTPResult
import com.jalririx.message_test.MessagingTestResult
import com.jalririx.ping_test.PingResult
import com.jalririx.traceroute_test.TraceRouteResult
import com.jalririx.ts.core.Constants
import com.jalririx.ts.core.MobileTestResult
import com.jalririx.ts.core.enums.Status
import com.jalririx.ts.core.enums.TestName
import com.jalririx.ts.core.logging.Log
import com.jalririx.ts.core.logging.LogManager
import com.jalririx.ts.core.logging.log.LogRecord
import com.jalririx.ts.core.test.Test
import com.jalririx.ts.core.test.TestSession
import com.jalririx.ts.core.utils.FileUtils
import com.jalririx.ts.http_web_test.HttpWebBrowserResult
import com.jalririx.ts.reporting.ReportManager
import com.jalririx.ts.reporting.ts.mapper.DMFTestReportMapper
import com.jalririx.ts.reporting.ts.mapper.FTPTestReportMapper
import com.jalririx.ts.reporting.ts.mapper.MessageTestReportMapper
import com.jalririx.ts.reporting.ts.mapper.SpeedTestReportMapper
import com.jalririx.ts.reporting.ts.mapper.TSHttpWebReportMapper
import com.jalririx.ts.reporting.ts.mapper.TSPingReportMapper
import com.jalririx.ts.reporting.ts.mapper.TSTestSessionReportMapper
import com.jalririx.ts.reporting.ts.mapper.TSTracerouteReportMapper
import com.jalririx.ts.reporting.ts.mapper.VoiceCallTestReportMapper
import com.jalririx.ts.reporting.ts.mapper.VoiceMailCallTestReportMapper
import com.jalririx.ts.speed_test.SpeedTestResult
import com.jalririx.voice_mail_test.VoiceMailResult
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import javax.inject.Inject
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

/**
 * Context is used only to locate the external files directory, whose parent holds the session and
 * mobile-info result files.
 */
class TSReportManager @Inject constructor(
    private val context: Context
) : ReportManager {
    companion object {
        /**
         * Together with RET_PREFIX these wrap a test name into a file name, as in
         * "ts_volte_result.ret" for a voice call.
         */
        private const val RET_POSTFIX = "_result.ret"
        private const val RET_PREFIX = "ts_"
        private val TAG = "TSReportManager"
    }

    override fun report(test: Test): Completable {
        Log.i(TAG, "start: report - ${test.name} results = ${test.testResult}")
        val testResultData = getResultString(test)
        // Messaging and voice-call results use fixed file names, and every other test uses its own
        // name in lowercase, so a test named "FTP" writes "ts_ftp_result.ret" under
        // Constants.LOCAL_DIR.
        val testName = when (TestName.findTestName(test.name)) {
            TestName.MESSAGE -> "msgperf"
            TestName.VOICE_CALL -> "volte"
            else -> test.name.lowercase(Locale.ROOT)
        }
        val resultFilePath = Constants.LOCAL_DIR + RET_PREFIX + testName + RET_POSTFIX
        // The status line is always "Completed" when TestName.HTTP.contains matches the name. For
        // other tests it is "Completed" only when the result status equals
        // Status.PASSED.stateName, and "Failed" otherwise.
        val resultStrData =
            if (TestName.HTTP.contains(test.name)) "$testResultData\nCompleted" else "$testResultData\n${if (Status.PASSED.stateName == test.testResult.status) "Completed" else "Failed"}"
        Log.e("writeResultsToFile", "path = $resultFilePath")
        // andThen subscribes to the log copy only after the write completes, so a failed write
        // skips saving logs and reaches the caller as the error.
        return writeResultsToFile(resultStrData, resultFilePath)
            .andThen(saveLogsLocally(test))
    }

    override fun report(testSession: TestSession): Completable {
        Log.i(TAG, "start: report for session - ${testSession.tests}")
        val sessionMap = TSTestSessionReportMapper().mapTo(testSession)
        // The second inclusion call replaces the first, and NON_EMPTY drops null as well as empty
        // values. UpperCamelCase turns a property such as "avgRtt" into the key "AvgRtt".
        val mapper = ObjectMapper().registerKotlinModule()
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
        mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY)
        mapper.propertyNamingStrategy = PropertyNamingStrategies.UpperCamelCaseStrategy()
        // A list becomes one "Key=a;b;c" line with the key's first letter uppercased, and any
        // other entry prints through Map.Entry.toString as "Key=value", one per line.
        var testResultData = mapper.convertValue(sessionMap, Map::class.java)?.entries?.joinToString("\n") { entry ->
            when (entry.value) {
                is List<*> ->
                    "${entry.key.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }}=${(entry.value as List<*>).joinToString(";")}"
                else -> entry.toString()
            }
        }
        if (testResultData != null) {
            // The last line is written without "=" separators
            val lastLine = testResultData.substring(testResultData.lastIndexOf("\n"))
            testResultData = testResultData.replace(lastLine, lastLine.replace("=", ""))
        }
        Log.e("writeResultsToFile", "path = ${testSession.tests.get(0).name}")
        // The session file goes in the parent of the app's external files directory and is named
        // after the first test, whose name is not lowercased here.
        val resultFilePath = context.getExternalFilesDir(null)?.parentFile?.absolutePath + File.separator + RET_PREFIX +
                testSession.tests.get(0).name + RET_POSTFIX
        return writeResultsToFile(testResultData, resultFilePath)
            .andThen(saveSessionLogsLocally(testSession))
    }

    private fun getResultString(test: Test): String {
        // Uppercases only the first character of a list key, so "bytes" becomes "Bytes", and an
        // empty tag is returned unchanged. This matters for the DMF map below, whose keys Jackson
        // did not rename.
        fun getCustomPropertyName(tag: String): String {
            if (tag.isEmpty()) return tag
            val name = tag[0]
            return (if (name.isLowerCase()) name.titlecase(Locale.US) else name.toString())
                .plus(tag.substring(1))
        }

        // Voice and voicemail results are written as Simple XML. If mapping or serialization
        // throws, the stack trace is printed and the code falls through to the generic Jackson
        // path below.
        if (TestName.findTestName(test.name) == TestName.VOICE_CALL || TestName.findTestName(test.name) == TestName.VOICEMAIL_CALL) {
            val serializer: Serializer = Persister()
            val os = ByteArrayOutputStream()
            try {
                val testResult =
                    if (TestName.findTestName(test.name) == TestName.VOICE_CALL) {
                        VoiceCallTestReportMapper()
                            .mapTo(test.testResult as CallResult)
                    } else {
                        VoiceMailCallTestReportMapper()
                            .mapTo(test.testResult as VoiceMailResult)
                    }
                serializer.write(testResult, os)
                // The XML text is returned as it is, without the Key=value conversion used for
                // other tests.
                val results = os.toString()
                Log.i("results: ", results)
                return results
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val testName = TestName.findTestName(test.name)
        // Stays empty for non-message tests and is returned only when the map below is null.
        var resultString = ""
        if (testName == TestName.MESSAGE) {
            val results = test.testResult as MessagingTestResult
            val messageResult = MessageTestReportMapper().mapTo(results)
            // Each mapped result and then the statistic take one line each, so the string ends
            // with a newline.
            for (result in messageResult.results) {
                resultString = resultString + result + "\n"
            }
            resultString = resultString + messageResult.statistic + "\n"
            // Optional network and NR band fields are added as "Name=value" lines only when
            // non-null, in this fixed order.
            resultString = messageResult.networkPrevailing?.let { resultString +  "NetworkPrevailing" + "=" + it + "\n"} ?: resultString
            resultString = messageResult.networkChanges?.let {  resultString +  "NetworkChanges" + "=" + it + "\n"} ?: resultString
            resultString = messageResult.networkChangesTimeOffset?.let {  resultString +  "NetworkChangesTimeOffset" + "=" + it + "\n"} ?: resultString
            resultString = messageResult.nrBandPrimary?.let {  resultString +  "NrBandPrimary" + "=" + it + "\n"} ?: resultString
            resultString = messageResult.nrBandChanges?.let {  resultString +  "NrBandChanges" + "=" + it + "\n"} ?: resultString
            resultString = messageResult.nrBandChangesTimeOffset?.let {  resultString +  "NrBandChangesTimeOffset" + "=" + it + "\n"} ?: resultString
            return resultString
        }

        val mapper = ObjectMapper().registerKotlinModule()
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
        mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY)
        mapper.propertyNamingStrategy = PropertyNamingStrategies.UpperCamelCaseStrategy()

        // Each known test type has its own report mapper whose output Jackson converts into a map,
        // and any other type converts the raw test result directly.
        val testResultInstance = when (TestName.findTestName(test.name)) {
            TestName.HTTP ->
                mapper.convertValue(
                    TSHttpWebReportMapper().mapTo(test.testResult as HttpWebBrowserResult),
                    Map::class.java
                )
            TestName.SPEED ->
                mapper.convertValue(
                    SpeedTestReportMapper().mapTo(test.testResult as SpeedTestResult),
                    Map::class.java
                )
            TestName.TRACEROUTE ->
                mapper.convertValue(
                    TSTracerouteReportMapper().mapTo(test.testResult as TraceRouteResult),
                    Map::class.java
                )
            TestName.PING ->
                mapper.convertValue(
                    TSPingReportMapper().mapTo(test.testResult as PingResult),
                    Map::class.java
                )
            // The DMF mapper's output is used as it is, so its keys are not renamed by the naming
            // strategy.
            TestName.BASIC_DATA ->
                DMFTestReportMapper().mapTo(test.testResult as DMFResult)
            TestName.FTP ->
                mapper.convertValue(
                    FTPTestReportMapper().mapTo(test.testResult as FTPResult),
                    Map::class.java
                )
            else -> mapper.convertValue(test.testResult, Map::class.java)
        }

        // For example, a map {"Host"="x", "Rtt"=[12, 15]} gives "Host=x\nRtt=12;15".
        return testResultInstance?.entries?.joinToString("\n") { entry ->
            when (entry.value) {
                is List<*> ->
                    "${getCustomPropertyName(entry.key.toString())}=${(entry.value as List<*>).joinToString(";")}"
                else -> entry.toString()
            }
        } ?: resultString
    }

    override fun reportMobileInfo(test: Test): Completable {
        // Without parsed results no file is written and the Completable fails at once.
        return if (test.parsedResults != null) {
            // The name part is the enum name lowercased, giving "ts_mobile_info_result.ret".
            val resultFilePath = context.getExternalFilesDir(null)?.parentFile?.absolutePath + File.separator + RET_PREFIX +
                    TestName.MOBILE_INFO.name.lowercase(Locale.ROOT) + RET_POSTFIX
            val resultStrData = parseResult(test.parsedResults)
            writeResultsToFile(resultStrData, resultFilePath)
        } else Completable.error(Throwable("File hasn't been created!"))
    }

    /**
     * Builds the same kind of file as reportMobileInfo, but with TestName.MOBILE_INFO inserted by
     * string templating instead of its lowercased name.
     */
    private fun createMobileInfo(test: Test): Completable {
        return if (test.parsedResults != null) {
            val resultFilePath = context.getExternalFilesDir(null)?.parentFile?.absolutePath + File.separator + RET_PREFIX +
                    TestName.MOBILE_INFO + RET_POSTFIX
            val resultStrData = parseResult(test.parsedResults)
            writeResultsToFile(resultStrData, resultFilePath)
        } else Completable.error(Throwable("File hasn't been created!"))
    }

    private fun writeResultsToFile(results: String?, resultFilePath: String): Completable {
        // The body runs on each subscription, not when the method is called. An exception thrown
        // by createFile there reaches the subscriber as an error.
        return Completable.create { emitter ->
            createFile(resultFilePath)
            Log.d(TAG, "File Name: $resultFilePath")
            try {
                // This existence check only logs, and writing goes ahead either way.
                if (File(resultFilePath).exists()) {
                    Log.d(TAG, "File Name: $resultFilePath created!!")
                } else {
                    Log.d(TAG, "File Name: $resultFilePath not created!!")
                }
            } catch (e: Exception) {
                Log.e(TAG, e)
            }

            try {
                // Writes the results into the freshly recreated file, and any exception becomes
                // onError so the andThen chain stops.
                FileUtils.writeFile(resultFilePath, results)
                emitter.onComplete()
            } catch (ioe: Exception) {
                emitter.onError(ioe)
            }
        }
    }

    private fun createFile(fileName: String) {
        // If FileUtils.createFile throws, the method returns quietly and leaves any existing file
        // untouched.
        try {
            FileUtils.createFile(fileName)
        } catch (ignored: Exception) {
            return
        }
        val file = File(fileName)
        // Deleting first means createNewFile yields a new empty file instead of returning false
        // for the old one.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        // Make the file readable and writable by everyone
        file.setReadable(true, false)
        file.setWritable(true, false)
    }

    private fun saveLogsLocally(
        test: Test
    ): Completable {

        // test.logs holds groups of records. Only a non-empty outer collection triggers the copy,
        // and otherwise the method completes at once.
        return if (test.logs != null && test.logs.size > 0) {
            Completable.fromSingle(
                Observable
                    .create<LogRecord> { emitter ->
                        test.logs.map { it.map { log -> if (log != null) emitter.onNext(log) } }
                        emitter.onComplete()
                    }
                    .concatMap {
                        LogManager().print(
                                it.tag,
                                it.description,
                                "/sdcard/Android/data/com.example.testapp/test_logs/tests.txt",
                                LogManager.LOCAL_TESTS_LOG_LIVE_TIME
                            )
                            .toObservable()
                    }
                    .toList()
            )
        } else
            Completable.complete()
    }

    private fun saveSessionLogsLocally(
        testSession: TestSession
    ): Completable {

        // An empty session completes immediately; otherwise every test's log groups are flattened,
        // in test order, into one stream.
        return if (!testSession.tests.isEmpty()) {
            Completable.fromSingle(
                Observable
                    .create<LogRecord> { emitter ->
                        testSession.tests.map { it.logs.map { log -> log.map { log1 -> if (log1 != null) emitter.onNext(log1) } } }
                        emitter.onComplete()
                    }
                    .concatMap {
                        LogManager().print(
                                it.tag,
                                it.description,
                                "/sdcard/Android/data/com.example.testapp/test_logs/tests.txt",
                                LogManager.LOCAL_TESTS_LOG_LIVE_TIME
                            )
                            .toObservable()
                    }
                    .toList()
            )
        } else
            Completable.complete()

    }

    /**
     * Serializes with Simple XML, then strips the netInterface wrapper lines, tabs, and runs of
     * nine and then three spaces. A 12-space indent loses nine spaces first and the remaining
     * three next.
     */
    private fun parseResult(mobileInfoResult: MobileTestResult): String {
        val serializer: Serializer = Persister()
        val os = ByteArrayOutputStream()
        try {
            serializer.write(mobileInfoResult, os)
            val results = os.toString().replace("<netInterface>\n", "").replace("</netInterface>\n", "")
                .replace("\t", "").replace( "         ", "").replace( "   ", "")
            Log.i("MobileInfoResult: ", results);
            return results
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after a serialization failure, so the mobile-info file is still written,
        // but empty.
        return ""
    }
}
