package OKL;

/**
 * Receives one value handed on by a source; ReportTriggerManager takes report sources this way.
 */
public interface ValueHandler {
    /**
     * The value is untyped, so the handler must check what it was given.
     */
    void handle(Object o);
}
