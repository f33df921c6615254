package com.jalririx.ts.config_listener.configurations.parser.e10;

import com.jalririx.ts.core.model.Configuration;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.w3c.dom.Element;

/**
 * Parses the configuration of a test from incoming E10 message
 * into a list of parameters.
 */
public class GeneralTestConfigurationsParser extends E10ConfigurationParser {

  @Inject
  public GeneralTestConfigurationsParser() {

  }

  @Override
  public List<Parameter> parse(String param, Element element) {
    List<Parameter> result = new ArrayList<>();
    // The whole parameter string is kept unparsed as a single task config value.
    result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.TASK_CONFIG.getKey()).setValue(param)));
    return result;
  }
}
