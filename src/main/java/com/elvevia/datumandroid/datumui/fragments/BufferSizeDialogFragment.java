/*
 * Lets the user pick TCP send/receive and UDP send/receive buffer sizes from four dropdowns. Each
 * dropdown starts with the current value from Constants, formatted by MetricUtils. Pressing OK
 * parses the four texts back into byte counts, writes them to Constants and saves them in
 * UserSettings. Both OK and close then dismiss the dialog.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumcommon.R;

public class BufferSizeDialogFragment extends FullScreenDialogFragment implements View.OnClickListener {

    private MaterialAutoCompleteTextView spinnerTcpSend;
    private MaterialAutoCompleteTextView spinnerTcpRecv;
    private MaterialAutoCompleteTextView spinnerUdpSend;
    private MaterialAutoCompleteTextView spinnerUdpRecv;
    /**
     * Label for the system-default choice. It is loaded in onCreateView before setSelected and
     * getSelected compare against it.
     */
    private String mStrSysDef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mStrSysDef = getString(R.string.label_sys_def);

        View rootView = inflater.inflate(R.layout.layout_buffer_size_dialog, container);

        MaterialAutoCompleteTextView tcp_send = (MaterialAutoCompleteTextView) rootView.findViewById(R.id.spinnerTcpSend);
        setup(tcp_send, R.array.buffer_size_array);
        setSelected(tcp_send, Constants.TCP_SEND_BUFFER_SIZE, false);
        spinnerTcpSend = tcp_send;

        MaterialAutoCompleteTextView tcp_recv = (MaterialAutoCompleteTextView) rootView.findViewById(R.id.spinnerTcpRecv);
        setup(tcp_recv, R.array.buffer_size_array);
        setSelected(tcp_recv, Constants.TCP_RECV_BUFFER_SIZE, false);
        spinnerTcpRecv = tcp_recv;

        MaterialAutoCompleteTextView udp_send = (MaterialAutoCompleteTextView) rootView.findViewById(R.id.spinnerUdpSend);
        // The UDP dropdowns use a separate array, and getSelected accepts the system-default label
        // for them.
        setup(udp_send, R.array.buffer_size_array_def);
        setSelected(udp_send, Constants.UDP_SEND_BUFFER_NETWORK_SIZE, true);
        spinnerUdpSend = udp_send;

        MaterialAutoCompleteTextView udp_recv = (MaterialAutoCompleteTextView) rootView.findViewById(R.id.spinnerUdpRecv);
        setup(udp_recv, R.array.buffer_size_array_def);
        setSelected(udp_recv, Constants.UDP_RECV_BUFFER_NETWORK_SIZE, true);
        spinnerUdpRecv = udp_recv;

        rootView.findViewById(R.id.btnOk).setOnClickListener(this);
        rootView.findViewById(R.id.imgButtonClose).setOnClickListener(this);

        return rootView;
    }

    private void setup(MaterialAutoCompleteTextView spinner, int resAryId) {
        spinner.setAdapter(ArrayAdapter.createFromResource(getContext(), resAryId, android.R.layout.simple_dropdown_item_1line));
        // A threshold of 20 typed characters keeps typed text from filtering the choice list.
        spinner.setThreshold(20);
    }

    private void setSelected(MaterialAutoCompleteTextView spinner, int sz, boolean bHasSysDefOption) {
        // bHasSysDefOption is not used here; MetricUtils chooses between the default label and a
        // size.
        spinner.setText(MetricUtils.formatBufferSize(sz, mStrSysDef));
    }

    /**
     * Turns dropdown text into bytes. "4 MB" loses its case-insensitive "MB" suffix, is trimmed to
     * "4", and becomes 4 * 1024 * 1024 = 4194304. On the UDP dropdowns the system-default label
     * returns 0. Any other text without the suffix counts as 1 MB. The number must be below 2048
     * for the product to fit in an int.
     */
    private int getSelected(MaterialAutoCompleteTextView spinner, boolean bHasSysDefOption) {
        String mb = spinner.getText().toString();

        if(bHasSysDefOption && mStrSysDef.equalsIgnoreCase(mb)) {
            return 0;
        }

        String end_str = "MB";
        if(!mb.toLowerCase().endsWith(end_str.toLowerCase())) {
            end_str = "";
        }

        if(!end_str.isEmpty()) {
            mb = mb.substring(0, mb.length()-end_str.length());
        } else {
            mb = "1";
        }

        return Integer.parseInt(mb.trim()) * 1024 * 1024;
    }

    @Override
    public void onClick(View vw) {
        if(vw.getId() == R.id.btnOk) {
            // All four values are parsed into Constants first and then saved in the same order.
            Constants.TCP_SEND_BUFFER_SIZE = getSelected(spinnerTcpSend, false);
            Constants.TCP_RECV_BUFFER_SIZE = getSelected(spinnerTcpRecv, false);
            Constants.UDP_SEND_BUFFER_NETWORK_SIZE = getSelected(spinnerUdpSend, true);
            Constants.UDP_RECV_BUFFER_NETWORK_SIZE = getSelected(spinnerUdpRecv, true);
            UserSettings.getInstance().setTcpSendBufferSize(Constants.TCP_SEND_BUFFER_SIZE);
            UserSettings.getInstance().setTcpRecvBufferSize(Constants.TCP_RECV_BUFFER_SIZE);
            UserSettings.getInstance().setUdpSendNetworkBufferSize(Constants.UDP_SEND_BUFFER_NETWORK_SIZE);
            UserSettings.getInstance().setUdpRecvNetworkBufferSize(Constants.UDP_RECV_BUFFER_NETWORK_SIZE);
        }
        // Reached for both buttons, so close dismisses without saving any edits.
        super.dismiss();
    }
}
