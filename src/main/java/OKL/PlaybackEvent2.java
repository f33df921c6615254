package OKL;

/**
 * Constants declared in alphabetical order; ordinal values depend on this order.
 */
public enum PlaybackEvent2 {
    cancel,
    complete,
    failure,
    firstFrame,
    preplayBuffer,
    renditionShift,
    resume,
    stalling,
    start;

    public static PlaybackEvent2[] copyValues() {
        // Returns a fresh array, so callers may change it without affecting others.
        return (PlaybackEvent2[]) values().clone();
    }
}
