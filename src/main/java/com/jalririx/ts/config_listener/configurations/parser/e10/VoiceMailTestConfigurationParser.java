/*
 * Splits a comma-separated configuration string into exactly three values and maps them, in order,
 * to topic, pattern and peer stop delay parameters; an empty string or any other field count logs
 * an error and returns an empty list.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

public class VoiceMailTestConfigurationParser extends E10ConfigurationParser {

    private final String TAG = getClass().getSimpleName();

    @Override
    public List<Parameter> parse(String config, Element xmlElement) {
        List<Parameter> results = new ArrayList<>();

        if (StringUtils.isEmpty(config)) {
            Log.e(TAG, "parse(): Empty configuration!");
            return results;
        }

        // Without a limit, split drops trailing empty fields, so "t,p," gives two values and is
        // rejected below.
        String[] configurationParams = config.split(",");
        if (configurationParams.length != 3) {
            Log.e(TAG, "parse(): Unexpected number of configuration!");
            return results;
        }

        results.add(createParameter(ConfigurationKey.TOPIC, configurationParams[0]));
        results.add(createParameter(ConfigurationKey.PATTERN, configurationParams[1]));
        results.add(createParameter(ConfigurationKey.PEER_STOP_DELAY, configurationParams[2]));
        return results;
    }
}
