/*
 * Subscribes a provider's Maybe into an InProgressReport. An empty Maybe becomes an empty
 * JSONObject, so submit always receives a value. Errors other than DeletePreemptedException go to
 * DevMetrics.
 */
package com.dranenor.speedtestengine.reporting.consumer

import OKL.DevMetrics
import com.dranenor.speedtestengine.reporting.InProgressReport
import io.reactivex.Maybe
import io.reactivex.observers.DisposableCompletableObserver
import org.json.JSONObject

object ReportSubmitter {
    /**
     * The returned observer is already subscribed; disposing it cancels the submission.
     */
    fun submit(maybe: Maybe<JSONObject>, report: InProgressReport): ReportObserver {
        return subscribeReport(maybe, report)
    }

    private fun subscribeReport(maybe: Maybe<JSONObject>, inProgressReport: InProgressReport): ReportObserver {
        return inProgressReport.submit(maybe.toSingle(JSONObject()))
            .subscribeWith(ReportObserver())
    }

    class ReportObserver : DisposableCompletableObserver() {
        override fun onError(e: Throwable) {
            if (e !is InProgressReport.DeletePreemptedException) {
                DevMetrics.record(e)
            }
        }

        override fun onComplete() {}
    }
}
