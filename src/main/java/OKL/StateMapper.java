package OKL;

/**
 * Maps a location source code (1 none, 2 and 3 the two providers) to the state stored in settings;
 * getLatLon reads the stored state back to the same source.
 */
public final class StateMapper {
    private StateMapper() {
    }

    /**
     * The stored state is the source code minus one: 1 (none) becomes 0, 2 becomes 1 and 3 becomes
     * 2. Any other code shifts the same way.
     */
    public static int map(int source) {
        return source - 1;
    }

    /**
     * The states of a CancelableDelay, kept as their int: waiting, fired, cancelled.
     */
    public enum State {
        PENDING(0),
        IMPACTED(1),
        CANCELED(2);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int getInt() {
            return value;
        }

        public static State of(int value) {
            for (State state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            // A stored int outside 0..2 throws rather than falling back to a default state.
            throw new IllegalArgumentException("No delay state " + value);
        }
    }
}
