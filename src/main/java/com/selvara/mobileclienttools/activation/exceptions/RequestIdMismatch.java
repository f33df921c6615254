package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for a request id mismatch error.
 */
public class RequestIdMismatch extends ActivationException {

    private static final long serialVersionUID = 3707415406743972801L;

    public RequestIdMismatch() {
        // Retry only; both reactivation queries return false for this exception.
        super(ActivationException.ACTIVATION_CAN_RETRY);

    }
}
