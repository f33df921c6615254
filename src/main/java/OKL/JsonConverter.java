package OKL;

/**
 * Turns one item of a list into its JSON value, for JsonSerializer.toJsonArray.
 */
public interface JsonConverter {
    /**
     * Called once per item, in list order; the result becomes that item's array element.
     */
    Object convert(Object item);
}
