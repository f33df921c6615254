/*
 * Operator labels, the second enhanced column group; all are pruned and have no unit.
 */
package com.elvevia.datumandroid.rttm;

/**
 * Operator Columns to an RTTM log.
 * Column : 16 to 20
 */
public enum NetworkOperatorColumns implements IColumnLabel {
    LAC,
    SIM_Country_Iso,
    SIM_Operator,
    Network_Country_Iso,
    Network_Operator;

    @Override
    public int getColumnNumber() {
        // Zero-based, so LAC is 15 and Network_Operator 19.
        return this.ordinal() + 15;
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
