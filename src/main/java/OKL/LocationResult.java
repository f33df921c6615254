package OKL;

/**
 * The outcome of a platform call that may fail or may not exist on this release: a value (which
 * may be null), a failure with its cause, or empty when the call could not be made.
 */
public final class LocationResult {
    /**
     * Shared by every empty result; both its value and its error are null.
     */
    private static final LocationResult EMPTY = new LocationResult(null, null);

    private final Object value;
    private final Throwable error;

    private LocationResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static LocationResult success(Object value) {
        // A null value is allowed and gives EMPTY's state in a new instance, so test with
        // isPresent, not ==.
        return new LocationResult(value, null);
    }

    /**
     * A null value gives empty.
     */
    public static LocationResult of(Object value) {
        return value == null ? EMPTY : success(value);
    }

    public static LocationResult empty() {
        return EMPTY;
    }

    public static LocationResult failure(Throwable error) {
        // A null error gives a result that reads as a success.
        return new LocationResult(null, error);
    }

    public boolean isSuccess() {
        // An empty result also counts as a success, since it has no error.
        return error == null;
    }

    public boolean isPresent() {
        // A failure is never present, as it holds no value.
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The value, or null for a failure or empty.
     */
    public Object value() {
        return value;
    }

    /**
     * The value as the type the caller expects (a wrong type fails where it is used), or null for
     * a failure or empty, as value().
     */
    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) value;
    }

    public Object orElse(Object other) {
        return value != null ? value : other;
    }

    public Throwable getError() {
        return error;
    }
}
