/*
 * Maps an activation reply from XML with Simple XML, with every attribute and child optional, and
 * answers questions from its nested settings list. getSettings unwraps SettingsOuter and Settings.
 * The private lookups scan that list for the first name that matches case-insensitively. Device
 * automation, the test-set server, the auto-config URL and email verification are all read this
 * way, while expiry is computed from the UTC validity attribute.
 */
package com.elvevia.datumandroid.xml;

import android.text.format.Time;

import com.elvevia.datumandroid.global.ActivationSettings;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ActivationResponse implements Serializable {

    @Attribute(required = false)
    private String activationValidUntil;

    @Attribute(required = false)
    private String activationsRemaining;

    @Attribute(required = false)
    private String activationValidUntilUTC;

    @Attribute(required = false)
    private String result;

    @Attribute(required = false)
    private String requestId;

    @Attribute(required = false)
    private String licenseExpires;

    @Attribute(required = false)
    private String licenseExpiresUTC;

    @Element(name = "settings", required = false)
    private SettingsOuter settings;

    @Attribute(required = false)
    private String activation_code;

    @Element(name = "UserRights", required = false)
    private UserRights userRights;

    /**
     * Null when either the outer or the inner settings element is absent; the lookups then fall
     * back to their defaults.
     */
    public List<Setting> getSettings() {
        if (settings == null) {
            return null;
        } else {
            return settings.getSettings();
        }
    }

    public boolean usesDeviceAutomation() {
        return getBooleanSetting("deviceAutomation", false);
    }

    public String getTestSetServer() {
        return getStrSetting("testSetServer");
    }

    // isActivationExpired returns true if it has been at least expiryGracePeriod (in milliseconds)
    // since the activationValidUntilUTC time, or if that time is missing
    public boolean isActivationExpired(long expiryGracePeriod) {
        if (activationValidUntilUTC == null) {
            return true;
        }
        Time activationValidUntilTime = new Time();
        activationValidUntilTime.parse3339(this.activationValidUntilUTC);
        long millis = activationValidUntilTime.toMillis(true);
        long currentTime = System.currentTimeMillis();
        // Example: valid until 10:00, now 10:05, grace 600000 ms gives 300000 < 600000, so the
        // activation is not yet expired.
        boolean ret = currentTime - millis >= expiryGracePeriod;
        return ret;
    }

    public String getAutoConfigUrl() {
        String baseUrl = getStrSetting("autoConfigUrl");
        // HTTPS is assumed unless a datumBaseHttps setting exists; baseUrl is passed on as null
        // when autoConfigUrl is missing.
        boolean useHttps = getBooleanSetting("datumBaseHttps", true);
        return ActivationSettings.formatServerUrl(baseUrl, useHttps);
    }

    public boolean isEmailVerificationEnabled(final String activationMode) {
        boolean usesAutomation = usesDeviceAutomation();
        boolean verifyEmailSetting = getBooleanSetting("verifyemail", false);
        // Automation overrides verification unless the mode equals "manually" exactly,
        // case-sensitive, and a null mode is treated like any other mode. For example, automation
        // on with mode "auto" gives false, while "manually" gives the verifyemail value.
        if (usesAutomation && !"manually".equals(activationMode)) {
            return false;
        }
        return verifyEmailSetting;
    }

    private boolean getBooleanSetting(final String settingName, boolean defaultValue) {
        List<Setting> settings = this.getSettings();
        if (settings != null) {
            for (Setting setting : this.getSettings()) {
                if (settingName.equalsIgnoreCase(setting.getName())) {
                    // The first matching setting decides. Only "true" in any case yields true, and
                    // a missing value yields false, not the default.
                    return "true".equalsIgnoreCase(setting.getDefaultValue_String());
                }
            }
        }
        return defaultValue;
    }

    private String getStrSetting(final String settingName) {
        List<Setting> settings = this.getSettings();
        if (settings != null) {
            for (Setting setting : this.getSettings()) {
                if (settingName.equalsIgnoreCase(setting.getName())) {
                    return setting.getDefaultValue_String();
                }
            }
        }
        return null;
    }
}
