package com.dranenor.speedtestengine.reporting;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.json.JSONObject;

/**
 * A report that is still being built. Data may be submitted to it until it
 * is processed or deleted.
 */
public interface InProgressReport {
    /**
     * Thrown when data is submitted to, or a delete is attempted on, a report that was already
     * processed.
     */
    class AlreadyProcessedException extends Exception {
    }

    /**
     * Thrown when a deleted report is processed or given more data.
     */
    class AlreadyDeletedException extends Exception {
    }

    /**
     * Passed to submissions and processing still pending when the report is deleted.
     */
    class DeletePreemptedException extends Exception {
    }

    /**
     * Mark this report as being ready for processing. The report is saved
     * once all pending submissions have finished.
     *
     * @return A Completable that will inform the user when the save operation
     * has completed.
     */
    Completable process();

    /**
     * Merges the serialized data into the report.
     *
     * @return A Completable that will inform the user when the submit operation
     * has succeeded or failed
     */
    Completable submit(Single<JSONObject> serializedReport);

    /**
     * Deletes the report, failing any submissions that are still pending.
     */
    Completable delete();
}
