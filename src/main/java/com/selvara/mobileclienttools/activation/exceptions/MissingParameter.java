package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class if a server response is missing a parameter.
 */
public class MissingParameter extends ActivationException {
    private static final long serialVersionUID = 809125758103955996L;

    public MissingParameter() {
        // Retry only; both reactivation queries return false for this exception.
        super(ActivationException.ACTIVATION_CAN_RETRY);
    }
}
