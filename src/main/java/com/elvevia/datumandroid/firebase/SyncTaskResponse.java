/*
 * Simple XML target for a SyncTaskResp element, exposing its optional callID attribute and its
 * required timeoutInSeconds attribute through read-only getters.
 */
package com.elvevia.datumandroid.firebase;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name="SyncTaskResp")
public class SyncTaskResponse {

    @Attribute(required=false)
    private String callID;
    @Attribute
    private long timeoutInSeconds;

    public String getCallId(){
        return callID;
    }

    public long getTimeoutInSeconds(){
        return timeoutInSeconds;
    }
}
