package com.jalririx.ts.config_listener

import com.jalririx.ts.core.model.Parameter

/**
 * Turns a configuration string into a Parameter tree. Implementations may return null when the
 * string yields nothing usable.
 */
interface ConfigManager {

    /**
     * Parse String configuration and return main test parameters
     *
     * @param config conf String
     * @return parsed configuration
     */
    fun parseConfig(config: String): Parameter?
}
