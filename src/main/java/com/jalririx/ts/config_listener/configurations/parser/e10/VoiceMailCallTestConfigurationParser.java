/*
 * Builds voicemail call test parameters from exactly five comma-separated positional fields, then
 * adds values from attributes of the optional customize element. An empty configuration, or any
 * other field count, returns an empty list after logging an error.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import static com.jalririx.ts.core.model.ConfigurationKey.*;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

public class VoiceMailCallTestConfigurationParser extends E10ConfigurationParser {

    private final String TAG = getClass().getSimpleName();

    @Override
    public List<Parameter> parse(String configuration, Element customize) {
        Log.d(TAG, "Configuration: " + configuration);
        List<Parameter> parameters = new ArrayList<>();

        if (StringUtils.isEmpty(configuration)) {
            Log.e(TAG, "parse(): Empty configuration!");
            return parameters;
        }

        // A negative limit keeps trailing empty fields, so "n,pw,2,," still counts five.
        String[] voicemailInfo = configuration.split(",", -1);
        if (voicemailInfo.length != 5) {
            Log.e(TAG, "parse(): Unexpected number of configuration!");
            return parameters;
        }

        // Field order is fixed: SMS number, password, password delay, delete DTMF and delete
        // delay. Empty fields are still added as entries.
        parameters.add(createParameter(VMSMSNUM, voicemailInfo[0]));
        parameters.add(createParameter(VMPASSWORD, voicemailInfo[1]));
        parameters.add(createParameter(VMPWDDELAY, voicemailInfo[2]));
        parameters.add(createParameter(VMDELDTMF, voicemailInfo[3]));
        parameters.add(createParameter(VMDELDELAY, voicemailInfo[4]));
        if (customize != null) {
            // The access number is added whenever the element exists, even if the attribute is
            // absent, in which case DOM getAttribute yields an empty string. The three other
            // attributes are added only when present.
            parameters.add(createParameter(VMACESSNUM, customize.getAttribute("acc_num")));
            if (customize.hasAttribute("dest_num")) {
                parameters.add(createParameter(VMDESTNUM, customize.getAttribute("dest_num")));
            }
            if (customize.hasAttribute("role")) {
                parameters.add(createParameter(ROLE, customize.getAttribute("role")));
            }
            if (customize.hasAttribute("playAudioDelay")) {
                parameters.add(createParameter(PLAYING_AUDIO_DELAY, customize.getAttribute("playAudioDelay")));
            }
        }

        return parameters;
    }
}
