package OKL

import com.dranenor.speedtestengine.reporting.FieldFilter
import com.dranenor.speedtestengine.reporting.InProgressReport

/**
 * Adds the data of the host app's providers to a report that is being built. ReportBuilder calls
 * addReportData when a report starts; the app sets its providers.
 */
interface ConsumerReportBuilderDelegate {
    /**
     * Called for each report as it starts, with the data of the providers set below.
     */
    fun addReportData(reportData: InProgressReport, reportDenyList: FieldFilter)

    fun setUserProvider(dataProvider: DataProvider)

    fun setAppProvider(dataProvider: DataProvider)
}
