package com.elvevia.datumandroid.tasks.services;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.configurationservers.MediaServerSelector;
import com.elvevia.datumandroid.firebase.UmxFCMConsumer;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.config.BaseTaskConfig;
import com.elvevia.datumandroid.tasks.config.MediaServer;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.datumandroid.utils.MathUtil;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.umx.models.DMSServerVersionInfo;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

public class FragmentCompatibleTaskRunnerService extends UmxTaskRunnerBase implements MediaServerSelector.MediaServerSelectorEventListener, DataUploaderServer.DataUploaderEventListener, DatumLabController.DatumLabControllerListener {
    private int mPauseRequestState;
    private String mPauseRequestResults;
    private int mResumeTaskId;
    private int mResumeCycle;
    private long mResumeAbsTime;
    private String mResumeAtPoint;
    private long mFirstCycleStartTime;
    private boolean mDeviceAutomationMode;
    private boolean mSyncAutomationMode;
    private String mSkippedTasks;
    private String mInterleavingType;
    private String mPreRunnerState;

    private HashMap<String, String> mResultFileTags;

    Vector<Bundle> testCycleResults;
    Vector<Bundle> supportedTaskQueue;
    int currentQueueIndex;
    private TaskRunnerEventListener mListener;
    private AtomicInteger mChangeCyclesRequested;

    /**
     * Returns true whenever a request was pending, even if the runner did not end up paused, so
     * the caller treats the cycle as intercepted and lets the waiting thread resume it.
     */
    private boolean performPause() {
        // Records the total before any requested change, so updateTestCycles can refuse to shrink
        // the run below it.
        DataModel.pausedTotalCycles = DataModel.totalCycles;

        boolean isPaused = false;
        // a non-zero request state means a pause or resume request is pending
        if (mPauseRequestState != 0) {
            // 1 repositions to the resume point, 2 pauses, 10 and 11 wait; other values fall back
            // to BUSY_PAUSED.
            int pauseTo = mPauseRequestState;
            // Cleared before acting so one request is handled only once.
            mPauseRequestState = 0;

            if (pauseTo == 1) {
                // Resuming at a cycle-complete point starts the next cycle at its first task;
                // otherwise the task id is looked up with no time adjustment (-1).
                if ("action_notify_cycle_complete".equals(mResumeAtPoint)) {
                    resumeToNextCycle(mResumeCycle);
                } else {
                    resumeTo(mResumeCycle, mResumeTaskId, -1);
                }
                mResumeTaskId = -1;
                mResumeCycle = -1;
            }
            RunnerState state = RunnerState.BUSY_PAUSED;
            if (pauseTo == 1) {
                // Interleaving tests stay paused only when the pause hit a task and the runner was
                // already paused; otherwise they wait.
                if (isInterleavingTest()) {
                    if ("action_pause_task".equalsIgnoreCase(mResumeAtPoint)
                            && RunnerState.BUSY_PAUSED.toString().equalsIgnoreCase(mPreRunnerState)) {
                        state = RunnerState.BUSY_PAUSED;
                    } else {
                        state = RunnerState.BUSY_WAITING;
                    }
                } else if (!"action_pause_task".equalsIgnoreCase(mResumeAtPoint)
                        && mDeviceAutomationMode && !mSyncAutomationMode)
                {
                    state = RunnerState.BUSY;
                } else {
                    state = RunnerState.BUSY_PAUSED;
                }
            } else if (pauseTo == 2) {
                state = RunnerState.BUSY_PAUSED;
            } else if (pauseTo == 10 || pauseTo == 11) {
                state = RunnerState.BUSY_WAITING;
            }

            navigateTo(state);

            // Checked after navigateTo because the resulting state, not the requested one, decides
            // whether onPaused runs.
            if (mRunnerState == RunnerState.BUSY_PAUSED || mRunnerState == RunnerState.BUSY_WAITING) {
                isPaused = true;
            }

            if (isPaused) {
                onPaused();
            }
            updateTestCycles(true);

            // wait for pause busy to resume test
            waitToResumeTesting(isPaused);

            // Reported as paused regardless, since the waiting thread now owns resuming.
            isPaused = true;
        } else {
            updateTestCycles(false);
        }
        return isPaused;
    }

    /**
     * Polls every 500 ms on a background thread until the runner leaves BUSY_PAUSED and
     * BUSY_WAITING, then repositions the run and broadcasts the resume action.
     */
    private void waitToResumeTesting(final boolean justPaused) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RunnerState mPreState = mRunnerState;
                while (mRunnerState == RunnerState.BUSY_PAUSED || mRunnerState == RunnerState.BUSY_WAITING) {
                    SystemClock.sleep(500);

                    // keep the saved snapshot in step with runner state changes while paused
                    if (justPaused && !(mPreState == mRunnerState)) {
                        updateSnapshot();
                        mPreState = mRunnerState;
                    }

                    updateTestCycles(true);
                }
                // Captured before resumeTo so a cycle jump can be detected and the finished
                // cycle's result file written.
                int cyclesCompleted = DataModel.cyclesCompleted;
                int currentTaskIndex = currentQueueIndex;
                resumeTo(mResumeCycle, mResumeTaskId, mResumeAbsTime);
                if (DataModel.cyclesCompleted > cyclesCompleted) {
                    createCycleResultFile(cyclesCompleted + 1);
                }

                // prepare skipped task list of e.g. C2TMyTest
                buildSkippedTaskList(cyclesCompleted, currentTaskIndex, DataModel.cyclesCompleted, currentQueueIndex);

                InternalCommunication.broadcastShowOrHideOverlay(getApplicationContext(), null);                

                broadcast(new Intent("action_prepare2start_test_resume"));
            }
        }).start();
    }

    /**
     * Appends "C<cycle>T<taskId>" entries, joined by "|", for every queue position from the
     * current cycle/index up to, but not including, the target one. Example: cycle 0, index 2 of a
     * 3-task queue, target cycle 1 index 1 adds C1T<id2>, C2T<id0>. Stops if the current cycle
     * passes the target.
     */
    private void buildSkippedTaskList(int currentCycle, int currentTaskIndex, int skip2Cycle, int skip2TaskIndex) {
        if (supportedTaskQueue == null || supportedTaskQueue.isEmpty()) {
            return;
        }
        // Equal start and target adds nothing; a target behind the start ends at the cycle check
        // below.
        while (skip2Cycle != currentCycle || skip2TaskIndex != currentTaskIndex) {
            if (currentCycle > skip2Cycle) {
                break;
            }
            String taskId = "C" + (currentCycle + 1) +
                    "T" + (supportedTaskQueue.get(currentTaskIndex)).getString("taskId");
            if (mSkippedTasks != null && !mSkippedTasks.isEmpty()) {
                mSkippedTasks += "|" + taskId;
            } else {
                mSkippedTasks = taskId;
            }

            // Wraps to index 0 of the next cycle once the queue end is passed, so the walk spans
            // cycle boundaries.
            currentTaskIndex++;
            if (currentTaskIndex >= supportedTaskQueue.size()) {
                currentTaskIndex = 0;
                currentCycle ++;
            }
        }
    }

    /**
     * Persists a breakpoint only in device automation mode. Results are included for a pause at a
     * task, or at a cycle start when pause results exist. The task index is 0 except for task
     * pauses.
     */
    private void takeSnapshot(String breakPoint) {
        if (!mDeviceAutomationMode) {
            return;
        }

        String results = "";
        if ("action_pause_task".equals(breakPoint)) {
            RealtimeKpiTracker.getInstance().markRowsToUpload();
            results = DataUploaderServer.constructResultsCSV(DataModel.cyclesCompleted + 1, testCycleResults, mResultFileTags, mPauseRequestResults, false);
        } else if ("action_start_test_cycle".equals(breakPoint)) {
            if (mPauseRequestResults != null && !mPauseRequestResults.isEmpty()) {
                RealtimeKpiTracker.getInstance().markRowsToUpload();
                results = DataUploaderServer.constructResultsCSV(DataModel.cyclesCompleted + 1, testCycleResults, mResultFileTags, mPauseRequestResults, false);
            }
        }

        int currentTaskIndex = 0;
        if ("action_pause_task".equals(breakPoint)) {
            currentTaskIndex = currentQueueIndex;
        }
        UmxBreakPoint bo = UmxBreakPoint.getInstance();
        bo.setProjectName(DataModel.getCurrentProjectName());
        bo.setTestSetName(DataModel.selectedTestSetName);
        bo.setIpResolutionTime(BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_SINGLE);
        bo.setIpPrefResolutionTime(BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_DUAL);
        bo.setM2mPairs(UmxFCMConsumer.getInstance().getM2MPairsStr());
        bo.setUploadResultsDuration(BaseTaskConfig.CYCLE_SYNC_PADDING);
        bo.setGroupExecutionId(UmxFCMConsumer.getInstance().getGroupExecutionId());
        bo.setAutomationTag(UmxFCMConsumer.getInstance().getAutomationTag());
        bo.setTotalCycles(DataModel.totalCycles);
        bo.setFirstCycleStartTime(mFirstCycleStartTime);
        bo.setTaskCycle(DataModel.cyclesCompleted + 1);
        // A task id that does not parse is stored as 0.
        bo.setTaskId(MathUtil.parseIntValue((supportedTaskQueue.get(currentTaskIndex)).getString("taskId"), 0));
        bo.setResults(results);
        bo.setBreakPoint(breakPoint);
        bo.setSkippedTasks(mSkippedTasks);
        bo.setInterleavingType(mInterleavingType);
        bo.setRunnerState(mRunnerState.toString());
        bo.save();
        UmxLogger.i("FCTaskRunnerService", "RAUTO:snapshot " + bo.getTaskCycle() + "/" + bo.getTaskId() + "/" + breakPoint);
    }

    private void updateSnapshot() {
        if (!mDeviceAutomationMode) {
            return;
        }

        UmxBreakPoint bo = UmxBreakPoint.getInstance();
        bo.setRunnerState(mRunnerState.toString());
        bo.save();
    }

    private void removeSnapshot() {
        if (mDeviceAutomationMode) {
            UmxBreakPoint.getInstance().delete();
        }
    }

    private void resumeTo(int cycle, int taskId, long resumeAbsTime) {
        UmxLogger.i("FCTaskRunnerService", "RAUTO:resume to " + cycle + "/" + taskId + "/" + resumeAbsTime);
        // Cycles are 1-based here; cyclesCompleted is set to one less so the given cycle runs
        // next. Non-positive values leave it unchanged.
        if (cycle > 0) {
            DataModel.cyclesCompleted = cycle - 1;
        }
        // A negative task id keeps the current queue position and reads its id for the timing
        // calculation. An id not found in the queue also leaves the position unchanged.
        if (taskId >= 0) {
            for (int i = 0; i < supportedTaskQueue.size(); i++) {
                if (supportedTaskQueue.get(i).getString("taskId").equalsIgnoreCase("" + taskId)) {
                    currentQueueIndex = i;
                    break;
                }
            }
        } else {
            if (supportedTaskQueue != null) {
                taskId = Integer.parseInt(supportedTaskQueue.get(currentQueueIndex).getString("taskId"));
            }
        }
        // Shifts the first-cycle start by the gap between the requested start and the task's
        // expected start, so later expected start times line up. Example: resuming at 10,000 ms
        // with the task expected at 7,000 ms adds 3,000 ms.
        if (resumeAbsTime > 0) {
            long wait4 = resumeAbsTime - getExpectedTaskStartTime("" + taskId, false);
            UmxLogger.i("FCTaskRunnerService", "RAUTO:resume test after " + wait4 + " milliseconds");
            mFirstCycleStartTime += wait4;
        }

        // update the current test task index
        DataModel.currentTaskIndex = currentQueueIndex;
    }

    private void resumeToNextCycle(int cycle) {
        UmxLogger.i("FCTaskRunnerService", "RAUTO:resume to next cycle:" + cycle);
        DataModel.cyclesCompleted = cycle;
        currentQueueIndex = 0;

        // update the current test task index
        DataModel.currentTaskIndex = currentQueueIndex;

        // if cycle count is reached cancel the remaining tasks
        if (!(DataModel.totalCycles <= 0) && DataModel.cyclesCompleted >= DataModel.totalCycles) {
            broadcast(new Intent("action_cancel_all_tasks"));
        }
    }

    /**
     * A pending value of -1 means no change; getAndSet consumes the request atomically. A change
     * is applied only for 0 or a count not below the total at pause time, and only if it differs
     * from the current total.
     */
    private void updateTestCycles(boolean updateUi) {
        int cycles = mChangeCyclesRequested.getAndSet(-1);
        if (cycles < 0) {
            return;
        }

        if ((cycles == 0 || cycles >= DataModel.pausedTotalCycles) && cycles != DataModel.totalCycles) {
            DataModel.totalCycles = cycles;
            if (mListener != null && updateUi) {
                mListener.onTestConfigurationChanged();
            }
        }
    }

    private DMSServerVersionInfo lookupMediaServerVersionInfo(String host, String taskType) {
        DMSServerVersionInfo serverVersionInfo;
        // These task types are not looked up on a media server; only the host is recorded.
        if ("PING".equals(taskType) || "TRACEROUTE".equals(taskType) || "WEBBROWSER_TASK".equals(taskType)) {
            serverVersionInfo = new DMSServerVersionInfo(host);
        } else {
            serverVersionInfo = (new MediaServer(host)).lookup(0, 0);
        }
        return serverVersionInfo;
    }
    
    /**
     * Creates the current task first, then resolves swap-host addresses off the main thread. The
     * start-next-task broadcast is sent only after swapHostFetchIp returns.
     */
    protected void initialTaskConfiguration() {
        Log.w("FCTaskRunnerService", "kickoffSwapHostThread");
        createCurrentTask();
        new Thread(new Runnable() {
            @Override
            public void run() {
                MLog.d("FCTaskRunnerService", "swapHostFetchIp:START");
                long sTime = System.currentTimeMillis();
                try {
                    swapHostFetchIp();
                } finally {
                    MLog.d("FCTaskRunnerService", "swapHostFetchIp:END. Duration " + (System.currentTimeMillis() - sTime) + " ms");
                }
                broadcast(new Intent("!1_action_start_next_task"));
            }
        }).start();
    }

    public interface TaskRunnerEventListener {
        void onFetchDeviceIpAddressStart();
        void onFetchDeviceIpAddressComplete(int result, String errMsg);

        /* basic task workflow event callbacks */
        void onTestingStart(boolean queueRunning);
        void onTaskStart();
        void onTaskComplete();
        void onCycleStart();
        void onCycleComplete();

        void onMediaServerRequestStart();
        void onMediaServerRequestProgress(int taskId);
        void onMediaServerRequestComplete(int result);

        void onDataUploadStart(boolean synchronous);
        void onDataUploadComplete();

        void onSwapHostIpAddressStart(boolean starting);
        void onSwapHostIpAddressComplete(int result, String tip);

        void onTestingPaused(String mediaHost, int mediaPort, String mediaSupport);
        void onTestingResumed();
        void onTestingEnd();

        void onTestConfigurationChanged();

        void onCallStart();
        void onCallEnd();
        void onCallRinging();
    }

}
