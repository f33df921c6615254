/*
 * Signals a client mismatch, built with the retry and reactivation flags combined (0x01 | 0x10 =
 * 0x11), so of the three checks only isAutoReactivate returns false.
 */
package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for a client mismatch error.
 */
public class ClientMismatchException extends ActivationException {

    private static final long serialVersionUID = -7108616081784145276L;

    public ClientMismatchException() {
        super(ActivationException.ACTIVATION_CAN_REACTIVATE | ActivationException.ACTIVATION_CAN_RETRY);

    }
}
