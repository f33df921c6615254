package OKL;

import android.os.PowerManager;

import org.json.JSONObject;

/**
 * Builds JSON objects from PowerManager instances.
 */
public final class PowerManagerJson {
    private final JsonSerializer jsonWriter;

    /**
     * Returns null for a null manager instead of an empty object.
     */
    public final JSONObject toJson(PowerManager powerManager) {
        JSONObject answer = null;

        if (powerManager != null) {
            answer = this.jsonWriter.createObject(powerManager);

            JsonSerializer serializer = this.jsonWriter;
            // Values that depend on the API level go through PowerManagerValues; powerSaveMode is
            // read directly.
            serializer.putValue(answer, "deviceIdleMode", PowerManagerValues.deviceIdleMode(powerManager));
            serializer = this.jsonWriter;
            serializer.putValue(answer, "interactive", PowerManagerValues.interactive(powerManager));
            serializer = this.jsonWriter;
            serializer.put(answer, "powerSaveMode", powerManager.isPowerSaveMode());

            serializer = this.jsonWriter;
            serializer.putValue(answer, "currentThermalStatus", PowerManagerValues.currentThermalStatus(powerManager));
            serializer = this.jsonWriter;
            serializer.putValue(answer, "thermalHeadroom", PowerManagerValues.thermalHeadroom(powerManager));
            serializer = this.jsonWriter;
            serializer.putValue(answer, "batteryDischargePredictionMillis", PowerManagerValues.batteryDischargePrediction(powerManager));
            serializer = this.jsonWriter;
            serializer.putValue(answer, "batteryDischargePredictionPersonalized", PowerManagerValues.batteryDischargePredictionPersonalized(powerManager));
        }

        return answer;
    }

    public PowerManagerJson() {
        this.jsonWriter = new JsonSerializer("PowerManagerToJson");
    }
}
