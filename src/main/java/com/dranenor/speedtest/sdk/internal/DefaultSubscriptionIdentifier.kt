package com.dranenor.speedtest.sdk.internal

/**
 * Finds the subscription that carries data, for the subscription inspectors; the answer is
 * SubscriptionManager.INVALID_SUBSCRIPTION_ID when there is none.
 */
interface DefaultSubscriptionIdentifier {
    /**
     * Check for INVALID_SUBSCRIPTION_ID before using the result as an id.
     */
    fun defaultDataSubscriptionId(): Int
}
