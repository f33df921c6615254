package com.jalririx.ts.core.preference;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalririx.ts.core.Constants;
import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.utils.FileUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The no-argument constructor leaves context and preferences null, so on an instance made that way
 * only the cloud backup callbacks work; the local storage methods need the injected constructor.
 */
@Singleton
public class PreferenceBackupAgent extends BackupAgentHelper {

    private final String TAG = getClass().getSimpleName();

    static final String DEFAULT_PREF_BACKUP = "Backup";
    /**
     * The local backup file path is built from Constants.LOCAL_DIR, this directory and the helper
     * key, so changing any of them moves the file and older backups stop being found.
     */
    private static final String CACHE_PATH = "/.cache/ExampleVendor/";

    private final Context context;
    private final SharedPreferences preferences;

    public PreferenceBackupAgent() {
        context = null;
        preferences = null;
    }

    @Inject
    public PreferenceBackupAgent(Context context) {
        this.context = context;
        // Only the long-term preference file is read and written here, the same name that
        // onCreate() registers for cloud backup.
        preferences = context.getSharedPreferences(getPreferencesNameForBackup(), Context.MODE_PRIVATE);
    }

    /**
     * Method is used to create Backup agent that backup all SharedPreference
     */
    @Override
    public void onCreate() {
        SharedPreferencesBackupHelper sharedPreferences = new SharedPreferencesBackupHelper(this, getPreferencesNameForBackup());
        // The helper key is also written into the cloud backup data, so renaming it stops restore
        // of data saved under the old key.
        addHelper(DEFAULT_PREF_BACKUP, sharedPreferences);
    }

    /**
     * Method works when data send to the Google cloud storage
     * It calls onBackup method for Helpers and save data
     *
     */
    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
                         ParcelFileDescriptor newState) throws IOException {
        Log.d(TAG, "OnBackup has been called. Backup is performing for Google cloud storage");
        super.onBackup(oldState, data, newState);
    }

    /**
     * Method which perform save data into local storage like a json file
     */
    public void performBackupToLocalStorage() {
        Gson gson = new Gson();
        // Writes the whole preference map as one JSON object; the file is overwritten on every
        // call.
        String serializedData = gson.toJson(preferences.getAll());

        try {
            FileUtils.writeFile(getBackupPath(), serializedData);
        } catch (IOException e) {
            Log.e(TAG, "Backup to local storage error: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Method works when data should be restored from Google cloud storage to the app
     */
    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
        Log.d(TAG, "OnRestore has been called. Data will be restored from Google cloud storage");
        super.onRestore(data, appVersionCode, newState);
    }

    /**
     * Method which perform restore backup data from local storage into preferences
     */
    public void restoreBackupFromLocalStorage() {
        String serializedData = null;
        try {
            // A read failure is logged and restore is skipped, leaving current preferences
            // unchanged.
            serializedData = FileUtils.readFile(getBackupPath());
        } catch (IOException e) {
            Crashlytics.recordException(e);
            Log.e(TAG, "Backup data hasn't been retrieved: " + e);
            e.printStackTrace();
        }

        if (serializedData == null) {
            return;
        }

        Map<String, Object> data = convertDataFromJson(serializedData);
        putBackupToPreferences(data, preferences);
    }

    /**
     * Method which convert data from Json.
     *
     * @param serializedData
     * @return restored map
     */
    private Map<String, Object> convertDataFromJson(String serializedData) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();

        // Gson reads untyped JSON numbers as Double, so numeric values restored this way match
        // none of the Long, Integer or Float branches below.
        return gson.fromJson(serializedData, type);
    }

    /**
     * Method which put backup map into preferences
     *
     * @param data
     * @param preferences
     */
    private void putBackupToPreferences(Map<String, Object> data, SharedPreferences preferences) {
        // Keys missing from the backup are left as they are; keys present overwrite current
        // values.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            SharedPreferences.Editor editor = preferences.edit();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Collection<?>) {
                // A JSON array is parsed as a List, not a Set, so it is copied into a Set here.
                editor.putStringSet(entry.getKey(), new HashSet<>((Collection<String>) value));
            }
            editor.apply();
        }
    }

    public String getBackupPath() {
        return Constants.LOCAL_DIR + CACHE_PATH + DEFAULT_PREF_BACKUP;
    }

    private String getPreferencesNameForBackup() {
        return LongTermPreferenceManager.LONG_TERM_PREF;
    }

}
