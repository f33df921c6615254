/*
 * Holds the setting elements placed inline inside a settings element; getSettings returns that
 * same list, so changes through it alter this object.
 */
package com.elvevia.datumandroid.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "settings", strict = false)
public class Settings implements Serializable {

    @ElementList(inline = true, entry = "setting", type = Setting.class)
    private ArrayList<Setting> settings;

    public List<Setting> getSettings() {
        return settings;
    }

}
