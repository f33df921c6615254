/*
 * Builds the ping test parameters from three attributes of the task element, followed by the raw
 * configuration string, which is stored unsplit as the host list.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import static com.jalririx.ts.core.model.ConfigurationKey.*;

import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.w3c.dom.Element;

public class PingTestConfigurationsParser extends E10ConfigurationParser {

    @Inject
    public PingTestConfigurationsParser() {}

    @Override
    public List<Parameter> parse(String configuration, Element task) {
        List<Parameter> parameters = new ArrayList<>();

        // The task element must be non-null here. Each value is read under the same key it is
        // stored under.
        parameters.add(createParameter(INTERVAL, task.getAttribute(INTERVAL.getKey())));
        parameters.add(createParameter(COUNT, task.getAttribute(COUNT.getKey())));
        parameters.add(createParameter(PREFERRED_IP_VERSION, task.getAttribute(PREFERRED_IP_VERSION.getKey())));

        parameters.add(createParameter(HOSTS, configuration));

        return parameters;
    }
}
