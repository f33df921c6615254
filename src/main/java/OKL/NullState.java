/*
 * Shared singleton VideoTestEvent passing null to its parent.
 */
package OKL;

public final class NullState extends VideoTestEvent {
    public static final NullState INSTANCE = new NullState();

    private NullState() {
        super(null);
    }
}
