package com.selvara.mobileclienttools.activation.exceptions;

/**
 * ActivationException class if a server response is missing.
 */
public class NoResponseOrUnknownResponseFromServer extends ActivationException {
    private static final long serialVersionUID = 4822313734049414414L;

    public NoResponseOrUnknownResponseFromServer() {
        // Retry only. isReactivationRequired and isAutoReactivate both return false here.
        super(ActivationException.ACTIVATION_CAN_RETRY);
    }
}
