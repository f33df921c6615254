/*
 * Wraps one private SharedPreferences file with typed getters and setters for subclasses. Writes
 * use apply, so memory updates at once and the disk write happens in the background. String lists
 * are stored as JSON text through Gson. Every change to the file is pushed to a PublishSubject as
 * a (key, preferences) pair, and then reported to the backup manager if one was given.
 */
package com.jalririx.ts.core.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalririx.ts.core.preference.PreferenceBackupManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Set;

public class BasePreferenceManager {
    private SharedPreferences sharedPreferences;
    private PreferenceBackupManager backupManager;
    private PublishSubject<Pair<String, SharedPreferences>> changeSubject;

    public BasePreferenceManager(Context context, String preferenceName,
                                 PreferenceBackupManager backupManager) {
        this.backupManager = backupManager;
        this.changeSubject = PublishSubject.create();
        sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // SharedPreferences holds listeners only weakly, so keeping the listener in a field keeps
        // it alive. Field initialisers run before this body, so the listener is already set here.
        sharedPreferences.registerOnSharedPreferenceChangeListener(changeListener);
    }

    protected long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    protected void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    protected boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    protected void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    protected String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    protected void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    protected Set<String> getStringSet(String key, Set<String> defValue) {
        return sharedPreferences.getStringSet(key, defValue);
    }

    protected void putStringSet(String key, Set<String> value) {
        sharedPreferences.edit().putStringSet(key, value).apply();
    }

    /**
     * A missing key returns defValue unchanged. Stored text that is not a JSON string array makes
     * Gson throw.
     */
    protected List<String> getStringList(String key, List<String> defValue) {
        String list = getString(key, null);
        if (list == null) {
            return defValue;
        }

        Gson gson = new Gson();
        return gson.fromJson(list, new TypeToken<List<String>>() {
        }.getType());
    }

    protected void putStringList(String key, List<String> value) {
        Gson gson = new Gson();
        // A null list is stored as the JSON text "null".
        putString(key, gson.toJson(value));
    }

    protected int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    protected void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public Observable<Pair<String, SharedPreferences>>
    registerOnPreferencesChange(String prefKey) {
        // A null prefKey passes every change. A PublishSubject does not replay, so subscribers see
        // only changes made after they subscribe.
        return changeSubject.filter(preference ->
                prefKey == null || preference.first.equals(prefKey));
    }

    private SharedPreferences.OnSharedPreferenceChangeListener changeListener = (prefs, key) -> {
        // Emits before notifying backup, so subscribers see the change first.
        changeSubject.onNext(new Pair<>(key, prefs));

        if (backupManager != null) {
            backupManager.dataChanged();
        }
    };
}
