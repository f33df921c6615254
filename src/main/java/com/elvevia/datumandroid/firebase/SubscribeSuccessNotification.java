/*
 * XML message with root subscriberequest carrying the device channel and group id as attributes,
 * both set in the constructor.
 */
package com.elvevia.datumandroid.firebase;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "subscriberequest")
public class SubscribeSuccessNotification {

    @Attribute
    private String deviceChannel;

    @Attribute
    private String groupId;


    public SubscribeSuccessNotification(String deviceChannel, String groupId) {
        this.deviceChannel = deviceChannel;
        this.groupId = groupId;
    }

}
