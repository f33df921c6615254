/*
 * Pairs a title with an error message. Both are set once in the constructor and are only read
 * through getters afterwards; either may be null.
 */
package com.elvevia.datumandroid.ottobusevents;

@SuppressWarnings({"CanBeFinal", "WeakerAccess", "unused"})
public class RestartAppEvent {

    private String title;
    private String errorMsg;

    public RestartAppEvent(String title, String errorMsg){
        this.title = title;
        this.errorMsg = errorMsg;
    }

    public String getTitle(){return title;}
    public String getErrorMsg(){return errorMsg;}
}
