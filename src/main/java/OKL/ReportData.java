/*
 * Contract for an identified, versioned, timestamped report that serializes to JSON.
 */
package OKL;

import java.util.Date;

import org.json.JSONObject;

public interface ReportData {
    String getId();

    int getVersion();

    Date getTimestamp();

    JSONObject toJson();
}
