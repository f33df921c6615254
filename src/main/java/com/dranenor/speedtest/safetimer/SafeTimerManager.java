/*
 * Runs callbacks after a delay using one wake-up alarm on the elapsed-realtime clock, and flushes
 * every queued callback at once when the idle signal turns true. schedule stamps a trigger time
 * and posts the entry to the main scheduler. There, enqueue keeps pendingTimers sorted and
 * scheduleAlarm keeps one alarm set for the earliest entry. When that alarm arrives, AlarmReceiver
 * calls onAlarmFired, which fires the due entries and rearms for the next one. observeIdle must be
 * called for idle changes to be seen; until then idle stays false and timers wait for the alarm.
 */
package com.dranenor.speedtest.safetimer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.dranenor.speedtest.sdk.SpeedtestSDK;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import timber.log.Timber;

import OKL.ErrorReporter;
import OKL.AndroidVersion;
import OKL.IdleStateSource;
import OKL.Clock;

// Schedules timers through AlarmManager and fires all pending timers at once when the device becomes idle
public class SafeTimerManager {

    /**
     * Receives the alarm broadcast; onReceive runs on the app's main thread, so onAlarmFired works
     * on pendingTimers on the same thread as the main-scheduler tasks.
     */
    public static class AlarmReceiver extends BroadcastReceiver {

        /**
         * Starts null for a receiver the system creates; onReceive fills it through the SDK
         * instance on first use.
         */
        @Inject
        SafeTimerManager safeTimerManager;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Inject only when needed, so a receiver that is already injected skips the SDK
            // lookup.
            if (safeTimerManager == null) {
                SpeedtestSDK.Companion.getInstance().injectAlarmReceiver(this);
            }
            safeTimerManager.onAlarmFired();
        }

    }

    /**
     * Pairs the registered PendingIntent with the trigger time it was set for, so scheduleAlarm
     * can compare it with the earliest pending timer and cancel it later.
     */
    private static class AlarmHandle {

        private final AlarmManager alarmManager;
        private final PendingIntent pendingIntent;
        private final long triggerTime;

        public AlarmHandle(AlarmManager alarmManager, PendingIntent pendingIntent, long triggerTime) {
            this.alarmManager = alarmManager;
            this.pendingIntent = pendingIntent;
            this.triggerTime = triggerTime;
        }

        public long getTriggerTime() {
            return triggerTime;
        }

        /**
         * Cancels through the same PendingIntent that was passed to set, which is how AlarmManager
         * matches the alarm to remove.
         */
        public void cancel() {
            alarmManager.cancel(pendingIntent);
        }

    }

    private final Context context;
    private final Clock clock;
    private final AlarmManager alarmManager;
    /**
     * Kept sorted by trigger time, earliest first; onAlarmFired stops at the first entry not yet
     * due and scheduleAlarm reads index 0, so both depend on that order.
     */
    private final List<TimerEntry> pendingTimers = new LinkedList<>();
    /**
     * Null when no alarm is registered; otherwise the alarm set for the earliest trigger time
     * known when it was set.
     */
    private AlarmHandle currentAlarm;
    /**
     * Last idle value applied by onIdleChanged; it starts false, so timers queue until an idle
     * signal arrives.
     */
    private boolean idle = false;
    private final IdleStateSource idleMonitor;
    private final Scheduler mainScheduler;

    public interface TimerHandle {
        void cancel();
    }

    /**
     * A queued timer, which is also the handle returned to callers; triggerTime is on the
     * SystemClock.elapsedRealtime base, the same base the alarm uses.
     */
    class TimerEntry implements TimerHandle {
        private final Executor executor;
        private final Runnable callback;
        private final long triggerTime;
        /**
         * Atomic because cancel may run on any caller thread while enqueue reads the flag on the
         * main scheduler.
         */
        private final AtomicBoolean cancelled = new AtomicBoolean(false);

        public TimerEntry(long triggerTime, Executor executor, Runnable callback) {
            this.triggerTime = triggerTime;
            this.executor = executor;
            this.callback = callback;
        }

        /**
         * Reason is 0 when the alarm delivered the timer and 1 when the idle path did, and it is
         * only logged; the callback runs on the entry's executor, not on the thread that fires it.
         */
        public void fire(int reason) {
            Timber.v("Safe timer fired reason=%s", reason);
            executor.execute(callback);
        }

        public boolean isCancelled() {
            return cancelled.get();
        }

        @Override
        public void cancel() {
            // The flag is set before the removal is posted, so an enqueue from schedule that has
            // not run yet sees it and drops the entry instead of queueing it.
            cancelled.set(true);
            Completable.fromCallable(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // Removal runs on the main scheduler, in order with enqueue; if the entry
                    // already fired or was never queued, removeEntry finds nothing and leaves the
                    // alarm as it is.
                    manager().removeEntry(TimerEntry.this);
                    return null;
                }
            })
                    .subscribeOn(mainScheduler)
                    .subscribe();
        }

        public long getTriggerTime() {
            return triggerTime;
        }

        /**
         * Reaches the outer manager from inside the anonymous Callable, where this refers to the
         * Callable.
         */
        final SafeTimerManager manager() {
            return SafeTimerManager.this;
        }
    }

    public SafeTimerManager(
            Context context,
            Clock clock,
            AlarmManager alarmManager,
            IdleStateSource idleMonitor
    ) {
        this.context = context;
        this.clock = clock;
        this.alarmManager = alarmManager;
        this.idleMonitor = idleMonitor;
        this.mainScheduler = AndroidSchedulers.mainThread();
    }

    private void scheduleAlarm() {
        // With no timers left, any registered alarm is dropped so the device is not woken for
        // nothing.
        if (pendingTimers.isEmpty()) {
            // Nothing to schedule
            AlarmHandle handle = currentAlarm;
            currentAlarm = null;
            if (handle != null) {
                handle.cancel();
            }
            return;
        }

        long newTriggerTime = pendingTimers.get(0).getTriggerTime();
        // -1 stands for no registered alarm.
        long currentTriggerTime = currentAlarm == null ? -1 : currentAlarm.getTriggerTime();
        // Example: a current alarm at 5000 with the earliest timer at 8000 is kept; it fires,
        // finds nothing due, and rearms for 8000. An earliest timer at 3000 instead falls through
        // and replaces the alarm.
        if (currentTriggerTime != -1 && currentTriggerTime <= newTriggerTime) {
            // currentAlarm will fire before next pending timer,
            // no need to reschedule
            return;
        }

        Intent intent = new Intent(context, AlarmReceiver.class);

        Timber.d("Scheduling alarm for safe timer");

        int flags = 0;
        // FLAG_IMMUTABLE exists only from API 23 (M), so it is added only on those versions.
        if (AndroidVersion.getSdkInt() >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // The intent and request code are the same each time, so this matches the PendingIntent of
        // any alarm already set, and set below replaces that alarm rather than adding a second
        // one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        currentAlarm = new AlarmHandle(alarmManager, pendingIntent, newTriggerTime);
        // ELAPSED_REALTIME_WAKEUP takes a time on the elapsedRealtime base, matching schedule, and
        // wakes the device when due; a late delivery is covered because onAlarmFired fires every
        // entry at or before the actual time.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, newTriggerTime, pendingIntent);
    }

    /**
     * Runs on the main scheduler. A cancelled entry is dropped; while idle, the others fire right
     * away and are never queued.
     */
    protected void enqueue(final TimerEntry entry) {
        if (entry.isCancelled()) {
            return;
        }
        if (idle) {
            entry.fire(1);
            return;
        }
        pendingTimers.add(entry);
        // Sorting after each add puts the earliest trigger at index 0; entries with equal times
        // keep insertion order because Collections.sort is stable.
        Collections.sort(pendingTimers, new Comparator<TimerEntry>() {
            @Override
            public int compare(TimerEntry lhs, TimerEntry rhs) {
                // Compares Long values instead of subtracting, so times far apart cannot overflow
                // an int result.
                return Long.valueOf(lhs.getTriggerTime()).compareTo(rhs.getTriggerTime());
            }
        });
        // The alarm is reset only if the new entry is earlier than the registered alarm or no
        // alarm exists.
        scheduleAlarm();
    }

    public void observeIdle() {
        // Idle values are moved to the main scheduler, so onIdleChanged changes the list on the
        // same thread as enqueue.
        idleMonitor.observeState().observeOn(mainScheduler).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // Errors and completion are reported rather than thrown; either one ends the
                // subscription, after which idle stays at its last value.
                ErrorReporter.report(e, null, 2);
            }

            @Override
            public void onComplete() {
                ErrorReporter.report(new RuntimeException("Idle monitor should not complete"), null, 2);
            }

            @Override
            public void onNext(Boolean isIdle) {
                onIdleChanged(isIdle);
            }
        });
    }

    protected void onIdleChanged(Boolean idle) {
        // Only a real change acts; for example, false followed by false does nothing.
        if (idle == this.idle) {
            return;
        }
        this.idle = idle;

        // Leaving idle needs no work: the list was emptied on entering idle, and enqueue starts
        // queueing again from here.
        if (!idle) {
            return;
        }

        // Copy and clear before firing; every queued entry fires now with reason 1, even one whose
        // trigger time is still far off.
        List<TimerEntry> timers = new LinkedList<>(pendingTimers);
        pendingTimers.clear();

        // With nothing queued, the alarm is no longer needed.
        AlarmHandle handle = currentAlarm;
        currentAlarm = null;
        if (handle != null) {
            handle.cancel();
        }

        for (TimerEntry entry : timers) {
            entry.fire(1);
        }

    }

    public TimerHandle schedule(long delayMs, Executor executor, Runnable callback) {
        // Example: at elapsed time 100000, a 30000 ms delay gives trigger time 130000; a zero or
        // negative delay gives a time already past, which the next alarm fires at once.
        long triggerTime = SystemClock.elapsedRealtime() + delayMs;
        TimerEntry entry = new TimerEntry(triggerTime, executor, callback);
        // Queueing is posted, so the handle returns before the entry is in the list; a cancel in
        // that gap is caught by the flag that enqueue checks.
        Completable.fromCallable(new TimerCallable(entry))
                .subscribeOn(mainScheduler)
                .subscribe();
        return entry;
    }

    /**
     * Queues a newly scheduled timer; schedule runs it on the main scheduler, where every change
     * to the pending timers is made.
     */
    private final class TimerCallable implements Callable<Object> {
        private final TimerEntry entry;

        TimerCallable(TimerEntry entry) {
            this.entry = entry;
        }

        @Override
        public Object call() {
            enqueue(entry);
            return null;
        }
    }

    protected void onAlarmFired() {
        // The alarm that triggered this call is spent, so it is cleared first and scheduleAlarm
        // then sets a new one instead of keeping the old one.
        currentAlarm = null;
        long now = SystemClock.elapsedRealtime();
        ArrayList<TimerEntry> firingTimers = new ArrayList<>();
        // The list is sorted, so the scan stops at the first entry not yet due. Example: at now
        // 10000 with [9000, 10000, 12000], the first two fire and the alarm is reset for 12000.
        Iterator<TimerEntry> iterator = pendingTimers.iterator();
        while (iterator.hasNext()) {
            TimerEntry entry = iterator.next();
            if (entry.getTriggerTime() > now) {
                break;
            }
            // Due entries are removed and collected during the scan, and fired only after the loop
            // ends.
            iterator.remove();
            firingTimers.add(entry);
        }
        for (TimerEntry entry: firingTimers) {
            entry.fire(0);
        }
        // Sets the alarm for the new earliest entry, or leaves none if the list is now empty.
        scheduleAlarm();
    }

    protected void removeEntry(TimerEntry entry) {
        // Only an actual removal can change the earliest entry, so only then is the alarm
        // reconsidered.
        if (pendingTimers.remove(entry)) {
            scheduleAlarm();
        }
    }

}
