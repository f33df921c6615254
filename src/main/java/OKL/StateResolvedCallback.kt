package OKL

/**
 * Called once the GDPR restriction state has resolved, with whether reporting is allowed.
 */
fun interface StateResolvedCallback {
    /**
     * This is the single abstract method, so callers may pass a Kotlin lambda.
     */
    fun onResolved(allowed: Boolean)
}
