/*
 * Labels for the additional radio and WiFi column group, written after the GPS satellite group in
 * an enhanced RTTM row; all of them are pruned and have no unit.
 */
package com.elvevia.datumandroid.rttm;

/**
 * Additional Columns to an RTTM log.
 * Column : 41 to 64
 */
public enum AdditionalColumns implements IColumnLabel {
    LtePCI,
    LteTimeAdvancing,
    CdmaECIO,
    EvdoECIO,
    EvdoSNR,
    WcdmaPSC,
    WiFiFreq,
    EARFCN,
    LteDLFREQ,
    LteULFREQ,
    NrAsu,
    NrCsiRsrp,
    NrCsiRsrq,
    NrCsiSinr,
    NrDbm,
    NrLevel,
    NrSsRsrp,
    NrSsRsrq,
    NrSsSinr,
    WiFiAvailableNetworks,
    NrArfcn,
    NrPci,
    NrBand,
    DisplayedTechnologyIndicator;

    public int getColumnNumber() {
        // Zero-based position, so LtePCI is 40 and DisplayedTechnologyIndicator 63; reordering or
        // inserting constants shifts both these numbers and the CSV order.
        return this.ordinal() + 40;
    }

    public boolean shouldBePruned() {
        return true;
    }

    @Override
    public String getDisplayableUnitType() {
        return "";
    }
}
