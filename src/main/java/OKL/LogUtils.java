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
        // A null throwable throws NullPointerException here; the two-argument form returns ifNull
        // for it instead.
        return throwable.getClass().getName() + ": " + throwable.getMessage();
    }

    /**
     * Any value for a log line: its class and text, or "null".
     */
    public static String describe(Object value) {
        if (value instanceof Throwable) {
            return describe((Throwable) value);
        }
        // Example: the Integer 5 gives "Integer{5}".
        return value == null ? "null" : value.getClass().getSimpleName() + "{" + value + "}";
    }

    /**
     * As describe, with the given text for a null throwable.
     */
    public static String describe(Throwable throwable, String ifNull) {
        return throwable == null ? ifNull : describe(throwable);
    }
}
