package OKL;

import org.json.JSONObject;

import java.util.Date;

/**
 * A stored report in the SDK's report table, as ReportEntry adapts a record: its GUID (the key),
 * its JSON, its type (the status: 9 foreground, 10 background), its creation time. ReportManager
 * hands finished ones to its listeners; clearReport deletes the record.
 */
public interface Report {
    /**
     * The GUID, which is also the record's key in the report table.
     */
    String getKey();

    JSONObject getReportJson();

    void setReportJson(JSONObject json);

    /**
     * Deletes the backing record from the report table.
     */
    void clearReport();

    int getStatus();

    Date getTimestamp();

    void markPending();
}
