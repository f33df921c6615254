package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for a client not found error.
 */
public class NoActivationFoundForClient extends ActivationException {

    private static final long serialVersionUID = -1348948779362162396L;

    public NoActivationFoundForClient() {
        // Zero mask: no retry and no reactivation are offered to the caller.
        super(ActivationException.ACTIVATION_CAN_DO_NOTHING);

    }
}
