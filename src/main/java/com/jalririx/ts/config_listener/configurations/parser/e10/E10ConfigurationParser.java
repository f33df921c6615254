/*
 * Base for parsers that turn an E10 param string and its XML element into a Parameter list.
 * createParameter pairs a ConfigurationKey with a value.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;

import java.util.List;

import org.w3c.dom.Element;

/**
 * base class for all E10  configuration parsing.
 */
abstract class E10ConfigurationParser {
  abstract List<Parameter> parse(String param, Element element);

  protected Parameter createParameter(ConfigurationKey key, String value) {
    return new Parameter(key, value);
  }
}
