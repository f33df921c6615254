/*
 * Converts a comma-separated list of KEY=value items for an iperf test into Parameters. Each
 * Parameter is titled with the ConfigurationKey that its key maps to. Word substitutions are
 * applied to the whole string before it is split. The output follows input order, a repeated key
 * gives a repeated parameter, and an item with an unknown key or no value produces nothing.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import com.jalririx.ts.core.model.Configuration;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.w3c.dom.Element;

/**
 * Parses the configuration of iperf test from incoming E10 message
 * into a list of parameters.
 */
public class IperfTestConfigurationsParser extends E10ConfigurationParser {

  private final String TAG = getClass().getSimpleName();

  @Inject
  public IperfTestConfigurationsParser() {
  }


  @Override
  public List<Parameter> parse(String param, Element element) {
    List<Parameter> result = new ArrayList<>();
    param = param.replaceAll("uplink", "0").replaceAll("downlink", "1").replaceAll("127.0.0.1", "");
    String[] dataParms = param.split(",");
    if (dataParms.length > 0) {
      String[] parts;

      for (String item : dataParms) {
        // "SERVERPORT=5201" gives the key SERVERPORT and the value 5201. When a value contains
        // '=', as in "ADVANCED=-O=2", only the text before the next '=' is kept, here -O.
        parts = item.split("=");
        if (parts.length > 1) {
          String key = parts[0];
          // Keys must match exactly, including letter case, so "serverip" falls to the default
          // branch. Several keys map to differently named keys: CLIENTSTREAM to STREAMS,
          // TCPWINSZSOCKBUFF to WINDOW_SIZE, ISIPERF3 to IPERF3, ADVANCED to ADVANCED_COMMAND and
          // TESTDURATION to TRANSMIT_TIME.
          switch (key) {
            case "SERVERIP":
              // Each case builds a Configuration titled with the mapped key's string and valued
              // with the text after the first '='.
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.SERVER.getKey()).setValue(parts[1])));
              break;
            case "SERVERPORT":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.SERVER_PORT.getKey()).setValue(parts[1])));
              break;
            case "CLIENTIP":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.CLIENT.getKey()).setValue(parts[1])));
              break;
            case "CLIENTPORT":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.CLIENT_PORT.getKey()).setValue(parts[1])));
              break;
            case "DIRECTION":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.DIRECTION.getKey()).setValue(parts[1])));
              break;
            case "CLIENTSTREAM":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.STREAMS.getKey()).setValue(parts[1])));
              break;
            case "BANDWIDTH":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.BANDWIDTH.getKey()).setValue(parts[1])));
              break;
            case "MODE":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.MODE.getKey()).setValue(parts[1])));
              break;
            case "ISIPERF3":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.IPERF3.getKey()).setValue(parts[1])));
              break;
            case "ADVANCED":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.ADVANCED_COMMAND.getKey()).setValue(parts[1])));
              break;
            case "PROTOCOL":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.PROTOCOL.getKey()).setValue(parts[1])));
              break;
            case "TCPWINSZSOCKBUFF":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.WINDOW_SIZE.getKey()).setValue(parts[1])));
              break;
            case "PACKETSIZE":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.PACKET_SIZE.getKey()).setValue(parts[1])));
              break;
            case "BITRATE":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.BITRATE.getKey()).setValue(parts[1])));
              break;
            case "SEGMENTSIZE":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.SEGMENT_SIZE.getKey()).setValue(parts[1])));
              break;
            case "TESTDURATION":
              result.add(new Parameter(new Configuration().setTitle(ConfigurationKey.TRANSMIT_TIME.getKey()).setValue(parts[1])));
              break;
            // Unrecognized keys add nothing to the result.
            default:
              break;
          }
        }
      }
    }
    return result;
  }
}
