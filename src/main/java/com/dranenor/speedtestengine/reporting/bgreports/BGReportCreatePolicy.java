package com.dranenor.speedtestengine.reporting.bgreports;

import io.reactivex.Completable;

/**
 * Decides whether a background report may be created now for the given config. The Completable
 * completes when it may, and fails with PolicyProhibitsReportException when a rule forbids it.
 */
public interface BGReportCreatePolicy {

    /**
     * Callers should treat PolicyProhibitsReportException as a skip; any other error is a real
     * failure.
     */
    Completable ensureCreateReportAllowed(BgReportConfig config);

    /**
     * A policy rule, not a fault: the manager skips the report without recording an error.
     */
    class PolicyProhibitsReportException extends Exception {
        public PolicyProhibitsReportException(String message) {
            super(message);
        }
    }
}
