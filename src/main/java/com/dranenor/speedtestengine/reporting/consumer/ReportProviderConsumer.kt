/*
 * Keeps up to two data providers, for app and user data. For each report, it fetches each
 * provider's Maybe of JSON, wraps the result under its report path with JsonReportBuilder, and
 * passes it to ReportSubmitter to subscribe into the in-progress report. The app provider is
 * always tried. The user provider is tried only when the filter contains "user".
 */
package com.dranenor.speedtestengine.reporting.consumer

import OKL.ConsumerReportBuilderDelegate
import OKL.DataProvider
import com.dranenor.speedtestengine.reporting.FieldFilter
import com.dranenor.speedtestengine.reporting.InProgressReport
import com.dranenor.speedtestengine.reporting.JsonReportBuilder
import org.json.JSONObject

// Consumes a Maybe from the Data Provider and submits it to the report
class ReportProviderConsumer : ConsumerReportBuilderDelegate {
    private val providers = HashMap<String, DataProvider>()
    override fun addReportData(reportData: InProgressReport, reportDenyList: FieldFilter) {
        attachProviderData(reportData, APP_PROVIDER_KEY, "app")
        if (reportDenyList.containsKey("user")) {
            attachProviderData(reportData, USER_PROVIDER_KEY, "user")
        }
    }

    override fun setUserProvider(dataProvider: DataProvider) {
        // Setting a provider again replaces the earlier one under the same key.
        providers[USER_PROVIDER_KEY] = dataProvider
    }

    override fun setAppProvider(dataProvider: DataProvider) {
        providers[APP_PROVIDER_KEY] = dataProvider
    }

    private fun attachProviderData(
        reportData: InProgressReport, providerKey: String,
        reportPath: String
    ) {
        // If no provider is registered for the key, nothing is submitted and no error is raised.
        val provider = providers[providerKey]
        provider?.fetch()
            ?.map { data: JSONObject -> appendProviderPath(reportPath, data) }
            ?.let { providerMaybe -> ReportSubmitter.submit(providerMaybe, reportData) }
    }

    private fun appendProviderPath(reportPath: String, data: JSONObject): JSONObject {
        return JsonReportBuilder.buildReport(data, reportPath)
    }

    /**
     * These keys only index the providers map; the paths written into the report are "app" and
     * "user".
     */
    private companion object {
        @Deprecated("")
        const val USER_PROVIDER_KEY: String = "user_provider_key"

        @Deprecated("")
        const val APP_PROVIDER_KEY: String = "app_provider_key"
    }
}
