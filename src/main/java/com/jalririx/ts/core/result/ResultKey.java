/*
 * Pairs the key stored with a result with the label shown in the UI; it has no setters, and create
 * just calls the constructor.
 */
package com.jalririx.ts.core.result;

public class ResultKey {

    private String keyForResult;
    private String keyForUI;

    public static ResultKey create(String result, String UI) {
        return new ResultKey(result, UI);
    }

    public ResultKey(String result, String UI) {
        this.keyForResult = result;
        this.keyForUI = UI;
    }

    public String getKeyForResult() {
        return keyForResult;
    }

    public String getKeyForUI() {
        return keyForUI;
    }
}
