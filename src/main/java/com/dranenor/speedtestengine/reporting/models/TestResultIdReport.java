/*
 * Holds a single non-null guid as a RecordKey. Two keys are equal when their guids are equal,
 * whichever RecordKey implementation the other one is.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.Objects;

abstract class TestResultIdReport extends RecordKey {
    private final String guid;

    TestResultIdReport(String guid)
    {
        Objects.requireNonNull(guid, "Null guid");
        this.guid = guid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RecordKey) {
            RecordKey that = (RecordKey) o;
            return this.guid.equals(that.getGuid());
        }
        return false;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    @Override
    public int hashCode() {
        // The result is 1000003 XOR guid.hashCode(). A guid hashing to 5 gives 1000003 ^ 5 =
        // 1000006.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= guid.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "TestResultIdReport{"
                + "guid=" + guid
                + "}";
    }
}
