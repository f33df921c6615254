/*
 * Ignores the config it receives and asks the owner to start listening if appropriate.
 */
package OKL

private class ClearCallback(private val owner: TelephonyDisplayInfoMonitor) :
    Function1<JsonLenientConfig, Unit> {

    override fun invoke(config: JsonLenientConfig) {
        owner.startListeningIfAppropriate()
    }
}
