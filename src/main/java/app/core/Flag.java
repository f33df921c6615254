package app.core;

/**
 * Tag interface with no members; ScreenStateReceiver implements it.
 */
public interface Flag {
}
