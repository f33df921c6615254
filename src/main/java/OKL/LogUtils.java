package OKL;

/**
 * String helpers for log and report values.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static String strOrEmpty(String value) {
        return value == null ? "" : value;
    }
}
