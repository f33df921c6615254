package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for an unsecure request error.
 */
public class UnsecureRequest extends ActivationException {

    private static final long serialVersionUID = 3707415406743972801L;

    public UnsecureRequest() {
        // Retry only; both reactivation queries return false for this exception.
        super(ActivationException.ACTIVATION_CAN_RETRY);

    }
}
