package OKL

/**
 * Subscription monitor below API 29: there is nothing to watch there, so initialize() does nothing.
 */
class LegacySubscriptionMonitor : SubscriptionMonitor {
    override fun initialize() {
        // nothing to watch below API 29
    }
}
