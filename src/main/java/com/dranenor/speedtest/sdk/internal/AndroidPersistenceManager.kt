/*
 * Stores PersistencePayload values as JSON strings in SharedPrefsSettings under caller-chosen
 * keys. Those keys are tracked in a string set under KEYS_LIST so that getAll and removeAll can
 * enumerate them. put writes the value first and then lists the key. remove and removeAll delete
 * through an editor from SpeedTestSettings.getPreferences. The API key and SpeedtestOptions sit
 * under fixed keys outside the list, and removeAll clears them as well.
 */
package com.dranenor.speedtest.sdk.internal

import android.content.Context
import OKL.SharedPrefsSettings
import OKL.SpeedTestSettings
import com.dranenor.speedtest.sdk.SpeedtestOptions
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class AndroidPersistenceManager(private val settings: SharedPrefsSettings, private val context: Context) :
    NativePersistenceManager {

    val KEYS_LIST = "SpeedtestSDK.KEYS_LIST"
    val API_KEY = "SpeedtestSDK.API_KEY"
    val SPEEDTEST_OPTIONS_KEY = "SpeedtestOptionsKey"
    /**
     * Copies the stored set into a mutable set and writes it back only when the key is new.
     */
    private fun addToKeysList(key: String) {
        val keys = settings.safeGetStringSet(KEYS_LIST, emptySet<String>())
        val keysList = keys.toMutableSet()
        if (!keysList.contains(key)) {
            keysList.add(key)
            settings.putStringSet(KEYS_LIST, keysList)
        }
    }

    private fun removeFromKeysList(key: String): Boolean {
        val keysList = settings.safeGetStringSet(KEYS_LIST, emptySet<String>())
        if (keysList.contains(key)) {
            keysList.remove(key);
            settings.putStringSet(KEYS_LIST, keysList)
            return true
        }
        return false
    }


    /**
     * Returns null when nothing is stored under the key. A stored string that cannot be decoded
     * makes decodeFromString throw, because only getSpeedtestOptions catches
     * SerializationException.
     */
    override fun get(key: String): PersistencePayload? {
        val persistenceJsonString: String = settings.getString2(key, null) ?: return null
        val payload = Json.decodeFromString(PersistencePayloadJson.serializer(), persistenceJsonString)
        return payload.toPayload()
    }

    /**
     * Keys that are listed but have no stored string are skipped rather than failing.
     */
    override fun getAll(): ArrayList<PersistencePayload> {
        val payloadList = ArrayList<PersistencePayload>()
        val keys: Set<String> = settings.safeGetStringSet(KEYS_LIST, emptySet<String>())
        for (key in keys) {
            val json: String = settings.getString2(key, null) ?: continue
            val persistencePayload = Json.decodeFromString(PersistencePayloadJson.serializer(), json)
            payloadList.add(persistencePayload.toPayload())
        }
        return payloadList;
    }

    /**
     * Falls back to default SpeedtestOptions both when nothing is stored and when the stored JSON
     * does not decode.
     */
    internal fun getSpeedtestOptions(): SpeedtestOptions {
        try {
            val jsonString = settings.getString2(SPEEDTEST_OPTIONS_KEY, null) ?: return SpeedtestOptions()
            return Json.decodeFromString(SpeedtestOptions.serializer(), jsonString)
        } catch (e: SerializationException) {
            return SpeedtestOptions()
        }
    }

    override fun put(key: String, value: PersistencePayload) {
        val payloadJson = PersistencePayloadJson.fromPayload(value)
        val jsonPayload = Json.encodeToString(PersistencePayloadJson.serializer(), payloadJson)
        settings.putString(key, jsonPayload)
        addToKeysList(key);
    }

    /**
     * apply writes asynchronously. The result comes from the key-list removal, so it is true only
     * if the key was listed.
     */
    override fun remove(key: String): Boolean {
        val preferences = SpeedTestSettings.getPreferences(context)
        val editor = preferences.edit()
        editor.remove(key)
        editor.apply()
        return removeFromKeysList(key);
    }

    /**
     * Deletes every listed key, the API key, the options and the list itself in one editor. commit
     * writes synchronously and returns whether the write succeeded.
     */
    override fun removeAll(): Boolean {
        val editor = SpeedTestSettings.getPreferences(context).edit()

        val keys: Set<String> = settings.safeGetStringSet(KEYS_LIST, emptySet<String>())
        for (key in keys) {
            editor.remove(key)
        }
        editor.remove(API_KEY)
        editor.remove(SPEEDTEST_OPTIONS_KEY)
        editor.remove(KEYS_LIST)
        return editor.commit()

    }

    fun storeApiKey(value: String) {
        settings.putString(API_KEY, value)
    }

    fun getApiKey(): String? {
        return settings.getString2(API_KEY, null)
    }

    internal fun storeSpeedtestOptions(option: SpeedtestOptions) {
        val optionsString = Json.encodeToString(SpeedtestOptions.serializer(), option)
        settings.putString(SPEEDTEST_OPTIONS_KEY, optionsString)
    }


}
