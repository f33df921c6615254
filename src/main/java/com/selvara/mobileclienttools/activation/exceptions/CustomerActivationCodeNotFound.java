package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for activation code not found error.
 */
public class CustomerActivationCodeNotFound extends ActivationException {

    private static final long serialVersionUID = 6283580193793344221L;

    public CustomerActivationCodeNotFound() {
        // Mask 0x11: isCanRetry and isReactivationRequired are true; isAutoReactivate stays false.
        super(ActivationException.ACTIVATION_CAN_REACTIVATE | ActivationException.ACTIVATION_CAN_RETRY);

    }
}
