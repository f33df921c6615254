package com.elvevia.datumandroid.utils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Utility functions for convenience in using xml Document objects
 *
 */
public class DocumentUtils {

    /**
     * Uses the document d to create a DOM element with tagName <code>elementName</code>.
     * Then, appends the created element to parent, and adds the text
     * <code>value</code> to it. <code>parent</code> can be null if one doesn't
     * want the element attached to anything.
     *
     * @param d           Document
     * @param parent      parent element
     * @param elementName tag name for element being created
     * @param value       text value of element
     * @return the recently created element
     */
    public static Element addElement(Document d, Element parent,
                                     String elementName, String value) {
        Element e = d.createElement(elementName);
        // A null value leaves the element empty, which lets callers create container elements.
        if (value != null)
            e.setTextContent(value);
        if (parent != null)
            parent.appendChild(e);
        return e;
    }

    /**
     * returns the text content of the descendant with tag <code>elementName</code>
     * of e, parsed as an int.
     *
     * @param e           element
     * @param elementName search for child with this tag
     * @return child's value as an int
     */
    public static int getIntValue(Element e, String elementName) {
        // Throws NumberFormatException for non-integer text such as "12.5".
        return Integer.parseInt(getStringValue(e, elementName));
    }

    /**
     * returns the text content of the descendant with tag <code>elementName</code>
     * of e, parsed as a long.
     *
     * @param e           element
     * @param elementName search for child with this tag
     * @return child's value as a long
     */
    public static long getLongValue(Element e, String elementName) {
        return Long.parseLong(getStringValue(e, elementName));
    }

    /**
     * returns the text content of the descendant with tag <code>elementName</code>
     * of e, parsed as a float.
     *
     * @param e           element
     * @param elementName search for child with this tag
     * @return child's value as a float
     */
    public static Float getFloatValue(Element e, String elementName) {
        return Float.parseFloat(getStringValue(e, elementName));
    }

    /**
     * returns the text content of the descendant with tag <code>elementName</code>
     * of e.
     *
     * @param e           element
     * @param elementName search for child with this tag
     * @return child's value as a string
     */

    public static String getStringValue(Element e, String elementName) {
        // Searches all descendants, not only direct children, and takes the first match in
        // document order. With no match, item(0) is null and this throws NullPointerException.
        return e.getElementsByTagName(elementName).item(0).getTextContent();
    }
}
