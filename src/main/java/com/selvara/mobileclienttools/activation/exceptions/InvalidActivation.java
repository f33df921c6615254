/*
 * Signals an invalid activation; its flags allow both a retry and a reactivation, but not an
 * automatic reactivation.
 */
package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for an invalid activation error.
 */
public class InvalidActivation extends ActivationException {

    private static final long serialVersionUID = -3675550285528197068L;

    public InvalidActivation() {
        super(ActivationException.ACTIVATION_CAN_REACTIVATE | ActivationException.ACTIVATION_CAN_RETRY);

    }

}
