/*
 * Holds one shared runtime with three kinds of state: app store credentials, script sections from
 * the auth.js asset, and clock-sync samples per media server. Credentials sit in a map that is
 * loaded from SharedPreferences on the first get or set and rewritten to that file on each set.
 * Scripts are read once and then served by index. Sync samples are added per server and pruned by
 * age when the lowest-RTT one is picked.
 */
package com.elvevia.datumandroid.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.tasks.config.AppDownloadTaskConfig.Credentials;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class UmxRuntime {

  public static int OPTION_UNKNOWN = 0;
  public static int OPTION_HTTP_OR_HTTPS = 1;
  public static int OPTION_FORCE_ALL_HTTPS = 2;
  public static int OPTION_FORCE_ALL_HTTP = 3;
  public static int httpAccessOption = OPTION_UNKNOWN;

  public static boolean isForceHttpAccess() {
    return httpAccessOption == OPTION_FORCE_ALL_HTTP;
  }

  private static UmxRuntime instance;

  /**
   * Created on the first call and reused after that; the public constructor still permits separate
   * instances.
   */
  public static UmxRuntime getInstance() {
    if (instance == null) {
      instance = new UmxRuntime();
    }

    return instance;
  }

  public UmxRuntime() {
  }

  /**
   * Values are typed Object, so reads go through getCredentialsWithKey, which returns null for
   * missing or non-Credentials entries.
   */
  private HashMap<String, Object> cache = new HashMap<String, Object>();

  /**
   * The load must come first: saveAllAuth clears the file and writes back only the cache, so
   * stored entries would otherwise be lost. The entry gets the current time and replaces any entry
   * under the same key.
   */
  public void setAppStoreCredentials(String key, Credentials credentials) {
    if (!mInitialized) {
      loadAllAuth();
    }
    credentials.setTimestamp(System.currentTimeMillis());
    cache.put(key, credentials);
    saveAllAuth();
  }

  public Credentials getAppStoreCredentials(String key) {
    if (!mInitialized) {
      loadAllAuth();
    }
    return getCredentialsWithKey(key);
  }

  private Credentials getCredentialsWithKey(String key) {
    Object credentials = cache.get(key);
    if (credentials != null && credentials instanceof Credentials) {
      return (Credentials) credentials;
    }
    return null;
  }


  private String[] mScripts;

  public void loadAuthJavaScripts() {
    // Runs once: mScripts is set before reading, so a failed read is not retried on later calls.
    if (mScripts != null) {
      return;
    }

    mScripts = new String[3];

    Context context = DatumAndroidApplication.getInstance().getApplicationContext();
    try {
      InputStream inputStream = context.getAssets().open("auth.js");
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
      int type = 0;
      String line = null;
      while ((line = reader.readLine()) != null) {
        // A line such as //#2 starts section 2 and resets its slot; every other line is appended
        // after a newline. A marker outside 0 to 2 throws, which ends reading and keeps the
        // sections read so far.
        if (line.startsWith("//#")) {
          type = Integer.parseInt(line.substring(3).trim());
          mScripts[type] = "";
        } else {
          mScripts[type] += "\n" + line;
        }
      }
      reader.close();
    } catch (Exception e) {
    }

    // Wraps each section as an immediately invoked expression, so the text function(){ go(); }
    // becomes an opening parenthesis, a newline, that text, then )();.
    for (int i = 0; i < mScripts.length; i++)
      if (mScripts[i] != null) {
        mScripts[i] = "(" + mScripts[i] + ")();";
      }

  }

  /**
   * Returns an empty string before loading or for an index outside 0 to 2, and null for a slot
   * whose section never appeared.
   */
  public String getScript(int type) {
    return mScripts != null && type >=0 && type < mScripts.length ? mScripts[type] : "";
  }

  private final String PREFERENCE_FILE_NAME = "umx_store_credentials";

  public void resetAllAuth() {
    SharedPreferences prefs =  DatumAndroidApplication.getInstance().getSharedPreferences(PREFERENCE_FILE_NAME, 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.clear();
    editor.commit();
    cache.clear();
  }

  /**
   * Writes keyN and valueN pairs, where each value is timestamp, tab, email, tab, token. Skipped
   * entries do not advance i, so the indexes have no gaps. An empty key after the last pair ends
   * the list; for two entries that gives key0, value0, key1, value1 and an empty key2.
   */
  private void saveAllAuth() {
    SharedPreferences prefs =  DatumAndroidApplication.getInstance().getSharedPreferences(PREFERENCE_FILE_NAME, 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.clear();

    int i = 0;
    for (String key : cache.keySet()) {
      Credentials cre = getCredentialsWithKey(key);
      if (cre == null) {
        continue;
      }
      editor.putString("key" + i, key);
      String value = cre.getTimestamp() + DELIMITER + cre.getEmail() + DELIMITER + cre.getAasToken();
      editor.putString("value" + i, value);
      i++;
    }
    editor.putString("key" + i, "");
    editor.commit();
  }

  private void loadAllAuth() {
    mInitialized = true;

    SharedPreferences prefs =  DatumAndroidApplication.getInstance().getSharedPreferences(PREFERENCE_FILE_NAME, 0);
    int i = 0;
    String key = prefs.getString("key" + i, "");
    // Walks the keys until it finds an empty one. A value needs a non-empty timestamp followed by
    // two tabs, so 42<tab>me<tab>abc gives timestamp 42, email me and token abc, while a malformed
    // value is skipped.
    while (!key.isEmpty()) {
      String value = prefs.getString("value" + i, null);
      if (value != null) {
        int index1 = value.indexOf(DELIMITER);
        int index2 = value.indexOf(DELIMITER, index1 + DELIMITER.length());
        if (index1 > 0 && index2 > index1) {
          long timestamp = Long.parseLong(value.substring(0, index1));
          String email = value.substring(index1 + DELIMITER.length(), index2);
          String aasToken = value.substring(index2 + DELIMITER.length());
          Credentials cre = new Credentials(email, aasToken);
          cre.setTimestamp(timestamp);
          cache.put(key, cre);
        }
      }
      i += 1;
      key = prefs.getString("key" + i, "");
    }
  }

  private final int LIFE_TIME_MS = 0;
  private final String DELIMITER = "\t";
  private boolean mInitialized;


  public static class MediaServerSync {
    /**
     * toString treats the offset and RTT as nanoseconds; timestamp is elapsedRealtime in
     * milliseconds at creation.
     */
    private long latencyTimeOffset;
    private double rtt;
    private long timestamp;
    private long srvClockToken;
    private int total;

    public MediaServerSync(long latencyTimeOffset, double rtt, long srvClockToken) {
      this.latencyTimeOffset = latencyTimeOffset;
      this.rtt = rtt;
      this.srvClockToken = srvClockToken;
      this.timestamp = SystemClock.elapsedRealtime();
    }

    public long getLatencyTimeOffset() {
      return latencyTimeOffset;
    }

    public double getRtt() {
      return rtt;
    }

    public long getTimestamp() {
      return timestamp;
    }

    public long getSrvClockToken() {
      return srvClockToken;
    }

    public void setTotal(int total) {
      this.total = total;
    }

    @Override
    public String toString() {
      // Elapsed-realtime nanoseconds shifted by the offset, minus wall-clock nanoseconds, shown as
      // OFF in milliseconds.
      long gpsOffset = SystemClock.elapsedRealtimeNanos() + latencyTimeOffset - System.currentTimeMillis() * 1000000;
      Calendar c = Calendar.getInstance();
      // Moves now back by the sample's age, so a sample 5000 ms old shows a time 5 s before now,
      // in UTC.
      c.setTimeInMillis(c.getTimeInMillis() - (SystemClock.elapsedRealtime() - timestamp));

      SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
      fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
      String time = fmt.format(c.getTime());
      String s ="OFF="+ns2ms(gpsOffset)+"ms;RTT="+ns2ms(rtt)+"ms;AT="+time+";TKN="+srvClockToken+";TOTAL="+total;
      Log.i("UmxRuntime", s);
      return s;
    }

    private long ns2ms(double ns) {
      return (long)(ns / 1000000);
    }
  }

  private HashMap<String, ArrayList<MediaServerSync>> mediaServerSyncs = new HashMap<>();
  private final long MEDIA_SRV_SYNC_LIFE_SPAN = 1000 * 60 * 30;

  public void addMediaServerSync(InetAddress srvAdr, long latencyTimeOffset, double rtt, long srvClockToken) {
    String srvIpAdr = srvAdr.getHostAddress();
    ArrayList<MediaServerSync> offsetList = mediaServerSyncs.get(srvIpAdr);

    if (offsetList == null) {
      offsetList = new ArrayList<>();
      mediaServerSyncs.put(srvIpAdr, offsetList);
    }

    // Drops samples with a different clock token; walking backward keeps the unvisited indexes
    // valid while removing.
    for (int i = offsetList.size() - 1; i >= 0; --i) {
      if (offsetList.get(i).getSrvClockToken() != srvClockToken) {
        offsetList.remove(i);
      }
    }

    // Resets the list when the new offset is 1e9 ns or more from the kept mean: a mean of
    // 110,000,000 and a new 1,200,000,000 differ by 1,090,000,000, so only the new sample stays.
    if (! offsetList.isEmpty()) {
      double avg = 0.0;
      for (MediaServerSync s : offsetList) {
        avg += (double)s.getLatencyTimeOffset();
      }
      avg /= offsetList.size();
      long diff = latencyTimeOffset - (long) avg;
      if (diff < 0) {
        diff = 0 - diff;
      }
      if (diff >= 1000000000l) {
        offsetList.clear();
      }
    }

    offsetList.add(new MediaServerSync(latencyTimeOffset, rtt, srvClockToken));
  }

  /**
   * Returns null for an unknown server or when every sample has expired.
   */
  public MediaServerSync getMediaServerOffset(InetAddress srvAdr) {
    String srvIpAdr = srvAdr.getHostAddress();
    long now = SystemClock.elapsedRealtime();
    MediaServerSync offsetWithLowetRtt = null;

    ArrayList<MediaServerSync> list = mediaServerSyncs.get(srvIpAdr);
    if (list == null) {
      return null;
    }
    // Drops samples older than the 30-minute span while finding the lowest RTT; walking from the
    // end with a strict comparison means the newest sample wins ties.
    for (int i = list.size() - 1; i >= 0; --i) {
      MediaServerSync offset = list.get(i);
      if (now - offset.getTimestamp() > MEDIA_SRV_SYNC_LIFE_SPAN) {
        list.remove(i);
        continue;
      }
      if (offsetWithLowetRtt == null) {
        offsetWithLowetRtt = offset;
        continue;
      }
      if (offset.getRtt() < offsetWithLowetRtt.getRtt()) {
        offsetWithLowetRtt = offset;
      }
    }

    if (offsetWithLowetRtt != null) {
      offsetWithLowetRtt.setTotal(list.size());
    }
    return offsetWithLowetRtt;
  }

}
