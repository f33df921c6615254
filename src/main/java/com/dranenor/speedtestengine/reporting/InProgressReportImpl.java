/*
 * Implements an in-progress report as a small state machine guarded by one lock: ACTIVE accepts
 * submissions, PROCESS_PENDING waits for outstanding ones, PROCESSED has started the save, and
 * DELETED has cancelled it. Each submit adds a CompletableSubject to a pending list and removes it
 * once its merge finishes or fails. The last removal after process() starts the save. All reads
 * and writes of the underlying report go through ReportRequest, which runs them on the shared
 * executor. Subjects are always signalled after the lock is released, never while holding it.
 */
package com.dranenor.speedtestengine.reporting;

import OKL.DevMetrics;
import OKL.LocationResult;
import OKL.Report;
import OKL.ReportStore;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class InProgressReportImpl implements InProgressReport {
    /**
     * Holds one subject per submission that has not yet finished merging; process() cannot save
     * while this list is non-empty.
     */
    private final List<CompletableSubject> pendingSubjects = new LinkedList<>();
    /**
     * Receives the save result in completeProcessing and is what process() returns once the state
     * is PROCESSED.
     */
    private final CompletableSubject completionSubject;
    /**
     * Gets the result of cancel after a delete; fetchAndComplete errors it with
     * AlreadyProcessedException, so a delete made after processing reports that error.
     */
    private final CompletableSubject deletionSubject;
    /**
     * Holds the subscriptions to submitted Singles so that delete can stop any serialization that
     * has not yet delivered.
     */
    private final CompositeDisposable disposables;
    private final ReportRequest request;

    /**
     * Guards state, activeSubject and pendingSubjects; no subject is signalled while it is held.
     */
    private final Lock lock = new ReentrantLock();

    private ReportState state = ReportState.ACTIVE;

    /**
     * The subject handed to process() callers before the save finishes; every such call shares it
     * until completeProcessing or delete takes it.
     */
    private CompletableSubject activeSubject;

    public InProgressReportImpl(ReportRequest request) {
        this.disposables = new CompositeDisposable();
        this.completionSubject = CompletableSubject.create();
        this.deletionSubject = CompletableSubject.create();
        this.request = request;
    }

    /**
     * Must be called under the lock; lazy creation makes repeated process() calls return the same
     * subject.
     */
    private CompletableSubject getOrCreateActiveSubject() {
        if (activeSubject == null) {
            activeSubject = CompletableSubject.create();
        }

        return activeSubject;
    }

    @Override
    public Completable delete() {
        List<CompletableSubject> subjectsToFail = new ArrayList<>();
        lock.lock();
        try {
            if (state == ReportState.DELETED) {
                return deletionSubject;
            }

            if (state == ReportState.PROCESSED) {
                return deletionSubject;
            }

            state = ReportState.DELETED;

            if (activeSubject != null) {
                subjectsToFail.add(activeSubject);
                activeSubject = null;
            }
            subjectsToFail.addAll(pendingSubjects);
            pendingSubjects.clear();
        } finally {
            lock.unlock();
        }

        // Disposal happens outside the lock; it stops Singles that have not yet emitted from
        // reaching submitReport or failSubmission.
        disposables.dispose();

        DeletePreemptedException error = new DeletePreemptedException();

        for (CompletableSubject subject : subjectsToFail) {
            subject.onError(error);
        }

        // cancel clears the report on the executor, and deletionSubject takes on its completion or
        // error.
        request.cancel().subscribe(deletionSubject);

        return deletionSubject;
    }

    /**
     * Callers set the state to PROCESSED and release the lock first. The save's outcome becomes a
     * LocationResult for completeProcessing. onErrorComplete keeps the error, which doOnError has
     * already handled, from reaching the bare subscribe(), because that subscribe has no error
     * handler.
     */
    protected void fetchAndComplete() {
        // The save runs on the request's executor, after report creation.
        request.save().doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
                LocationResult lr = LocationResult.failure(throwable);
                completeProcessing(lr);
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                LocationResult lr = LocationResult.success(null);
                completeProcessing(lr);
            }
        }).onErrorComplete().subscribe();

        // This runs right after subscribing to the save, so a later delete returns an
        // already-errored deletionSubject.
        deletionSubject.onError(new AlreadyProcessedException());
    }


    @Override
    public Completable process() {
        lock.lock();
        // needFetch defers the save to the finally block, after unlock. The return expression is
        // evaluated first, so the active subject exists before fetchAndComplete can complete it.
        boolean needFetch = false;
        try {
            if (state == ReportState.ACTIVE) {
                // Example: with no pending submissions the save starts now; with two pending, the
                // state waits in PROCESS_PENDING until removeSubject drops the second one.
                if (pendingSubjects.isEmpty()) {
                    state = ReportState.PROCESSED;
                    needFetch = true;
                    return getOrCreateActiveSubject();
                } else {
                    // There are still submit calls that must be completed
                    // before the process call can be finished.
                    state = ReportState.PROCESS_PENDING;
                    return getOrCreateActiveSubject();
                }
            } else if (state == ReportState.DELETED) {
                // Every call after deletion gets a fresh error rather than a shared subject.
                return Completable.error(new AlreadyDeletedException());
            } else if (state == ReportState.PROCESS_PENDING) {
                return getOrCreateActiveSubject();
            } else if (state == ReportState.PROCESSED) {
                // The state is PROCESSED as soon as the save starts, so this subject may still be
                // waiting for the save result when it is returned.
                return completionSubject;
            } else {
                throw new IllegalStateException("Unhandled state: " + state);
            }
        } finally {
            lock.unlock();

            if (needFetch) {
                fetchAndComplete();
            }
        }
    }

    /**
     * Both completionSubject and any outstanding active subject receive the same outcome; clearing
     * activeSubject stops a later delete from signalling it again.
     */
    protected void completeProcessing(final LocationResult lr) {
        List<CompletableSubject> subjectsToComplete = new ArrayList<>();
        lock.lock();

        try {
            state = ReportState.PROCESSED;

            subjectsToComplete.add(completionSubject);

            if (activeSubject != null) {
                subjectsToComplete.add(activeSubject);
                activeSubject = null;
            }
        } finally {
            lock.unlock();
        }

        for (CompletableSubject subject : subjectsToComplete) {
            // Success completes each subject, and failure errors each one with the save's
            // exception.
            if (lr.isSuccess()) {
                subject.onComplete();
            } else {
                subject.onError(lr.getError());
            }
        }
    }

    @Override
    public Completable submit(final Single<JSONObject> serializedReport) {
        lock.lock();
        boolean locked = true;
        try {
            if (state == ReportState.ACTIVE) {
                final CompletableSubject subject = CompletableSubject.create();
                // Registering before the unlock means a process() call that races with this submit
                // already sees it as pending.
                pendingSubjects.add(subject);

                // The report is subscribed to outside of the lock
                lock.unlock();
                locked = false;

                serializedReport.subscribe(new SingleObserver<JSONObject>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        // Recorded so that delete can dispose of serializations that have not yet
                        // emitted.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(final JSONObject o) {
                        // The submission stays pending until the merge on the executor finishes,
                        // not just until serialization succeeds.
                        submitReport(subject, o);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // A failed serialization still counts as finished, so it cannot block a
                        // pending process().
                        failSubmission(subject, e);
                    }
                });

                return subject;
            } else if (state == ReportState.DELETED) {
                AlreadyDeletedException retval = new AlreadyDeletedException();
                // The rejection is logged and also returned to the caller as an error.
                DevMetrics.logException(retval);
                return Completable.error(retval);
            } else if (state == ReportState.PROCESSED || state == ReportState.PROCESS_PENDING) {
                // Once process() has been called, new data is refused even if the save has not run
                // yet.
                AlreadyProcessedException retval = new AlreadyProcessedException();
                DevMetrics.logException(retval);
                return Completable.error(retval);
            } else {
                // Any state not handled above is unexpected.
                throw new IllegalStateException("Unhandled state: " + state);
            }
        } finally {
            if (locked) {
                lock.unlock();
            }
        }
    }

    /**
     * The subject is removed from the pending list before it is signalled. If it was the last one
     * during PROCESS_PENDING, the save starts before the submitter sees completion. A failed merge
     * releases the report exactly like a successful one.
     */
    protected void submitReport(final CompletableSubject subject, final JSONObject report) {
        request
                .send(report)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        removeSubject(subject);
                        subject.onComplete();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        removeSubject(subject);
                        subject.onError(e);
                    }
                });
    }

    /**
     * Frees the pending slot first, then passes the serialization error to the submitter.
     */
    protected void failSubmission(final CompletableSubject subject, final Throwable throwable) {
        removeSubject(subject);
        subject.onError(throwable);
    }

    /**
     * Example: in PROCESS_PENDING with two pending, the first removal leaves one and returns; the
     * second leaves zero, sets PROCESSED and starts the save outside the lock. After a delete the
     * list is already empty and the state is DELETED, so nothing happens.
     */
    private void removeSubject(CompletableSubject subject) {
        lock.lock();
        try {
            pendingSubjects.remove(subject);

            if (state != ReportState.PROCESS_PENDING || !pendingSubjects.isEmpty()) {
                return;
            }
            state = ReportState.PROCESSED;
        } finally {
            lock.unlock();
        }
        fetchAndComplete();
    }

    /**
     * Wraps the underlying Report and runs every operation on it as a task on the executor. The
     * creation task is queued in the constructor, and later tasks read reportHandle, so their
     * order depends on the executor running tasks in submission order.
     */
    static class ReportRequest {
        private final Executor executor;
        private final LocationReportSaver reportStore;
        /**
         * Stays null until the creation task queued by the constructor has run.
         */
        private Report reportHandle;

        public ReportRequest(final Executor executor,
                             final ReportStore reportBuilder,
                             final String trigger,
                             final int timeoutSeconds,
                             final LocationReportSaver reportStore) {
            this.executor = executor;
            this.reportStore = reportStore;

            // Creation is queued rather than run on the calling thread, so the constructor returns
            // before the report exists.
            executor.execute(() -> {
                reportHandle = reportBuilder.createReport(trigger, timeoutSeconds);
            });
        }

        public Completable save() {
            return Completable.create(emitter -> {
                // Runs on the executor, so it is ordered after report creation, assuming a serial
                // executor.
                reportStore.storeWithLocation(reportHandle);
                emitter.onComplete();
            }).subscribeOn(Schedulers.from(executor));
        }

        /**
         * Clearing is deferred until subscription and runs on the executor after earlier queued
         * tasks.
         */
        public Completable cancel() {
            return Completable.create(emitter -> {
                reportHandle.clearReport();
                emitter.onComplete();
            }).subscribeOn(Schedulers.from(executor));
        }

        /**
         * The merge runs inside subscribeActual, so it happens once per subscription, on the
         * executor. It reads the current JSON, merges the data into it and writes the result back;
         * each subscriber repeats the merge.
         */
        public Completable send(JSONObject data) {
            return new Completable() {
                @Override
                protected void subscribeActual(CompletableObserver completableObserver) {
                    JsonReportBuilder builder = new JsonReportBuilder(reportHandle.getReportJson());
                    builder.merge(data);
                    reportHandle.setReportJson(builder.getJson());
                    completableObserver.onComplete();
                }
            }.subscribeOn(Schedulers.from(executor));
        }
    }

    private enum ReportState {
        // Indicates that the InProgressReport can be appended
        // to with data.
        ACTIVE,

        /**
         * Terminal state set by delete; later submit and process calls return
         * AlreadyDeletedException.
         */
        DELETED,
        /**
         * process() was called while submissions were outstanding; the last one to finish moves
         * the report to PROCESSED.
         */
        PROCESS_PENDING,
        /**
         * The save has been started or has finished; submit and delete are refused.
         */
        PROCESSED
    }
}
