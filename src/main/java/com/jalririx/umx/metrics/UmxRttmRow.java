/*
 * Holds one RTTM sample as an array of string cells indexed by UmxRttmColumns column numbers,
 * where "-" marks a value that is not available. The typed setters and build() convert their input
 * to text, and any NaN, null or empty input becomes "-". prune() compares this row with the
 * previous one and blanks repeated cells. It also hands the previous row an unpruned copy, so each
 * later call compares against full values. An optional second-SIM row is chained through sim2RTTM,
 * and clone(), prune() and toString() recurse into it.
 */
package com.jalririx.umx.metrics;

import android.text.TextUtils;

import com.elvevia.datumandroid.utils.StringUtils;

public class UmxRttmRow {

    public static final String VALUE_NA = "-";
    private long rttmTime;
    /**
     * The array length is the column number of the end marker, so valid indices run from zero up
     * to that number minus one.
     */
    private String[] metrics = new String[UmxRttmColumns._ENF_OF_RTTM_COLUMNS_.getColumnNumber()];
    private UmxRttmRow sim2RTTM = null;
    private boolean enhanced = false;

    public UmxRttmRow(int rttmIntervalMs,
                      int tacUl,
                      String linkType,
                      boolean enhanced) {
        // Every cell starts at "-", so any column that is never set still prints as not available.
        for (int i = 0; i < metrics.length; i++) {
            metrics[i] = VALUE_NA;
        }
        // Cells 4, 5 and 95 are written by raw index here, and setGps and build() do the same for
        // their cells, so these indices must match the UmxRttmColumns numbering.
        metrics[4] = String.valueOf(rttmIntervalMs);
        metrics[5] = linkType;
        metrics[95] = String.valueOf(tacUl);

        this.enhanced = enhanced;
    }

    public long getRttmTime() {
        return rttmTime;
    }

    public void setRttmTime(long rttmTime) {
        this.rttmTime = rttmTime;
        // The date column holds the readable text form, while rttmTime keeps the raw long.
        setValue(UmxRttmColumns.date, StringUtils.timestampToReadableString(rttmTime));
    }

    public void setValue(UmxRttmColumns column, int v) {
        metrics[column.getColumnNumber()] = sanitizeValue(v);
    }

    public void setValue(UmxRttmColumns column, long v) {
        metrics[column.getColumnNumber()] = sanitizeValue(v);
    }

    public void setValue(UmxRttmColumns column, float v) {
        metrics[column.getColumnNumber()] = sanitizeValue(v);
    }

    public void setValue(UmxRttmColumns column, double value) {
        metrics[column.getColumnNumber()] = sanitizeValue(value);
    }

    public void setValue(UmxRttmColumns column, String value) {
        metrics[column.getColumnNumber()] = sanitizeValue(value);
    }

    /**
     * Writes consecutive cells starting at the given column, with no bounds check, so an array
     * that runs past the last column throws ArrayIndexOutOfBoundsException.
     */
    public void setValues(UmxRttmColumns column, float[] values) {
        for (int i = 0; i < values.length; i++) {
            metrics[column.getColumnNumber() + i] = sanitizeValue(values[i]);
        }
    }

    private String sanitizeValue(int value) {
        return String.valueOf(value);
    }
    private String sanitizeValue(long value) {
        return String.valueOf(value);
    }
    private String sanitizeValue(float value) {
        // Only NaN maps to "-", while infinities are kept as text such as "Infinity".
        return Float.isNaN(value) ? VALUE_NA : String.valueOf(value);
    }

    private String sanitizeValue(double value) {
        return Double.isNaN(value) ? VALUE_NA : String.valueOf(value);
    }

    private String sanitizeValue(String value) {
        // Both null and "" become "-", so a setter never stores an empty cell, and empty cells
        // come only from prune() or importFrom().
        return value == null ? VALUE_NA : value.isEmpty() ? VALUE_NA : value;
    }

    /**
     * An out-of-range index returns null, and unless rawValue is set a "-" cell reads back as ""
     * for display.
     */
    private String getValue(int column, boolean rawValue) {
        if (column < 0 || column >= metrics.length) {
            return null;
        }
        String value = metrics[column];
        if (!rawValue && VALUE_NA.equals(value)) {
            return "";
        } else {
            return value;
        }
    }
    public String getValue(UmxRttmColumns column) {
        return getValue(column.getColumnNumber(), false);
    }
    public String getValue(UmxRttmColumns column, boolean rawValue) {
        return getValue(column.getColumnNumber(), rawValue);
    }

    /**
     * Returns the raw value, followed by the column's unit type if it has one.
     */
    public String getDisplayable(UmxRttmColumns column) {
        // This reads the raw value, so a missing value still shows its unit, as in "- x" for a
        // unit type "x".
        String rawValue = getValue(column, true);
        String unitType = column.getDisplayableUnitType();
        if (unitType != null && !unitType.isEmpty()) {
            return rawValue + " " + unitType;
        }
        return rawValue;
    }

    public void setGps(String provider, double latitude, double longitude) {
        metrics[1] = sanitizeValue(provider);
        metrics[2] = sanitizeValue(latitude);
        metrics[3] = sanitizeValue(longitude);
    }

    /**
     * This returns the live backing array rather than a copy, and prune() and clone() rely on
     * writing and reading through it.
     */
    public String[] getMetrics() {
        return metrics;
    }
    /**
     * A null array or one whose length differs is ignored without any error, and otherwise every
     * cell is overwritten.
     */
    public void importFrom(String[] thatRow) {
        if (thatRow == null) {
            return;
        }
        if (thatRow.length != metrics.length) {
            return;
        }
        for (int i = 0; i < metrics.length; i++) {
            metrics[i] = thatRow[i];
        }
    }


    /**
     * Reads from fixed positions in the returned arrays, so the cell identity array needs at least
     * 14 entries, the LTE signal array at least 5 and the additional signal array at least 16, or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public void build(UmxTelephonyManager manager) {
        metrics[8] = sanitizeValue(manager.getCellId());
        metrics[9] = sanitizeValue(manager.getCarrierName());

        String[] cellIds = manager.getAggregateLteCellIdentity();
        metrics[15] = sanitizeValue(manager.getLac());
        metrics[16] = sanitizeValue(manager.getSimCountryIso());
        metrics[17] = sanitizeValue(manager.getSimOperator());
        metrics[18] = sanitizeValue(cellIds[5]);
        metrics[19] = sanitizeValue(cellIds[6]);

        metrics[22] = sanitizeValue(manager.getCallStateAsString());
        metrics[23] = sanitizeValue(manager.getDataStateAsString());
        metrics[24] = sanitizeValue(manager.getPhoneType());
        metrics[25] = sanitizeValue(manager.getGsmBitErrorRate());
        metrics[26] = sanitizeValue(manager.getCellSignalStrength());
        String[] lteSignals = manager.getLteSignalStrength();
        metrics[27] = sanitizeValue(lteSignals[0]);
        metrics[28] = sanitizeValue(lteSignals[1]);
        metrics[29] = sanitizeValue(lteSignals[2]);
        metrics[30] = sanitizeValue(lteSignals[3]);
        metrics[31] = sanitizeValue(lteSignals[4]);
        metrics[32] = sanitizeValue(cellIds[4]);
        metrics[33] = sanitizeValue(manager.getPhoneRAT());

        String[] additionalSignals = manager.getAdditionalSignalInfo();
        metrics[40] = sanitizeValue(cellIds[3]);
        metrics[41] = sanitizeValue(additionalSignals[1]);
        metrics[42] = sanitizeValue(additionalSignals[2]);
        metrics[43] = sanitizeValue(additionalSignals[3]);
        metrics[44] = sanitizeValue(additionalSignals[4]);
        metrics[45] = sanitizeValue(additionalSignals[5]);
        metrics[47] = sanitizeValue(cellIds[0]);
        metrics[48] = sanitizeValue(cellIds[1]);
        metrics[49] = sanitizeValue(cellIds[2]);
        metrics[50] = sanitizeValue(additionalSignals[6]);
        metrics[51] = sanitizeValue(additionalSignals[7]);
        metrics[52] = sanitizeValue(additionalSignals[8]);
        metrics[53] = sanitizeValue(additionalSignals[9]);
        metrics[54] = sanitizeValue(additionalSignals[10]);
        metrics[55] = sanitizeValue(additionalSignals[11]);
        metrics[56] = sanitizeValue(additionalSignals[12]);
        metrics[57] = sanitizeValue(additionalSignals[13]);
        metrics[58] = sanitizeValue(additionalSignals[14]);
        metrics[60] = sanitizeValue(cellIds[7]);
        metrics[61] = sanitizeValue(cellIds[8]);
        metrics[62] = sanitizeValue(cellIds[9]);
        metrics[63] = sanitizeValue(manager.getOverrideNetworkType());

        metrics[78] = sanitizeValue(cellIds[11]);
        metrics[79] = sanitizeValue(additionalSignals[15]);
        metrics[80] = sanitizeValue(cellIds[10]);
        metrics[81] = sanitizeValue(cellIds[12]);
        metrics[82] = sanitizeValue(cellIds[13]);
        // Cells 12 and 13 of the identity are stored as they are and also split into the derived
        // columns 90 to 93.
        String lteCellIdString = cellIds[12];
        String nrCellIdString = cellIds[13];
        metrics[90] = sanitizeValue(getNrGNodeBId(nrCellIdString));
        metrics[91] = sanitizeValue(getNrLocalCellId(nrCellIdString));
        metrics[92] = sanitizeValue(getLteENodeBId(lteCellIdString));
        metrics[93] = sanitizeValue(getLteLocalCellId(lteCellIdString));

        metrics[94] = sanitizeValue(manager.getImei());
    }

    @Override
    public UmxRttmRow clone() {
        // The constructor arguments are placeholders, because importFrom() then copies every cell,
        // including 4, 5, 95 and the date cell.
        UmxRttmRow dupe = new UmxRttmRow(0, 0, "RTTM", enhanced);
        dupe.setRttmTime(rttmTime);
        dupe.importFrom(metrics);
        if (sim2RTTM != null) {
            dupe.setSim2RTTM(sim2RTTM.clone());
        }
        return dupe;
    }

    /**
     * An unpruned copy is taken first, and from column 6 on any cell equal to the previous row
     * becomes "", while "-" cells are never blanked. The previous row then receives that unpruned
     * copy. For example, with "10" in both rows, this row gets "" and the previous row keeps "10"
     * for the next comparison.
     */
    public void prune(UmxRttmRow otherRow) {
        String[] previousMetrics = otherRow == null ? null : otherRow.getMetrics();
        if (previousMetrics == null) {
            return;
        }
        if (previousMetrics.length != metrics.length) {
            return;
        }
        UmxRttmRow dupe = clone();
        // the first six columns are never pruned
        for (int i = 6; i < metrics.length; i++) {
            if (!VALUE_NA.equals(metrics[i])) {
                if (metrics[i].equals(previousMetrics[i])) {
                    metrics[i] = "";
                }
            }
        }
        if (sim2RTTM != null) {
            // When the other row has no second-SIM row, the recursive call returns early and
            // leaves sim2RTTM unpruned.
            sim2RTTM.prune(otherRow.getSim2RTTM());
        }
        otherRow.importFrom(dupe.getMetrics());
        otherRow.setSim2RTTM(dupe.getSim2RTTM());
    }


    @Override
    public String toString() {
        // Enhanced rows print every column, while other rows print only cells 0 to 11, and a
        // chained second-SIM row prints according to its own flag.
        if (enhanced) {
            String str = TextUtils.join(",", metrics);
            if (sim2RTTM != null) {
                str += "\n" + sim2RTTM.toString();
            }
            return str;
        }
        else {
            String str = null;
            for (int i = 0; i < 12; i++) {
                if (str == null) {
                    str = metrics[i];
                } else {
                    str += "," + metrics[i];
                }
            }
            if (sim2RTTM != null) {
                str += "\n" + sim2RTTM.toString();
            }
            return str;
        }
    }

    /**
     * The four id helpers below pass null, "" and "-" through unchanged, and any other non-numeric
     * text throws NumberFormatException.
     */
    private boolean isNaOrRemainSame(String value) {
        return value == null || value.isEmpty() || VALUE_NA.equals(value);
    }

    /**
     * Drops the low 4 bits of the NR cell id, so for 1234 it gives 77, and getNrLocalCellId gives
     * the remaining 1234 & 0xf = 2.
     */
    private String getNrGNodeBId(String nrCellIdString) {
        if (isNaOrRemainSame(nrCellIdString)) {
            return nrCellIdString;
        }
        long nrCellId = Long.parseLong(nrCellIdString);
        return "" + (nrCellId >> 4);
    }
    private String getNrLocalCellId(String nrCellIdString) {
        if (isNaOrRemainSame(nrCellIdString)) {
            return nrCellIdString;
        }
        long nrCellId = Long.parseLong(nrCellIdString);
        return "" + (nrCellId & 0xf);
    }
    /**
     * Splits the LTE value at bit 8, so for 5000 this gives 5000 >> 8 = 19, and getLteLocalCellId
     * gives 5000 & 0xff = 136.
     */
    private String getLteENodeBId(String lteArfcnString) {
        if (isNaOrRemainSame(lteArfcnString)) {
            return lteArfcnString;
        }
        long lteArfcn = Long.parseLong(lteArfcnString);
        return "" + (lteArfcn >> 8);
    }
    private String getLteLocalCellId(String lteArfcnString) {
        if (isNaOrRemainSame(lteArfcnString)) {
            return lteArfcnString;
        }
        long lteArfcn = Long.parseLong(lteArfcnString);
        return "" + (lteArfcn & 0xff);
    }

    public void setSim2RTTM(UmxRttmRow sim2RTTM) {
        this.sim2RTTM = sim2RTTM;
    }

    public UmxRttmRow getSim2RTTM() {
        return sim2RTTM;
    }

    /**
     * This reads the raw value, so a missing RAT comes back as "-" rather than "".
     */
    public String getRat() {
        return getValue(UmxRttmColumns.RAT, true);
    }

}
