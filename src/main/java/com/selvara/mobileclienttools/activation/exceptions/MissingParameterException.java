/*
 * Signals a missing parameter; only the retry flag is set, so isCanRetry is its single check that
 * returns true.
 */
package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for a missing parameter.
 */
public class MissingParameterException extends ActivationException {
    private static final long serialVersionUID = -2547011865088527660L;

    public MissingParameterException() {
        super(ActivationException.ACTIVATION_CAN_RETRY);
    }
}
