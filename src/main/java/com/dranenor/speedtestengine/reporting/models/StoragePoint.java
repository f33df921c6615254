/*
 * Pairs a volume uuid with its total byte size, with equals, hashCode and toString based on those
 * two values. A mutable Builder collects the same two fields before build.
 */
package com.dranenor.speedtestengine.reporting.models;

/**
 * Value type for one storage volume: the stored uuid is exposed as getUuid() and the total size as
 * getTotalBytes(). Either field may be null.
 */
abstract class StoragePoint extends StorageStats.StorageVolume {
    private final String uuid;
    private final Long totalBytes;

    StoragePoint(String uuid, Long totalBytes) {
        this.uuid = uuid;
        this.totalBytes = totalBytes;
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
        // Compares against any StorageVolume through its getters, with null matching only null in
        // each field. A StoragePoint therefore equals another StorageVolume implementation that
        // has the same uuid and size.
        if (o == this) {
            return true;
        }
        if (o instanceof StorageStats.StorageVolume) {
            StorageStats.StorageVolume that = (StorageStats.StorageVolume) o;
            return (this.uuid == null ? that.getUuid() == null : this.uuid.equals(that.getUuid()))
                    && (this.totalBytes == null ? that.getTotalBytes() == null : this.totalBytes.equals(that.getTotalBytes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XORing, with 0 for a null
        // field. With both fields null the result is 1000003 * 1000003 wrapped to int, which is
        // -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (uuid == null) ? 0 : this.uuid.hashCode();
        h$ *= 1000003;
        h$ ^= (totalBytes == null) ? 0 : this.totalBytes.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "StoragePoint{"
                + "uuid=" + uuid + ", "
                + "totalBytes=" + totalBytes
                + "}";
    }

    static class Builder extends StorageStats.StorageVolume.StorageVolumeBuilder {
        private String uuid;
        private Long totalBytes;

        @Override
        public StorageStats.StorageVolume.StorageVolumeBuilder setUuid(String value) {
            uuid = value;
            return this;
        }

        @Override
        public StorageStats.StorageVolume.StorageVolumeBuilder setTotalBytes(Long value) {
            totalBytes = value;
            return this;
        }

        @Override
        public StorageStats.StorageVolume build() {
            // Builds a StoragePointImpl from whatever was set. Unset fields stay null, which the
            // getters and equals accept.
            return new StoragePointImpl(
                    this.uuid,
                    this.totalBytes);
        }
    }
}
