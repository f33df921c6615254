/*
 * Reports why a device failed to configure for a group execution. Simple XML writes it as a
 * ConfigurationFailedInfo element with required attributes for the channel, the execution id, a
 * text reason and a numeric code.
 */
package com.elvevia.datumandroid.firebase;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "ConfigurationFailedInfo")
public class ConfigurationFailedInfo {

    @Attribute
    private String deviceChannel;

    @Attribute
    private String groupExecutionId;

    @Attribute
    private String failureReason;

    /**
     * The codes are distinct powers of two, each occupying a separate bit.
     */
    public static final int REASON_PROJECT_OR_TESTSET_ERROR = 1;
    public static final int REASON_ALWAYS_ON_TOP_OFF = 2;
    public static final int REASON_NOT_DEFAULT_DIALER = 4;
    public static final int REASON_PHONE_NUMBER_CHANGED = 8;

    @Attribute
    private int reasonCode; // One of the REASON_* values above

    public ConfigurationFailedInfo(String deviceChannel, String groupExecutionId, String failureReason, int reasonCode) {
        this.deviceChannel = deviceChannel;
        this.groupExecutionId = groupExecutionId;
        this.failureReason = failureReason;
        this.reasonCode = reasonCode;
    }

}
