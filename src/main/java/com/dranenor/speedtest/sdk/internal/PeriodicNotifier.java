package com.dranenor.speedtest.sdk.internal;

/* Notifies its handlers each time the periodic heartbeat fires */
public interface PeriodicNotifier {
    void addPeriodicHandler(PeriodicHandler handler);

    void removePeriodicHandler(PeriodicHandler handler);

    /**
     * Calls onNotify on each registered handler; this is what a heartbeat triggers.
     */
    void notifyHandlers();
}
