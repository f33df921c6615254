/*
 * Forwards each validation error to the target's listener as a VideoStageError with no second
 * value.
 */
package OKL

internal class EndOfTestHandler(private val target: VideoStage2) : (ValidationError) -> Unit {
    override fun invoke(error: ValidationError) {
        target.listener(VideoStageError(error, null))
    }
}
