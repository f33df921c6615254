/*
 * Maps a Rights element, and non-strict parsing ignores all of its content.
 */
package com.elvevia.datumandroid.xml;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(strict = false)
public class Rights implements Serializable {
}
