/*
 * One setting element: its name, display name, type, editable flag and default value, all optional
 * string attributes.
 */
package com.elvevia.datumandroid.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "setting", strict = false)
public class Setting implements Serializable {

    @Attribute(required = false)
    private String name;

    @Attribute(required = false)
    private String display_name;

    @Attribute(required = false)
    private String type;

    @Attribute(required = false)
    private String editable;

    @Attribute(required = false)
    private String default_value;

    public String getName() {
        return name;
    }

    public boolean getDefaultValue_Boolean() {
        try {
            // Boolean.parseBoolean gives true only for "true" in any letter case, and false for
            // anything else, including null.
            return Boolean.parseBoolean(default_value);
        }
        catch (Exception e) {
            return false;
        }
    }

    public String getDefaultValue_String() {
        return default_value;
    }

}
