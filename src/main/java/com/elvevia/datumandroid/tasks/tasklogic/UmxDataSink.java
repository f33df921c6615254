package com.elvevia.datumandroid.tasks.tasklogic;

/**
 * Download side of a Cronet request: the callback thread marks it done (with an error message on
 * failure) while the task thread polls isDone.
 */
public class UmxDataSink {

    /**
     * Volatile so that the polling thread sees the callback thread's writes without locking.
     */
    private volatile boolean done;
    private volatile String errMsg;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Set this before setDone(true); a poller that then sees done also sees the message.
     */
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
