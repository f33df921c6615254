package com.elvevia.datumandroid.testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Test support: the texts of a view and of every view below it, in layout order.
 */
public final class ViewTexts {

    private ViewTexts() {
    }

    /**
     * Depth first: a view's own text comes before its children's. Views without text add nothing,
     * and visibility is not checked, so hidden views count.
     */
    public static List<String> of(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(of(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
