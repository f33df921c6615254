/*
 * Shows a modal dialog built from a custom layout. It is not cancelable, so only its two buttons
 * close it. The two short overloads pass null button labels to the full method, which keeps the
 * layout's default labels. The title is hidden when it is null or empty. Each button dismisses the
 * dialog before it calls its listener.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvevia.datumcommon.R;

public class AlertDialogHelper {

    public static void buildAlertDialog(final Activity parent, final int resTitle, final int resMessage, final View.OnClickListener positiveListener, final View.OnClickListener negativeListener) {
        // Both resource ids are resolved to strings through the parent activity before delegating.
        buildAlertDialog(parent, parent.getString(resTitle), parent.getString(resMessage), positiveListener, negativeListener, null, null);
    }
    public static void buildAlertDialog(final Activity parent, final String title, final String message, final View.OnClickListener positiveListener, final View.OnClickListener negativeListener) {
        buildAlertDialog(parent, title, message, positiveListener, negativeListener, null, null);
    }

    public static void buildAlertDialog(final Activity parent, final String title, final String message, final View.OnClickListener positiveListener, final View.OnClickListener negativeListener, String positiveButton, String negativeButton) {
        LayoutInflater li = (LayoutInflater)parent.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflated with no parent because the AlertDialog hosts the view. Layout params from a
        // parent are not needed here.
        View view = li.inflate(R.layout.layout_alert_dialog, null);

        // The dialog is shown before its texts are set. The later setText calls still apply
        // because they change the same view the dialog displays.
        final AlertDialog dlg = new AlertDialog.Builder(parent, R.style.UmxAlertDlg)
                .setView(view).setCancelable(false).show();

        if (title != null && !title.isEmpty()) {
            ((TextView) view.findViewById(R.id.textviewTitle)).setText(title);
        } else {
            view.findViewById(R.id.textviewTitle).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.textviewMsg)).setText(message);
        if (positiveButton != null) {
            ((Button) view.findViewById(R.id.btnOk)).setText(positiveButton);
        }

        if (negativeButton != null) {
            // An empty label hides the cancel button with INVISIBLE, so its space in the layout is
            // kept. A null label leaves the layout's own text.
            if (negativeButton.isEmpty()) {
                view.findViewById(R.id.btnCancel).setVisibility(View.INVISIBLE);
            } else {
                ((Button) view.findViewById(R.id.btnCancel)).setText(negativeButton);
            }
        }

        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // positiveListener is called without a check, so callers must always pass one. The
                // negative listener below is optional.
                positiveListener.onClick(v);
            }});
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });
    }
}
