/*
 * Holds the server-supplied activation settings in the inherited properties bundle as a lazily
 * created singleton. parseSettings replaces the bundle with the setting elements of an XML
 * response and saves it, storing true/false values as booleans and everything else as strings; the
 * getters then read them with their own defaults. Server URLs pass through formatServerUrl, which
 * adds or rewrites the scheme according to the runtime's force-HTTP option and the datumBaseHttps
 * setting.
 */
package com.elvevia.datumandroid.global;

import android.os.Bundle;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ActivationSettings extends Settings {

    static ActivationSettings mInstance;

    // Besides being stored as a string, this setting also sets DataModel.radioPreference during
    // parsing.
    public static final String ACTIVATION_SETTING_RADIO_PREFERENCE = "radioPreference";
    public static final String ACTIVATION_SETTING_ENABLE_SMS_TRIGGERS = "enableSmsTriggers";
    public static final String ACTIVATION_SETTING_AUTO_CONFIG_URL_ = "autoConfigUrl";
    public static final String ACTIVATION_SETTING_AUTO_CONFIG = "autoConfig";
    public static final String ACTIVATION_SETTING_NTP_SERVER_ADDRESS = "ntpServerAddress";
    public static final String ACTIVATION_SETTING_TEST_SET_URL_TEMPLATE_ = "testSetURLTemplate";
    public static final String ACTIVATION_SETTING_TEST_SET_SERVER = "testSetServer";
    public static final String ACTIVATION_SETTING_REQUIRED_CLIENT_VERSION = "VersionString";
    public static final String ACTIVATION_SETTING_SUPPRESS_ALERTS = "suppressAlerts";
    public static final String ACTIVATION_SETTING_DATUMBASE_HTTPS = "datumBaseHttps";
    public static final String ACTIVATION_SETTING_RESULT_UPLOAD_HTTPS = "resultsUploadHttps";
    public static final String ACTIVATION_SETTING_REGISTER_URL_ = "registerUrl";
    public static final String ACTIVATION_SETTING_DEFAULT_PROJECT = "project";
    public static final String ACTIVATION_SETTING_VERIFYEMAIL = "verifyemail";
    public static final String ACTIVATION_SETTING_USE_RELATIVE_TIMEOUT = "isRelativeTimeout";

    public static final String ACTIVATION_SETTING_ENABLE_PACKET_CAPTURE = "enablePacketCapture";
    public static final String ACTIVATION_SETTING_ENABLE_PHONE_NUMBER_LOGGING = "enablePhoneNumberLogging";

    // Test Specific Settings
    public static final String ACTIVATION_SETTING_ENABLE_CONTROL_RESULTS_UPLOAD = "enableControlResultsUpload";
    public static final String ACTIVATION_SETTING_ENABLE_CALL_PERFORMANCE = "enableCallPerformance";
    public static final String ACTIVATION_SETTING_ENABLE_CALL_PERFORMANCE_MULTIRAB = "enableCallPerformanceMultiRab";

    // Private; read only through isRttmLoggingEnabled and isRttmLoggingEnhanced.
    private static final String ACTIVATION_SETTING_ENABLE_RTTM_LOGGING = "enableRttmLogging";
    private static final String ACTIVATION_SETTING_ENABLE_ENHANCED_RTTM_LOGGING = "enableEnhancedRttmLogging";

    // Same key as ACTIVATION_SETTING_REQUIRED_CLIENT_VERSION.
    public static final String ACTIVATION_SETTING_VERSION_STRING = "VersionString";

    public static final String ACTIVATION_SETTING_DEVICEAUTOMATION = "deviceAutomation";
    public static final String ACTIVATION_SETTING_DATUMLAB_DEFAULT_POLLING_PERIOD = "DatumLabPollingPeriod";
    public static final String ACTIVATION_SETTING_DATUMLAB_POLLING_FLAG = "DatumLabPollingFlag";

    public ActivationSettings() {
    }

    public static ActivationSettings getInstance() {
        if (mInstance == null) {
            mInstance = new ActivationSettings();
        }
        return mInstance;
    }

    // Parsing comes first, so malformed text throws before reset and leaves the current settings
    // untouched; only a parsed document resets, refills and saves the bundle. Any exception is
    // printed and swallowed.
    public void parseSettings(String unparsedResponse) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        Document settings;
        try {
            settings = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(
                    unparsedResponse.getBytes()));
            reset();
            parseSettings(settings);
            saveProperties();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reads every element named setting anywhere in the document, keyed by its name attribute with
    // default_value as the value; a missing attribute yields an empty string, and a repeated name
    // overwrites the earlier one. Only exactly lowercase true or false become booleans, so True
    // stays a string.
    private void parseSettings(Document activationResponseDocument) {

        if (properties == null) {
            properties = new Bundle();
        }

        NodeList nodes = activationResponseDocument.getElementsByTagName("setting");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            if (element.getAttributes() != null) {
                String key = element.getAttribute("name");
                String value = element.getAttribute("default_value");
                if (value.equals("true") || value.equals("false")) {
                    properties.putBoolean(key, value.equalsIgnoreCase("true"));
                } else {
                    properties.putString(key, value);

                    // Matched case-insensitively: any gives 0, cellular 1, wifi 2; any other value
                    // leaves DataModel.radioPreference unchanged.
                    if (ACTIVATION_SETTING_RADIO_PREFERENCE.equals(key)) {
                        if ("any".equalsIgnoreCase(value)) {
                            DataModel.radioPreference = 0; // ANY
                        } else if ("cellular".equalsIgnoreCase(value)) {
                            DataModel.radioPreference = 1; // CELLULAR
                        } else if ("wifi".equalsIgnoreCase(value)) {
                            DataModel.radioPreference = 2; // WIFI
                        }
                    }
                }
            }
        }
    }

    public boolean isAutoReactivationEnabled() {
        return super.getBooleanProperty("automaticReactivation", true);
    }

    // Changes the bundle in memory only and saves nothing; with no bundle loaded the value is
    // dropped.
    public void setAutoReactivationEnabled(boolean value) {
        if (properties != null) {
            properties.putBoolean("automaticReactivation", value);
        }
    }


    public boolean isLocalAutomationControlEnabled() {
        return super.getBooleanProperty("enableLocalAutomationControl", true);
    }

    // The stored template gets its scheme adjusted by formatServerUrl; null or empty values pass
    // through unchanged.
    public String getTestSetTemplateUrl() {
        return httpsEnforced(super.getStringProperty(ACTIVATION_SETTING_TEST_SET_URL_TEMPLATE_));
    }

    public String getTestSetServer() {
        return getStringProperty(ACTIVATION_SETTING_TEST_SET_SERVER);
    }

    public String getAutoConfigUrl() {
        return httpsEnforced(super.getStringProperty(ACTIVATION_SETTING_AUTO_CONFIG_URL_));
    }

    public String getRegisterUrl() {
        return httpsEnforced(super.getStringProperty(ACTIVATION_SETTING_REGISTER_URL_));
    }

    public boolean isSmsTriggerEnabled() {
        return getBooleanProperty(ACTIVATION_SETTING_ENABLE_SMS_TRIGGERS, true);
    }

    public void setSmsTriggerEnabled(boolean v) {
        if (properties != null) {
            properties.putBoolean(ACTIVATION_SETTING_ENABLE_SMS_TRIGGERS, false);
        }
    }

    public boolean isLocalResultStorageEnabled() {
        return getBooleanProperty("enableLocalResultsStorage", false);
    }



    // The polling flag overrides the automation setting: with DatumLabPollingFlag true the result
    // is false even if deviceAutomation is true.
    public boolean isDeviceAutomationEnabled() {

        boolean polledOverride = getBooleanProperty(ACTIVATION_SETTING_DATUMLAB_POLLING_FLAG, false);

        if ( polledOverride )
            return( false );

        return getBooleanProperty(ACTIVATION_SETTING_DEVICEAUTOMATION, false);
    }

    public boolean isRttmLoggingEnabled() {
        return getBooleanProperty(ACTIVATION_SETTING_ENABLE_RTTM_LOGGING, false);

    }

    public boolean isRttmLoggingEnhanced() {
        return getBooleanProperty( ACTIVATION_SETTING_ENABLE_ENHANCED_RTTM_LOGGING, false);
    }

    // With a non-null mode and device automation enabled, email verification is skipped unless the
    // mode is exactly manually; a null mode always falls through to the verifyemail setting, which
    // defaults to false.
    public boolean isEmailVerificationEnabled( final String activationMode ) {

        if ( activationMode != null ) {
            if ( isDeviceAutomationEnabled() && !( "manually".equals(activationMode)) )
                return (false);
        }
        return getBooleanProperty(ACTIVATION_SETTING_VERIFYEMAIL, false );
    }


    // An absent key means HTTPS is enforced.
    public boolean isHttpsEnforced() {
        return super.getBooleanProperty(ACTIVATION_SETTING_DATUMBASE_HTTPS, true);
    }

    /**
     * Checks whether to enforce HTTPS or not and returns the appropriate result.
     */
    private String httpsEnforced(String uriPath) {
        return formatServerUrl(uriPath, isHttpsEnforced());
    }

    // application helpers
    public boolean isMOCallEnabled() {
        // Either of the two keys being true enables it.
        return (getBooleanProperty(ACTIVATION_SETTING_ENABLE_CALL_PERFORMANCE) || getBooleanProperty("enableMOCall"));
    }

    public boolean isMOCallMultiRabEnabled() {
        return (getBooleanProperty(ACTIVATION_SETTING_ENABLE_CALL_PERFORMANCE_MULTIRAB) || getBooleanProperty("enableMOCallMultiRab"));
    }

    public boolean isMTCallEnabled() {
        return getBooleanProperty("enableMTCall");

    }

    public boolean isMTCallMultiRabEnabled() {
        return getBooleanProperty("enableMTCallMultiRab");
    }

    public boolean isM2MCallEnabled() {
        return getBooleanProperty("enableM2MCall");
    }

    public boolean isM2MCallMultiRabEnabled() {
        return getBooleanProperty("enableM2MCallMultiRab");
    }

    public boolean isCloudGamingEnabled() {
        return getBooleanProperty("enableCloudGaming");
    }

    public boolean isTestCustomizationEnabled() {
        return getBooleanProperty("enableTestCustomization", false);
    }

    public boolean isLocalTestEnabled() {
        return getBooleanProperty("enableLocalTest", false);
    }

    // Falls back to a built-in host and port when polqaHost is absent.
    public String getPolqaHost() {
        return( getStringProperty("polqaHost", "lmsapi.rennorio.de:443"));
    }

    public String getPolqaUsername() {
        return( getStringProperty("polqaUsername", null));
    }

    public String getPolqaPassword() {
        return( getStringProperty("polqaPassword", null));
    }

    public String getPolqaPool() {
        return( getStringProperty("polqaPool", null));
    }

    public String getPolqaLicenseType() {
        return( getStringProperty("polqaLicenseType", null));
    }

    /**
     * Formats a server URL for plain HTTP when HTTP access is forced, otherwise for HTTPS
     * when it is enforced, otherwise leaves the protocol open (defaulting to HTTP).
     *
     * @see #isHttpsEnforced()
     */
    public static String formatServerUrl(final String url, final boolean isServerHttpsEnforced) {

        // Force-HTTP from UmxRuntime takes precedence over the server setting; otherwise the
        // setting chooses between forcing HTTPS and only filling in a missing scheme.
        return( formatServerUrl( url,
                (UmxRuntime.isForceHttpAccess()?UmxRuntime.OPTION_FORCE_ALL_HTTP:
                        (isServerHttpsEnforced?UmxRuntime.OPTION_FORCE_ALL_HTTPS:UmxRuntime.OPTION_HTTP_OR_HTTPS))));
    }


    @SuppressWarnings( {"SimplifiableIfStatement", "RedundantIfStatement"})
    private static String formatServerUrl(final String url, final int sslOption) {

        // Null or empty input is returned as is, so callers can get null back.
        if ( url == null || url.isEmpty() )
            return(url);

        boolean hasProtocol = (url.startsWith("https://") || url.startsWith("http://"));

        if ( sslOption == UmxRuntime.OPTION_FORCE_ALL_HTTPS ) {
            if (hasProtocol )
                return(url.replace("http://", "https://"));
            else
                return("https://"+url);
        } else if ( sslOption == UmxRuntime.OPTION_FORCE_ALL_HTTP ) {
            if ( hasProtocol )
                return( url.replace( "https://", "http://"));
            else
                return( "http://"+url );
        } else {
            // Any option other than the three known values returns the URL unchanged.
            if ( sslOption== UmxRuntime.OPTION_HTTP_OR_HTTPS) {
                if ( !hasProtocol )
                    return( "http://"+url);
            }
            return( url );
        }
    }
}
