/*
 * Shows a full-screen dialog that either offers to install tcpdump or, once it is present, lets
 * the user run a tcpdump test with typed parameters. onStart asks PcatInstaller whether tcpdump
 * exists, and updateVisibility switches between the install and configure panels based on that
 * flag; onInstallationComplete sets the flag and switches the panels again. Pressing the test
 * button registers this fragment as the PcatExecutor singleton's listener, and onDismiss clears
 * that registration. Installer and executor output callbacks are posted through a Handler and
 * appended, timestamped, to the stdout or error text view, and long-pressing either view empties
 * it.
 */
package com.elvevia.datumandroid.pcat;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumcommon.R;

import java.util.ArrayList;

public class PcatConfigurationDialogFragment extends DialogFragment implements View.OnClickListener, PcatInstaller.PcatInstallerListener, PcatExecutor.PcatExecutorListener, View.OnLongClickListener {

    LayoutInflater mInflater;
    TextView textview_stdout, textview_error;
    EditText edittext_params;
    LinearLayout linearlayout_install, linearlayout_configure;

    /**
     * Read only by updateVisibility; it stays false until the check in onStart succeeds, so a
     * failing check leaves the install panel showing.
     */
    private boolean tcpdumpInstalled = false;

    /**
     * Every view update goes through this handler, so callbacks arriving on any thread change the
     * views on the thread that created the fragment.
     */
    Handler handler;

    ArrayList<String> log_stdout, log_error;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black);

        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The no-argument constructor binds the handler to the Looper of the thread running
        // onCreate.
        handler = new Handler();
    }

    @Override
    public void onStart() {

        // Any exception from the check is printed and swallowed, keeping the previous flag value.
        try {
            tcpdumpInstalled = PcatInstaller.tcpdumpIsInstalled();
        }catch (Exception e){e.printStackTrace();}

        // Each list is created only once, so repeated onStart calls keep the same lists.
        if(log_stdout == null){
            log_stdout = new ArrayList<String>();
        }

        if(log_error == null){
            log_error = new ArrayList<String>();
        }

        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.DatumTheme);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Detaches from the executor singleton so later test output is not delivered to a
        // dismissed dialog.
        PcatExecutor.getInstance().setListener(null);

        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        View pv = inflater.inflate(R.layout.layout_pcat_configuration, viewgroup);

        View button = pv.findViewById(R.id.button_install_tcpdump);
        button.setOnClickListener(this);

        button = pv.findViewById(R.id.button_test);
        button.setOnClickListener(this);

        button = pv.findViewById(R.id.button_default);
        button.setOnClickListener(this);

        button = pv.findViewById(R.id.button_undo);
        button.setOnClickListener(this);

        edittext_params = (EditText)pv.findViewById(R.id.edittext_cmd_tcpdump_parameters);

        textview_stdout = (TextView) pv.findViewById(R.id.textview_stdout_stream);
        textview_error = (TextView) pv.findViewById(R.id.textview_error_stream);

        textview_stdout.setClickable(true);
        textview_stdout.setOnLongClickListener(this);

        textview_error.setClickable(true);
        textview_error.setOnLongClickListener(this);

        linearlayout_install = (LinearLayout) pv.findViewById(R.id.linearlayout_install_tcpdump);
        linearlayout_configure = (LinearLayout) pv.findViewById(R.id.linearlayout_configure_tcpdump);

        // The panel switch is posted, so it uses whatever tcpdumpInstalled holds when the Runnable
        // runs, not necessarily its value now.
        updateVisibility();

        return pv;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.button_install_tcpdump){
            PcatInstaller installer = new PcatInstaller();

	        installer.install("https://updates.vendor.example/test/QA_RELEASE/Datum%20Android/tcpdump.bin", "");

        }else if(v.getId() == R.id.button_test){

            // The listener is set before the test starts so that output from this run reaches the
            // text views.
            PcatExecutor.getInstance().setListener(this);

            // The typed text is passed to the executor unchanged as the tcpdump parameters.
            String cmd = edittext_params.getText().toString();

            PcatExecutor.getInstance().tcpdumpTest(cmd);

        }else if(v.getId() == R.id.button_default || v.getId() == R.id.button_undo){

        }else{
            // A click from any view other than the buttons handled above closes the dialog.
            dismiss();
        }
    }

    /**
     * Copies the arguments into final locals for the Runnable. The stdout ID selects the stdout
     * view and any other ID selects the error view; message "ok" becomes a line of the short
     * readable timestamp, then "> ok".
     */
    private void updateView(int viewID, long timestamp, String message, ArrayList<String> log){

        final int id = viewID;
        final long l = timestamp;
        final String s = message;

        handler.post(new Runnable(){

            @Override
            public void run() {

                TextView tv = null;

                String timestamp = StringUtils.timestampToReadableString_short(l);

                if(id == R.id.textview_stdout_stream){
                    tv = textview_stdout;
                }else{
                    tv = textview_error;
                }

                tv.append(timestamp + "> " + s + "\n");
                // Also echoes each appended line to standard output.
                System.out.println("append " + timestamp + "> " + s + "\n");
            }
        });
    }

    /**
     * Exactly one of the two panels is visible afterwards: configure when tcpdump is installed,
     * install otherwise.
     */
    public void updateVisibility(){

        handler.post(new Runnable(){

            @Override
            public void run() {

                if(tcpdumpInstalled){

                    linearlayout_install.setVisibility(View.GONE);
                    linearlayout_configure.setVisibility(View.VISIBLE);

                }else{
                    linearlayout_install.setVisibility(View.VISIBLE);
                    linearlayout_configure.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    public void installer_stdout(long timestamp, String message) {
        // Installer and executor callbacks share the same two views, so their lines interleave in
        // arrival order.
        updateView(R.id.textview_stdout_stream, timestamp, message, log_stdout);
    }

    @Override
    public void installer_error(long timestamp, String message) {
        updateView(R.id.textview_error_stream, timestamp, message, log_error);
    }

    @Override
    public void executor_stdout(long timestamp, String message) {
        updateView(R.id.textview_stdout_stream, timestamp, message, log_stdout);
    }

    @Override
    public void executor_error(long timestamp, String message) {
        updateView(R.id.textview_error_stream, timestamp, message, log_error);
    }

    @Override
    public boolean onLongClick(View v) {

        // Only the two output TextViews register this listener, so the cast holds; returning true
        // consumes the long press.
        TextView tv = (TextView) v;

        tv.setText("");

        return true;
    }

    @Override
    public void onInstallationComplete(boolean installed) {
        // A false result brings the install panel back into view.
        this.tcpdumpInstalled = installed;
        updateVisibility();
    }
}
