/*
 * Shared singleton VideoTestEvent passing null to its parent.
 */
package OKL;

public final class EmptyState extends VideoTestEvent {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
