/*
 * Maps a UserRights element: optional id and generated attributes plus an optional User child.
 */
package com.elvevia.datumandroid.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class UserRights implements Serializable {

    @Attribute(required = false)
    private String id;

    @Attribute(required = false)
    private String generated;

    @Element(name = "User", required = false)
    private User user;
}
