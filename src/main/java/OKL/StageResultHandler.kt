/*
 * Routes a stage outcome to handlers bound to the stage listener. A ValueOutcome's value goes to
 * FailureHandler along with the asset url. An ErrorOutcome's value is cast to ValidationError and
 * passed to EndOfTestHandler, and the cast throws if the value has another type. Any other outcome
 * is ignored.
 */
package OKL

internal class StageResultHandler(private val listener: VideoStage2, private val url: AssetUrl) : (Outcome<*, *>) -> Unit {

    override fun invoke(result: Outcome<*, *>) {
        val onFailure = FailureHandler(listener = listener, url = url)
        if (result is ValueOutcome) {
            onFailure(result.value)
        }
        val onSuccess = EndOfTestHandler(target = listener)
        if (result is ErrorOutcome) {
            onSuccess(result.value as ValidationError)
        }
    }
}
