/*
 * Tells the user that automation testing is waiting for its next scheduled run, optionally with
 * the time the last cycle finished, and offers to cancel or run now. setCycleFinishedAt may be
 * called before or after the view exists: it stores the time, and updateStatus writes the text
 * only once textViewStatus is set. onCreateView sets that view and then calls updateStatus again,
 * so an earlier time still appears. Either button calls the matching listener method if one is
 * set.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevia.datumcommon.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WaitNextScheduledTestDialog  extends ResizableDialogFragment implements View.OnClickListener {
    // Marker value: no cycle finish time is shown
    public static long CYCLE_FINISH_TIME_NA = 10;


    public interface Listener {
        void onRunAutomationTestingNow();
        void onCancelAutomationTesting();
    }
    private WaitNextScheduledTestDialog.Listener listener;
    public void setListner(WaitNextScheduledTestDialog.Listener _listener) {
        listener = _listener;
    }

    private TextView textViewStatus;

    private long cycleFinishedAt;
    public void setCycleFinishedAt(long t) {
        // An unchanged value skips rebuilding the text.
        if( cycleFinishedAt == t ) return;
        cycleFinishedAt = t;
        updateStatus();
    }

    private void updateStatus() {
        if( null == textViewStatus ) return;

        String status = "";
        // Zero, negative values and the marker 10 show no time, leaving only the waiting label;
        // otherwise the time is formatted as hours, minutes and seconds followed by the zone name
        // and inserted into the finish-time label.
        if( cycleFinishedAt > 0 && cycleFinishedAt != CYCLE_FINISH_TIME_NA ) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(cycleFinishedAt);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ssz");
            String s = sdf.format(cal.getTime());
            status = String.format(getString(R.string.label_last_cycle_finish_time), s);
        }

        // A space separates the finish time from the waiting label only when a time is present.
        if( !status.isEmpty() ) status += " ";
        status += getString(R.string.label_wait_for_next_scheduled_test);
        textViewStatus.setText(status);
    }

    public WaitNextScheduledTestDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.layout_wait_next_scheduled_test, container);

        textViewStatus = view.findViewById(R.id.textViewStatus);
        updateStatus();

        View btn = view.findViewById(R.id.button_cancel);
        btn.setOnClickListener(this);

        btn = view.findViewById(R.id.button_run_now);
        btn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        if( view.getId() == R.id.button_cancel) {
            if( null != listener ) listener.onCancelAutomationTesting();
        } else if( view.getId() == R.id.button_run_now ) {
            if( null != listener ) listener.onRunAutomationTestingNow();
        }
        // Any click reaching this listener dismisses the dialog, even when no listener is set.
        dismiss();
    }
}
