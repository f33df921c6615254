/*
 * Factory contract that builds a ReportBuilder from an integer type and ReportOptions.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.ReportBuilder;

public interface ReportFetcher {
    ReportBuilder createReport(int type, ReportOptions config);
}
