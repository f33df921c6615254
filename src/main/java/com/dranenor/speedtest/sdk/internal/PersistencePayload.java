package com.dranenor.speedtest.sdk.internal;

import java.util.Date;

/* This class is used to share the PersistencePayload record with the Native Layer */
public final class PersistencePayload {

    /**
     * Fields are package-private and final: set once here, readable inside the package without the
     * getters.
     */
    final Date mDate;

    final String mIdentifier;

    final PersistenceType mType;

    final String mPayload;

    /**
     * No argument is checked, so any of them may be null.
     */
    public PersistencePayload(Date mDate, String mIdentifier, PersistenceType mType, String mPayload) {
        this.mDate = mDate;
        this.mIdentifier = mIdentifier;
        this.mType = mType;
        this.mPayload = mPayload;
    }

    public Date getDate() {
        return mDate;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public PersistenceType getType() {
        return mType;
    }

    public String getPayload() {
        return mPayload;
    }
}
