/*
 * Mobile-originated variant of DialerMobileCallTask that, after the superclass constructor, sets
 * its task type, work-order call type, display name and log message name.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

public class DialerMobileOriginatedCallTask extends DialerMobileCallTask {

    public DialerMobileOriginatedCallTask(Bundle params) {

        super(params);
        taskType = "MOBILE_ORIGINATED_CALL";
        workOrderCallType = "MOBILE_ORIGINATED_CALL";
        callTypeFriendlyName = "Mobile Originated Call";
        logMessageName = "MOBILE_ORIGINATED_CALL_PARTIAL";
    }
}
