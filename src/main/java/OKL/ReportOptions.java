package OKL;

/**
 * Options of one report, set before ReportFactory.createReport: whether it is a background report,
 * and whether the Wi-Fi scan results go into it.
 */
public class ReportOptions {
    private boolean background;
    private boolean includeScanResults;

    /**
     * Both options stay false until set.
     */
    public void setBackground(boolean background) {
        this.background = background;
    }

    public void includeScanResults(boolean includeScanResults) {
        this.includeScanResults = includeScanResults;
    }
}
