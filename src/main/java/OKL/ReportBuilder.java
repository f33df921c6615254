package OKL;

import org.json.JSONObject;

/**
 * One asynchronous part of a report (a sensor reading, a set of them, a trigger event). It is
 * built once: its state goes from 0 (idle) through 1 (running) to 2 (finished), and the listener
 * given to build is told when it has finished. Its JSON is null when it has nothing to report.
 */
public interface ReportBuilder {
    /**
     * Called once; the listener is told when the state reaches 2.
     */
    void build(BuildListener l);

    int getState();

    /**
     * Read after the state reaches 2; null means nothing to report.
     */
    JSONObject getJson();
}
