/*
 * Contract shared by every RTTM column enum, which RttmRow uses for pruning and display units.
 */
package com.elvevia.datumandroid.rttm;

public interface IColumnLabel {
    /**
     * Zero-based output position of the column.
     */
    public int getColumnNumber();
    public boolean shouldBePruned();
    public String getDisplayableUnitType();
}
