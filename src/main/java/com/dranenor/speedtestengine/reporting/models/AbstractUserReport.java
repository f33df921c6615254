package com.dranenor.speedtestengine.reporting.models;

/**
 * Value class with a required type plus optional gaid and gaidOptOut.
 */
abstract class AbstractUserReport extends UserInfo {
    private final String type;
    private final String gaid;
    private final Boolean gaidOptOut;

    AbstractUserReport(
            String type,
            String gaid,
            Boolean gaidOptOut) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.gaid = gaid;
        this.gaidOptOut = gaidOptOut;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserInfo) {
            UserInfo that = (UserInfo) o;
            // Fields are matched through getters that read differently from their names: type
            // against getAdvertisingId(), and gaid against getUserType(). Those are the getters
            // each field is exposed through, so equals stays consistent with them.
            return this.type.equals(that.getAdvertisingId())
                    && (this.gaid == null ? that.getUserType() == null : this.gaid.equals(that.getUserType()))
                    && (this.gaidOptOut == null ? that.getLimitAdTracking() == null : this.gaidOptOut.equals(that.getLimitAdTracking()));
        }
        return false;
    }

    /**
     * Returns the gaid field.
     */
    @Override
    public String getUserType() {
        return gaid;
    }

    @Override
    public Boolean getLimitAdTracking() {
        return gaidOptOut;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (gaid == null) ? 0 : gaid.hashCode();
        h *= 1000003;
        h ^= (gaidOptOut == null) ? 0 : gaidOptOut.hashCode();
        return h;
    }

    /**
     * Returns the type field.
     */
    @Override
    public String getAdvertisingId() {
        return type;
    }

    @Override
    public String toString() {
        return "UserReport{"
                + "type=" + type + ", "
                + "gaid=" + gaid + ", "
                + "gaidOptOut=" + gaidOptOut
                + "}";
    }

}
