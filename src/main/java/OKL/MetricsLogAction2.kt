/*
 * Given a metrics logger, records one metric from the report send task's key and name, using its
 * tag as the value.
 */
package OKL

import com.dranenor.tools.logging.O2DevMetricsLogger

internal class MetricsLogAction2(private val reportSendTask: ReportSendTask) : (O2DevMetricsLogger) -> Unit {

    override fun invoke(logger: O2DevMetricsLogger) {
        logger.logMetric(key = reportSendTask.key, name = reportSendTask.name, value = reportSendTask.tag)
    }
}
