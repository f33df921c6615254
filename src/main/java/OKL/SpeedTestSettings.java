/*
 * Static access to one SharedPreferences file named SpeedTestSettings, opened with mode 0
 * (private). init stores the application context, and every helper except getPreferences reads it,
 * so init must run first or those helpers fail on a null context.
 */
package OKL;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SpeedTestSettings {

    private static AtomicReference<String> settingsName = new AtomicReference<>("SpeedTestSettings");

    /**
     * Volatile so that a context set by init on one thread is seen by helpers on other threads.
     */
    protected static volatile Context appContext = null;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(settingsName.get(), 0);
    }

    /**
     * Set context for settings
     *
     * Must be called before settings will work; the application context is kept.
     *
     * @param context any context of the application
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    protected static boolean storeLocation(String key, LatLonRecord location) {
        final Context context = SpeedTestSettings.appContext;
        // A null location clears all four keys for this prefix; key home, for example, removes
        // home_source, home_lat, home_lon and home_last_update.
        if (location == null) {
            final SharedPreferences.Editor editor = getPreferences(context).edit();
            editor.remove(String.format("%s_source", key));
            editor.remove(String.format("%s_lat", key));
            editor.remove(String.format("%s_lon", key));
            editor.remove(String.format("%s_last_update", key));
            return editor.commit();
        } else {
            final SharedPreferences.Editor editor = getPreferences(context).edit();

            int state = StateMapper.map(location.source);
            int settingValue;

            // The mapped state is stored as a setting code: state 1 becomes 0, state 2 becomes 1
            // and anything else becomes -1.
            switch (state) {
                case 1:
                    settingValue = 0;
                    break;
                case 2:
                    settingValue = 1;
                    break;
                default:
                    settingValue = -1;
                    break;
            }
            editor.putInt(String.format("%s_source", key), settingValue);
            // Coordinates are narrowed to float, which loses precision beyond about seven
            // significant digits.
            editor.putFloat(String.format("%s_lat", key), (float) location.latitude);
            editor.putFloat(String.format("%s_lon", key), (float) location.longitude);
            // Requires lastUpdate to be non-null; the time is stored as epoch milliseconds.
            editor.putLong(String.format("%s_last_update", key), location.lastUpdate.getTime());
            // commit writes synchronously and returns whether it succeeded, unlike the apply in
            // putFloat, which returns nothing.
            return editor.commit();
        }
    }

    public static boolean putStringSet2(String key, Set<String> value) {
        return SpeedTestSettings.getPreferences(SpeedTestSettings.appContext)
                .edit()
                .putStringSet(key, value)
                .commit();
    }

    public static Set<String> getStringSet2(String key, Set<String> defaultValue) {
        return SpeedTestSettings.getPreferences(SpeedTestSettings.appContext)
                .getStringSet(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        final SharedPreferences.Editor editor = getPreferences(SpeedTestSettings.appContext).edit();
        editor.putFloat(key, value);
        editor.apply();
    }
}
