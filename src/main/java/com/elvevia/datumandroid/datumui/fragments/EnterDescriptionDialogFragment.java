/*
 * Edits DataModel.testDescription in a dialog, with a live "length/256" counter under the field.
 * OK trims the text, strips double quotes and newlines, cuts it to 256 characters, and stores it.
 * Cancel closes the dialog without storing anything. Both buttons then notify the listener.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumcommon.R;

public class EnterDescriptionDialogFragment extends ResizableDialogFragment implements View.OnClickListener {

    private DescriptionDialogListener listener;
    /**
     * Caps the stored description and is shown as the counter's denominator; typing itself is not
     * limited.
     */
    private final int MAX_CHARS = 256;
    private EditText textViewDescription;
    private TextView textViewInfo;

    public interface DescriptionDialogListener {
        void onDescriptionEntered();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_test_enter_description_dialog, container);
        this.textViewDescription = (EditText) view.findViewById(R.id.edittext_test_set_description);
        // The text is set before the watcher is added, so this setText does not fire onTextChanged
        // while textViewInfo is still unassigned.
        this.textViewDescription.setText(DataModel.testDescription);
        this.textViewDescription.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Despite its name, this value is the current length, which can exceed MAX_CHARS;
                // for example, 300 typed characters show "300/256".
                int remaining = s.toString().length();
                EnterDescriptionDialogFragment.this.textViewInfo.setText(remaining + "/" + MAX_CHARS);
            }
        });
        this.textViewInfo = (TextView) view.findViewById(R.id.textViewInfo);
        StringBuilder sb = new StringBuilder();
        // A null description shows "0/256"; otherwise the stored length is shown.
        sb.append(DataModel.testDescription == null ? "0" : DataModel.testDescription.length() + "");
        sb.append("/");
        sb.append(MAX_CHARS);
        this.textViewInfo.setText(sb.toString());
        view.findViewById(R.id.btnOk).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        return view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            String strTrim = this.textViewDescription.getText().toString().trim();
            // Quotes and newlines are removed after trimming. For example, "a\"b\nc" becomes
            // "abc", and a 300-character entry with neither character keeps only its first 256
            // characters.
            String sReplace = strTrim.replace("\"", "").replace("\n", "");
            if (sReplace.length() > this.MAX_CHARS) {
                sReplace = sReplace.substring(0, this.MAX_CHARS);
            }
            DataModel.testDescription = sReplace;
        }
        // Cancel skips the store but still closes the dialog and notifies the listener.
        dismiss();
        DescriptionDialogListener descriptionDialogListener = this.listener;
        if (descriptionDialogListener != null) {
            descriptionDialogListener.onDescriptionEntered();
        }
    }

    public void setListener(DescriptionDialogListener descriptionDialogListener) {
        this.listener = descriptionDialogListener;
    }
}
