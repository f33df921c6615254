/*
 * Signals a server internal error that sets only the retry flag, so both reactivation checks
 * return false.
 */
package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for server internal errors.
 */
public class InternalError extends ActivationException {
    private static final long serialVersionUID = 7560764118876722552L;

    public InternalError() {
        super(ActivationException.ACTIVATION_CAN_RETRY);
    }
}
