/*
 * Runnable that delivers one location snapshot to a CurrentLocationManager, passing its location
 * and provider to onLocationChanged on the executor's thread.
 */
package OKL;

final class ResultDispatch implements Runnable {
    final CurrentLocationManager callback;
    final LocationSnapshot result;

    ResultDispatch(CurrentLocationManager callback, LocationSnapshot result) {
        this.callback = callback;
        this.result = result;
    }

    public final void run() {
        callback.onLocationChanged(result.getLocation(), result.getProvider());
    }
}
