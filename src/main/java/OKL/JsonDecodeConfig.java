package OKL;

/**
 * An enum that is written into reports by its code rather than its name (JsonReportBuilder).
 */
public interface JsonDecodeConfig {
    /**
     * Two constants with the same code cannot be told apart in a report.
     */
    int getCode();
}
