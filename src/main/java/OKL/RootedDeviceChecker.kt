package OKL

/**
 * Tells whether the device is rooted, for the isRooted field of reports.
 */
interface RootedDeviceChecker {
    /**
     * Read for each report that fills isRooted.
     */
    fun isRooted(): Boolean
}
