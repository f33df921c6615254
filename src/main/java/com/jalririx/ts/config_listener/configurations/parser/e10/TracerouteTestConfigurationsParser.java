/*
 * Converts the traceroute configuration into parameters. When a task element is given, its
 * interval, count and preferred IP version attributes come first. These are followed by one entry
 * per recognized key=value pair from the comma-separated string.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import static com.jalririx.ts.core.model.ConfigurationKey.*;

import com.jalririx.ts.core.model.Configuration;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class TracerouteTestConfigurationsParser extends E10ConfigurationParser {
    @Override
    public List<Parameter> parse(String configuration, Element task) {
        List<Parameter> parameters = new ArrayList<>();

        // attributes
        if (task != null) {
            parameters.add(createParameter(INTERVAL, task.getAttribute(INTERVAL.getKey())));
            parameters.add(createParameter(COUNT, task.getAttribute(COUNT.getKey())));
            parameters.add(createParameter(PREFERRED_IP_VERSION, task.getAttribute(PREFERRED_IP_VERSION.getKey())));
        }

        String[] configurations = configuration.split(",");

        if (configurations.length > 0) {
            for (String conf : configurations) {
                String[] data = conf.split("=");
                // Pairs without a value, such as "HOSTNAME=" or "TRACETYPE", are skipped. Only the
                // text between the first and second '=' is stored, so "DNSSERVER=a=b" keeps "a".
                if (data.length > 1) {
                    // Keys match case-sensitively, unknown keys add nothing, and HOSTNAME is
                    // stored under the SERVER key.
                    switch (data[0]) {
                        case "HOSTNAME":
                            parameters.add(new Parameter(new Configuration().setTitle(SERVER.getKey()).setValue(data[1])));
                            break;
                        case "TRACETYPE":
                            parameters.add(new Parameter(new Configuration().setTitle(TRACE_TYPE.getKey()).setValue(data[1])));
                            break;
                        case "DNSSERVER":
                            parameters.add(new Parameter(new Configuration().setTitle(DNS.getKey()).setValue(data[1])));
                            break;
                        case "PINGCONFIG":
                            parameters.add(new Parameter(new Configuration().setTitle(PING_CONFIG.getKey()).setValue(data[1])));
                            break;
                    }
                }
            }
        }

        return parameters;
    }
}
