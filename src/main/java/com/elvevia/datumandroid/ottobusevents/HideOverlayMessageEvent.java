/*
 * Empty event object with no fields; its class alone is the signal it carries.
 */
package com.elvevia.datumandroid.ottobusevents;

public class HideOverlayMessageEvent {

    public HideOverlayMessageEvent() {

    }
}
