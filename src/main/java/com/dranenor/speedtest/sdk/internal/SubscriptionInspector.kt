package com.dranenor.speedtest.sdk.internal

import io.reactivex.Single

/**
 * Defines an interface for retrieving the name of a cell provider, for cellular connections only.
 */
interface SubscriptionInspector {
    /**
     * Returns the provider name. If there is a cell connection the provider name is returned,
     * otherwise it will result in an error.
     *
     * @return a Single of the provider name and subscription ID
     */
    fun discoverProviderName(): Single<Pair<String, Int>>
}
