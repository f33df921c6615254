/*
 * Runnable that uploads a set of values with the error reporter's log context.
 */
package OKL;

final class ReportSendTask implements Runnable {
    final String tag;
    final String name;
    final String key;
    final String[] values;

    @Override
    public final void run() {
        // The callback gets this task, so it can read key, name and tag.
        MetricsLogAction2 callback = new MetricsLogAction2(this);
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        LogUploader.upload(errorReporter.getLogContext(), this.values, callback);
    }

    /**
     * The arguments are stored as values, key, name, then tag.
     */
    ReportSendTask(String[] strArr, String str, String str2, String str3) {
        this.values = strArr;
        this.key = str;
        this.name = str2;
        this.tag = str3;
    }
}
