/*
 * Holds the common parameters of a testing task, read from an Android Bundle of string values.
 * importFrom reads the identity fields and refreshWith later reads the per-cycle fields, while
 * duration and the last-task flag change only through their setters. Every read goes through the
 * three-argument getStringTaskParameter, which the int, long and boolean readers wrap, so each
 * value is looked up as a string and parsed only when needed. Subclasses can use the same
 * protected readers for their own task-specific keys.
 */
package com.jalririx.umx.task;

import android.os.Bundle;

import com.jalririx.ts.core.enums.Initiator;

import java.io.Serializable;

/**
 * TaskConfig base class is for defining, storing, and retriving testing task
 * parameters. Base class holds the general parameters, and the derived classes
 * holds the parameters based on individual task.
 */
public abstract class TaskConfig extends CommonTaskConfig implements Serializable {

    private String taskName;
    private String taskType;
    private int taskId;
    private long target;
    private String mobileId;
    private String initiator;
    private long taskDuration;
    private boolean lastTask;
    private int cycleNumber;
    private String groupExecutionId;
    private boolean syncAutomationMode;
    private boolean deviceAutomationMode;


    public void importFrom(Bundle task) {
        this.taskName = getStringTaskParameter(task, "name", "");
        this.taskType = getStringTaskParameter(task, "type"); // avoid null
        this.taskId = getIntTaskParameter(task, "taskId");
        this.target = getLongTaskParameter(task, "target");
        this.mobileId = getStringTaskParameter(task, "mobileId", "");
        // Defaults to an empty string when absent, so isUdsInitiator then returns false.
        this.initiator = getStringTaskParameter(task, "_initiator_");
    }

    public void refreshWith(Bundle refreshBundle) {
        // Missing keys give 0, an empty id and false flags. Only a value equal to "true" in any
        // case turns an automation mode on, so "yes" or "1" leave it off.
        cycleNumber = getIntTaskParameter(refreshBundle, "_cycle_number_");
        groupExecutionId = getStringTaskParameter(refreshBundle, "_group_execution_id_");
        deviceAutomationMode = "true".equalsIgnoreCase(getStringTaskParameter(refreshBundle, "_device_automation_"));
        syncAutomationMode = "true".equalsIgnoreCase(getStringTaskParameter(refreshBundle, "_sync_automation_"));
    }


    public long getTaskDuration() {
        return taskDuration;
    }


    public void setTaskDuration(long duration) {
        this.taskDuration = duration;
    }


    public int getCycleNumber() {
        return cycleNumber;
    }


    public String getGroupExecutionId() {
        return groupExecutionId;
    }


    public long getTaskSyncDuration() {
        // Padding is added only for a positive duration. For example, 0 stays 0, a negative value
        // comes back unchanged, and 60000 becomes 60000 plus the padding.
        return (taskDuration > 0) ?  (taskDuration + TASK_SYNC_PADDING) : taskDuration;
    }


    public long getPreTaskSyncDuration() {
        return PRE_TASK_SYNC_DURATION_IP_MEDIA_SRV;
    }

    public boolean isLastTask() {
        return lastTask;
    }

    public void setLastTask(boolean lastTask) {
        this.lastTask = lastTask;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }


    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }


    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }


    public void setTarget(long target) {
        this.target = target;
    }


    public String getTaskName() {
        return taskName;
    }


    public String getTaskType() {
        return taskType;
    }


    public int getTaskId() {
        return taskId;
    }


    public long getTarget() {
        return target;
    }



    public boolean isSyncAutomationMode() {
        return syncAutomationMode;
    }


    public boolean isDeviceAutomationMode() {
        return deviceAutomationMode;
    }


    public boolean isUplink() {
        // The match is a case-sensitive substring test, so a type such as "HTTP_UPLOAD" counts,
        // but "upload" in lower case does not.
        return taskType.indexOf("UPLOAD") >= 0 || taskType.indexOf("UPLINK") >= 0;
    }


    protected boolean isUdsInitiator() {
        return Initiator.UDS.name().equalsIgnoreCase(initiator);
    }



    public String getMobileId() {
        // mobileId is null here only if importFrom never ran, because importFrom defaults it to an
        // empty string and no setter exists. In that case a fixed fallback id is returned.
        return (mobileId == null) ? "abbccc" : mobileId;
    }




    protected int getIntTaskParameter(Bundle taskParams, String key) {
        return getIntTaskParameter(taskParams, key, 0);
    }


    protected String getStringTaskParameter(Bundle taskParams, String key) {
        return getStringTaskParameter(taskParams, key, "");
    }


    protected int getIntTaskParameter(Bundle taskParams, String key, int defaultVal) {
        // Passing a null default lets an absent key be told apart from a present one. An empty or
        // non-numeric string makes parseInt throw NumberFormatException rather than return
        // defaultVal.
        String value = getStringTaskParameter(taskParams, key, null);
        if (value == null) {
            return defaultVal;
        } else {
            return Integer.parseInt(value);
        }
    }



    protected long getLongTaskParameter(Bundle taskParams, String key) {
        return getLongTaskParameter(taskParams, key, 0L);
    }


    protected long getLongTaskParameter(Bundle taskParams, String key, long defaultVal) {
        String value = getStringTaskParameter(taskParams, key, null);
        if (value == null) {
            return defaultVal;
        } else {
            return Long.parseLong(value);
        }
    }


    protected boolean getBooleanTaskParameter(Bundle taskParams, String key, boolean defaultVal) {
        String value =  getStringTaskParameter(taskParams, key, null);
        if (value == null) {
            return defaultVal;
        } else {
            // parseBoolean gives true only for "true" in any case. Any other present value,
            // including "1", gives false, not defaultVal.
            return Boolean.parseBoolean(value);
        }
    }


    protected String getStringTaskParameter(Bundle taskParams, String key, String defaultVal) {
        String stringVal = taskParams.getString(key);
        if (stringVal == null) {
            // Search for the param ignoring case...
            String lookupKey = null;
            // Takes the first key in the bundle's iteration order that equals key ignoring case.
            // If both "Type" and "TYPE" exist and there is no exact "type", which one wins is not
            // fixed.
            for (String lKey : taskParams.keySet()) {
                if (lKey.equalsIgnoreCase(key)) {
                    lookupKey = lKey;
                    break;
                }
            }
            // A key whose value is not a String also reads as null through getString, so it falls
            // through to defaultVal.
            stringVal = (lookupKey != null) ? taskParams.getString(lookupKey) : null;
            if (stringVal == null) {
                return defaultVal;
            }
        }
        return stringVal;
    }
}
