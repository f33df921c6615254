package OKL

import java.util.UUID

/**
 * The SDK's own id for this installation: a random GUID made on first use and kept in settings
 * under the given key.
 */
class DeviceIdManager(private val settings: SharedPrefsSettings, private val key: String) {
    val deviceGuid: String
        /**
         * Synchronized so two first calls on this instance cannot each make and save a different
         * GUID.
         */
        @Synchronized get() = settings.getString2(key, null) ?: UUID.randomUUID().toString().also { settings.putString(key, it) }
}
