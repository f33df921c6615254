/*
 * Wi-Fi dialog with continue and cancel buttons, in a simple or an advanced mode. Advanced mode,
 * switched on by setAdvancedMode before the view is created, shows the preferred and active
 * network names. Simple mode hides the preference row and shows a Wi-Fi-enabled prompt instead.
 * Continue in simple mode records acceptance in DataModel.acceptedWifi and then notifies the
 * listener; both buttons dismiss the dialog.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumcommon.R;

public class WifiDialogFragment extends ResizableDialogFragment implements View.OnClickListener {
    /**
     * False until setAdvancedMode is called; onCreateView reads it once, so a later call does not
     * change a view already built.
     */
    private boolean advancedMode;
    private String preferredNetwork;
    private String activeNetwork;

    /**
     * Receives the continue click of this dialog.
     */
    public interface WifiDialogListener {
        void onWifiContinueClick(View v);
    }

    // Use this instance of the interface to deliver action events
    private WifiDialogListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.layout_wifi_nag, container);

        if(advancedMode){
            TextView tv = view.findViewById(R.id.label_radio_preference);
            tv.setText(preferredNetwork);
        } else {
            View vv = view.findViewById(R.id.linearLayoutPreference);
            vv.setVisibility(View.GONE);
        }

        TextView txt = view.findViewById(R.id.label_active_network);
        // In simple mode the active-network label keeps its layout text, and the separate prompt
        // view is replaced with the Wi-Fi enabled label.
        if(advancedMode) {
            txt.setText(activeNetwork);
        } else {
            txt = view.findViewById(R.id.prompt_active_network);
            txt.setText(R.string.label_wifi_enabled);
        }

        View btn = view.findViewById(R.id.button_wifi_continue);
        btn.setOnClickListener(this);
        btn = view.findViewById(R.id.button_wifi_cancel);
        btn.setOnClickListener(this);

        return view;
    }

    public void setWifiDialogListener(WifiDialogListener listener) {
        mListener = listener;
    }

    public void setAdvancedMode(String networkPreferred, String _activeNetwork) {
        this.advancedMode = true;
        this.preferredNetwork = networkPreferred;
        this.activeNetwork = _activeNetwork;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.button_wifi_continue) {
            // Acceptance is stored globally only in simple mode; advanced mode just forwards the
            // click.
            if( !advancedMode ) {
                DataModel.acceptedWifi = Boolean.TRUE;
            }
            if (mListener != null) mListener.onWifiContinueClick(view);
        }
        // Cancel, and continue after the listener call, both dismiss.
        dismiss();
    }
}
