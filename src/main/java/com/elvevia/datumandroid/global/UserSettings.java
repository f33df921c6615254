/*
 * Stores per-user preferences as keyed entries in the properties Bundle inherited from Settings,
 * reached through one lazily created shared instance. Each setter writes its entry, creating the
 * Bundle if none exists yet, and calls saveProperties right away. Getters read through the
 * inherited typed accessors with a default for each key. Integer settings are stored as decimal
 * strings, while muted and low in-call volume live only in fields. reset and resetAccountData also
 * clear the account data held by Constants.
 */
package com.elvevia.datumandroid.global;

import android.Manifest;
import android.os.Bundle;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.utils.PermissionUtil;

public class UserSettings extends Settings {
  /**
   * Key names for entries in the properties Bundle; the public ones can be passed directly to
   * setUserSetting.
   */
  public static final String USER_SETTINGS_ENABLE_RETURN_TO_FOREGROUND = "returnToForeground";
  public static final String USER_SETTING_AUTO_POLLING = "autoPolling";
  public static final String USER_SETTING_AUTO_START = "autoStart";
  public static final String USER_SETTING_DEFAULT_DIALER = "defaultDialer";
  public static final String USER_SETTING_ENABLE_CONTROL_RESULTS_UPLOAD = "autoUploadResults";
  public static final String USER_SETTING_ENABLE_GPS = "enableGps";

  public static final String USER_SETTING_REPORT_PHONE_NUMBER = "reportPhoneNumber";
  private static final String USER_SETTING_MANUALLY_ENTERED_PHONE_NUMBER = "manuallyEnteredPhoneNumber";

  public final static String USER_SETTING_ENABLE_PACKET_CAPTURE = "enablePacketCapture";
  public final static String USER_SETTING_ENABLE_ONE_SECOND_BIN = "enableOneSecondBin";

  public final static String USER_SETTING_HIDE_GPS_NAG_POPUP = "hideGpsNagPopup";
  public final static String USER_SETTING_HIDE_WIFI_NAG_POPUP = "hideWifiNagPopup";
  public final static String USER_SETTING_HIDE_RADIO_PREF_POPUP = "hideRadioPreferencePopup";

  public final static String USER_SETTING_ENABLE_RTTM_LOGGING = "enableRttmLogging";
  
  /**
   * Private keys reached only through the accessors below. resetAccountData removes the buffer,
   * stream-stats, big-file upload and gmail entries but keeps the NTP flag.
   */
  private final static String KEY_TCP_SEND_BUFFER_SIZE = "tcpSendBufferSize";
  private final static String KEY_TCP_RECV_BUFFER_SIZE = "tcpRecvBufferSize";
  private final static String KEY_UDP_SEND_NETWORK_BUFFER_SIZE = "udpSendNetworkBufferSize";
  private final static String KEY_UDP_RECV_NETWORK_BUFFER_SIZE = "udpRecvNetworkBufferSize";
  private final static String KEY_UDP_STREAM_STATS_ENABLED = "udpStreamStatsEnabled";
  private final static String KEY_BIG_FILE_BW_HTTP_UL = "bigFileBwHttpUlEnabled";
  private final static String KEY_NTP_SYNC = "ntp_sync_enabled";
  private final static String KEY_GMAIL_ACCT = "gmail";
  private final static String KEY_GMAIL_PWD = "gmailPwd";

  protected final String PROPERTIES_KEY = "datum_android_user_settings";
  /**
   * Held only in memory and never written to properties, so both start false for each new
   * instance.
   */
  private boolean lowInCallVolume = false;
  private boolean muted = false;

  static UserSettings mInstance = null;

  /**
   * Created on the first call and reused after that; mInstance is package-visible, so code in this
   * package can reach it directly.
   */
  public static UserSettings getInstance() {
    if (mInstance == null) {
      mInstance = new UserSettings();
    }

    return mInstance;
  }

  /**
   * The Bundle is created here when absent, so a setter works even before any properties exist.
   * Every call saves, so setting several keys saves once per key.
   */
  public void setUserSetting(String key, String value) {
    if (properties == null) {
      properties = new Bundle();
    }
    properties.putString(key, value);
    saveProperties();
  }

  /**
   * A null Boolean throws NullPointerException when putBoolean unboxes it.
   */
  public void setUserSetting(String key, Boolean value) {
    if (properties == null) {
      properties = new Bundle();
    }
    properties.putBoolean(key, value);
    saveProperties();
  }

  public boolean isLocationEnabled() {
    return getBooleanProperty(USER_SETTING_ENABLE_GPS, false);
  }

  /**
   * Defaults to true when the key was never set.
   */
  public boolean isAutoReactivationEnabled() {
    return getBooleanProperty("automaticReactivation", true);
  }

  public void setAutoReactivationEnabled(boolean enable) {
    setUserSetting("automaticReactivation", enable);
  }

  private static final String PROP_NAME_LOCAL_RESULTS_STORAGE = "localresultstorage";
  /**
   * True only when the storage write permission is granted and the setting is on. The setting
   * defaults to true, so the permission alone decides until the setting is turned off.
   */
  public boolean isLocalResultStorageEnabled() {
    return PermissionUtil.hasPermissions(DatumAndroidApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        && getBooleanProperty(PROP_NAME_LOCAL_RESULTS_STORAGE, true);
  }

  public void setLocalResultStorageEnabled(boolean enable) {
    setUserSetting(PROP_NAME_LOCAL_RESULTS_STORAGE, enable);
  }

  public int getTcpSendBufferSize(int defVal) {
    return getIntProperty(KEY_TCP_SEND_BUFFER_SIZE, defVal);
  }

  /**
   * Stored as a decimal string through the String overload, so 65536 is kept as "65536"; the
   * getter supplies defVal as the default for a missing key.
   */
  public void setTcpSendBufferSize(int sz) {
    setUserSetting(KEY_TCP_SEND_BUFFER_SIZE, "" + sz);
  }


  public int getTcpRecvBufferSize(int defVal) {
    return getIntProperty(KEY_TCP_RECV_BUFFER_SIZE, defVal);
  }

  public void setTcpRecvBufferSize(int sz) {
    setUserSetting(KEY_TCP_RECV_BUFFER_SIZE, "" + sz);
  }

  public int getUdpSendNetworkBufferSize(int defVal) {
    return getIntProperty(KEY_UDP_SEND_NETWORK_BUFFER_SIZE, defVal);
  }

  public void setUdpSendNetworkBufferSize(int sz) {
    setUserSetting(KEY_UDP_SEND_NETWORK_BUFFER_SIZE, "" + sz);
  }


  public int getUdpRecvNetworkBufferSize(int defVal) {
    return getIntProperty(KEY_UDP_RECV_NETWORK_BUFFER_SIZE, defVal);
  }

  public void setUdpRecvNetworkBufferSize(int sz) {
    setUserSetting(KEY_UDP_RECV_NETWORK_BUFFER_SIZE, "" + sz);
  }

  /**
   * Defaults when unset: true for UDP stream stats, return to foreground, NTP sync, RTTM logging
   * and auto upload; false for GPS, big-file HTTP upload and the speaker.
   */
  public boolean isUdpStreamStatsEnabled() {
    return getBooleanProperty(KEY_UDP_STREAM_STATS_ENABLED, true);
  }

  public void setUdpStreamStatsEnabled(boolean enabled) {
    setUserSetting(KEY_UDP_STREAM_STATS_ENABLED, enabled);
  }

  public boolean isBigFileBwHttpUlEnabled() {
    return super.getBooleanProperty(KEY_BIG_FILE_BW_HTTP_UL, false);
  }

  public void setBigFileBwHttpUlEnabled(boolean enabled) {
    setUserSetting(KEY_BIG_FILE_BW_HTTP_UL, enabled);
  }

  private static final String PROP_NAME_SYS_SMS_APP = "sys_sms_app";
  /**
   * Returns null when never set; the setter ignores null, so a stored app name cannot be cleared
   * through it.
   */
  public String getSysDefaultSMSApp() {
    return super.getStringProperty(PROP_NAME_SYS_SMS_APP, null);
  }

  public void setSysDefaultSMSApp(String appName) {
    if (appName != null) {
      setUserSetting(PROP_NAME_SYS_SMS_APP, appName);
    }
  }

  public boolean isAppearOnTopEnabled() {
    return getBooleanProperty(USER_SETTINGS_ENABLE_RETURN_TO_FOREGROUND, true);
  }

  public void setAppearOnTopEnabled(boolean enabled) {
    setUserSetting(USER_SETTINGS_ENABLE_RETURN_TO_FOREGROUND, enabled);
  }

  public boolean isNtpSyncEnabled() {
    return getBooleanProperty(KEY_NTP_SYNC, true);
  }

  public void setNtpSyncEnabled(boolean enabled) {
    setUserSetting(KEY_NTP_SYNC, enabled);
  }

  public boolean isRttmEnabled() {
    return getBooleanProperty(USER_SETTING_ENABLE_RTTM_LOGGING, true);
  }

  public void setRttmEnabled(boolean enabled) {
    setUserSetting(USER_SETTING_ENABLE_RTTM_LOGGING, enabled);
  }

  private static final String PROP_NAME_PHONE_SPEAKER_ON = "phoneSpeakerOn";
  public boolean isSpeakerOn() {
    return getBooleanProperty(PROP_NAME_PHONE_SPEAKER_ON, false);
  }

  public void setSpeakerOn(boolean on) {
    setUserSetting(PROP_NAME_PHONE_SPEAKER_ON, on);
  }

  public boolean isAutoUploadResultEnabled() {
    return getBooleanProperty(USER_SETTING_ENABLE_CONTROL_RESULTS_UPLOAD, true);
  }

  public void setAutoUploadResultEnabled(boolean enabled) {
    setUserSetting(USER_SETTING_ENABLE_CONTROL_RESULTS_UPLOAD, enabled);
  }

  public boolean isMuted() {
    return muted;
  }

  public void setMuted(boolean muted) {
    this.muted = muted;
  }

  public String getManuallyEnteredPhoneNumber() {
    return getStringProperty(USER_SETTING_MANUALLY_ENTERED_PHONE_NUMBER, "");
  }

  /**
   * Null is stored as an empty string, which matches the getter's default.
   */
  public void setManuallyEnteredPhoneNumber(String number) {
    setUserSetting(USER_SETTING_MANUALLY_ENTERED_PHONE_NUMBER, number == null? "" : number);
  }

  public boolean isLowInCallVolume() {
    return lowInCallVolume;
  }

  public void setLowInCallVolume(boolean lowInCallVolume) {
    this.lowInCallVolume = lowInCallVolume;
  }

  private static final String FIRST_TIME_FOR_ACTION = "act@";
  /**
   * Entries are keyed act@ plus the action, for example act@x. Returns true when unset or when
   * stored as true in any case; any other stored text reads as false.
   */
  public boolean isFirstTimeFor(String action) {
    String value = super.getStringProperty(FIRST_TIME_FOR_ACTION + action, null);
    return value == null || "true".equalsIgnoreCase(value);
  }

  public void setFirstTimeFor(String action, boolean isFirstTime) {
    setUserSetting(FIRST_TIME_FOR_ACTION + action, isFirstTime ? "true" : "false");
  }

  /**
   * Both gmail setters store null as an empty string.
   */
  public void setGmailAcct(String val) {
    setUserSetting(KEY_GMAIL_ACCT, val == null? "" : val);
  }

  public void setGmailPwd(String val) {
    setUserSetting(KEY_GMAIL_PWD, val == null? "" : val);
  }

  public String getGmailAcct() {
    return super.getStringProperty(KEY_GMAIL_ACCT, "");
  }

  public String getGmailPwd() {
    return super.getStringProperty(KEY_GMAIL_PWD, "");
  }

  /**
   * Clears the account data in Constants before the inherited reset.
   */
  @Override
  public void reset() {
    Constants.resetAccountData();
    super.reset();
  }

  /**
   * Constants is reset even when no properties exist. Otherwise only the tuning and gmail keys are
   * removed, keeping flags such as NTP sync and the first-time markers, and the result is saved.
   */
  public void resetAccountData() {
    Constants.resetAccountData();
    if (properties == null) {
      return;
    }

    properties.remove(KEY_TCP_SEND_BUFFER_SIZE);
    properties.remove(KEY_TCP_RECV_BUFFER_SIZE);
    properties.remove(KEY_UDP_SEND_NETWORK_BUFFER_SIZE);
    properties.remove(KEY_UDP_RECV_NETWORK_BUFFER_SIZE);
    properties.remove(KEY_UDP_STREAM_STATS_ENABLED);
    properties.remove(KEY_BIG_FILE_BW_HTTP_UL);

    properties.remove(KEY_GMAIL_ACCT);
    properties.remove(KEY_GMAIL_PWD);

    saveProperties();
  }
}
