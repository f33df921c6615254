/*
 * Runs the `getprop` command through CommandExecutor, collects every output line into a list and
 * turns lines shaped like "[key]: [value]" into a map. Both methods use the same parsing. The
 * single-property variant adds a pipe to `grep` with the given term, so its map can hold every
 * property whose line contains that term, not just one.
 */
package com.jalririx.ts.core.common;

import com.jalririx.ts.core.test.CommandExecutor;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DevicePropertiesFetcher {

    public Single<Map<String, String>> fetchDeviceProperties(){
        return CommandExecutor.start(Arrays.asList("getprop"), true)
                .toList()
                .map(strings -> {
                    Map<String, String> prop = new HashMap<>();
                    for (String string : strings) {
                        // Both brackets need at least one character, so a property with an empty
                        // value such as "[x]: []" is dropped. A repeated key keeps the value from
                        // the later line.
                        Matcher matcher = Pattern.compile("\\[(.+)]: \\[(.+)]").matcher(string);
                        if (matcher.find()) {
                            prop.put(matcher.group(1), matcher.group(2));
                        }
                    }
                    return prop;
                });
    }

    public Single<Map<String, String>> fetchDeviceProperty(String deviceProperty){
        // The grep term matches anywhere in a line, key or value. For example, "modem" returns
        // every property mentioning it, so callers must treat the result as a set of candidates.
        return CommandExecutor.start(Arrays.asList("getprop", "|", "grep", deviceProperty), true)
                .toList()
                .map(strings -> {
                    Map<String, String> prop = new HashMap<>();
                    for (String string : strings) {
                        Matcher matcher = Pattern.compile("\\[(.+)]: \\[(.+)]").matcher(string);
                        if (matcher.find()) {
                            prop.put(matcher.group(1), matcher.group(2));
                        }
                    }
                    return prop;
                });
    }
}
