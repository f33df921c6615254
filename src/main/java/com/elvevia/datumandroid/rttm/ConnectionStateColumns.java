/*
 * Connection labels, the third enhanced column group; all are pruned and have no unit.
 */
package com.elvevia.datumandroid.rttm;

/**
 * ConnectionNetworkType State Columns to an RTTM log.
 * Column : 21 to 24
 */
public enum ConnectionStateColumns implements IColumnLabel {
    Connection_Type,
    Connection_Subtype,
    Call_State,
    Data_Connection_State;

    @Override
    public int getColumnNumber() {
        // Zero-based positions 20 to 23, directly following NetworkOperatorColumns.
        return this.ordinal() + 20;
    }

    @Override
    public boolean shouldBePruned() {
        return true;
    }

    @Override
    public String getDisplayableUnitType() {
        return "";
    }
}
