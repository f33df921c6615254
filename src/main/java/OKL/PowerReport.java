/*
 * Builds a power snapshot on demand by putting three entries into a fresh JSON object. They are
 * the foreground flag from the visibility monitor, the power manager converted by a new
 * PowerManagerJson, and the battery report built for the given context. The three sources are
 * fixed at construction, and each call queries all of them again.
 */
package OKL;

import android.content.Context;
import android.os.PowerManager;

import org.json.JSONObject;

/**
 * Combines foreground state, power manager and battery data into one JSON report.
 */
public class PowerReport {
    /**
     * These key constants hold the same strings that toJson writes as literals.
     */
    private static final String reportName = "PowerReport";
    private static final String appForegroundKey = "appForeground";
    private static final String powerManagerKey = "powerManager";
    private static final String batteryKey = "battery";

    private final PowerManager powerManager;
    private final BatteryReporter batterySource;
    private final AppVisibilityMonitor foregroundSource;
    private final JsonSerializer jsonWriter;

    public PowerReport(PowerManager powerManager,
                       BatteryReporter batterySource,
                       AppVisibilityMonitor foregroundSource) {
        this.powerManager = powerManager;
        this.batterySource = batterySource;
        this.foregroundSource = foregroundSource;
        // The serializer tag is the same string as reportName.
        this.jsonWriter = new JsonSerializer("PowerReport");
    }

    public JSONObject toJson(Context context) {
        final JSONObject answer = this.jsonWriter.createObject();
        this.jsonWriter.putValue(answer, "appForeground", foregroundSource.isForeground());
        PowerManagerJson powerManagerJson = new PowerManagerJson();
        // The power manager entry is null when powerManager is null.
        this.jsonWriter.put(answer, "powerManager", powerManagerJson.toJson(powerManager));
        // The context passed to toJson is used only for the battery report.
        this.jsonWriter.put(answer, "battery", batterySource.buildReport(context));
        return answer;
    }
}
