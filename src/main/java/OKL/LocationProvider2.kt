package OKL

/**
 * Where a location came from, written into reports by its id (JsonReportBuilder) and handed to
 * the current-location manager with each update.
 */
enum class LocationProvider2(val id: String) {
    /**
     * The id is lower case and differs from the constant name Gps.
     */
    Gps("gps"),
}
