/*
 * Mobile-terminated variant of DialerMobileCallMultiRABTask; after the superclass constructor
 * runs, it overwrites the task type, work-order call type, display name and log message name.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

public class DialerMobileTerminatedCallMultiRABTask extends DialerMobileCallMultiRABTask {

    public DialerMobileTerminatedCallMultiRABTask(Bundle params) {

        super(params);
        taskType = "MOBILE_TERMINATED_CALL_MULTIRAB";
        workOrderCallType = "MOBILE_TERMINATED_CALL";
        callTypeFriendlyName = "Mobile Terminated Call";
        logMessageName = "MOBILE_TERMINATED_CALL_MULTIRAB_PARTIAL";
    }
}
