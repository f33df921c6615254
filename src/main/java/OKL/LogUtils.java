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

    public static String describe(Throwable throwable) {
        return throwable.getClass().getName() + ": " + throwable.getMessage();
    }
}
