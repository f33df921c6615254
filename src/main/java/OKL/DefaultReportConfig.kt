package OKL

/**
 * Switch and capacity of the ReportLogger ring buffer.
 */
data class DefaultReportConfig(val enabled: Boolean, val maxEntries: Int) {
    companion object {
        /**
         * Only the create() default uses this; configs built directly keep their own maxEntries.
         */
        private const val DEFAULT_MAX_ENTRIES = 100

        /**
         * Logging on, keeping the newest 100 entries.
         */
        fun create(): DefaultReportConfig = DefaultReportConfig(true, DEFAULT_MAX_ENTRIES)
    }
}
