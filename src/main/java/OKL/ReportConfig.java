/*
 * Declares how report settings are saved and loaded and how the user's opt-in is set and read,
 * leaving storage to implementers.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig;

/**
 * Persisted background-report settings and the user's opt-in.
 */
public interface ReportConfig {

    void saveReport(BgReportConfig config);
    void setOptIn(boolean optIn);
    boolean isOptIn();
    BgReportConfig getDefaultReport();
    boolean isEnabledByDefault(BgReportConfig config);
    boolean isEnabled();
}
