package com.dranenor.speedtest.sdk.internal

/**
 * What a config request is built from: the query parameters and the ConfigParams handed to the
 * engine. ConfigParameterCollector implements it.
 */
interface ConfigParamsRetriever {
    /**
     * Extra query parameters for the config request, as name to value.
     */
    fun getCustomParams(): HashMap<String, String>

    fun getParams(): ConfigParams
}
