/*
 * Immutable value describing one external storage volume: an optional UUID and total byte count,
 * plus two required flags saying whether it is emulated and whether it is removable. The nested
 * Builder gathers these values, and build creates an ExternalStoragePointImpl only once both flags
 * have been set. equals and hashCode use all four values in the same order, so instances compare
 * by content against any ExternalStorage implementation.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

abstract class ExternalStoragePoint extends StorageStats.ExternalStorage {
    private final String uuid;
    private final Long totalBytes;
    /**
     * Primitive here, so a built instance always holds true or false. The builder's boxed copies
     * are what track whether a flag was set.
     */
    private final boolean emulated;
    private final boolean removable;

    ExternalStoragePoint(String uuid, Long totalBytes, boolean emulated, boolean removable) {
        this.uuid = uuid;
        this.totalBytes = totalBytes;
        this.emulated = emulated;
        this.removable = removable;
    }

    @Override
    public Long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StorageStats.ExternalStorage) {
            StorageStats.ExternalStorage that = (StorageStats.ExternalStorage) o;
            return (uuid == null ? that.getUuid() == null : uuid.equals(that.getUuid()))
                    && (totalBytes == null ? that.getTotalBytes() == null : totalBytes.equals(that.getTotalBytes()))
                    && emulated == that.isEmulated()
                    && removable == that.isRemovable();
        }
        return false;
    }

    @Override
    public boolean isEmulated() {
        return emulated;
    }

    /**
     * Starts at 1 and, for each of the four values in equals' order, multiplies by 1000003 and
     * then XORs in that value's hash. Nulls add 0, and the flags add 1231 for true or 1237 for
     * false, the same numbers Boolean.hashCode returns.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (uuid == null) ? 0 : uuid.hashCode();
        h *= 1000003;
        h ^= (totalBytes == null) ? 0 : totalBytes.hashCode();
        h *= 1000003;
        h ^= emulated ? 1231 : 1237;
        h *= 1000003;
        h ^= removable ? 1231 : 1237;
        return h;
    }

    @Override
    public boolean isRemovable() {
        return removable;
    }

    @Override
    public String toString() {
        return StringBuilders.create("ExternalStoragePoint{uuid=").append(uuid).append(", totalBytes=")
                .append(totalBytes).append(", isEmulated=").append(emulated).append(", isRemovable=")
                .append(removable).append("}").toString();
    }

    static class Builder extends StorageStats.ExternalStorage.ExternalStorageBuilder {
        private String uuid;
        private Long totalBytes;
        /**
         * Boxed so that null means the setter was never called, which lets build tell an unset
         * flag apart from false.
         */
        private Boolean emulated;
        private Boolean removable;

        @Override
        public StorageStats.ExternalStorage.ExternalStorageBuilder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        @Override
        public StorageStats.ExternalStorage.ExternalStorageBuilder setTotalBytes(Long totalBytes) {
            this.totalBytes = totalBytes;
            return this;
        }

        @Override
        public StorageStats.ExternalStorage.ExternalStorageBuilder setEmulated(boolean emulated) {
            this.emulated = emulated;
            return this;
        }

        @Override
        public StorageStats.ExternalStorage.ExternalStorageBuilder setRemovable(boolean removable) {
            this.removable = removable;
            return this;
        }

        @Override
        public StorageStats.ExternalStorage build() {
            // uuid and totalBytes may stay null; only the two flags are required. If neither flag
            // was set, the message reads "Missing required properties: isEmulated isRemovable";
            // with one missing, only that name appears.
            if (emulated != null && removable != null) {
                return new ExternalStoragePointImpl(uuid, totalBytes, emulated, removable);
            }
            StringBuilder sb = new StringBuilder();
            if (emulated == null) {
                sb.append(" isEmulated");
            }
            if (removable == null) {
                sb.append(" isRemovable");
            }
            throw new IllegalStateException("Missing required properties:" + sb);
        }
    }
}
