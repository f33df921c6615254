/*
 * Signals an expired activation; the constructor sets both the retry and reactivation flags, so
 * isCanRetry and isReactivationRequired return true while isAutoReactivate stays false.
 */
package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for an expired activation.
 */

public class ActivationExpired extends ActivationException {

    private static final long serialVersionUID = 7076356745345106304L;

    public ActivationExpired() {
        super(ActivationException.ACTIVATION_CAN_REACTIVATE | ActivationException.ACTIVATION_CAN_RETRY);

    }
}
