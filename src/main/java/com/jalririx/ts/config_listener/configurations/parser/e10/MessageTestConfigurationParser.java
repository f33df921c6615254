/*
 * Expands a semicolon-separated message test configuration into a parameter tree: a TESTS node
 * whose children are individual SMS, MMS, email, SNPP and WCTP tests, followed by the email
 * account configuration and the SMS and MMS gateway numbers. parse first checks the section count
 * and each section's field count, returning only the empty TESTS node on any mismatch. It then
 * reads five feature flags to decide which tests to build. Every test is assembled by createTest
 * as a node of FROM, TO, NUMBER, TIMEOUT and DELAY children, with helpers attaching message text,
 * MMSC, SNPP or WCTP settings beneath it.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import static com.jalririx.ts.core.model.ConfigurationKey.*;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Triple;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

public class MessageTestConfigurationParser extends E10ConfigurationParser {

    private final String TAG = getClass().getSimpleName();

    @Inject
    public MessageTestConfigurationParser() {
    }

    @Override
    public List<Parameter> parse(String configuration, Element customize) {
        List<Parameter> parameters = new ArrayList<>();

        // Marked editable and added before any section is checked, so even a rejected
        // configuration returns a list holding this node.
        Parameter testsConf = createParameter(TESTS, null);
        testsConf.getConfiguration().setEditable(true);
        parameters.add(testsConf);

        List<Parameter> parameterTests = testsConf.getChildren();

        // Options, Recipients, MMSC Servers, SMS Options, MMS Options, Email Options, SNPP Options, WCTP Options
        final String[] textOptList = configuration.split(";");
        // Sections are, in order: feature toggles, recipient numbers, MMSC servers, then SMS, MMS,
        // email, SNPP and WCTP options, with two optional trailing sections of MMS proxies and
        // ports. Because split drops trailing empty strings, a configuration ending in empty
        // sections counts fewer sections and is rejected.
        if (textOptList.length != 8 && textOptList.length != 10) {
            Log.e(TAG, "parseConfig(): Error: Options - expect 8 or 10, got " + textOptList.length);
            return parameters;
        }

        // feature toggles: SMS, MMS, Email, SNPP, WCTP
        String[] options = textOptList[0].split(",");
        // The five toggles enable SMS, MMS, email, SNPP and WCTP tests in that order. Each is read
        // with Boolean.parseBoolean, so anything other than "true" in any letter case counts as
        // off.
        if (options.length != 5) {
            Log.e(TAG, "parseConfig(): Error: Feature Options - expect 5, got " + options.length);
            return parameters;
        }

        // An empty recipients section splits into one empty string, so a group test enabled with
        // no numbers still produces one test with an empty number.
        String[] numbers = textOptList[1].split(",");
        String[] mmscServers = textOptList[2].split(",");
        //====================================start SMS option
        String[] sms = textOptList[3].split(",");
        // SMS fields: three flags (to self, to group, to email), then timeout, delay and an
        // optional sixth field holding URL-encoded message text.
        if (sms.length != 5 && sms.length != 6) {
            Log.e(TAG, "parseConfig(): Error: SMS Options - expect 5 or 6, got " + sms.length);
            return parameters;
        }
        //====================================start MMS option
        String[] mms = textOptList[4].split(",");
        if (mms.length != 5) {
            Log.e(TAG, "parseConfig(): Error: MMS Options - expect 5, got " + mms.length);
            return parameters;
        }
        //====================================start EMAIL option
        String[] email = textOptList[5].split(",");
        // Email fields: two flags (to SMS, to MMS), a sender address, the SMS number, the MMS
        // number, the account username and password, then three server fields each for IMAP and
        // for SMTP.
        if (email.length != 13) {
            Log.e(TAG, "parseConfig(): Error: EMAIL Options - expect 13, got " + email.length);
            return parameters;
        }
        //====================================start SNPP option
        String[] snpp = textOptList[6].split(",");
        if (snpp.length != 5) {
            Log.e(TAG, "parseConfig(): Error: SNPP Options - expect 5, got " + snpp.length);
            return parameters;
        }
        //====================================start WCTP option
        String[] wctp = textOptList[7].split(",");
        if (wctp.length != 4) {
            Log.e(TAG, "parseConfig(): Error: WCTP Options - expect 4, got " + wctp.length);
            return parameters;
        }

        // add EMAIL config
        parameters.add(createEmailConfig(email));

        // add SMS Gateway
        parameters.add(createParameter(SMS_GATEWAY, email[3]));

        // add MMS Gateway
        parameters.add(createParameter(MMS_GATEWAY, email[4]));

        boolean smsEnabled = Boolean.parseBoolean(options[0]);
        Log.e(TAG, "SMS enabled: " + smsEnabled);
        if (smsEnabled) {
            boolean testSms2Sms = Boolean.parseBoolean(sms[0]);
            boolean testSms2Group = Boolean.parseBoolean(sms[1]);
            boolean testSms2Email = Boolean.parseBoolean(sms[2]);

            //todo: remove below duplication
            if (testSms2Sms) {
                // send SMS to itself
                Parameter smsParameterI = createSmsTest(SMS, sms, null);

                parameterTests.add(smsParameterI);
            }

            if (testSms2Group) {
                //send SMS to group: numbers;
                if (numbers.length > 0) {
                    // Each recipient gets its own SMS test node sharing the same timeout, delay
                    // and message.
                    for (String num : numbers) {
                        Parameter smsParameterII = createSmsTest(SMS, sms, num);
                        parameterTests.add(smsParameterII);
                    }
                }
            }

            if (testSms2Email) {
                //send SMS to Email account
                String number = email[5]; // email


                Parameter smsParameterIII = createSmsTest(EMAIL, sms, number);

                parameterTests.add(smsParameterIII);
            }
        }


        boolean mmsEnabled = Boolean.parseBoolean(options[1]);
        Log.e(TAG, "MMS enabled: " + mmsEnabled);
        if (mmsEnabled) {
            boolean testMms2Self = Boolean.parseBoolean(mms[0]);
            boolean testMms2Group = Boolean.parseBoolean(mms[1]);
            boolean testMms2Email = Boolean.parseBoolean(mms[2]);

            if (testMms2Self || testMms2Group) {

                // parseMmsc always returns at least one entry, so self and group MMS tests are
                // built once per entry. With two servers, three numbers and both flags on, this
                // adds 2 × (1 + 3) = 8 tests.
                List<Triple<String, String, Integer>> mmscConfList = parseMmsc(textOptList, mmscServers);

                for (Triple<String, String, Integer> mmscConf : mmscConfList) {
                    if (testMms2Self) {
                        // send MMS to itself
                        Parameter mmsParameterI = createMmsTest(MMS, mms, null, mmscConf);
                        parameterTests.add(mmsParameterI);
                    }

                    if (testMms2Group) {
                        //send MMS to group: numbers;
                        if (numbers.length > 0) {
                            for (String num : numbers) {
                                Parameter mmsTest = createMmsTest(MMS, mms, num, mmscConf);
                                parameterTests.add(mmsTest);
                            }
                        }
                    }
                }
            }

            if (testMms2Email) {
                //send MMS to Email account
                String number = email[5]; // email
                // Passing null for the MMSC entry means this test gets no MMSC child.
                Parameter mmsParameterIII = createMmsTest(EMAIL, mms, number, null);
                parameterTests.add(mmsParameterIII);
            }
        }

        boolean emailEnabled = Boolean.parseBoolean(options[2]);
        Log.e(TAG, "Email enabled: " + emailEnabled);
        if (emailEnabled) {
            // Email tests pair the sender address in field 2 with the SMS number in field 3 or the
            // MMS number in field 4.
            String fromEmail = email[2]; // email
            boolean testEmail2SMS = Boolean.parseBoolean(email[0]);
            boolean testEmail2MMS = Boolean.parseBoolean(email[1]);

            if (testEmail2SMS) {
                //single sms test
                String smsNumber = email[3]; // sms

                Parameter emailParameterI = createEmailTest(SMS, fromEmail, smsNumber);
                parameterTests.add(emailParameterI);
            }

            if (testEmail2MMS) {
                //single mms test
                String mmsNumber = email[4]; // mms
                Parameter mmsTest = createEmailTest(MMS, fromEmail, mmsNumber);
                parameterTests.add(mmsTest);
            }
        }

        // SNPP and WCTP tests depend only on their own toggle, and each is added at most once.
        if (Boolean.parseBoolean(options[3])) {
            // SNPP Test
            parameterTests.add(createSnpp(snpp));
        }

        if (Boolean.parseBoolean(options[4])) {
            // WCTP Test
            parameterTests.add(createWctp(wctp));
        }

        return parameters;
    }

    /**
     * Timeout comes from field 3 and delay from field 4. When the sixth field exists it is
     * URL-decoded as UTF-8, so "Hi%20there" becomes "Hi there". If decoding throws, for example on
     * a malformed "%" escape, the raw text is stored instead.
     */
    private Parameter createSmsTest(ConfigurationKey from, String[] sms, String number) {
        Parameter result;
        if (sms.length == 6) {
            try {
                String smsMessage = URLDecoder.decode(sms[5], StandardCharsets.UTF_8.toString());
                result = createTest(SMS, from, sms[3], sms[4], number, smsMessage);
            } catch (Exception e) {
                result = createTest(SMS, from, sms[3], sms[4], number, sms[5]);
            }
        } else {
            result = createTest(SMS, from, sms[3], sms[4], number, null);
        }

        return result;
    }

    /**
     * When an MMSC entry is given, its settings are appended as an extra child after the five
     * standard test children.
     */
    private Parameter createMmsTest(ConfigurationKey from, String[] mms, String number, Triple<String, String, Integer> mmscConf){
        Parameter mmsTest = createTest(MMS, from, mms[3], mms[4], number, null);

        if (mmscConf != null) {
            Parameter mmscParameter = createMmsc(mmscConf);
            mmsTest.getChildren().add(mmscParameter);
        }

        return mmsTest;
    }

    private Parameter createEmailTest(ConfigurationKey from, String number, String toEmail){
        // The second argument fills the TIMEOUT child and the third the NUMBER child; DELAY is
        // null and no message is attached.
        return createTest(EMAIL, from, number, null, toEmail, null);
    }

    /**
     * Fields are number, server, port, username and password. The last four go into a nested SNPP
     * node under the test, and the number is passed in createTest's timeout position.
     */
    private Parameter createSnpp(String[] snpp){
        String number = snpp[0];
        Parameter parameter = createTest(SNPP, SMS, number, null, null, null);

        Parameter snppConf = createParameter(SNPP, null);
        parameter.getChildren().add(snppConf);
        List<Parameter> snppParams = snppConf.getChildren();

        snppParams.add(createParameter(SERVER, snpp[1]));
        snppParams.add(createParameter(PORT, snpp[2]));
        snppParams.add(createParameter(USERNAME, snpp[3]));
        snppParams.add(createParameter(PASSWORD, snpp[4]));

        return parameter;
    }

    /**
     * Fields are number, URL, username and password, laid out like the SNPP test with a nested
     * WCTP node.
     */
    private Parameter createWctp(String[] wctp){
        String number = wctp[0];
        Parameter parameter = createTest(WCTP, SMS, number, null, null, null);

        Parameter wctpConf = createParameter(WCTP, null);
        parameter.getChildren().add(wctpConf);
        List<Parameter> wctpParams = wctpConf.getChildren();

        wctpParams.add(createParameter(URL, wctp[1]));
        wctpParams.add(createParameter(USERNAME, wctp[2]));
        wctpParams.add(createParameter(PASSWORD, wctp[3]));

        return parameter;
    }

    /**
     * Returns an untitled Parameter whose children are, in order, FROM holding the type key, TO
     * holding the direction key, NUMBER, TIMEOUT and DELAY. SMS_CONTENT is added only for a
     * non-null message, while null values in the other arguments still add a child entry.
     */
    private Parameter createTest(ConfigurationKey type, ConfigurationKey direction, String timeout, String delay, String number, String message){

        Parameter test = new Parameter(null);

        List<Parameter> testParams = test.getChildren();

        testParams.add(createParameter(FROM, type.getKey()));
        testParams.add(createParameter(TO, direction.getKey()));
        testParams.add(createParameter(NUMBER, number));
        testParams.add(createParameter(TIMEOUT, timeout));
        testParams.add(createParameter(DELAY, delay));

        if (message != null) {
            testParams.add(createParameter(SMS_CONTENT, message));
        }

        return test;
    }

    /**
     * USERNAME comes from field 5 and PASSWORD from field 6. IMAP and SMTP nodes each get one
     * server child built from fields 7 to 9 and 10 to 12.
     */
    private Parameter createEmailConfig(String[] email){

        Parameter emailConf = createParameter(EMAIL_CONFIG, null);
        List<Parameter> emailConfParams = emailConf.getChildren();

        emailConfParams.add(createParameter(USERNAME, email[5]));
        emailConfParams.add(createParameter(PASSWORD, email[6]));

        Parameter imap = createParameter(IMAP, null);
        imap.getChildren().add(createServer(email[7], email[8], email[9]));

        emailConfParams.add(imap);

        Parameter smtp = createParameter(SMTP, null);
        smtp.getChildren().add(createServer(email[10], email[11], email[12]));

        emailConfParams.add(smtp);

        return emailConf;
    }

    private Parameter createServer(String serv, String port, String type){
        Parameter server = new Parameter(null);
        List<Parameter> serverParams = server.getChildren();

        serverParams.add(createParameter(SERVER, serv));
        serverParams.add(createParameter(PORT, type));
        serverParams.add(createParameter(TYPE, port));

        return server;
}

    private Parameter createMmsc(Triple<String, String, Integer> mmsc){
        Parameter mmscParameter = new Parameter(null);
        List<Parameter> params = mmscParameter.getChildren();

        params.add(createParameter(SERVER, mmsc.getFirst()));
        params.add(createParameter(PROXY, mmsc.getSecond()));
        // The port integer is turned into text, so the -1 placeholder is stored as "-1".
        params.add(createParameter(PORT, String.valueOf(mmsc.getThird())));

        return mmscParameter;
    }

    private List<Triple<String, String, Integer>> parseMmsc(String[] textOptList, String[] mmscServers) {
        List<Triple<String, String, Integer>> resultList = new ArrayList<>();

        int port = 0;
        String mmsc = "";
        String proxy = "";

        // With ten sections, one triple is produced per MMSC server position, reading the proxy
        // and port at the same index. An empty, blank or missing value keeps the previous one, so
        // servers "a,,b" with proxies "p" give (a,p), (a,p), (b,p), and the port stays 0 if none
        // is given. A non-numeric port makes Integer.parseInt throw NumberFormatException, which
        // is not caught here.
        if (textOptList.length == 10) {
            String[] mmsProxys = textOptList[8].split(",");
            String[] mmsPorts = textOptList[9].split(",");

            for (int i = 0; i < mmscServers.length; i++) {

                if (StringUtils.isNotEmpty(mmscServers[i]))
                    mmsc = mmscServers[i];

                if (mmsProxys.length > i && StringUtils.isNotEmpty(mmsProxys[i]) && StringUtils.isNoneBlank(mmsProxys[i]))
                    proxy = mmsProxys[i];

                if (mmsPorts.length > i && StringUtils.isNotEmpty(mmsPorts[i]) && StringUtils.isNoneBlank(mmsPorts[i]))
                    port = Integer.parseInt(mmsPorts[i]);

                resultList.add(new Triple<>(mmsc, proxy, port));
            }

        } else if (mmscServers.length > 0) {
            for (String server : mmscServers) {
                if (StringUtils.isNotEmpty(server)) {
                    resultList.add(new Triple<>(server, null, -1));
                }
            }
        }

        // If nothing was collected, a single (null, null, -1) entry ensures the MMS self and group
        // tests are still built once.
        if (resultList.size() == 0)
            resultList.add(new Triple<>(null, null, -1));

        return resultList;
    }
}
