package OKL;

/**
 * Maps a location source code (1 none, 2 and 3 the two providers) to the state stored in settings;
 * getLatLon reads the stored state back to the same source.
 */
public final class StateMapper {
    private StateMapper() {
    }

    public static int map(int source) {
        return source - 1;
    }
}
