/*
 * Labels sixteen extra columns that are always pruned, carry no unit, and are numbered on from
 * column 78.
 */
package com.elvevia.datumandroid.rttm;

public enum DtaColumns implements IColumnLabel {
    NR_MCC_MNC,
    CDMA_RSSI,
    LTE_BANDS,
    LTE_ECI,
    NR_NCI,
    WiFiLinkSpeed,
    WiFiGateway,
    WiFiChannelWidth,
    WiFiChannel,
    WiFiDistance,
    WiFiCapabilities,
    WiFiVendor,
    NrGNodeBId,
    NrLocalCellId,
    LteENodeBId,
    LteLocalCellId;

    @Override
    public boolean shouldBePruned() {
        return true;
    }

    @Override
    public String getDisplayableUnitType() {
        return "";
    }

    // These columns follow the first 78 columns
    @Override
    public int getColumnNumber() {
        // NR_MCC_MNC (ordinal 0) maps to column 78 and LteLocalCellId (ordinal 15) maps to column
        // 93, so reordering the constants renumbers the columns.
        return ordinal() + 78;
    }
}
