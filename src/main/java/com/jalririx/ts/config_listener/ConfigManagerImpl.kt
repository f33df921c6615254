/*
 * Turns an XML configuration string into a tree of Parameter objects. parse reads the first "log"
 * element into log-enabled and log-level entries, then reads the first "test" element's name,
 * config and timeout attributes and adds type, timeout and name entries. setupParameters wraps
 * each entry as a child of a blank root Parameter. When the test has a non-empty config attribute,
 * parseConfigurations picks a parser by test name and appends its results as further children.
 * Parser, I/O and number errors are logged and give null, as does a document without a test.
 */
package com.jalririx.ts.config_listener

import android.text.TextUtils
import android.util.Log

import com.jalririx.ts.config_listener.configurations.parser.e10.BasicDataTestConfigurationParser
import com.jalririx.ts.config_listener.configurations.parser.e10.DnsTestConfigurationParser
import com.jalririx.ts.config_listener.configurations.parser.e10.FTPTestConfigurationParser
import com.jalririx.ts.config_listener.configurations.parser.e10.GeneralTestConfigurationsParser
import com.jalririx.ts.config_listener.configurations.parser.e10.HttpTestConfigurationParser
import com.jalririx.ts.config_listener.configurations.parser.e10.IperfTestConfigurationsParser
import com.jalririx.ts.config_listener.configurations.parser.e10.MOCTestConfigurationsParser
import com.jalririx.ts.config_listener.configurations.parser.e10.MessageTestConfigurationParser
import com.jalririx.ts.config_listener.configurations.parser.e10.PingTestConfigurationsParser
import com.jalririx.ts.config_listener.configurations.parser.e10.SpeedTestConfigurationParser
import com.jalririx.ts.config_listener.configurations.parser.e10.TracerouteTestConfigurationsParser
import com.jalririx.ts.config_listener.configurations.parser.e10.VideoTestConfigurationParser
import com.jalririx.ts.config_listener.configurations.parser.e10.VoiceMailCallTestConfigurationParser
import com.jalririx.ts.config_listener.configurations.parser.e10.VoiceTestConfigurationParser
import com.jalririx.ts.core.enums.TestName
import com.jalririx.ts.core.model.Configuration
import com.jalririx.ts.core.model.ConfigurationKey
import com.jalririx.ts.core.model.Parameter

import java.io.IOException
import java.io.StringReader
import java.util.concurrent.TimeUnit

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import org.apache.commons.lang3.StringUtils
import org.w3c.dom.Element
import org.xml.sax.InputSource
import org.xml.sax.SAXException

/**
 * Value stored under ConfigurationKey.TYPE to mark the entry that starts a test.
 */
private const val TEST_START = "test_start"

class ConfigManagerImpl : ConfigManager {

    /**
     * Log tag taken from the class's simple name.
     */
    private val tag = ConfigManagerImpl::class.java.simpleName

    /**
     * Delegates to parse; null means the XML failed to parse, held a bad number, or had no test
     * element.
     */
    override fun parseConfig(config: String): Parameter? {
        return parse(config)
    }

    private fun parse(xml: String): Parameter? {
        try {
            val configurations = ArrayList<Configuration>()
            // The whole string is parsed in memory through a StringReader; malformed XML throws
            // SAXException, which is caught below.
            val dbFactory = DocumentBuilderFactory.newInstance()
            val dBuilder = dbFactory.newDocumentBuilder()
            val doc = dBuilder.parse(InputSource(StringReader(xml)))

            val nLogList = doc.getElementsByTagName("log")

            if (nLogList.length > 0) {
                // Only the first log element is read; any later ones are ignored.
                val element = nLogList.item(0) as Element
                // toBoolean yields true only for "true" in any case; a missing attribute reads as
                // "" and gives false.
                val logEnable = element.getAttribute("en").toBoolean()
                // A missing or non-numeric level makes toInt throw NumberFormatException, which
                // aborts the whole parse and returns null.
                val level = element.getAttribute("level").toInt()
                Log.d(tag, "loop(): Log Enable: $logEnable Level: $level")
                // Log entries are collected first so that they become the first children of the
                // root built later.
                Configuration()
                        .setTitle(ConfigurationKey.LOG_ENABLED.key)
                        .setValue(logEnable.toString())
                        .also {
                            configurations.add(it)
                        }

                Configuration()
                        .setTitle(ConfigurationKey.LOG_LEVEL.key)
                        .setValue(level.toString())
                        .also {
                            configurations.add(it)
                        }
            }

            val nList = doc.getElementsByTagName("test")

            Log.d(tag, "loop(): Number of test: ${nList.length}")

            if (nList.length > 0) {
                if (nList.length > 0) {
                    val items = ArrayList<Configuration>()

                    // Only the first test element is used; extra tests in the same document are
                    // skipped.
                    val testElement = nList.item(0) as Element
                    // Default timeout is 2 minutes, that is 120000 ms, used when the attribute is
                    // absent or not all digits.
                    var timeout: Long = TimeUnit.MINUTES.toMillis(2)
                    val testName = testElement.getAttribute("name")
                    val config = testElement.getAttribute("config")
                    val timeoutString = testElement.getAttribute("timeout")
                    // isNumeric accepts only digits, so "-5" or "1.5" keep the default.
                    // "3000000000" passes this check, but parseInt overflows and the caught
                    // NumberFormatException makes parse return null.
                    if (StringUtils.isNotEmpty(timeoutString) && StringUtils.isNumeric(timeoutString)) {
                        // The attribute is used as-is with no unit conversion, so "30" becomes a
                        // timeout of 30.
                        timeout = Integer.parseInt(timeoutString).toLong()
                    }

                    // Child order is the log entries first, then TYPE, TIMEOUT and NAME, and then
                    // any parsed sub-configurations.
                    items.addAll(configurations)
                    items.add(Configuration(ConfigurationKey.TYPE, TEST_START))
                    items.add(Configuration(ConfigurationKey.TIMEOUT, timeout.toString()))
                    items.add(Configuration(ConfigurationKey.NAME, testName))

                    val parameter = setupParameters(items)

                    if (!TextUtils.isEmpty(config)) {
                        val children = parseConfigurations(testName, config, testElement)

                        // A null result, as for an unrecognized test name, leaves only the fixed
                        // entries as children.
                        children?.let { parameter.children.addAll(it) }
                    }

                    return parameter
                }
            } else {
                // Falls through to the final return, so the caller gets null.
                Log.w(tag, "loop(): Error: no test in configuration!")
            }

        } catch (e: ParserConfigurationException) {
            Log.e(tag, e.message, e)
        } catch (e: SAXException) {
            Log.e(tag, e.message, e)
        } catch (e: IOException) {
            Log.e(tag, e.message, e)
        } catch (e: NumberFormatException) {
            Log.e(tag, e.message, e)
        }

        // Reached after any caught exception or when the document has no test element.
        return null
    }

    /**
     * Maps the test name to a TestName and hands the config string and test element to the
     * matching parser. An unrecognized name returns null and adds no children.
     */
    private fun parseConfigurations(testName: String, config: String, test: Element?): List<Parameter>? {
        val type = TestName.findTestName(testName) ?: return null

        return when (type) {
            TestName.MESSAGE -> MessageTestConfigurationParser().parse(config, test)

            TestName.FTP -> FTPTestConfigurationParser().parse(config, test)

            // HTTP and CIPA tests share one parser.
            TestName.HTTP,
            TestName.CIPA -> HttpTestConfigurationParser().parse(config, test)

            TestName.IPERF -> IperfTestConfigurationsParser().parse(config, test)

            TestName.VIDEO -> VideoTestConfigurationParser().parse(config, test)

            TestName.EMERGENCY_SERVICE -> MOCTestConfigurationsParser().parse(config, test)

            TestName.PING -> PingTestConfigurationsParser().parse(config, test)

            // Speed and DNS parsers get null instead of the test element, so they see only the
            // config string.
            TestName.SPEED -> SpeedTestConfigurationParser().parse(config, null)

            TestName.DNS -> DnsTestConfigurationParser().parse(config, null)

            TestName.TRACEROUTE -> TracerouteTestConfigurationsParser().parse(config, test)

            TestName.BASIC_DATA -> BasicDataTestConfigurationParser().parse(config, test)

            TestName.VOICE_CALL -> VoiceTestConfigurationParser().parse(config, test)

            TestName.VOICEMAIL_CALL -> VoiceMailCallTestConfigurationParser().parse(config, test)

            else -> GeneralTestConfigurationsParser().parse(config, test)
        }
    }

    /**
     * Builds a root Parameter around a blank Configuration, with one child per entry in list
     * order; an empty list gives a root with no children.
     */
    private fun setupParameters(configurations: List<Configuration>): Parameter {
        val parameter = Parameter(Configuration())

        for (configuration in configurations) {
            parameter.children.add(Parameter(configuration))
        }

        return parameter
    }
}
