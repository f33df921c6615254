package OKL

/**
 * Takes finished reports (LocationReportSaver hands it each stored report) and is told to start,
 * pause, resume and stop uploading them. ReportManagerImpl is the SDK's.
 */
interface ReportManager {
    fun addReport(report: Report)

    /**
     * ReportManagerBinder runs this on the serial background worker.
     */
    fun initialize()

    fun suspendAfterCurrent()

    fun resume(uploadSpec: UploadSpec)

    fun abort()

    /**
     * The config may be null.
     */
    fun updateConfiguration(config: DefaultPartialFailedConfig?)
}
