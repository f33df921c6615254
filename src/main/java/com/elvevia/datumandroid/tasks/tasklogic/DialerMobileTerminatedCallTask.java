/*
 * Mobile-terminated variant of DialerMobileCallTask that, after the superclass constructor, sets
 * its task type, work-order call type, display name and log message name.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

public class DialerMobileTerminatedCallTask extends DialerMobileCallTask {

    public DialerMobileTerminatedCallTask(Bundle params) {

        super(params);
        taskType = "MOBILE_TERMINATED_CALL";
        workOrderCallType = "MOBILE_TERMINATED_CALL";
        callTypeFriendlyName = "Mobile Terminated Call";
        logMessageName = "MOBILE_TERMINATED_CALL_PARTIAL";
    }
}
