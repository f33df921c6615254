package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class if a server response is missing an object.
 */
public class MissingObjectException extends ActivationException {
    private static final long serialVersionUID = -6507276886860203160L;

    public MissingObjectException() {
        // Retry only; both reactivation queries return false for this exception.
        super(ActivationException.ACTIVATION_CAN_RETRY);

    }
}
