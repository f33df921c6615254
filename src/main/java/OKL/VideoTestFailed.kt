/*
 * End-of-test event for a failed run, carrying the validation error and the combined result.
 */
package OKL

class VideoTestFailed(val error: ValidationError, combinedResult: CombinedResult) : EndOfTest(combinedResult) {
    override fun toString(): String =
        "VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(error=$error, combinedResult=$combinedResult)"
}
