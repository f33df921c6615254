/*
 * Stores the device's activation and license credentials in the inherited properties bundle,
 * persisted in shared preferences under PROPERTIES_KEY and reached through a lazily created
 * singleton. Server XML responses are merged attribute by attribute into the bundle, then
 * parseExpirationDates turns the stored date strings into the millisecond fields that the
 * grace-period and license checks compare with the clock. Both reset paths wipe the bundle but
 * carry the saved IMEIs forward, and getDeviceId derives an identifier from the IMEI, a stored id,
 * the Android ID or a random UUID.
 */
package com.elvevia.datumandroid.global;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.selvara.mobileclienttools.activation.ActivationServer;
import com.selvara.mobileclienttools.activation.exceptions.ActivationException;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

@SuppressWarnings("unused")
public class ActivationCredentials extends Settings {

    static ActivationCredentials mInstance;
    public static final String PRODUCT_ID = "DatumAndroid";

    public static final String ACTIVATION_CREDENTIAL_SERVER_ACTIVATION_CODE = "activation_code";
    public static final String ACTIVATION_CREDENTIAL_DEVICE_ID = "deviceId";
    public static final String ACTIVATION_CREDENTIAL_CUSTOMER_ACTIVATION_CODE = "customerActivationCode";
    public static final String ACTIVATION_CREDENTIAL_CUSTOMER_EMAIL_ADDRESS = "customerEmailAddress";

    public static final String ACTIVATION_CREDENTIAL_ACTIVATION_VALID_UNTIL = "activationValidUntil";
    public static final String ACTIVATION_CREDENTIAL_ACTIVATION_VALID_UNTIL_UTC = "activationValidUntilUTC";

    /**
     * Activation end in epoch milliseconds; 0 when no date is stored or it failed to parse.
     */
    private long activationExpiration;
    /**
     * License end in epoch milliseconds; 0 or less means no license date is known.
     */
    private long licenseExpiration;

    /**
     * Kept only in memory and never written to the bundle; both reset methods clear it.
     */
    private ActivationServer.ActivationError activationError;

    private final String LOGTAG = "ActivationCredentials";

    /**
     * Bundle key for the saved first IMEI; the second IMEI uses this key with 2 appended.
     */
    private final String KEY_KNOWN_IMEI = "_device_imei_";

    public ActivationCredentials() {
    }

    public static ActivationCredentials getInstance() {
        if (mInstance == null) {
            mInstance = new ActivationCredentials();
        }
        return mInstance;
    }

    /**
     * Must run before the expiration checks give meaningful results: it reloads the bundle, seeds
     * the static attempted-credential fields from the stored customer values and recomputes both
     * expiration times.
     */
    @Override
    public void loadProperties() {
        if (properties == null) {
            properties = new Bundle();
        }

        DatumAndroidApplication.getInstance().loadFromSharedPreferences(PROPERTIES_KEY, properties);
        attemptedCustomerActivationCode = getCustomerActivationCode();
        attemptedCustomerEmailAddress = getCustomerEmailAddress();
        parseExpirationDates();
    }

    /**
     * Like resetAll, but also carries the stored device id across the wipe, so getDeviceId can
     * reuse it when no IMEI is available instead of deriving a new one.
     */
    @Override
    public void reset() {

        String imei1 = getKnownImei();
        String imei2 = getKnownImei2();
        String id = getStringProperty(ACTIVATION_CREDENTIAL_DEVICE_ID, null);
        activationError = null;
        properties.clear();
        DatumAndroidApplication.getInstance().resetSharedPreference(PROPERTIES_KEY);
        licenseExpiration = 0;
        activationExpiration = 0;

        // Kept values go into the fresh bundle; setKnownImei saves on its own, and the final save
        // also covers the id.
        if (id != null) {
            properties.putString(ACTIVATION_CREDENTIAL_DEVICE_ID, id);
        }

        if (imei1 !=null ){
            setKnownImei(imei1);
        }
        if (imei2 !=null ){
            setKnownImei2(imei2);
        }

        saveProperties();
    }

    /**
     * Keeps only the IMEIs, so without an IMEI the next getDeviceId call derives and stores a
     * fresh id.
     */
    public void resetAll() {

        String imei1 = getKnownImei();
        String imei2 = getKnownImei2();

        activationError = null;
        properties.clear();
        DatumAndroidApplication.getInstance().resetSharedPreference(PROPERTIES_KEY);
        licenseExpiration = 0;
        activationExpiration = 0;

        if (imei1 != null) {
            setKnownImei(imei1);
        }

        if (imei2 != null) {
            setKnownImei2(imei2);
        }

        saveProperties();
    }

    /**
     * Static and shared by all instances; loadProperties fills them from storage and
     * retainCustomerCredentials copies them into the bundle.
     */
    public static String attemptedCustomerActivationCode = "";
    public static String attemptedCustomerEmailAddress = "";


    /**
     * Updates the bundle in memory only; nothing is saved here.
     */
    public void retainCustomerCredentials() {
        if (properties == null) {
            properties = new Bundle();
        }
        properties.putString(ACTIVATION_CREDENTIAL_CUSTOMER_ACTIVATION_CODE, attemptedCustomerActivationCode);
        properties.putString(ACTIVATION_CREDENTIAL_CUSTOMER_EMAIL_ADDRESS, attemptedCustomerEmailAddress);
    }

    /**
     * Any parse or merge exception is printed and swallowed, and the merged result is not saved
     * here.
     */
    public void parseCredentials(String unparsedResponse) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        Document creds;
        try {
            creds = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(
                    unparsedResponse.getBytes()));
            parseCredentials(creds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each non-blank attribute of the root element into the bundle under its own name,
     * overwriting any old value; child elements are ignored. For example deviceId=" " is skipped
     * and leaves the stored id in place.
     */
    private void parseCredentials(Document activationResponseDocument) {

        if (properties == null) {
            properties = new Bundle();
        }

        Element element = activationResponseDocument.getDocumentElement();

        NamedNodeMap attributes = element.getAttributes();
        if (attributes != null) {
            for (int i = 0; i < attributes.getLength(); i++) {
                Node n = attributes.item(i);
                String name = n.getNodeName();
                String value = element.getAttribute(name);
                if (value.trim().length() > 0) {
                    properties.putString(name, value);
                }
            }
        }

        parseExpirationDates();
    }

    /**
     * Each field is zeroed first, so a missing or unparsable date yields 0; activation and license
     * sit in separate try blocks so a failure in one still lets the other be computed.
     */
    private void parseExpirationDates() {

        licenseExpiration=0;
        activationExpiration=0;

        boolean isUTC = false;

        try {
            // A non-empty UTC value wins and is read as RFC 3339; otherwise the local-time key is
            // used.
            String act = getStringProperty(ACTIVATION_CREDENTIAL_ACTIVATION_VALID_UNTIL_UTC);
            Log.i(LOGTAG, "Activation:" + act);
            if (act != null && !act.isEmpty()) {
                isUTC = true;
            } else {
                act = getStringProperty(ACTIVATION_CREDENTIAL_ACTIVATION_VALID_UNTIL);
            }

            if (act.isEmpty()) {
                activationExpiration = 0;
            } else {
                Time cal = new Time();
                if (isUTC) {

                    cal.parse3339(act);
                    cal.switchTimezone(Time.getCurrentTimezone());

                } else {

                    // Slashes are removed before Time.parse, which expects the date digits without
                    // separators.
                    act = act.replaceAll("/", "");
                    cal.parse(act);
                }

                cal.format3339(false);
                activationExpiration = cal.toMillis(true);
            }
        } catch (Throwable throwable) {
            Log.e(LOGTAG, Log.getStackTraceString(throwable));
        }

        try {
            String license = getStringProperty("licenseExpiresUTC");
            Log.i(LOGTAG, "License:" + license);

            if (license != null && license.length() > 0) {
                // The UTC key is parsed as a second-precision timestamp in UTC; the fallback
                // month/day/year form uses the default time zone and so marks local midnight.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                licenseExpiration = format.parse(license).getTime();
            } else {
                // Fall back to the old key
                license = getStringProperty(("licenseExpires"));
                if (license != null && license.length() > 0) {
                    licenseExpiration = new SimpleDateFormat("MM'/'dd'/'yyyy").parse(license).getTime();
                }
            }
        } catch (Throwable throwable) {
            Log.e(LOGTAG, Log.getStackTraceString(throwable));
        }

    }

    /**
     * Takes the first non-empty source in order: live or saved IMEI, stored device id, uppercased
     * Android ID, random UUID; only the last two are stored. The result keeps just ASCII letters
     * and digits, so a 36-character UUID comes back as 32 characters.
     */
    public String getDeviceId() {

        boolean needToSave = false;
        String id = getKnownImei();

        if (TextUtils.isEmpty(id)) {
            id = getStringProperty(ACTIVATION_CREDENTIAL_DEVICE_ID, null);
            if (TextUtils.isEmpty(id)) {
                needToSave = true;
                String device = android.provider.Settings.Secure.getString(DatumAndroidApplication.getInstance().getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(device)) {
                    id = UUID.randomUUID().toString();
                } else {
                    id = device.toUpperCase();
                }
            }
        }

        // keep only letters and digits
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9')
                buffer.append(c);
        }

        if (needToSave) {
            properties.putString(ACTIVATION_CREDENTIAL_DEVICE_ID, id);
            saveProperties();
        }

        return buffer.toString();
    }

    public String getServerActivationCode() {
        return getStringProperty(ACTIVATION_CREDENTIAL_SERVER_ACTIVATION_CODE);
    }

    public String getCustomerActivationCode() {
        return getStringProperty(ACTIVATION_CREDENTIAL_CUSTOMER_ACTIVATION_CODE);
    }

    public String getCustomerEmailAddress() {
        return getStringProperty(ACTIVATION_CREDENTIAL_CUSTOMER_EMAIL_ADDRESS);
    }

    /**
     * One day: 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    public boolean gracePeriodHasExpired() {
        return gracePeriodHasExpired(24 * 60 * 60 * 1000);
    }

    /**
     * True once gracePeriod ms have passed since the activation end; with activationExpiration 0
     * it is true for any grace period not exceeding the current epoch time.
     */
    public boolean gracePeriodHasExpired(long gracePeriod) {
        long now = System.currentTimeMillis();
        if (now - activationExpiration >= gracePeriod) {
            return true;
        }

        return false;
    }

    /**
     * Uses the default time zone, millisecond precision and a numeric offset; with no date known
     * it shows the epoch instant.
     */
    public String getReadableExpirationDate() {
        Date date = new Date(activationExpiration);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        return sdf.format(date);
    }

    public void setActivationError(ActivationServer.ActivationError error) {
        this.activationError = error;
    }

    public ActivationServer.ActivationError getActivationError() {
        return activationError;
    }

    /**
     * Only an ActivationException counts as blocking; no error, or an error without an exception,
     * returns false.
     */
    public boolean hasTestBlockingActivationError() {
        if (activationError == null) {
            return false;
        }

        if (activationError.getException() == null) {
            return false;
        }

        return (activationError.getException() instanceof  ActivationException);
    }

    public Date getLicenseExpirationDate() {
        if ( licenseExpiration <= 0 )
            return( null );


        return( new Date( licenseExpiration ));
    }


    /**
     * No license date means never expired; otherwise expiry starts one day after the end, so a
     * license ending at T reports expired from T + 86,400,000 ms.
     */
    public boolean hasLicencedExpired() {
        if ( licenseExpiration <= 0 )
            return false;

        long now = System.currentTimeMillis();
        long gracePeriod = 24 * 60 * 60 * 1000;
        return ( now >= licenseExpiration + gracePeriod );
    }

    /**
     * Returns the device IMEI, or the last saved one if it cannot be read.
     */
    public String getKnownImei() {

        String deviceId = UmxTestMetrics.firstTelephonyManager().getImei();
        if ( !TextUtils.isEmpty(deviceId))
            return( deviceId );

        // Reading a live IMEI does not store it; only setKnownImei does.
        return super.getStringProperty(KEY_KNOWN_IMEI, null);
    }

    /**
     * Returns the saved IMEI.
     * @return Stored imei .
     */
    public String getSavedImei() {
        return super.getStringProperty(KEY_KNOWN_IMEI, null);
    }

    /**
     * Force save the Imei number.
     *
     * @return boolean true if the imei was saved
     */
    public boolean setKnownImei(String imei) {

          // Null or empty input returns false and leaves any saved IMEI in place; a valid value is
          // saved immediately.
          if ( imei != null && !imei.isEmpty() ){
              properties.putString(KEY_KNOWN_IMEI, imei);
              super.saveProperties();

              return( true );
          }

          return( false );
    }

    public String getKnownImei2() {

        String deviceId = UmxTestMetrics.secondTelephonyManager().getImei();
        if ( !TextUtils.isEmpty(deviceId))
            return( deviceId );

        return super.getStringProperty(KEY_KNOWN_IMEI+"2", null);
    }


    /**
     * Force save the second Imei number.
     *
     * @return boolean true if the imei was saved
     */
    public boolean setKnownImei2(String imei) {


        if ( imei != null && !imei.isEmpty() ){
            properties.putString(KEY_KNOWN_IMEI+"2", imei);
            super.saveProperties();

            return( true );
        }

        return( false );
    }
}
