package com.dranenor.speedtest.sdk.internal;

import java.util.ArrayList;

/* This class is used to share the NativePersistenceManager interface with the Native Layer */
public interface NativePersistenceManager {
    PersistencePayload get(String key);

    ArrayList<PersistencePayload> getAll();

    /**
     * A value is looked up, and removed, by the same key given here.
     */
    void put(String key, PersistencePayload value);

    boolean remove(String key);

    boolean removeAll();
}
