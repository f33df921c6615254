/*
 * Builds the settings for a call between two devices: timing from the task parameters, this
 * device's role as caller or receiver, the paired number and a call ID. Under device automation,
 * importFrom parses the pair list held by the consumer singleton and picks the entry for this task
 * ID, or else the wildcard entry. assignRole then takes role, paired number and call ID from that
 * entry, and a call ID still missing afterwards is derived from the numbers and task identifiers.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;
import android.util.Log;

import com.elvevia.datumandroid.firebase.M2MPair;
import com.elvevia.datumandroid.firebase.UmxFCMConsumer;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.jalririx.umx.utils.UUIDType5;

public class M2MTaskConfig extends MediaServerBasedTaskConfig {
    public static final int ROLE_MO = 0;     // Mobile Originated
    public static final int ROLE_MT = 1;     // Mobile Terminated

    // Special value: no role assigned
    public static final int ROLE_NA = 100;

    /**
     * Sanitized once in the constructor and compared case-insensitively against each pair's
     * numbers.
     */
    private String mDeviceNumber;
    private String mPairedNumber;
    private int mDelayBeforeCall;
    private int mAccessTimeout;
    private int mCallDuration;
    private int mWaitTimeAfterTask;
    private int mRole;
    /**
     * Set from a matching pair entry, otherwise computed at the end of importFrom; stays null if
     * that computation throws.
     */
    private String mCallId;

    public M2MTaskConfig(String deviceNumber) {
        mDeviceNumber = MiscUtils.sanitizePhoneNumber(deviceNumber);
    }

    @Override
    public void importFrom(Bundle params) {
        super.importFrom(params);

        // Each import starts with no role; only a matching pair entry assigns one.
        mRole = ROLE_NA;
        // Not read from the parameters; subclasses may replace it through setDelayBeforeCall.
        mDelayBeforeCall = 2;   // Default to two secs
        mAccessTimeout = getIntTaskParameter(params, "accessTimeout", 25);  // Default to 25 secs
        mCallDuration = getIntTaskParameter(params, "callDuration", 30);    // Default to 30 secs
        mWaitTimeAfterTask = getIntTaskParameter(params, "waitTimeAfterTask", 10);

        // With the defaults, 2 + 30 + 10 = 42 seconds, so the duration is set to 42000.
        int duration = mDelayBeforeCall + mCallDuration + mWaitTimeAfterTask;
        super.setTaskDuration(duration * 1000);

        String src = params.getString("_device_automation_");
        if ("true".equalsIgnoreCase(src)) {
            // We got the pair info from UMX Consumer
            M2MPair pair = null;
            M2MPair[] pairs = null;
            String s = UmxFCMConsumer.getInstance().getM2MPairsStr();
            if (s != null) {
                pairs = M2MPair.parsePairList(s);
            }
            if (pairs != null) {
                // The task ID is turned into a string so it can be compared with each entry's task
                // ID.
                s = "" + super.getTaskId();
                // Look for the task ID
                for (M2MPair p : pairs) {
                    if (s.equals(p.getTaskId())) {
                        pair = p;
                        break;
                    }
                }

                if (pair == null) {
                    // Didn't find a matching task ID. Look for a wildcard
                    for (M2MPair p : pairs) {
                        if ("*".equals(p.getTaskId())) {
                            pair = p;
                            break;
                        }
                    }
                }

                // A null pair, when neither an exact nor a wildcard entry exists, leaves the role
                // unassigned.
                assignRole(pair);
            }
        }

        if (mCallId == null) {
            try {
                // Callee and caller build the UUID with the same recipe
                String s = isMoRole() ? getDeviceNumber() + "@" + getPairedNumber() : getPairedNumber() + "@" + getDeviceNumber();
                // For MO device 11 paired with 22, cycle 3, task 7 and group g the name is
                // "11@22@3@7@g", and MT device 22 paired with 11 builds the same; with no role the
                // MT ordering is used, and a null paired number appears as "null".
                s = s + "@" + super.getCycleNumber() + "@" + super.getTaskId() + "@" + super.getGroupExecutionId();
                mCallId = UUIDType5.nameUUIDFromNamespaceAndString(UUIDType5.NAMESPACE_OID, s).toString();
                Log.i("UmxUUID", "Call ID=" + mCallId);
            } catch (Throwable t) {
                // Ignored: the call ID stays unset
            }
        }
    }

    /**
     * Walks every index of the pair without stopping, so if the device number appears more than
     * once the last matching index sets role, paired number and call ID; no match changes nothing.
     */
    private void assignRole(M2MPair pair) {
        if (pair == null) {
            return;
        }

        for (int i = 0; i < pair.numberOfPairs(); ++i) {
            String caller = MiscUtils.sanitizePhoneNumber(strip(pair.getCaller(i)));
            String receiver = MiscUtils.sanitizePhoneNumber(strip(pair.getReceiver(i)));

            if (mDeviceNumber.equalsIgnoreCase(caller)) {
                // This is Mobile Originated call
                mPairedNumber = receiver;
                mRole = ROLE_MO;
                mCallId = pair.getCallId(i);
            } else if (mDeviceNumber.equalsIgnoreCase(receiver)) {
                // This is Mobile Terminated call
                mPairedNumber = caller;
                mRole = ROLE_MT;
                mCallId = pair.getCallId(i);
            }
        }
    }

    /**
     * Keeps the text before the first "(" only when it is not at the start: "123(a)" gives "123",
     * while "(a)123" is returned unchanged.
     */
    private String strip(String num) {
        if (num == null) {
            return num;
        }
        int idx = num.indexOf("(");
        if (idx > 0) {
            return num.substring(0, idx);
        }
        return num;
    }

    public int getDelayBeforeCall() {
        return mDelayBeforeCall;
    }

    public void setDelayBeforeCall(int seconds) {
        mDelayBeforeCall = seconds;
    }

    public int getAccessTimeout() {
        return mAccessTimeout;
    }

    public int getCallDuration() {
        return mCallDuration;
    }

    public int getWaitTimeAfterTask() {
        return mWaitTimeAfterTask;
    }

    public void setRole(int role) {
        mRole = role;
    }

    public int getRole() {
        return mRole;
    }

    public boolean isMtRole() {
        return mRole == ROLE_MT;
    }

    public boolean isMoRole() {
        return mRole == ROLE_MO;
    }

    public String getDeviceNumber() {
        return mDeviceNumber;
    }

    public String getPairedNumber() {
        return mPairedNumber;
    }

    public String getCallId() {
        return mCallId;
    }

    public void setPairedNumber(String number) {
        mPairedNumber = MiscUtils.sanitizePhoneNumber(number);
    }

    /**
     * Requires a paired number from assignRole or setPairedNumber; both sides are sanitized before
     * the exact comparison.
     */
    public boolean isPairedNumber(String number) {
        return mPairedNumber.equals(MiscUtils.sanitizePhoneNumber(number));
    }
}
