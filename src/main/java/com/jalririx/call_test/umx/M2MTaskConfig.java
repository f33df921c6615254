/*
 * Configuration for one side of a paired call test, adding a delay before dialing and a call id
 * shared by both devices to MtaCallTaskConfig. importFrom loads the bundle, then fixes the delay,
 * enables DTMF and sets the task duration. setPairStr picks the pair entry for this task, or the
 * "*" entry, and sets role and paired number from the side that matches this device. It then
 * derives a call id when the entry gave none, using the task id, device number and role held by
 * the superclass.
 */
package com.jalririx.call_test.umx;

import android.os.Bundle;
import android.util.Log;

import com.elvevia.datumandroid.utils.MiscUtils;
import com.jalririx.umx.utils.UUIDType5;

public class M2MTaskConfig extends MtaCallTaskConfig {
    private int mDelayBeforeCall;
    // Shared Call ID among a pair of MO/MT devices
    private String mCallId;

    public M2MTaskConfig(String groupId) {
        super(groupId);
    }

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);
        // Delay in seconds before the MO device places the call
        mDelayBeforeCall = 2;

        mPlayDtmfTone = true;
        // In ms, e.g. delay 2 s, call 60 s and wait 10 s give 72000.
        super.setTaskDuration((mDelayBeforeCall+getCallDuration()+mWaitTimeAfterTask)*1000);
    }

    public void setPairStr(String pairStr) {
        if (pairStr!=null && !pairStr.isEmpty()) {
            M2MPair[] arrPairs = M2MPair.parsePairList(pairStr);

            if (arrPairs!=null) {
                // Task ids are compared as text; an exact match is preferred over "*", and the
                // first match wins.
                String taskId = ""+super.getTaskId();
                M2MPair targetPair = null;
                // Find if there is a M2M pair(s) set for specific task id
                for (M2MPair pair : arrPairs) {
                    if (taskId.equals(pair.getTaskId())) {
                        targetPair = pair;
                        break;
                    }
                }
                // Find if there is a M2M pair(s) set for all tasks
                if (targetPair==null) {
                    for (M2MPair pair : arrPairs) {
                        if ("*".equals(pair.getTaskId())) {
                            targetPair = pair;
                            break;
                        }
                    }
                }
                // A null pair leaves role and paired number unchanged.
                assignRole(targetPair);
            }
            // If Call ID isn't populated, generate it.
            if (mCallId==null) {
                try {
                    // Derive a name-based UUID from the pair, cycle, task and group execution
                    String callIdStr = isMoRole() ?
                            getDeviceNumber()+"@"+getPairedNumber() :
                            getPairedNumber()+"@"+getDeviceNumber();
                    callIdStr += "@"+super.getCycleNumber()+"@"+super.getTaskId()+"@"+super.getGroupExecutionId();
                    mCallId = UUIDType5.nameUUIDFromNamespaceAndString(UUIDType5.NAMESPACE_OID, callIdStr).toString();
                    Log.i("UmxUUID", "Call ID=" + mCallId);
                } catch (Throwable e) {
                    // No implementation here
                }
            }
        }
    }

    private void assignRole(M2MPair pair) {
        if (pair==null) {
            return;
        }
        // No early exit, so the last matching entry wins. Role 0 means this device calls and 1
        // means it receives, and the call id can become null.
        for (int i=0; i < pair.numberOfPairs(); i++) {
            String caller = strip(pair.getCaller(i));
            String receiver = strip(pair.getReceiver(i));

            // Numbers are compared ignoring case after stripping and sanitizing.
            caller = MiscUtils.sanitizePhoneNumber(caller);
            receiver = MiscUtils.sanitizePhoneNumber(receiver);
            if (mDeviceNumber.equalsIgnoreCase(caller)) {
                mPairedNumber = receiver;
                mRole = 0;
                mCallId = pair.getCallId(i);
            } else if (mDeviceNumber.equalsIgnoreCase(receiver)) {
                mPairedNumber = caller;
                mRole = 1;
                mCallId = pair.getCallId(i);
            }
        }
    }

    private String strip(String number) {
        if (number==null) {
            return number;
        }
        // Cuts from the first '(' when it is not the first character, e.g. "12345(home)" becomes
        // "12345".
        int idx = number.indexOf("(");
        if (idx>0) {
            number = number.substring(0, idx);
        }
        return number;
    }

    public int getDelayBeforeCall() {
        return mDelayBeforeCall;
    }

    public void setDelayBeforeCall(int seconds) {
        mDelayBeforeCall = seconds;
    }

    @Override
    public int getAccessTimeout() {
        return mAccessTimeout;
    }

    @Override
    public int getWaitTimeAfterTask() {
        return mWaitTimeAfterTask;
    }

    public String getCallId() {
        return this.mCallId;
    }
}
