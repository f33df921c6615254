/*
 * Turns the first comma-separated field of param into one parent Parameter whose children each
 * hold one semicolon-separated server value. Empty entries are skipped, nothing is added when no
 * entries remain, and later comma fields are ignored. For "a;;b,c" the result is one parent with
 * children a and b.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import com.jalririx.ts.core.model.Configuration;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class DnsTestConfigurationParser extends E10ConfigurationParser {

  @Override
  public List<Parameter> parse(String param, Element element) {
    List<Parameter> result = new ArrayList<>();
    String[] sPath = param.split(",");
    Parameter servers;

    for (int i = 0; i < sPath.length; ++i) {
      if (i < 1) {
        servers = new Parameter(null);
        String[] server = sPath[i].split(";");
        for (String item : server) {
          if (item.isEmpty()) continue;
          servers.getChildren().add(new Parameter(new Configuration().setValue(item)));
        }
        if (servers.getChildren().size() != 0)
          result.add(servers);
      }
    }
    return result;
  }
}
