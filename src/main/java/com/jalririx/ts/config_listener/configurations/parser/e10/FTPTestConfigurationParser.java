/*
 * Maps a comma-separated FTP setting string to keyed Parameters, adding two flags read from
 * attributes of the XML element. Only 9, 10 or 12 fields are accepted; any other count logs an
 * error and returns an empty list. The first nine fields map in a fixed order, from server through
 * save-download-file, followed by the mark-aborted and simulation flags.
 */
package com.jalririx.ts.config_listener.configurations.parser.e10;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;
import com.jalririx.ts.core.utils.SafeParseUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class FTPTestConfigurationParser extends E10ConfigurationParser {

  private final String TAG = getClass().getSimpleName();

  @Override
  public List<Parameter> parse(String param, Element element) {
    List<Parameter> result = new ArrayList<>();
    boolean isSim = false;
    boolean isMark = false;
    // With no element, both flags stay false.
    if (element != null) {
      isSim = SafeParseUtils.parseBoolean(element.getAttribute(ConfigurationKey.FTP_IS_SIM.getKey()));
      isMark = SafeParseUtils.parseBoolean(element.getAttribute(ConfigurationKey.MARK_ABORTED_ON_TIMEOUT.getKey()));
    }
    String[] ftpcred = param.split(",");
    if (ftpcred.length == 9 || ftpcred.length == 10 || ftpcred.length == 12) {
      result.add(createParameter(ConfigurationKey.FTPSERVER, ftpcred[0]));
      result.add(createParameter(ConfigurationKey.FTPPORT, ftpcred[1]));
      result.add(createParameter(ConfigurationKey.FTPUSER, ftpcred[2]));
      result.add(createParameter(ConfigurationKey.FTPPASSWORD, ftpcred[3]));
      result.add(createParameter(ConfigurationKey.FTPISUPLOAD, ftpcred[4]));
      result.add(createParameter(ConfigurationKey.FTPISASCII, ftpcred[5]));
      result.add(createParameter(ConfigurationKey.FTPUPLDFILENAME, ftpcred[6]));
      result.add(createParameter(ConfigurationKey.FTPPATH, ftpcred[7]));
      result.add(createParameter(ConfigurationKey.FTPSAVEDWNLFILE, ftpcred[8]));
      result.add(createParameter(ConfigurationKey.MARK_ABORTED_ON_TIMEOUT, String.valueOf(isMark)));

      result.add(createParameter(ConfigurationKey.FTP_IS_SIM, String.valueOf(isSim)));
      // Runs that are not simulated always get an upload byte count. It is the tenth field when
      // there are exactly ten fields, and "-1" when there are 9 or 12.
      if (!isSim)
        if (ftpcred.length == 10)
          result.add(createParameter(ConfigurationKey.FTPUPLOADBYTES, ftpcred[9]));
        else
          result.add(createParameter(ConfigurationKey.FTPUPLOADBYTES, "-1"));

      // Simulated runs get upload bytes, the simulated download path and the simulated download
      // bytes only when there are twelve fields. With 9 or 10 fields they get none of these three.
      if ((ftpcred.length == 12) && (isSim)) {
        result.add(createParameter(ConfigurationKey.FTPUPLOADBYTES, ftpcred[9]));
        result.add(createParameter(ConfigurationKey.FTP_SIM_DL_PATH, ftpcred[10]));
        result.add(createParameter(ConfigurationKey.FTP_SIM_DL_BYTES, ftpcred[11]));
      }

    } else {
      Log.e(TAG, "parse(): Unexpected number of configuration!");
    }

    return result;
  }
}
