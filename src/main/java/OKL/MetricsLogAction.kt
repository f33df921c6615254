/*
 * Callable that pushes the params' metrics, state and playhead position into the given metrics
 * logger through setMetrics.
 */
package OKL

import com.dranenor.tools.logging.O2DevMetricsLogger

internal class MetricsLogAction(private val params: MetricsParams) : (O2DevMetricsLogger) -> Unit {
    override fun invoke(logger: O2DevMetricsLogger) {
        with(params) {
            logger.setMetrics(metrics, state, playheadPosition)
        }
    }
}
