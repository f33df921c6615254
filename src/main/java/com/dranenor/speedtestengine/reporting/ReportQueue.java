/*
 * Manages the stored upload queue of reports. Rows with state 1 count as queued. takeBatch first
 * prunes, then returns the oldest-attempted queued rows of the requested types, marked in flight
 * with one more attempt. Afterwards, failed uploads go back through markFailedUploads, and unsent
 * ones go back through releaseReports. Pruning deletes rows whose attempts reached the limit, then
 * trims the oldest queued rows down to the queue size. Both limits come from the config and can be
 * replaced at run time.
 */
package com.dranenor.speedtestengine.reporting;

import OKL.DaoAccessor;
import OKL.DefaultPartialFailedConfig;
import OKL.DevMetrics;
import OKL.ReportRecord;

import android.database.sqlite.SQLiteBlobTooBigException;
import android.util.Log;

import com.dranenor.speedtestengine.reporting.dao.ReportDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.CountQuery;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ReportQueue {

    /**
     * Deletions are done in groups of at most this many rows.
     */
    static final int deleteBatchSize = 5;

    private int queueSize;
    private int maxUploadAttempts;

    /**
     * Built lazily on first use and then reused with a new limit each call.
     */
    private Query<ReportRecord> pendingQuery;
    private final DaoAccessor daoSource;
    /**
     * Built lazily on first use and reused, because its condition never changes.
     */
    private CountQuery<ReportRecord> countQuery;

    public interface QueueListener {
        /**
         * Set all current inflight or complete items back to QUEUED or
         * similar state.
         *
         * After this callback is called queue should verify that config
         * is obeyed and update stored state.
         */

        void markPending();
    }

    public ReportQueue(DefaultPartialFailedConfig config, DaoAccessor daoSource) {
        this.daoSource = daoSource;
        updateLimits(config);
    }

    public void updateConfig(DefaultPartialFailedConfig config) {
       updateLimits(config);
    }

    /**
     * Exhausted rows are deleted first, so they no longer count toward the queue size when the
     * excess is measured.
     */
    private void pruneQueue() {
        deleteExhausted();
        cullExcess();
    }

    /**
     * New limits only take effect on the next prune or cull; rows already over a new limit stay
     * until then.
     */
    private void updateLimits(DefaultPartialFailedConfig config) {
        queueSize = config.getQueueSize();
        maxUploadAttempts = config.getMaxUploadAttempts();
    }

    /**
     * Delete reports from the queue table.
     *
     * @param recentReports reports to delete
     */
    public void deleteReports(List<QueuedReport> recentReports) {
        AbstractDao dao = daoSource.getDao();
        for (QueuedReport r : recentReports) {
            dao.deleteByKey(r.getRowId());
        }
    }

    private void logMessage(String msg) {
        Log.v(ReportingTags.LOG_TAG, "Queue: " + msg);
    }

    public int getQueueSize() {
        return queueSize;
    }

    public int getMaxUploadAttempts() {
        return maxUploadAttempts;
    }

    /**
     * @return All reports in queue
     */
    List<QueuedReport> loadAllReports() {
        // Uses the same state and order as takeBatch, but with no batch limit and no type filter.
        List<ReportRecord> result = pendingQueryBuilder().limit(Integer.MAX_VALUE).build().list();
        ArrayList<QueuedReport> report = new ArrayList<>(result.size());

        for (ReportRecord record : result) {
            report.add(QueuedReport.create(record));
        }

        return report;
    }

    /**
     * The count covers only state-1 rows, so reports currently marked in flight are not counted
     * against the queue size.
     */
    public int countQueued() {
        if (null == countQuery) {
            countQuery = daoSource.getDao()
                    .queryBuilder()
                    .where(ReportDao.Properties.state.in(1))
                    .buildCount();
        }

        return (int) countQuery.count();
    }

    /**
     * Each failed report leaves the in-flight state. If it has reached the attempt limit, only an
     * event is logged, and the prune at the end deletes it. Otherwise its scheduled date is set to
     * now.
     */
    public void markFailedUploads(List<QueuedReport> failedReports) {
        Date currentDate = new Date();
        for (QueuedReport report : failedReports) {
            report.setInFlight(false);
            if (isExhausted(report)) {
                DevMetrics.logEvent("Queue: report will "
                        + "be deleted on max uploads attempted", null, 12);
            } else {
                report.setScheduledDate(currentDate);
            }
        }
        pruneQueue();
    }

    private void deleteEntities(List<ReportRecord> entities) {
        for (ReportRecord entity : entities) {
            daoSource.getDao().delete(entity);
        }
    }
    /**
     * markPending must run first, because cullExcess counts only state-1 rows; re-queued entries
     * must be counted before the excess is trimmed.
     */
    public void applyQueueChange(QueueListener listener) {
        listener.markPending();
        // Dump excess priority entries
        cullExcess();
    }

    /**
     * Deletes the oldest queued reports beyond the configured queue size.
     */
    void cullExcess() {
        // Example: queueSize 10 with 23 queued rows gives an excess of 13. The loop then deletes
        // 5, 5 and finally 3 of the oldest by creation date. A queue at or below its size returns
        // at once.
        int excess = this.countQueued() - queueSize;
        if (excess < 1) {
            return;
        }

        String cullMessage = "Max=" + queueSize + " deleted=" + excess;
        DevMetrics.logEvent("Queue deletes excess reports", cullMessage, 8);

        logMessage("Culling " + excess + " reports from queue");

        while (excess > 0) {
            int batch = Math.min(excess, deleteBatchSize);
            List<ReportRecord> entities = loadOldestPending(batch);
            deleteEntities(entities);
            // The loop subtracts the full batch size rather than the rows actually deleted. This
            // only matters on the last pass, where the remaining excess is already at or below
            // five.
            excess -= deleteBatchSize;
        }
    }

    public List<QueuedReport> takeBatch(int requestBatchSize, Collection<Integer> priorities) {
        try {
            // Pruning happens before selection, so exhausted or excess rows are never handed out.
            pruneQueue();
            QueryBuilder<ReportRecord> queryBuilder = pendingQueryBuilder();
            // Only rows whose type is in priorities are taken. The limit applies after this filter
            // and the pending ordering, so older-attempted rows come first.
            queryBuilder.where(ReportDao.Properties.type.in(priorities.toArray()));
            queryBuilder.limit(requestBatchSize);
            List<ReportRecord> records = queryBuilder.build().list();
            ArrayList<QueuedReport> queuedReports = new ArrayList<>(records.size());
            for (ReportRecord entity : records) {
                QueuedReport report = QueuedReport.create(entity);
                report.setInFlight(true);
                // Each taken report is marked in flight and gets one more upload attempt.
                // releaseReports undoes both for reports that were not actually sent.
                report.setUploadAttempts(report.getUploadAttempts() + 1);
                queuedReports.add(report);
            }
            return queuedReports;

        } catch (SQLiteBlobTooBigException ex) {
            DevMetrics.reportError(ex);
            // Dump the whole DB
            daoSource.getDao().deleteAll();
            return new ArrayList<>();
        }
    }

    /**
     * Return the limitCount oldest queued records (or empty list)
     */
    private List<ReportRecord> loadOldestPending(int limitCount) {
        if (null == pendingQuery) {
            pendingQuery = daoSource.getDao().queryBuilder()
                    .where(ReportDao.Properties.state.in(1))
                    .orderAsc(ReportDao.Properties.createdDate)
                    .limit(limitCount)
                    .build();
        }
        // The cached query's limit is reset on every call. This is needed because the query was
        // built with the limit of its first caller.
        pendingQuery.setLimit(limitCount);
        return pendingQuery.list();
    }

    /**
     * Keeps loading up to five exhausted queued rows and deleting them until none remain. The loop
     * ends only because each deletion removes rows from the next query's result.
     */
    void deleteExhausted() {
        List<ReportRecord> records = loadExhausted(deleteBatchSize);
        while (!records.isEmpty()) {
            deleteEntities(records);
            records = loadExhausted(deleteBatchSize);
        }
    }

    private boolean isExhausted(QueuedReport report) {
        return report.getUploadAttempts() >= maxUploadAttempts;
    }

    public void releaseReports(List<QueuedReport> candidates) {
        for (QueuedReport r : candidates) {
            r.setInFlight(false);
            // Clamped at zero. Example: 3 attempts become 2, and 0 stays 0.
            r.setUploadAttempts(Math.max(0, r.getUploadAttempts() - 1));
        }
    }

    private QueryBuilder<ReportRecord> pendingQueryBuilder() {
        // Queued rows sorted by last upload attempt, with creation date breaking ties.
        return daoSource.getDao().queryBuilder()
                .where(ReportDao.Properties.state.in(1))
                .orderAsc(ReportDao.Properties.lastUploadAttempt)
                .orderAsc(ReportDao.Properties.createdDate);
    }

    private List<ReportRecord> loadExhausted(int limitCount) {
        // A row is exhausted when its attempt count is at or above maxUploadAttempts and it is
        // still queued. Rows in flight are never matched here.
        return daoSource.getDao()
                .queryBuilder()
                .where(
                        ReportDao.Properties.attemptedCount.ge(maxUploadAttempts),
                        ReportDao.Properties.state.eq(1))
                .limit(limitCount)
                .list();
    }
}
