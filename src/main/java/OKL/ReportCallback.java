package OKL;

/**
 * Told when a Reporter has finished its report; it receives the Reporter that finished.
 */
public interface ReportCallback {
    /**
     * One callback may serve several Reporters; the argument tells which one finished.
     */
    void onReportComplete(Object reporter);
}
