/*
 * Collects the Device entries of a devices element into one list, and the list itself is optional.
 */
package com.elvevia.datumandroid.xml;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Devices implements Serializable {
    @ElementList(entry = "Device", type= Device.class, required = false)
    private ArrayList<Device> devices;
}
