/*
 * Data object that Simple XML serializes as a SyncTask element, writing each of its five string
 * fields as an attribute named after the field; the constructor sets all five and nothing reads
 * them back.
 */
package com.elvevia.datumandroid.firebase;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "SyncTask")
public class SyncTask {

    @Attribute
    private String groupExecutionId;
    @Attribute
    private String deviceChannel;
    @Attribute
    private String taskId;
    @Attribute
    private String taskType;
    @Attribute
    private String cycleNum;

    public SyncTask(String groupExecutionGroupId, String deviceChannel, String taskId, String taskType, String taskRepetitionNumber)
    {
        this.groupExecutionId = groupExecutionGroupId;
        this.deviceChannel = deviceChannel;
        this.taskId = taskId;
        this.taskType = taskType;
        this.cycleNum = taskRepetitionNumber;
    }
}
