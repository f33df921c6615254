package com.dranenor.speedtest.sdk.internal;

/* Kind of a payload the Native Layer persists */
public enum PersistenceType {
    /**
     * The sole kind, so every persisted payload has type RESULT.
     */
    RESULT,
}
