/*
 * Reads the sticky battery-changed broadcast and copies its status, plug, level, scale, presence,
 * technology, temperature and voltage extras into a JSON object through a serializer. Returns null
 * when no such broadcast is available.
 */
package OKL;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class BatteryReporter {

    private final JsonSerializer serializer;

    public BatteryReporter() {
        super();
        serializer = new JsonSerializer("BatteryReport");
    }

    @Nullable
    public final JSONObject buildReport(@NonNull Context context) {

        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // Registering a null receiver subscribes to nothing; it only returns the last sticky
        // battery broadcast, or null if there is none.
        Intent intent = context.registerReceiver(null, filter);

        if (intent == null) {
            return null;
        } else {
            JSONObject payload = new JSONObject();
            // Integer extras missing from the broadcast are still written, using this value, so
            // Integer.MAX_VALUE in the payload marks an absent field.
            final int UNSET_VALUE = Integer.MAX_VALUE;

            int status = intent.getIntExtra("status", UNSET_VALUE);
            serializer.put(payload, "status", status);

            int plugged = intent.getIntExtra("plugged", UNSET_VALUE);
            serializer.put(payload, "plugged", plugged);

            int level = intent.getIntExtra("level", UNSET_VALUE);
            serializer.put(payload, "level", level);


            // The "scale" extra is stored under "levelMax"; level 45 with scale 100 means 45
            // percent, and both raw numbers are kept.
            int levelMax = intent.getIntExtra("scale", UNSET_VALUE);
            serializer.put(payload, "levelMax", levelMax);

            boolean present = intent.getBooleanExtra("present", false);
            serializer.put(payload, "present", present);

            String technology = intent.getStringExtra("technology");
            serializer.put(payload, "technology", technology);


            int temperature = intent.getIntExtra("temperature", UNSET_VALUE);
            serializer.put(payload, "temperature", temperature);


            int voltage = intent.getIntExtra("voltage", UNSET_VALUE);
            serializer.put(payload, "voltage", voltage);

            return payload;
        }
    }

}
