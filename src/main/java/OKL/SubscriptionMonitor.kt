package OKL

/**
 * Watches the device's active SIM subscriptions. initialize() starts watching.
 */
interface SubscriptionMonitor {
    fun initialize()
}
