/*
 * Extracts the speed-test overrides from a comma-separated key=value string. Only the server
 * override and the GPS-info flag are recognized, and every other key is ignored. An empty or null
 * configuration yields an empty list, and the task element is not read.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import static com.jalririx.ts.core.model.ConfigurationKey.*;

import com.jalririx.ts.core.enums.OSTConfigEnum;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

public class SpeedTestConfigurationParser extends E10ConfigurationParser {

    private final String TAG = getClass().getSimpleName();

    @Inject
    public SpeedTestConfigurationParser() {}

    @Override
    public List<Parameter> parse(String configuration, Element task) {

        List<Parameter> parameters = new ArrayList<>();

        if (StringUtils.isEmpty(configuration)) {
            Log.e(TAG, "parse(): Empty configuration!");
            return parameters;
        }

        String[] configItemsArray = configuration.split(",");
        // At most LASTENUM.ordinal() items are examined, so items beyond that position are ignored
        // even if they hold a known key.
        for (int i = 0; i < configItemsArray.length && i < OSTConfigEnum.LASTENUM.ordinal(); i++) {
            Log.d(TAG, "parseConfig ENTER FOR LOOP " + configItemsArray[i]);
            if (configItemsArray[i].contains("=")) {
                String[] keyValueArray = configItemsArray[i].split("=");
                String key = keyValueArray[0];
                String value = "";
                // With "KEY=a=b" only "a" is taken. "KEY=" leaves the value empty, and the item is
                // skipped by the next check.
                if (keyValueArray.length > 1) {
                    value = keyValueArray[1];
                }

                if ("".equals(value))
                    continue;

                Log.d7(TAG, key + ":" + value);
                // Keys are compared case-sensitively against the enum constant's toString.
                if (key.equals(OSTConfigEnum.OVERRIDESERVER.toString())) {
                    // The value holds a server id and an optional sponsor separated by ';'.
                    // "123;abc" adds OVERRIDE_SERVER 123 and SERVER_SPONSOR abc, while "123" adds
                    // only the id.
                    String[] serverIdSponsorArray = value.split(";");
                    if (serverIdSponsorArray.length > 0) {
                        String overrideServerId = serverIdSponsorArray[0];
                        String overrideServerSpo = null;
                        parameters.add(createParameter(OVERRIDE_SERVER, overrideServerId));

                        if (serverIdSponsorArray.length > 1){
                            overrideServerSpo = serverIdSponsorArray[1];
                            parameters.add(createParameter(SERVER_SPONSOR, overrideServerSpo));
                        }

                        Log.i(TAG, "OverrideServerId:" + overrideServerId + ", OverrideServerSponsor:" + overrideServerSpo);
                    }
                } else if (key.equals(OSTConfigEnum.USEGPSINFO.toString())) {
                    parameters.add(createParameter(USE_GPS_INFO, value));
                    Log.d(TAG, "use GPS info: " + value);
                }
            }
        }

        return parameters;
    }
}
