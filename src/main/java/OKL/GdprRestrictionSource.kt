package OKL

/**
 * Where the background report manager learns whether GDPR restricts reporting. A callback asked
 * for is told once the state resolves.
 */
interface GdprRestrictionSource {
    fun getGDPRRestrictedState(): RestrictionState

    fun requestStateResolvedCallback(callback: StateResolvedCallback?)
}
