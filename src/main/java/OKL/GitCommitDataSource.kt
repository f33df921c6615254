package OKL

/**
 * Source of the commit id the SDK was built from, reported with the app report.
 */
interface GitCommitDataSource {
    /**
     * The return type is non-null, so an implementation must always give a string.
     */
    fun commit(): String
}
