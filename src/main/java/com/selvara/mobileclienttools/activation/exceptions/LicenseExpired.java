/*
 * Signals an expired license, constructed with the retry and reactivation flags, so callers may
 * retry or reactivate but not automatically.
 */
package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for an expired license.
 */

public class LicenseExpired extends ActivationException {

    private static final long serialVersionUID = 7076356745345106304L;

    public LicenseExpired() {
        super(ActivationException.ACTIVATION_CAN_REACTIVATE | ActivationException.ACTIVATION_CAN_RETRY);

    }
}
