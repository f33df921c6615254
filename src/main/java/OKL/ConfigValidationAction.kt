/*
 * Posts an error-config state update to the main thread, then validates the suite options' JSON on
 * the current thread, configuring the suite on success or reporting the error.
 */
package OKL

import com.dranenor.speedtest.videosdk.core.VideoTestErrorConfig

internal class ConfigValidationAction(private val outer: VideoSuite)
        : () -> Unit
{
    override fun invoke()
    {
        MainThreadRunner.runOnMainThread(StateUpdateLambda(VideoTestErrorConfig.INSTANCE, outer.getSuiteListener()))

        when (val outcome = outer.getConfigValidator().validate(outer.getSuiteOptions().getJson()))
        {
            is ValueOutcome -> outer.configure(outcome.value)
            is ErrorOutcome -> outer.reportError(outcome.value)
        }
    }
}
