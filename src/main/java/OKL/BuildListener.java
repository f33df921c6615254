package OKL;

/**
 * Told when an asynchronous report part has been built; it receives the builder that finished.
 */
public interface BuildListener<T> {
    /**
     * Called once the part is built; receives that builder.
     */
    void onBuilt(T builder);
}
