/*
 * Immutable storage summary with required root and data volumes and an optional external storage
 * entry. Builder collects the three parts, and build creates an AutoValueStorageReport only when
 * root and data are both present, otherwise throwing IllegalStateException. equals, hashCode and
 * toString use the three parts in the same order. Equality holds against any StorageStats with
 * equal parts.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import java.util.Objects;

abstract class StorageReport extends StorageStats {
    private final StorageVolume root;
    private final StorageVolume data;
    private final ExternalStorage externalStorage;

    StorageReport(StorageVolume root, StorageVolume data, ExternalStorage externalStorage) {
        // A null root or data fails here with NullPointerException, which is why equals and
        // hashCode call their methods without null checks. externalStorage may be null.
        this.root = Objects.requireNonNull(root, "Null root");
        this.data = Objects.requireNonNull(data, "Null data");
        this.externalStorage = externalStorage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StorageStats) {
            StorageStats that = (StorageStats) o;
            return root.equals(that.getRootStorage())
                    && data.equals(that.getDataStorage())
                    && (externalStorage == null ? that.getExternalStorage() == null
                            : externalStorage.equals(that.getExternalStorage()));
        }
        return false;
    }

    @Override
    public StorageVolume getDataStorage() {
        return data;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= root.hashCode();
        h *= 1000003;
        h ^= data.hashCode();
        h *= 1000003;
        h ^= (externalStorage == null) ? 0 : externalStorage.hashCode();
        return h;
    }

    @Override
    public ExternalStorage getExternalStorage() {
        return externalStorage;
    }

    @Override
    public StorageVolume getRootStorage() {
        return root;
    }

    @Override
    public String toString() {
        return StringBuilders.create("StorageReport{root=").append(root).append(", data=").append(data)
                .append(", external=").append(externalStorage).append("}").toString();
    }

    static class Builder extends StorageStats.StorageStatsBuilder {
        private StorageVolume root;
        private StorageVolume data;
        private ExternalStorage externalStorage;

        @Override
        public StorageStatsBuilder setDataStorage(StorageVolume data) {
            // Rejects null at the call with NullPointerException instead of waiting for build, so
            // a null passed here never reaches the missing-property check.
            this.data = Objects.requireNonNull(data, "Null data");
            return this;
        }

        @Override
        public StorageStatsBuilder setRootStorage(StorageVolume root) {
            this.root = Objects.requireNonNull(root, "Null root");
            return this;
        }

        @Override
        public StorageStatsBuilder setExternalStorage(ExternalStorage externalStorage) {
            this.externalStorage = externalStorage;
            return this;
        }

        @Override
        public StorageStats build() {
            // A required field is still null here only when its setter was never called. For
            // example, with only setRootStorage called, the message is "Missing required
            // properties: data".
            if (root != null && data != null) {
                return new AutoValueStorageReport(root, data, externalStorage);
            }
            StringBuilder missing = new StringBuilder();
            if (root == null) {
                missing.append(" root");
            }
            if (data == null) {
                missing.append(" data");
            }
            throw new IllegalStateException(
                    "Missing required properties:" + missing);
        }
    }
}
