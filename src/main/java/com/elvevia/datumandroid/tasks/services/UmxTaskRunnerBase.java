/*
 * Base for an Android service that runs test sets, keeping its runner state and a count of state
 * changes since it last went idle. navigateTo sets a new state without checks, so any test of
 * whether a move is allowed has to be made with canNavigateTo beforehand.
 */
package com.elvevia.datumandroid.tasks.services;

import android.app.Service;

public abstract class UmxTaskRunnerBase extends Service {

    public enum  RunnerState {
        IDLE,
        PREPARING,
        BUSY,
        BUSY_PAUSING,
        BUSY_PAUSED,
        BUSY_WAITING,
        BUSY_STOPPING
    }

    protected RunnerState mRunnerState = RunnerState.IDLE;
    protected int mStateTransitions;

    protected void navigateTo(RunnerState newState) {
        this.mRunnerState = newState;
        this.mStateTransitions++;

        // Counter example: going from IDLE to PREPARING gives 1, then BUSY gives 2, and returning
        // to IDLE resets it to 0.
        if (this.mRunnerState == RunnerState.IDLE) this.mStateTransitions = 0;
    }

    /**
     * Only BUSY_PAUSING, BUSY, BUSY_STOPPING and BUSY_WAITING have rules here; asking for IDLE,
     * PREPARING or BUSY_PAUSED always returns false. BUSY_STOPPING is allowed from any state
     * except IDLE and BUSY_STOPPING itself.
     */
    protected boolean canNavigateTo(RunnerState newStatus) {
        boolean result = false;

        if (newStatus == RunnerState.BUSY_PAUSING) {
            result = (mRunnerState == RunnerState.BUSY || mRunnerState == RunnerState.BUSY_PAUSING || mRunnerState == RunnerState.BUSY_WAITING);

        } else if (newStatus == RunnerState.BUSY) {
            result = (mRunnerState == RunnerState.BUSY_PAUSED || mRunnerState == RunnerState.BUSY_PAUSING || mRunnerState == RunnerState.BUSY_WAITING);

        } else if (newStatus == RunnerState.BUSY_STOPPING) {
            result = (!(mRunnerState == RunnerState.IDLE || mRunnerState == RunnerState.BUSY_STOPPING));

        } else if (newStatus == RunnerState.BUSY_WAITING) {
            result = (mRunnerState == RunnerState.BUSY_PAUSED || mRunnerState == RunnerState.BUSY_PAUSING);

        }

        return result;
    }

    public RunnerState getTaskRunnerState() {
        return this.mRunnerState;
    }

    public int getTaskRunnerStateTransitions() {
        return this.mStateTransitions;
    }

    /**
     * Indicates if there is currently a test set being run
     *
     * @return true if a test set is running, false otherwise
     */
    public boolean isRunningTest() {
        return mRunnerState != RunnerState.IDLE;
    }

}
