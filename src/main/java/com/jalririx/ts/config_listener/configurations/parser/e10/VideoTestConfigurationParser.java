/*
 * Parses a comma-separated key=value string into video test parameters, recognizing the URL,
 * player and play timeout keys and ignoring the task element.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import static com.jalririx.ts.core.model.ConfigurationKey.*;

import com.jalririx.ts.core.model.Configuration;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.w3c.dom.Element;

public class VideoTestConfigurationParser extends E10ConfigurationParser {

    @Inject
    public VideoTestConfigurationParser() {}

    @Override
    public List<Parameter> parse(String configuration, Element task) {
        List<Parameter> parameters = new ArrayList<>();

        String[] configurations = configuration.split(",");

        if (configurations.length > 0) {
            for (String conf : configurations) {
                String[] data = conf.split("=");
                // Items without '=' or with nothing after it, such as "PLAYER=", are skipped
                // before the key is checked.
                if (data.length > 1) {

                    // Keys are matched case-sensitively, and the URL is stored under the SERVER
                    // key. The player and timeout values keep only the text up to any second '='.
                    // A comma inside a URL still ends the item, because the whole string was split
                    // on commas first.
                    switch (data[0]) {
                        case "URL":
                            // When a URL itself contains '=', everything after the first '=' is
                            // kept. For example, "URL=a=b" stores "a=b".
                            String url = conf.substring(conf.indexOf('=') + 1);
                            parameters.add(new Parameter(new Configuration().setTitle(SERVER.getKey()).setValue(url)));
                            break;
                        case "PLAYER":
                            parameters.add(new Parameter(new Configuration().setTitle(PLAYER.getKey()).setValue(data[1])));
                            break;
                        case "PLAY_VIDEO_TIMEOUT":
                            parameters.add(new Parameter(new Configuration().setTitle(PLAY_VIDEO_TIMEOUT.getKey()).setValue(data[1])));
                            break;
                    }
                }
            }
        }

        return parameters;
    }
}
