package OKL;

import com.dranenor.speedtestengine.reporting.models.GeocodeModels;
import com.dranenor.speedtestengine.reporting.models.ReportJson;

import org.json.JSONObject;

import java.util.List;

/**
 * Reverse-geocodes the location object at one path of a report's JSON (e.g. start/location) and
 * writes the address beside the coordinates, under "geocode". LocationReportSaver reads the
 * location on its own scheduler, runs geocode on the io scheduler, then applies the result.
 */
public class LocationGeocodeQuery {
    static final String GEOCODE_KEY = "geocode";

    private final GeocoderFactory geocoderFactory;
    private final List<String> path;

    public LocationGeocodeQuery(GeocoderFactory geocoderFactory, List<String> path) {
        this.geocoderFactory = geocoderFactory;
        this.path = path;
    }

    /**
     * The location object at the path; an empty object when the report has none there.
     */
    public JSONObject readLocation(Report report) {
        JSONObject node = report.getReportJson();
        for (String key : path) {
            // Once a step is missing or is not an object, node stays null to the end of the path.
            node = node == null ? null : node.optJSONObject(key);
        }
        return node == null ? new JSONObject() : node;
    }

    /**
     * The address JSON for the location's coordinates; an empty object when it has no
     * coordinates or the geocoder finds nothing. A failed lookup gives the error value.
     */
    public JSONObject geocode(JSONObject location) {
        // has() is also true for a JSON null, and optDouble then gives NaN.
        if (!location.has("latitude") || !location.has("longitude")) {
            return new JSONObject();
        }
        GeocodeModels.Geocode.GeocodedAddress address = GeocodeModels.Geocode.GeocodedAddress.fromLatLng(
                geocoderFactory,
                location.optDouble("latitude"),
                location.optDouble("longitude"));
        // A null address (nothing found) gives an empty object, which applyToReport skips.
        return address == null ? new JSONObject() : ReportJson.toJsonObject(address);
    }

    /**
     * Writes a non-empty address under the path's location object; the report is left as it was
     * when there is nothing to add or the location object is gone.
     */
    public void applyToReport(JSONObject address, Report report) throws org.json.JSONException {
        // Checked first so that an empty address never reads the report's JSON.
        if (address.length() == 0) {
            return;
        }
        JSONObject json = report.getReportJson();
        JSONObject location = readLocation(report);
        // An empty location is how readLocation reports that nothing is at the path, so nothing is
        // written.
        if (json == null || location.length() == 0) {
            return;
        }
        location.put(GEOCODE_KEY, address);
        report.setReportJson(json);
    }
}
