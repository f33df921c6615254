/*
 * Marker interface with no members, implemented by ScreenStateReceiver.
 */
package OKL;

public interface Flag {
}
