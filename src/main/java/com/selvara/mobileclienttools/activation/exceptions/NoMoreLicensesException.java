/*
 * Signals that no licenses remain, carrying just the retry flag and neither of the reactivation
 * flags.
 */
package com.selvara.mobileclienttools.activation.exceptions;

public class NoMoreLicensesException extends ActivationException {

    private static final long serialVersionUID = -7616472354497488608L;

    public NoMoreLicensesException() {
        super(ActivationException.ACTIVATION_CAN_RETRY);
    }
}
