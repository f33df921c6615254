/*
 * Request body that Simple XML writes as an AutomationRequest element with operation, deviceId and
 * project attributes.
 */
package com.elvevia.datumandroid.firebase;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "AutomationRequest")
public class UnregisterAutomationRequest {

    /**
     * Fixed at unregister for every instance; the constructor sets only the other two attributes.
     */
    @Attribute
    private String operation = "unregister";
    @Attribute
    private String deviceId;
    @Attribute
    private String project;

    public UnregisterAutomationRequest(String deviceId, String projectName)
    {
        this.deviceId = deviceId;
        this.project = projectName;
    }
}
