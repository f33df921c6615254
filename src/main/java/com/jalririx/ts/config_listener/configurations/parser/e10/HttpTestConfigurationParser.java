/*
 * Builds HTTP test Parameters from a comma-separated param string and the XML element. The
 * editable SERVERS parent comes first, then the preferred protocol version attribute, which is
 * null when there is no element. A non-empty first field becomes the override server. An empty
 * first field, or the second field, is XML-unescaped and split on semicolons, and each entry
 * becomes a URL/method child of SERVERS. Fields after the second are ignored.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import com.jalririx.ts.core.enums.HttpMethod;
import com.jalririx.ts.core.model.Configuration;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Element;

public class HttpTestConfigurationParser extends E10ConfigurationParser {

  @Override
  public List<Parameter> parse(String param, Element element) {
    List<Parameter> result = new ArrayList<>();
    String preferredVersion = element != null ? element.getAttribute(ConfigurationKey.HTTP_PROTOCOL_PREFERRED_VERSION.getKey()) : null;

    Parameter servers = createParameter(ConfigurationKey.SERVERS, null);
    servers.getConfiguration().setEditable(true);
    result.add(servers);
    List<Parameter> serversList = servers.getChildren();

    result.add(createParameter(ConfigurationKey.HTTP_PROTOCOL_PREFERRED_VERSION, preferredVersion));

    Parameter server;
    String[] sPath = param.split(",");
    for (int i = 0; i < sPath.length; ++i) {
      if (i < 2) {
        if (i == 0 && (sPath[0].length() > 0)) {
          result.add(createParameter(ConfigurationKey.OVERRIDE_SERVER, sPath[i]));
        } else {
          server = new Parameter(new Configuration().setTitle(ConfigurationKey.SERVERS.getKey()));
          sPath[i] = StringEscapeUtils.unescapeXml(sPath[i]);
          String[] servPath = sPath[i].split(";");
          for (String servName : servPath) {
            if (servName.isEmpty()) continue;

            // "a|POST" gives URL a with method POST. Both "a" and "a|b|c" are kept whole as the
            // URL, with GET as the method.
            String[] baseAndMethod = servName.split("\\|");
            if (baseAndMethod.length == 2) {
              serversList.add(createServer(baseAndMethod[0], baseAndMethod[1]));
            } else {
              serversList.add(createServer(servName, HttpMethod.GET.getKey()));
            }

          }
          if (server.getChildren().size() != 0) result.add(server);
        }
      }
    }

    return result;
  }

  /**
   * Groups a URL and an HTTP method as the two children of a Parameter that has a null
   * configuration.
   */
  private Parameter createServer(String url, String method) {
    Parameter server = new Parameter(null);
    List<Parameter> serverParams = server.getChildren();
    serverParams.add(createParameter(ConfigurationKey.URL, url));
    serverParams.add(createParameter(ConfigurationKey.HTTP_METHOD, method));
    return server;
  }

}
