/*
 * Spinner whose constructors all pass straight through to Spinner, plus an empty DialogInterface
 * click callback.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CustomAndroidSpinner extends Spinner {

    public CustomAndroidSpinner(Context context, int mode) {
        super(context, mode);
    }

    public CustomAndroidSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomAndroidSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomAndroidSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAndroidSpinner(Context context) {
        super(context);
    }

    /**
     * Replaces Spinner's public DialogInterface.OnClickListener method with an empty body, so a
     * call to it changes no selection and dismisses nothing.
     */
    public void onClick(DialogInterface dialogInterface, int which) {}
}
