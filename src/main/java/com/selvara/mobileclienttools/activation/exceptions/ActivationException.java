package com.selvara.mobileclienttools.activation.exceptions;

/**
 * Base class for exceptions related to activation errors.
 */
public class ActivationException extends Exception {

    private static final long serialVersionUID = -6922085136099136094L;

    /**
     * Shadows Throwable's message; the constructor takes no text, so getMessage returns null until
     * setMessage is called.
     */
    String message;

    // Possible followup options
    public static final int ACTIVATION_CAN_DO_NOTHING = 0x00000000; // Activation is in a bad state, don't retry
    public static final int ACTIVATION_CAN_RETRY = 0x00000001; // Could be a temporary error
    // when activating. Retry.
    public static final int ACTIVATION_CAN_REACTIVATE = 0x00000010; // Reactivation required
    /**
     * Each option is a separate bit, so options combine with |. For example RETRY | REACTIVATE =
     * 0x11, and both isCanRetry and isReactivationRequired are then true.
     */
    public static final int ACTIVATION_CAN_AUTO_REACTIVATE = 0x00000100; // Reactivation required
                                                                         // and it should be done
                                                                         // silently

    protected int followupOptions = ACTIVATION_CAN_DO_NOTHING;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isCanRetry() {
        return (this.followupOptions & ACTIVATION_CAN_RETRY) == ACTIVATION_CAN_RETRY;
    }

    public boolean isReactivationRequired() {
        return (this.followupOptions & ACTIVATION_CAN_REACTIVATE) == ACTIVATION_CAN_REACTIVATE;
    }

    public boolean isAutoReactivate() {
        return (this.followupOptions & ACTIVATION_CAN_AUTO_REACTIVATE) == ACTIVATION_CAN_AUTO_REACTIVATE;
    }

    /**
     * A zero mask (ACTIVATION_CAN_DO_NOTHING) makes every is* query return false.
     */
    public ActivationException(int followupOptions) {
        this.followupOptions = followupOptions;
    }

}
