/*
 * Maps a User element: last, first, organisation, department, email and phone, each an optional
 * string attribute, with no accessors.
 */
package com.elvevia.datumandroid.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class User implements Serializable {

    @Attribute(required = false)
    private String last;

    @Attribute(required = false)
    private String first;

    @Attribute(required = false)
    private String organisation;

    @Attribute(required = false)
    private String department;

    @Attribute(required = false)
    private String email;

    @Attribute(required = false)
    private String phone;
}
