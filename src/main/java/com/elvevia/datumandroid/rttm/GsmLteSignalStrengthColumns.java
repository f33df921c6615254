/*
 * GSM and LTE signal labels, the fourth enhanced column group; all are pruned, and two strength
 * columns carry a dB suffix.
 */
package com.elvevia.datumandroid.rttm;

/**
 * GsmLte Signal Strength Columns to an RTTM log.
 * Column : 25 to 33
 */
public enum GsmLteSignalStrengthColumns implements IColumnLabel {
    PhoneType,
    GsmBitErrorRate,
    CellSignalStrength,
    LteSignalStrength,
    LteRsrp,
    LteRsrq,
    LteRssnr,
    LteCqi,
    LteTac;

    @Override
    public int getColumnNumber() {
        // Zero-based, so PhoneType is 24 and LteTac 32.
        return this.ordinal() + 24;
    }

    @Override
    public boolean shouldBePruned() {
        return true;
    }

    @Override
    public String getDisplayableUnitType() {
        String unit = "";
        switch (this) {
            // Both strength labels share one suffix; every other label returns an empty string.
            case CellSignalStrength:
            case LteSignalStrength:
                unit = " dB";
                break;
        }

        return unit;
    }
}
