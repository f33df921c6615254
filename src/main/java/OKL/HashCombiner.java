package OKL;

/**
 * One step of a data-class hash: adds the value's hash (0 for null) to the running hash and
 * multiplies the sum by the factor.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(Object value, int hash, int factor) {
        // Int overflow wraps around as Java int arithmetic does. Example: hash 1, value hash 2 and
        // factor 31 give (1 + 2) * 31 = 93.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
