/*
 * Simple XML mapping of a QR code record with id, project id, project name and activation codes.
 * It is Serializable so it can be put in a Bundle.
 */
package com.elvevia.datumandroid.firebase;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

@Root(name = "QRCode")
public class QRCodeResponse implements Serializable {

    @Element
    private String Id;

    @Element
    private String ProjectId;

    @Element
    private String ProjectName;

    @Element(name = "ActivationCodes")
    private ActivationCodes codes;

    /**
     * Serializes this object back to XML with Persister. Any failure is swallowed and an empty
     * string is returned.
     */
    @Override
    public String toString() {

        try {
            Persister serializer = new Persister();

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            serializer.write(this, os);

            return new String(os.toByteArray());
        }
        catch (Exception e) {

        }

        return "";
    }

    public String getId() {
        return this.Id;
    }

    public String getProjectId() {
        return this.ProjectId;
    }

    public String getProjectName() {
        return this.ProjectName;
    }

    /**
     * Reads the Android code from the nested ActivationCodes element; the codes field must be
     * present.
     */
    public String getActivationCode() { return this.codes.getAndroidActivationCode(); }

}
