/*
 * Simple XML mapping of a device element: optional id, serial and class attributes plus a Rights
 * child. The class attribute lands in clazz because class is a Java keyword.
 */
package com.elvevia.datumandroid.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Device implements Serializable {
    @Attribute(required = false)
    private String id;

    @Attribute(required = false)
    private String serial;

    @Attribute(name = "class", required = false)
    private String clazz;

    @Element(name = "Rights", required = false)
    private Rights rights;
}
