package com.elvevia.datumandroid.global;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivationCredentialsTest {
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * Formats millis as UTC with no zone suffix, for example 0 becomes "1970-01-01T00:00:00".
     */
    private static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static ActivationCredentials parsed(String attributes) {
        ActivationCredentials credentials = new ActivationCredentials();
        credentials.parseCredentials("<ActivationResponse " + attributes + "/>");
        return credentials;
    }

    /** The licence counts as expired one day after its end date from the activation response, not before. */
    @Test
    public void licenceExpiresOneDayAfterItsEndDate() {
        long now = System.currentTimeMillis();

        // Offsets of 25 h and 23 h sit one hour either side of the one-day limit, so the
        // milliseconds between now and the check cannot flip the result.
        assertTrue(parsed("licenseExpiresUTC=\"" + utc(now - 25 * HOUR) + "\"").hasLicencedExpired());
        assertFalse(parsed("licenseExpiresUTC=\"" + utc(now - 23 * HOUR) + "\"").hasLicencedExpired());
        // A response without licenseExpiresUTC counts as not expired and has a null date.
        ActivationCredentials none = parsed("activation_code=\"X\"");
        assertFalse(none.hasLicencedExpired());
        assertNull(none.getLicenseExpirationDate());
    }

    /** The activation grace period ends one day after the activation's validity. */
    @Test
    public void gracePeriodEndsOneDayAfterActivationValidity() {
        long now = System.currentTimeMillis();

        // Unlike licenseExpiresUTC, activationValidUntilUTC is written here with a trailing "Z".
        assertTrue(parsed("activationValidUntilUTC=\"" + utc(now - 25 * HOUR) + "Z\"").gracePeriodHasExpired());
        assertFalse(parsed("activationValidUntilUTC=\"" + utc(now + 48 * HOUR) + "Z\"").gracePeriodHasExpired());
    }
}
