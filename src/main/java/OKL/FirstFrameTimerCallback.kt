/*
 * Callback that, when invoked, stops playback on the stage it was given.
 */
package OKL

internal class FirstFrameTimerCallback(private val stage: VideoStage2) : () -> Unit {

    override fun invoke() {
        stage.stopPlayback()
    }
}
