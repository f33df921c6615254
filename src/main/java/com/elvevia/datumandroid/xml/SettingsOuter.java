/*
 * Outer settings wrapper that holds a nested settings element; getSettings passes its list
 * through, or returns null when the inner element is absent.
 */
package com.elvevia.datumandroid.xml;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "settings", strict = false)
public class SettingsOuter implements Serializable {

    @Element(name = "settings")
    private Settings settings;

    public List<Setting> getSettings() {
        if (settings == null) {
            return null;
        } else {
            return settings.getSettings();
        }
    }

}
