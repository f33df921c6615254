/*
 * Turns a comma-separated basic-data setting string, plus attributes of its XML element, into an
 * ordered list of Parameters. The flow count and the duration (read from the "timeout" attribute)
 * are always added. One parameter per flow follows, read from the attributes flow1 to flowN.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class BasicDataTestConfigurationParser extends E10ConfigurationParser {

  private final String TAG = getClass().getName();

  @Override
  public List<Parameter> parse(String param, Element element) {
    List<Parameter> result = new ArrayList<>();

    int flowCount = 0;

    String[] flowParams = param.split(",");

    // Only exactly four fields are read. Any other count skips the first three keys and leaves the
    // flow count at 0, so no flow parameters follow. A non-numeric fourth field makes parseInt
    // throw.
    if (flowParams.length == 4) {
      Log.d(TAG, "EST Stats En:" + flowParams[0]);
      result.add(createParameter(ConfigurationKey.BASIC_DATA_EST_STATS_EN, flowParams[0]));
      Log.d(TAG, "Sample Rate:" + flowParams[1]);
      result.add(createParameter(ConfigurationKey.BASIC_DATA_SAMPLE_RATE, flowParams[1]));
      Log.d(TAG, "Est Clock Screw:" + flowParams[2]);
      result.add(createParameter(ConfigurationKey.BASIC_DATA_EST_CLOCK_SCREW, flowParams[2]));
      Log.d(TAG, "Flow Count:" + flowParams[3]);
      flowCount = Integer.parseInt(flowParams[3]);
    }

    result.add(createParameter(ConfigurationKey.BASIC_DATA_FLOW_CNT, String.valueOf(flowCount)));
    result.add(createParameter(ConfigurationKey.BASIC_DATA_DURATION, element.getAttribute("timeout")));

    // For "1,10,0,2" this adds flow1 and flow2, each keyed through findByKey and valued from the
    // attribute of the same name.
    for (int i = 1; i <= flowCount; i++) {
      result.add(createParameter(ConfigurationKey.findByKey("flow" + i), element.getAttribute("flow" + i)));
    }

    return result;
  }


}
