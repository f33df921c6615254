package OKL;

import android.location.Location;

import androidx.annotation.Nullable;

/**
 * Picks the better of two location fixes for the location providers: a fix more than two minutes
 * newer wins, one more than two minutes older loses; within that window the more accurate fix
 * wins (a fix without accuracy counts as least accurate). On a tie the first one is kept.
 */
final class LocationComparator {
    /**
     * Two minutes: 2 * 60 * 1000 = 120,000 ms.
     */
    private static final long SIGNIFICANT_TIME_MILLIS = 2 * 60 * 1000;

    private LocationComparator() {
    }

    @Nullable
    static Location pickBetter(@Nullable Location current, @Nullable Location candidate) {
        if (candidate == null) {
            return current;
        }
        if (current == null) {
            return candidate;
        }
        long timeDelta = candidate.getTime() - current.getTime();
        // Being exactly 120,000 ms newer is not enough; such a fix goes on to the accuracy test.
        if (timeDelta > SIGNIFICANT_TIME_MILLIS) {
            return candidate;
        }
        if (timeDelta < -SIGNIFICANT_TIME_MILLIS) {
            return current;
        }
        float currentAccuracy = current.hasAccuracy() ? current.getAccuracy() : Float.MAX_VALUE;
        float candidateAccuracy = candidate.hasAccuracy() ? candidate.getAccuracy() : Float.MAX_VALUE;
        // The comparison is strict, so equal accuracy, including both missing (Float.MAX_VALUE),
        // keeps current.
        return candidateAccuracy < currentAccuracy ? candidate : current;
    }
}
