/*
 * A RelativeLayout that consumes every touch and key event that reaches it, so input doesn't pass
 * through to what lies beneath it. Each constructor runs init, which makes the view focusable and
 * takes focus so key events are sent to its onKey. setVisibility takes focus again whenever the
 * view becomes visible.
 */
package com.elvevia.datumandroid.datumui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class BlockAllEventsLayout extends RelativeLayout implements View.OnKeyListener {

    public BlockAllEventsLayout(Context context) {
        super(context);
        init();
    }

    public BlockAllEventsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BlockAllEventsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockAllEventsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(this);
        requestFocus();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Reclaims focus on becoming visible, so keys reach onKey rather than whichever view held
        // focus in the meantime.
        if(visibility == View.VISIBLE) {
            requestFocus();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false lets child views see touches first; only touches that no child consumes
        // reach onTouchEvent, which consumes them.
        return false;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
