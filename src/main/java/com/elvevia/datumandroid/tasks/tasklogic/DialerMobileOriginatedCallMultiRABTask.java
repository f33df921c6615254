/*
 * Mobile-originated variant of DialerMobileCallMultiRABTask; after the superclass constructor
 * runs, it overwrites the task type, work-order call type, display name and log message name.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

public class DialerMobileOriginatedCallMultiRABTask extends DialerMobileCallMultiRABTask {

    public DialerMobileOriginatedCallMultiRABTask(Bundle params) {

        super(params);
        taskType = "MOBILE_ORIGINATED_CALL_MULTIRAB";
        workOrderCallType = "MOBILE_ORIGINATED_CALL";
        callTypeFriendlyName = "Mobile Originated Call";
        logMessageName = "MOBILE_ORIGINATED_CALL_MULTIRAB_PARTIAL";
    }
}
