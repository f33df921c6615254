package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for a license that does not belong to the activation.
 */
public class LicenseNotForActivation extends ActivationException {

    private static final long serialVersionUID = -7108616081784145276L;

    public LicenseNotForActivation() {
        // Mask 0x11: isCanRetry and isReactivationRequired are true; isAutoReactivate stays false.
        super(ActivationException.ACTIVATION_CAN_REACTIVATE | ActivationException.ACTIVATION_CAN_RETRY);

    }
}
