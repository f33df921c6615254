/*
 * Turns a comma-separated list of key=value pairs into flat Parameter entries, one per recognized
 * key, in input order. Keys are matched case-insensitively against five fixed names and mapped to
 * configuration keys. Values are kept verbatim, and the task element is not read.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import static com.jalririx.ts.core.model.ConfigurationKey.*;

import com.jalririx.ts.core.model.Configuration;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.w3c.dom.Element;

public class MOCTestConfigurationsParser extends E10ConfigurationParser {

    @Inject
    public MOCTestConfigurationsParser() {}

    @Override
    public List<Parameter> parse(String configuration, Element task) {
        final List<Parameter> parameters = new ArrayList<>();

        String[] configurations = configuration.split(",");
        for (String c : configurations) {
            // Only pairs that split into exactly two parts are used, so "number" or "duration="
            // (one part) and "number=1=2" (three parts) are dropped without any log.
            String[] pair = c.split("=");

            if (pair.length == 2) {
                String key = pair[0].toLowerCase();
                String value = pair[1];

                // Unknown keys add nothing, and a repeated key adds one entry per occurrence. Note
                // that "delay_after_task" is stored under the DELAY key rather than a key of its
                // own name.
                switch (key) {
                    case "duration":
                        parameters.add(new Parameter(new Configuration().setTitle(DURATION.getKey()).setValue(value)));
                        break;
                    case "number":
                        parameters.add(new Parameter(new Configuration().setTitle(NUMBER.getKey()).setValue(value)));
                        break;
                    case "access_timeout":
                        parameters.add(new Parameter(new Configuration().setTitle(ACCESS_TIMEOUT.getKey()).setValue(value)));
                        break;
                    case "enable_speakerphone":
                        parameters.add(new Parameter(new Configuration().setTitle(ENABLE_SPEAKERPHONE.getKey()).setValue(value)));
                        break;
                    case "delay_after_task":
                        parameters.add(new Parameter(new Configuration().setTitle(DELAY.getKey()).setValue(value)));
                        break;
                }
            }
        }

        return parameters;
    }
}
