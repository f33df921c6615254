/*
 * Holds a user's type, an advertising id and an ad-tracking opt-out flag as an immutable value.
 * The type is required and the other two may be null; equals, hashCode and toString all work from
 * these three fields.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class AbstractUserReport extends UserInfo {
    private final String type;
    private final String gaid;
    private final Boolean gaidOptOut;

    AbstractUserReport(
            String type,
            String gaid,
            Boolean gaidOptOut) {
        // Rejecting a null type here lets equals and hashCode call type's methods without a check.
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
            // Each field is matched through the getter it is exposed through: type against
            // getUserType(), and gaid against getAdvertisingId().
            return this.type.equals(that.getUserType())
                    && (this.gaid == null ? that.getAdvertisingId() == null : this.gaid.equals(that.getAdvertisingId()))
                    && (this.gaidOptOut == null ? that.getLimitAdTracking() == null : this.gaidOptOut.equals(that.getLimitAdTracking()));
        }
        return false;
    }

    @Override
    public String getUserType() {
        return type;
    }

    @Override
    public Boolean getLimitAdTracking() {
        return gaidOptOut;
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals: start at 1, multiply by 1000003 and XOR in each
        // field's hash, with a null gaid or gaidOptOut contributing 0.
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (gaid == null) ? 0 : gaid.hashCode();
        h *= 1000003;
        h ^= (gaidOptOut == null) ? 0 : gaidOptOut.hashCode();
        return h;
    }

    @Override
    public String getAdvertisingId() {
        return gaid;
    }

    @Override
    public String toString() {
        // Prints the field names type, gaid and gaidOptOut, which differ from the getter names.
        return "UserReport{"
                + "type=" + type + ", "
                + "gaid=" + gaid + ", "
                + "gaidOptOut=" + gaidOptOut
                + "}";
    }

}
