package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for a missing or unknown client request.
 */
public class NoRequestOrUnknownRequestFromClient extends ActivationException {

    private static final long serialVersionUID = 4822313734049414415L;

    public NoRequestOrUnknownRequestFromClient() {
        // Retry only. isReactivationRequired and isAutoReactivate both return false here.
        super(ActivationException.ACTIVATION_CAN_RETRY);

    }
}
