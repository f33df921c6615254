package OKL

/**
 * Told when a report upload starts and when it ends.
 */
interface LegacyUploadReportListener {
    /**
     * Neither method takes an argument, so a listener cannot tell one upload from another.
     */
    fun onUploadStarted()

    fun onUploadFinished()
}
