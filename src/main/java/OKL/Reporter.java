/*
 * Contract for a named report sender: send by type and policy group id, or with given data and a
 * field filter, each with a callback.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.FieldFilter;

public interface Reporter {

    String getName();

    void sendReport(String reportType, String policyGroupId, ReportCallback callback);

    void sendReportWithData(
            String reportType,
            String reportData,
            FieldFilter fieldFilter, ReportCallback callback);

    void close();
}
