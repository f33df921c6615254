/*
 * Signals a security error carrying only the retry flag, so neither reactivation check returns
 * true.
 */
package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for security errors.
 */

public class SecurityException extends ActivationException {
    private static final long serialVersionUID = -5641890554893943045L;

    public SecurityException() {
        super(ActivationException.ACTIVATION_CAN_RETRY);
    }
}
