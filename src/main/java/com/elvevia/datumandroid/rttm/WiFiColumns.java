/*
 * Labels five Wi-Fi and bearer columns, numbered 33 to 37 in declaration order; only WiFiRSSI has
 * a unit, and all are prunable.
 */
package com.elvevia.datumandroid.rttm;

public enum WiFiColumns implements IColumnLabel {

    PhoneBearer,
    DataBearer,
    WiFiSSID,
    WiFiBSSID,
    WiFiRSSI;

    @Override
    public int getColumnNumber() {
        return 33 + ordinal();
    }

    @Override
    public String getDisplayableUnitType() {
        return this == WiFiRSSI ? " dbm" : "";
    }

    @Override
    public boolean shouldBePruned() {
        return true;
    }
}
