/*
 * Shows a dialog for choosing how many test cycles to run. The text field is prefilled from
 * DataModel.totalCycles. The shortcut buttons or a dropdown pick handled by onItemSelected can
 * overwrite it. OK parses the field and passes the result to the registered listener, then
 * dismisses. If no listener was set before OK is pressed, the chosen count is not reported
 * anywhere.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

public class SelectTestCyclesDialogFragment extends ResizableDialogFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    public interface SelectTestCyclesListener {
        void onTestCyclesSelected(int testCycles);
    }

    private EditText editTextCycles;
    private SelectTestCyclesListener mListener = null;

    public void setSelectTestCyclesListener(SelectTestCyclesListener listener) {
        mListener = listener;
    }

    public SelectTestCyclesDialogFragment() { super(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_test_cycle_dialog, container);

        // On a watch the shortcut row is hidden, so the count can only be typed.
        if (SysUtil.isWatch())
            view.findViewById(R.id.linearLayoutShortcuts).setVisibility(View.GONE);

        editTextCycles = (EditText) view.findViewById(R.id.editTextCycles);
        editTextCycles.setText("" + DataModel.totalCycles);

        view.findViewById(R.id.btnCycle0).setOnClickListener(this);
        view.findViewById(R.id.btnCycle1).setOnClickListener(this);
        view.findViewById(R.id.btnCycle5).setOnClickListener(this);
        view.findViewById(R.id.btnCycle10).setOnClickListener(this);
        view.findViewById(R.id.btnOk).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);

        // Back presses and outside touches do not close the dialog, so only OK or Cancel dismisses
        // it.
        super.setCancelable(false);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Position 0 is a placeholder. Resetting the selection to 0 below fires this callback
        // again, and this guard makes that second call do nothing.
        if( pos <= 0 ) return;

        String s = parent.getItemAtPosition(pos).toString();
        int cycles = 0;
        // A non-numeric item leaves cycles at 0, so the field then shows "0".
        try {
            cycles = Integer.parseInt(s);
        } catch (Throwable th) {
        }
        editTextCycles.setText("" + cycles);

        parent.setSelection(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        if( v.getId() == R.id.btnCancel) {
            super.dismiss();
        } else if( v.getId() == R.id.btnOk ) {
            // Empty or unparsable text also yields 0, and a negative entry such as "-3" is clamped
            // to 0 before the listener sees it.
            int cycles = 0;
            try {
                cycles = Integer.parseInt(editTextCycles.getText().toString());
            } catch( Throwable th ) {}
            if( cycles < 0 ) cycles = 0;
            if( mListener != null ) mListener.onTestCyclesSelected(cycles);
            super.dismiss();
        } else {
            // The -1 sentinel makes a click from any unrecognised view leave the field unchanged.
            int cycles = -1;
            if( v.getId() == R.id.btnCycle0 ) {
                cycles = 0;
            } else if( v.getId() == R.id.btnCycle1 ) {
                cycles = 1;
            } else if( v.getId() == R.id.btnCycle5 ) {
                cycles = 5;
            } else if( v.getId() == R.id.btnCycle10 ) {
                cycles = 10;
            }
            if( cycles >= 0 ) {
                editTextCycles.setText("" + cycles);
            }
        }
    }
}
