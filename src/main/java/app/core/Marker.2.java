package app.core;

/**
 * Tag interface with no members.
 */
public interface Marker {
}
