package OKL;

/**
 * Marker interface with no members.
 */
public interface Marker {
}
