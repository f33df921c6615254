package OKL

import org.json.JSONObject

/**
 * The "app" section of a report: the host app's version, with and without the version code, and
 * the commit the SDK was built from. Provider reads them fresh each time it is asked; report
 * builders hold it as the Config they read the section from.
 */
class AppReportFactory(
    val version: String,
    val versionExtended: String,
    val commit: String
) {

    /**
     * Report readers take these three key names as they stand.
     */
    fun toJsonString(): String = JSONObject()
        .put("version", version)
        .put("versionExtended", versionExtended)
        .put("commit", commit)
        .toString()

    /**
     * Where a report builder reads the app section from.
     */
    interface Config {
        fun getConfig(): AppReportFactory
    }

    /**
     * Reads the version and commit on each call; nothing is cached.
     */
    class Provider(
        private val appVersionManager: AppVersionManager,
        private val gitCommitDataSource: GitCommitDataSource
    ) : Config {
        /**
         * versionExtended holds name and code, e.g. "1.2" and "1.2 (34)".
         */
        override fun getConfig(): AppReportFactory = AppReportFactory(
            appVersionManager.appVersionInfo.version,
            appVersionManager.appVersionExtended.version,
            gitCommitDataSource.commit()
        )
    }
}
