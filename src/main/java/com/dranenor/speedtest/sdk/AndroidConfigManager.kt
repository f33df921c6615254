/*
 * Wraps a ConfigManager to list, look up and remove saved configs and to pause or resume a named
 * job, turning failure results into exceptions.
 */
package com.dranenor.speedtest.sdk

import com.dranenor.speedtest.sdk.config.Config
import com.dranenor.speedtest.sdk.internal.ConfigManager
import com.dranenor.speedtest.sdk.internal.JobConfigResult

class AndroidConfigManager {
    private val configManager: ConfigManager

    init {
        // The non-null assertion makes construction throw NullPointerException if create returns
        // null.
        configManager = ConfigManager.create()!!
    }

    fun getNamedConfig(name: String): Config? {
        var matchedConfig: Config? = null

        val savedConfigs = getSavedConfigs()
        // Linear scan where the first config with a matching name wins, so later duplicates are
        // never returned, and null comes back when none match.
        for (config in savedConfigs) {
            if (config.name == name) {
                matchedConfig = config
                break
            }
        }

        return matchedConfig
    }

    fun getSavedConfigs(): ArrayList<Config> {
        return configManager.savedConfigs
    }

    fun removeSavedConfig(name: String) {
        configManager.removeSavedConfig(name)
    }

    fun setJobPaused(name: String, isPaused: Boolean) {
        val result = configManager.setJobPaused(name, isPaused)!!
        // Only these two results throw; any other result returns normally.
        when (result) {
            JobConfigResult.NOPERSISTENCEMANAGER -> throw RuntimeException("Persistent storage not implemented.")
            JobConfigResult.UNKNOWNJOB -> throw RuntimeException("Unknown job specified: $name")
            else -> Unit
        }
    }
}
