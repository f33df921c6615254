package com.jalririx.ts.core.result;

import android.text.TextUtils;

import com.jalririx.ts.core.enums.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ResultHelper {
    @Inject
    public ResultHelper() {}

    /**
     * Result marked as UI only is not transmitted to the initiator
     */
    public boolean isHiddenForInitiator(Result result) {
        return result.isForUIOnly();
    }

    /**
     * Unit the stored time values are expressed in; always milliseconds.
     */
    public TimeUnit getTimeUnitForValue() {
        return TimeUnit.MILLISECONDS;
    }

    /**
     * Joins the times, converted to the value time unit, into a ';'-separated result value
     *
     * @param timesMs  - time values in milliseconds
     * @param resultID - key of the created result
     */
    public Result addListOfTimesToResult(List<Long> timesMs, ResultKey resultID) {
        // Source and target units are both milliseconds, so each conversion returns its input
        // unchanged, e.g. [12, 340] gives value "12;340". The UI value is always an empty string.
        TimeUnit valueTU = TimeUnit.MILLISECONDS;

        // A null element in timesMs fails when it is unboxed for convert.
        List<Long> timeList = new ArrayList<>(timesMs.size());
        for (Long timeMs : timesMs) {
            timeList.add(getTimeUnitForValue().convert(timeMs, valueTU));
        }
        return Result.setupResult(resultID)
                .setValue(TextUtils.join(";", timeList), Unit.MS)
                .setValueForUI(TextUtils.join(";", new ArrayList()));
    }
}
