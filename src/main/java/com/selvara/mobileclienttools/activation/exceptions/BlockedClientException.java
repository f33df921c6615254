package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Exception class for a block client error.
 */
public class BlockedClientException extends ActivationException {

    private static final long serialVersionUID = -6464733037482686021L;

    public BlockedClientException() {
        // Zero mask: isCanRetry, isReactivationRequired and isAutoReactivate all return false.
        super(ActivationException.ACTIVATION_CAN_DO_NOTHING);

    }
}
