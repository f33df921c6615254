/*
 * Confirms starting a test that involves real-time logging options. Each explanatory text view is
 * hidden when its matching flag passed to setParameter is true, so only the views for flags left
 * false stay visible. OK closes the dialog and asks the ConfigureTestFragment to start the test,
 * while Cancel only closes it.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvevia.datumcommon.R;

public class RealTimeMetricConfirmationDialogFragment extends ResizableDialogFragment implements View.OnClickListener {

    ConfigureTestFragment parent;
    private boolean rttmEnabled;
    private boolean oneSecondBinEnabled;
    private boolean appearOnTopEnabled;
    private boolean defaultDialerEnabled;
    private boolean ntpSyncEnabled;


    /**
     * Must be called before the dialog is shown. onCreateView reads these flags, and onClick calls
     * parent, which stays null otherwise.
     */
    public void setParameter(ConfigureTestFragment Parent, boolean rttmEnabled, boolean oneSecondBinEnabled , boolean appearOnTopEnabled, boolean defaultDialerEnabled, boolean ntpSyncEnabled) {
        this.parent = Parent;
        this.rttmEnabled = rttmEnabled;
        this.oneSecondBinEnabled = oneSecondBinEnabled;
        this.appearOnTopEnabled = appearOnTopEnabled;
        this.defaultDialerEnabled = defaultDialerEnabled;
        this.ntpSyncEnabled = ntpSyncEnabled;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.layout_dialog_metrico_real_time_logging_options, container);

        // For example, if only ntpSyncEnabled is false, every text view except textViewNtpSync is
        // set to GONE and takes no space in the layout.
        if(appearOnTopEnabled)
        v.findViewById(R.id.textViewAppearOnToplabel).setVisibility(View.GONE);

        if(rttmEnabled)
        v.findViewById(R.id.textViewRttm).setVisibility(View.GONE);

        if(oneSecondBinEnabled)
        v.findViewById(R.id.textViewOneSecondBin).setVisibility(View.GONE);

        if(defaultDialerEnabled)
            v.findViewById(R.id.textViewDefaultDialer).setVisibility(View.GONE);

        if(ntpSyncEnabled)
            v.findViewById(R.id.textViewNtpSync).setVisibility(View.GONE);

        v.findViewById(R.id.button_metrico_realtime_ok).setOnClickListener(this);
        v.findViewById(R.id.button_metrico_realtime_cancel).setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if(v.getId() == R.id.button_metrico_realtime_ok) {
            // The test is started on the parent after dismiss has been called for this dialog.
            parent.handleStartTest();
        }

    }
}
