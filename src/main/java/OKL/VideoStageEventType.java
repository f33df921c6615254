package OKL;

/**
 * Constants declared in alphabetical order; ordinal values depend on this order.
 */
public enum VideoStageEventType {
    cancel,
    complete,
    failure,
    firstFrame,
    preplayBuffer,
    renditionShift,
    resume,
    stalling,
    /**
     * Put new constants in alphabetical place. Doing so shifts the ordinals of every constant
     * after them.
     */
    start;

    public static VideoStageEventType[] copyValues() {
        // Returns a fresh array, so callers may change it without affecting others.
        return (VideoStageEventType[]) values().clone();
    }
}
