/*
 * Dialog listing four identifiers taken from FirebaseUtil: device id, device channel, group
 * channel id and group channel name. onCreateView reads each value once, as the view is built, and
 * writes it into its text view, with naIfNull putting NA in place of a missing value. The dialog
 * shows that snapshot and doesn't refresh if the values change later.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumcommon.R;

public class AutomationConfigurationDialogFragment extends ResizableDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title bar; onCreateDialog then applies the app's dialog
        // theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.DatumDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_automation_config, container);

        String deviceId = FirebaseUtil.getDeviceId();
        String deviceChannel = FirebaseUtil.getDeviceChannel();
        String groupChannelId = FirebaseUtil.getGroupChannel();
        String groupChannelName = FirebaseUtil.getGroupChannelName();

        TextView deviceIdValue = (TextView) rootView.findViewById(R.id.device_id_tv);
        TextView deviceChannelValue = (TextView) rootView.findViewById(R.id.device_channel_tv);
        TextView groupChannelIdValue = (TextView) rootView.findViewById(R.id.group_channel_id_tv);
        TextView groupChannelNameValue = (TextView) rootView.findViewById(R.id.group_channel_name_tv);

        deviceIdValue.setText(naIfNull(deviceId));
        deviceChannelValue.setText(naIfNull(deviceChannel));
        groupChannelIdValue.setText(naIfNull(groupChannelId));
        groupChannelNameValue.setText(naIfNull(groupChannelName));

        return rootView;
    }

    /**
     * Null becomes NA; an empty string passes through unchanged and shows as a blank field.
     */
    private String naIfNull(String value) {
        return (value == null) ? "NA" : value;
    }
}
