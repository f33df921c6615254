/*
 * Holds one named result row that is built fluently: each setter returns the same instance so
 * calls chain, starting from setupResult or a constructor. A result starts as a HEADER with no
 * value and becomes BASIC once a value is set. A separate display value, an optional unit or time
 * unit, a colour and child results travel alongside the stored value. Three flags decide where the
 * row goes: forUIOnly and forTSOnly exclude each other when switched on, and hiddenForUI follows
 * whichever was switched on last.
 */
package com.jalririx.ts.core.result;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;

import com.jalririx.ts.core.enums.Unit;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class Result {
    private boolean hiddenForUI;
    private boolean forUIOnly;
    private boolean forTSOnly;
    private TimeUnit valueTimeUnit;
    private Unit valueUnit;
    private int valueColor;
    private ResultType type;
    private String key;
    private String value;
    private Spanned valueForUI;
    private String keyForUI;
    private boolean canBeFavourite;

    /**
     * Nested rows that the ResultList key lookups descend into; null until setChildren is called.
     */
    private ResultList children;

    /**
     * keyForUI stays null here, so it must be set later through setKeyForUI or setKey(ResultKey)
     * when the UI needs it.
     */
    public Result(String key) {
        this(key, null);
    }

    public Result(ResultKey resultKey) {
        this(resultKey.getKeyForResult(), resultKey.getKeyForUI());
    }

    public Result(String key, String keyForUI) {
        this.key = key;
        this.keyForUI = keyForUI;
        this.canBeFavourite = true;
        this.hiddenForUI = false;
        // Every new result is a HEADER; only the setValue overloads or setType change this, so a
        // row that never gets a value stays a header.
        this.type = ResultType.HEADER;
        this.valueColor = Color.WHITE;
        this.forUIOnly = false;
        this.forTSOnly = false;
        this.value = null;
        this.valueForUI = null;
    }

    public static Result setupResult(ResultKey resultKey) {
        return new Result(resultKey);
    }

    public String getKey() {
        return key;
    }

    public Result setKey(String key) {
        this.key = key;
        return this;
    }

    public Result setKey(ResultKey resultKey) {
        setKey(resultKey.getKeyForResult());
        setKeyForUI(resultKey.getKeyForUI());
        return this;
    }

    public String getValue() {
        return value;
    }

    public Result setValue(String value) {
        // The type becomes BASIC even for a null value, so clearing a value still turns a header
        // into a basic row.
        this.type = ResultType.BASIC;
        this.value = value;
        return this;
    }

    /**
     * A non-null number is stored as its decimal text, e.g. 1500L with MILLISECONDS gives value
     * "1500" and keeps that time unit; a null number clears the value through setValue(String) and
     * leaves any earlier time unit in place.
     */
    public Result setValue(Long value, TimeUnit timeUnit) {
        if (value != null) {
            this.type = ResultType.BASIC;
            this.value = String.valueOf(value);
            this.valueTimeUnit = timeUnit;
        } else {
            setValue((String) null);
        }
        return this;
    }

    public Result setValue(String value, Unit unit) {
        // The unit is kept even when value is null; the delegated setValue(value) then stores the
        // text and sets BASIC.
        this.valueUnit = unit;
        if (value != null && unit != null) {
            this.type = ResultType.BASIC;
        }
        return setValue(value);
    }

    public Spanned getValueForUI() {
        return valueForUI;
    }

    public Result setValueForUI(Spanned valueForUI) {
        this.valueForUI = valueForUI;
        return this;
    }

    public Result setValueForUI(String valueForUI) {
        // A null text becomes an empty SpannableString, so after this overload getValueForUI does
        // not return null.
        this.valueForUI = new SpannableString(valueForUI == null ? "" : valueForUI);
        return this;
    }

    /**
     * Only the unit and display text change here; the stored value and type are untouched.
     */
    public Result setValueForUI(String valueForUI, Unit unit) {
        this.valueUnit = unit;
        return setValueForUI(valueForUI);
    }

    public ResultType getType() {
        return type;
    }

    public Result setType(ResultType type) {
        this.type = type;
        return this;
    }

    public boolean isHiddenForUI() {
        return this.hiddenForUI;
    }

    public Result setHiddenForUI(boolean hiddenForUI) {
        this.hiddenForUI = hiddenForUI;
        return this;
    }

    public Result setCanBeFavourite(boolean canBeFavourite) {
        this.canBeFavourite = canBeFavourite;
        return this;
    }

    public boolean canBeFavourite() {
        return this.canBeFavourite;
    }

    public String getKeyForUI() {
        return keyForUI;
    }

    public Result setKeyForUI(String keyForUI) {
        this.keyForUI = keyForUI;
        return this;
    }

    public Result setValueColor(int valueColor) {
        this.valueColor = valueColor;
        return this;
    }

    public int getValueColor() {
        return valueColor;
    }

    public boolean isForUIOnly() {
        return forUIOnly;
    }

    /**
     * Result with this flag will not be saved and transmitted to TS, only will be shown in application
     */
    public Result setForUIOnly(boolean forUIOnly) {
        // Switching this on clears forTSOnly and unhides the row; switching it off changes nothing
        // else, so a row can end with neither flag set. The nested setForTSOnly(false) does not
        // call back here, because its branch runs only for true.
        this.forUIOnly = forUIOnly;
        if (forUIOnly) {
            setForTSOnly(false);
            setHiddenForUI(false);
        }
        return this;
    }

    public boolean isForTSOnly() {
        return forTSOnly;
    }

    /**
     * Result with this flag will BE saved and transmitted to TS, but will NOT be shown in application
     */
    public Result setForTSOnly(boolean forTSOnly) {
        // Mirrors setForUIOnly: true clears forUIOnly and hides the row, false leaves the other
        // flags as they are.
        this.forTSOnly = forTSOnly;
        if (forTSOnly) {
            setForUIOnly(false);
            setHiddenForUI(true);
        }
        return this;
    }

    public ResultList getChildren() {
        return this.children;
    }

    public Result setChildren(ResultList children) {
        this.children = children;
        return this;
    }

    public TimeUnit getValueTimeUnit() {
        return valueTimeUnit;
    }

    public Unit getValueUnit() {
        return valueUnit;
    }

    /**
     * Hashes the same fields that equals compares, so objects that are equal hash the same.
     */
    @Override
    public int hashCode() {
        return Objects.hash(key, value, valueForUI);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Result)) {
            return false;
        }
        Result result = (Result) o;
        // A result with a null key, value or display value equals only itself, so two header rows
        // with the same key never compare equal.
        return key != null &&
                key.equals(result.getKey())
                && value != null
                && value.equals(result.value)
                && valueForUI != null
                && valueForUI.equals(result.valueForUI);
    }

    @Override
    public String toString() {
        return "Result{" +
                "key='" + key + '\'' +
                ", keyForUI='" + keyForUI + '\'' +
                ", value='" + value + '\'' +
                ", valueForUI=" + valueForUI +
                ", valueUnit=" + valueUnit +
                ", valueTimeUnit=" + valueTimeUnit +
                ", valueColor=" + valueColor +
                ", type=" + type +
                ", hiddenForUI=" + hiddenForUI +
                ", forUIOnly=" + forUIOnly +
                ", forTSOnly=" + forTSOnly +
                ", canBeFavourite=" + canBeFavourite +
                ", children=" + children +
                '}';
    }
}
