/*
 * XML request with root AutomationRequest carrying deviceId, operation and project attributes. The
 * only constructor sets operation to "register".
 */
package com.elvevia.datumandroid.firebase;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "AutomationRequest")
public class RegisterAutomationRequest {

    @Attribute
    private String deviceId;

    @Attribute
    private String operation;

    @Attribute
    private String project;

    public RegisterAutomationRequest(String deviceId, String project) {

        this.operation = "register";
        this.deviceId = deviceId;
        this.project = project;
    }
}
