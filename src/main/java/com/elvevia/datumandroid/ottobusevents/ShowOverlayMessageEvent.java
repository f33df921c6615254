/*
 * Carries one message string, fixed at construction and read back through getMessage; null is kept
 * as given.
 */
package com.elvevia.datumandroid.ottobusevents;

@SuppressWarnings("unused")
public class ShowOverlayMessageEvent {

    private String message;

    public ShowOverlayMessageEvent(String message){
        this.message = message;
    }

    public String getMessage(){
        return this.message;
    }

}
