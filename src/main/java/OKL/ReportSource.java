/*
 * Supplies a BgReportConfig through getReport and offers a clear operation.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig;

public interface ReportSource {
    BgReportConfig getReport();
    void clear();
}
