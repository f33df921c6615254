/*
 * Reads a wait task's target value, unit and two optional flags from the task Bundle, with both
 * flags defaulting to false; only the flags are exposed through getters.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class WaitTaskConfig extends BaseTaskConfig {
    private int target;
    private boolean waitUntilTime;
    private String unit;
    private boolean random;

    public boolean isWaitUntilTime() {
        return waitUntilTime;
    }

    public boolean isRandom() {
        return random;
    }

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);

        target = super.getIntTaskParameter(bundle, "target");
        waitUntilTime = super.getBooleanTaskParameter(bundle, "waitUntilTime", false);
        // Raw string, null when the bundle has no unit.
        unit = bundle.getString("unit");
        random = super.getBooleanTaskParameter(bundle, "random", false);
    }
}
