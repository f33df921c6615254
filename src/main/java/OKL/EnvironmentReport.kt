package OKL

import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.provider.Settings
import com.dranenor.speedtestengine.reporting.FieldFilter
import org.json.JSONObject
import java.net.NetworkInterface

/**
 * The device environment for a report's extended section: airplane mode, whether Wi-Fi and location
 * are on, and the network interfaces. Only the keys the filter allows are read. The versions differ
 * in what the platform lets them read (see the subclasses).
 */
abstract class EnvironmentReport(
    protected val logger: JsonSerializer,
    protected val context: Context,
    protected val permissionsChecker: PermissionsChecker
) {

    fun toJson(options: ReportOptions, filter: FieldFilter): JSONObject {
        val json = JSONObject()
        // Each key is read only when the filter allows it, so a skipped key makes no platform
        // call.
        if (filter.containsKey("airplaneMode")) {
            logger.putValue(json, "airplaneMode", readAirplaneMode())
        }
        if (filter.containsKey("wifiEnabled")) {
            // Without a Wi-Fi service, wifiEnabled is null rather than a failure.
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            logger.putValue(json, "wifiEnabled", wifiManager?.isWifiEnabled)
        }
        if (filter.containsKey("locationEnabled")) {
            logger.putValue(json, "locationEnabled", readLocationEnabled())
        }
        if (filter.containsKey("networkInterfaces")) {
            // Any exception here, or a null result, leaves networkInterfaces null instead of
            // failing the whole report.
            val interfaces = try {
                NetworkInterface.getNetworkInterfaces()
            } catch (e: Exception) {
                null
            }
            logger.putValue(json, "networkInterfaces", interfaces?.let { NetworkInterfaceJson().toJsonArray(it) })
        }
        // Runs after the common keys are in the JSON.
        addVersionFields(json, filter)
        return json
    }

    /**
     * Fields only some versions can read; nothing by default.
     */
    protected open fun addVersionFields(json: JSONObject, filter: FieldFilter) {}

    private fun readAirplaneMode(): Boolean? = try {
        // Any nonzero value counts as on; an unset setting gives null, not false.
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON) != 0
    } catch (e: Settings.SettingNotFoundException) {
        null
    }

    @Suppress("DEPRECATION")
    private fun readLocationEnabled(): Boolean? {
        // From API 28, LocationManager answers directly; below that, the LOCATION_MODE setting is
        // read instead.
        if (AndroidVersion.sdkInt() >= 28) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            return locationManager?.isLocationEnabled
        }
        return try {
            // Every mode other than off counts as enabled.
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) !=
                Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            null
        }
    }
}
