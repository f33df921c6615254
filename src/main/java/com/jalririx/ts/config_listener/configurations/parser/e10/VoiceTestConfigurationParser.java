/*
 * Builds the parameter list for a voice test from two sources: a comma-separated string with
 * exactly nine positional fields, and attributes of the XML element. The string fields are mapped
 * in a fixed order, with the sixth converted from milliseconds to seconds. The element attributes
 * are then copied mostly as they are. The exception is the svd attribute, which is stored raw and
 * also broken into enabled, DNS override, URL and method values. An empty string or a wrong field
 * count returns an empty list before the element is read.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import android.text.TextUtils;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

public class VoiceTestConfigurationParser extends E10ConfigurationParser {

    private final String TAG = getClass().getSimpleName();

    @Override
    public List<Parameter> parse(String config, Element xmlElement) {
        List<Parameter> results = new ArrayList<>();

        if (StringUtils.isEmpty(config)) {
            Log.e(TAG, "parse(): Empty configuration!");
            return results;
        }

        // A negative limit keeps trailing empty strings, so a string ending in empty fields still
        // yields nine.
        String[] configurationParams = config.split(",", -1);
        // Example: "t,r,8000,f,n,,d,p,x" has nine fields and passes even though the duration field
        // is empty.
        if (configurationParams.length != 9) {
            Log.e(TAG, "parse(): Unexpected number of configuration!");
            return results;
        }

        results.add(createParameter(ConfigurationKey.TOPIC, configurationParams[0]));
        results.add(createParameter(ConfigurationKey.ROLE, configurationParams[1]));
        results.add(createParameter(ConfigurationKey.SAMPLE_RATE, configurationParams[2]));
        results.add(createParameter(ConfigurationKey.RECORDED_FILE, configurationParams[3]));
        results.add(createParameter(ConfigurationKey.NUMBER, configurationParams[4]));
        String milliseconds = configurationParams[5];
        // An empty duration field adds no DURATION parameter at all, so the list is one entry
        // shorter; a non-numeric value makes Long.parseLong throw NumberFormatException out of
        // parse.
        if (!TextUtils.isEmpty(milliseconds)) {
            // The conversion truncates toward zero: 1500 becomes "1" and 999 becomes "0".
            String duration = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(milliseconds)));
            results.add(createParameter(ConfigurationKey.DURATION, duration));
        }
        results.add(createParameter(ConfigurationKey.PLAYING_AUDIO_DELAY, configurationParams[6]));
        results.add(createParameter(ConfigurationKey.PENDING, configurationParams[7]));
        results.add(createParameter(ConfigurationKey.FILE_TIMEOUT, configurationParams[8]));

        results.add(createParameter(ConfigurationKey.VVM, xmlElement.getAttribute("vvm")));
        results.add(createParameter(ConfigurationKey.SVD, xmlElement.getAttribute("svd")));
        results.add(createParameter(ConfigurationKey.SVD_CONFIG_RAW, xmlElement.getAttribute("svd")));
        // An absent svd attribute reads as an empty string under DOM, which splits into one field,
        // so SVD_ENABLED is false and the DNS override is empty.
        String[] svdConfigurationParams = xmlElement.getAttribute("svd").split(",");
        results.add(createParameter(ConfigurationKey.SVD_ENABLED, String.valueOf(svdConfigurationParams.length > 1)));
        results.add(createParameter(ConfigurationKey.SVD_OVERRIDE_DNS, svdConfigurationParams.length > 1 ? svdConfigurationParams[0] : ""));
        String url = "";
        String method = "";
        // URL and method need at least three fields, and the second field is split on a literal
        // pipe, escaped because split takes a regex. For example, "dns,host|POST,x" gives URL
        // "host" and method "POST", while "dns,host|POST" is enabled with override "dns" but
        // leaves both empty.
        if (svdConfigurationParams.length > 2) {
            url = svdConfigurationParams[1].split("\\|")[0];
            method = svdConfigurationParams[1].split("\\|")[1];
        }
        results.add(createParameter(ConfigurationKey.SVD_URL, url));
        results.add(createParameter(ConfigurationKey.SVD_METHOD, method));
        // The HTTP version is always sent as an empty value; nothing in the attributes feeds it.
        results.add(createParameter(ConfigurationKey.SVD_HTTP_VERSION, ""));
        // The remaining attributes are copied verbatim without validation, so their formats are
        // left to whatever reads these parameters.
        results.add(createParameter(ConfigurationKey.SVD_TIMEOUT, xmlElement.getAttribute("svd_timeout")));
        results.add(createParameter(ConfigurationKey.RTT_DELAY, xmlElement.getAttribute("rttDelay")));
        results.add(createParameter(ConfigurationKey.RTT, xmlElement.getAttribute("rttEn")));
        results.add(createParameter(ConfigurationKey.ADHOC, xmlElement.getAttribute("adhoc")));
        results.add(createParameter(ConfigurationKey.GETS_AUTO, xmlElement.getAttribute("getsAuto")));
        results.add(createParameter(ConfigurationKey.SIMPLE_CALL, xmlElement.getAttribute("simpleCall")));

        results.add(createParameter(ConfigurationKey.ORIGINATOR_OPTION, xmlElement.getAttribute("origOption")));
        results.add(createParameter(ConfigurationKey.TERMINATOR_OPTION, xmlElement.getAttribute("termOption")));

        results.add(createParameter(ConfigurationKey.IS_3W_CALL_EN, xmlElement.getAttribute("ThreeWayCallEn")));
        results.add(createParameter(ConfigurationKey.INIT_3W_OPTION, xmlElement.getAttribute("orig3WOption")));
        results.add(createParameter(ConfigurationKey.INIT_3W_DELAY, xmlElement.getAttribute("orig3WDelay")));
        results.add(createParameter(ConfigurationKey.INIT_3W_TERM, xmlElement.getAttribute("orig3WTerm")));
        results.add(createParameter(ConfigurationKey.TERM_3W_OPTION, xmlElement.getAttribute("term3WOption")));

        results.add(createParameter(ConfigurationKey.CANCEL_DELAY, xmlElement.getAttribute("cancelDelay")));
        results.add(createParameter(ConfigurationKey.EMERGENCY_NUM, xmlElement.getAttribute("emergencyNum")));
        results.add(createParameter(ConfigurationKey.EXP_RMT_NUM, xmlElement.getAttribute("expRmtNum")));
        results.add(createParameter(ConfigurationKey.SEC_EXP_RMT_NUM, xmlElement.getAttribute("secExpRmtNum")));
        results.add(createParameter(ConfigurationKey.UNHOLD_DELAY, xmlElement.getAttribute("unholdDelay")));


        return results;
    }
}
