package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for an unsupported activation server version.
 */
public class UnsupportedActivationServerVersion extends ActivationException {

    private static final long serialVersionUID = -2370560402991776653L;

    public UnsupportedActivationServerVersion() {
        // Retry only. isReactivationRequired and isAutoReactivate both return false here.
        super(ActivationException.ACTIVATION_CAN_RETRY);
    }

}
