// Stand-in for the native engine core's djinni class (the engine is absent). The engine stand-in
// (SpeedtestEngine) runs no background triggers, so there is no core whose triggers a heartbeat
// could restart: getInstance has none to give.
package com.dranenor.speedtest.sdk.internal;

public abstract class Speedtest {
    public abstract void restartBackgroundTriggers();

    public static Speedtest getInstance() {
        return null;
    }
}
