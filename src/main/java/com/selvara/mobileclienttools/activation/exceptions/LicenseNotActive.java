package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class if a license is not active.
 */

public class LicenseNotActive extends ActivationException {

    private static final long serialVersionUID = 3587209709014657540L;

    public LicenseNotActive() {
        // Mask 0x11: retry and reactivation both report true, but auto-reactivation does not.
        super(ActivationException.ACTIVATION_CAN_REACTIVATE | ActivationException.ACTIVATION_CAN_RETRY);

    }
}
