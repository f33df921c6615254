/*
 * Holds one RTTM sample as a map from column label to string and formats it as a CSV line. Values
 * enter through set, which turns null and NaN into an empty or dash marker. toString writes the
 * base columns and, when the static enhanced flag is on, every other group in a fixed order, with
 * empty fields for missing labels. pruneNewDataAndUpdateReference compares a new row with a
 * reference row column by column and changes both.
 */
package com.elvevia.datumandroid.rttm;

import com.elvevia.datumandroid.global.DataModel;

import java.util.HashMap;

public class RttmRow {
    /**
     * Public and mutable; keys are constants from the column enums.
     */
    public HashMap<IColumnLabel, String> rttmData = new HashMap<>();
    private String lteBands;
    private long rttmTime;

    /**
     * Shared by all rows, so changing it changes the field count of every later toString.
     */
    private static boolean includeEnhancedRttmColumns = false;

    public static void setIncludeEnhancedRttmColumns(boolean includeEnhancedRttmColumns) {
        RttmRow.includeEnhancedRttmColumns = includeEnhancedRttmColumns;
    }

    /**
     * Copies the map and the LTE bands; rttmTime is not copied, so the copy's time is 0.
     */
    public RttmRow clone() {
        RttmRow row = new RttmRow();
        row.rttmData = new HashMap<>(this.rttmData);
        row.setLteBands(this.lteBands);

        return row;
    }

    public void set(IColumnLabel label, Object value) {
        // Null and a Float NaN become an empty string, which becomes "-" when DataModel reports a
        // known UDS version; e.g. set(RSSI, Float.NaN) then stores "-".
        String stringVal = (value != null && (!(value instanceof Float) || !((Float) value).isNaN())) ? value.toString() : "";

        stringVal = stringVal.isEmpty() && DataModel.isUDSVerKnown() ? "-" : stringVal;
        rttmData.put(label, stringVal);
    }

    /**
     * Each sensor setter reads indices 0 to 2, so the array needs at least three elements.
     */
    public void setLinearAccelerometerReading(float[] event) {
        set(SensorColumns.xLinearAcceleration, event[0]);
        set(SensorColumns.yLinearAcceleration, event[1]);
        set(SensorColumns.zLinearAcceleration, event[2]);
    }

    public void setAccelerometerReading(float[] event) {
        set(SensorColumns.xAccelerometer, event[0]);
        set(SensorColumns.yAccelerometer, event[1]);
        set(SensorColumns.zAccelerometer, event[2]);
    }

    public void setGravityReading(float[] event) {
        set(SensorColumns.xGravity, event[0]);
        set(SensorColumns.yGravity, event[1]);
        set(SensorColumns.zGravity, event[2]);
    }

    public void setOrientationAngles(float[] event) {
        set(SensorColumns.Azimuth, event[0]);
        set(SensorColumns.Pitch, event[1]);
        set(SensorColumns.Roll, event[2]);
    }

    public void setSpeed(float val) {
        set(SensorColumns.Speed, val);
    }

    public String getDisplayable(IColumnLabel label) {
        // The label must have been set, because a missing entry makes concat throw
        // NullPointerException.
        return rttmData.get(label).concat(label.getDisplayableUnitType());
    }

    public String getValue(IColumnLabel column) {
        return rttmData.get(column);
    }

    public long getRttmTime() {
        return rttmTime;
    }

    public void setRttmTime(long time) {
        rttmTime = time;
    }

    public String getLteBands() {
        if (lteBands == null) return "";
        return lteBands;
    }

    public void setLteBands(String lteBands) {
        this.lteBands = lteBands;
    }

    public String toString() {
        StringBuffer csvLine = new StringBuffer();
        // Enhanced groups follow in Battery, NetworkOperator, ConnectionState,
        // GsmLteSignalStrength, WiFi, GPSSatellite, Additional, Sensor order, with a comma between
        // groups; lteBands and rttmTime are not written.
        appendDataColumnsToOutputBuffer(csvLine, OldRttmColumns.values(), rttmData);
        if (includeEnhancedRttmColumns) {
            csvLine.append(",");
            appendDataColumnsToOutputBuffer(csvLine, BatteryColumns.values(), rttmData);
            csvLine.append(",");
            appendDataColumnsToOutputBuffer(csvLine, NetworkOperatorColumns.values(), rttmData);
            csvLine.append(",");
            appendDataColumnsToOutputBuffer(csvLine, ConnectionStateColumns.values(), rttmData);
            csvLine.append(",");
            appendDataColumnsToOutputBuffer(csvLine, GsmLteSignalStrengthColumns.values(), rttmData);
            csvLine.append(",");
            appendDataColumnsToOutputBuffer(csvLine, WiFiColumns.values(), rttmData);
            csvLine.append(",");
            appendDataColumnsToOutputBuffer(csvLine, GPSSatelliteColumns.values(), rttmData);
            csvLine.append(",");
            appendDataColumnsToOutputBuffer(csvLine, AdditionalColumns.values(), rttmData);
            csvLine.append(",");
            appendDataColumnsToOutputBuffer(csvLine, SensorColumns.values(), rttmData);
        }
        return csvLine.toString();
    }

    /**
     * Writes one field per label in enum order, empty when the map lacks the label, with commas
     * only between fields.
     */
    private void appendDataColumnsToOutputBuffer(StringBuffer csvLine, IColumnLabel[] labels, HashMap hashMap) {
        int lastIndex = labels.length - 1;
        for (int i = 0; i < labels.length; i++) {
            Object key = labels[i];
            Object val = "";
            if (hashMap.containsKey(key)) {
                val = hashMap.get(key);
            }
            csvLine.append(val);
            if (i < lastIndex) {
                csvLine.append(",");
            }
        }
    }

    /**
     * Runs prune over each column group in turn; labels whose shouldBePruned is false stay
     * unchanged in both rows.
     */
    public static void pruneNewDataAndUpdateReference(RttmRow newData, RttmRow lastValues) {
        prune(newData, lastValues, OldRttmColumns.values());
        prune(newData, lastValues, BatteryColumns.values());
        prune(newData, lastValues, NetworkOperatorColumns.values());
        prune(newData, lastValues, ConnectionStateColumns.values());
        prune(newData, lastValues, GsmLteSignalStrengthColumns.values());
        prune(newData, lastValues, WiFiColumns.values());
        prune(newData, lastValues, GPSSatelliteColumns.values());
        prune(newData, lastValues, AdditionalColumns.values());
        prune(newData, lastValues, SensorColumns.values());
    }

    /**
     * A missing or null reference entry is first set to an empty string. When the reference and
     * new values are equal, the reference entry is reset to empty and the new row keeps its value;
     * otherwise the new row's entry is replaced by the reference value.
     */
    private static void prune(RttmRow newData, RttmRow lastValues, IColumnLabel[] labels) {
        String emptyString = "";
        for (IColumnLabel label : labels) {
            if (label.shouldBePruned()) {
                if (!lastValues.rttmData.containsKey(label) || lastValues.rttmData.get(label) == null) {
                    lastValues.rttmData.put(label, emptyString);
                }
                if (lastValues.rttmData.get(label).equals(newData.rttmData.get(label))) {
                    lastValues.rttmData.put(label, emptyString);
                } else {
                    newData.rttmData.put(label, lastValues.rttmData.get(label));
                }
            }
        }
    }
}
