/*
 * Builds a JSON object from a PowerManager and returns null for null input. Most values come from
 * PowerManagerValues helpers and are written with putValue. Power-save mode is read straight from
 * the manager and written with put. Each call creates its object from the manager first and adds
 * every field to that same instance.
 */
package OKL;

import android.os.PowerManager;

import org.json.JSONObject;

/**
 * Builds JSON objects from PowerManager instances.
 */
public final class PowerManagerJson {
    private final JsonSerializer jsonWriter;

    public final JSONObject toJson(PowerManager powerManager) {
        JSONObject answer = null;

        if (powerManager != null) {
            answer = this.jsonWriter.createObject(powerManager);

            jsonWriter.putValue(answer, "deviceIdleMode", PowerManagerValues.deviceIdleMode(powerManager));
            jsonWriter.putValue(answer, "interactive", PowerManagerValues.interactive(powerManager));
            jsonWriter.put(answer, "powerSaveMode", powerManager.isPowerSaveMode());

            jsonWriter.putValue(answer, "currentThermalStatus", PowerManagerValues.currentThermalStatus(powerManager));
            jsonWriter.putValue(answer, "thermalHeadroom", PowerManagerValues.thermalHeadroom(powerManager));
            jsonWriter.putValue(answer, "batteryDischargePredictionMillis", PowerManagerValues.batteryDischargePrediction(powerManager));
            jsonWriter.putValue(answer, "batteryDischargePredictionPersonalized", PowerManagerValues.batteryDischargePredictionPersonalized(powerManager));
        }

        return answer;
    }

    public PowerManagerJson() {
        this.jsonWriter = new JsonSerializer("PowerManagerToJson");
    }
}
