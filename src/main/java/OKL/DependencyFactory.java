package OKL;

/**
 * Makes a new instance of one dependency each time it is asked.
 */
public interface DependencyFactory<T> {
    /**
     * Callers expect a new object from every call, so don't cache here.
     */
    T create();
}
