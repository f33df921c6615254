package com.jalririx.ts.core.test;

/**
 * Represents status of the test
 */
public class Status {
    /**
     * Enumeration for test states
     */
    public enum State {
        /**
         * Declaration order sets ordinal() and values() order, and it does not follow the
         * lifecycle order created, queued, scheduled, running.
         */
        RUNNING("Executing"),
        COMPLETED("Finished"),
        CREATED("Created"),
        QUEUED("Queued"),
        SCHEDULED("Scheduled");

        /**
         * Name of the test state for the UI
         */
        private String nameForUI;

        /**
         * Constructor.
         *
         * @param nameForUI name of the test state for the UI
         */
        private State(final String nameForUI) {
            this.nameForUI = nameForUI;
        }

        /**
         * Get the name of the test state for the UI.
         *
         * @return name
         */
        public String getNameForUI() {
            return this.nameForUI;
        }
    }

    /**
     * If state is running, this contains (from 0% to 100%) indication of progress.
     */
    private int progress;

    /**
     * Status message.
     */
    private String message;

    /**
     * State of the test (scheduled, queued, executing,...)
     */
    private final State state;

    /**
     * Completed always reports progress 100, so callers need not set it.
     */
    public static Status completed() {
        return new Status(Status.State.COMPLETED).setProgress(100);
    }

    public static Status scheduled() {
        return new Status(Status.State.SCHEDULED);
    }

    public static Status created() {
        return new Status(Status.State.CREATED);
    }

    public static Status queued() {
        return new Status(Status.State.QUEUED);
    }

    /**
     * The value is stored as given; nothing limits it to the range 0 to 100.
     */
    public static Status running(int progress) {
        return new Status(Status.State.RUNNING).setProgress(progress);
    }

    /**
     * Returns this so that it can be chained onto the factory methods.
     */
    public Status setMessage(final String message) {
        this.message = message;
        return this;
    }

    /**
     * Constructor.
     *
     * @param state state of the test
     */
    public Status(final State state) {
        // Every state starts at progress 0; only completed() and running() change it.
        this.state = state;
        this.progress = 0;
    }

    /**
     * Get status message.
     *
     * @return status message
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Set progress.
     *
     * @param progress progress as number from 0 to 100 indicating progress.
     * @return this status
     */
    public Status setProgress(final int progress) {
        this.progress = progress;
        return this;
    }

    /**
     * Getter for test progress
     *
     * @return test progress
     */
    public int getProgress() {
        return this.progress;
    }

    /**
     * Getter for state.
     *
     * @return state of the test
     */
    public State getState() {
        return this.state;
    }

    public boolean isCompleted() {
        return this.getState() == State.COMPLETED;
    }

    /**
     * Equality looks only at the state: progress and message are ignored, so running(10) equals
     * running(90). hashCode is not overridden to match.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Status)) {
            return false;
        }
        final Status other = (Status) o;
        return other.state.equals(this.state);
    }
}
