package com.dranenor.speedtest.sdk.internal;

/* A handler a PeriodicNotifier calls on each heartbeat */
public interface PeriodicHandler {
    void onNotify();

    /**
     * Names this handler; keep it stable while the handler stays registered with a notifier.
     */
    String getIdentifier();
}
