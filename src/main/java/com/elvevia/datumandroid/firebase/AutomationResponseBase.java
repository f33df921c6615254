/*
 * Models the server's reply as a response element with an optional result attribute, such as
 * result="OK". strict=false lets Simple XML skip any other content the reply carries.
 */
package com.elvevia.datumandroid.firebase;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

//<response result="OK" />

@Root(name = "response", strict = false)
public class AutomationResponseBase {

    @Attribute(required=false)
    private String result;

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "<response result=\"" + result + "\" />";
    }

    /**
     * Parses raw XML text into a response and returns null instead of throwing when the text
     * cannot be read.
     */
    public static AutomationResponseBase convertStringToResponse(String xml) {

        Serializer serializer = new Persister();

        try {
            return serializer.read(AutomationResponseBase.class, xml);
        } catch (Exception e) {
            return null;
        }
    }
}
