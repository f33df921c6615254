package OKL;

/**
 * Tag interface with no members.
 */
public interface Marker2 {
}
