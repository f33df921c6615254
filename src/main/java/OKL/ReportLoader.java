package OKL;

import com.dranenor.speedtestengine.reporting.ReportBuilder;

/**
 * Holds the foreground report ReportFactory.createDefaultLoader builds (type 1, default options)
 * until its holder starts it.
 */
public class ReportLoader {
    private final ReportBuilder report;

    public ReportLoader(ReportBuilder report) {
        this.report = report;
    }

    /**
     * Returns the same builder on every call; starting it is left to the holder.
     */
    public ReportBuilder getReport() {
        return report;
    }
}
