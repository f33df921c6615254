/*
 * Shows the licence agreement in a full-screen, non-cancelable dialog and reports acceptance to an
 * optional listener. onCreateView inflates the disclaimer layout and adds a viewer that sits
 * between the top of the layout and the accept button. On a watch the viewer is a scrollable
 * TextView filled by loadAssetFile; on other devices it is a WebView that loads the bundled HTML
 * page. The accept and close buttons both go to onClick, which notifies the listener only for
 * accept and then dismisses.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvevia.datumandroid.datumui.DatumFragmentController;
import com.elvevia.datumandroid.datumui.DatumFragmentImplementation;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EulaDialogFragment extends FullScreenDialogFragment implements View.OnClickListener, DatumFragmentImplementation {
    /**
     * Stays null until setEulaDialogListener is called; while null, accepting only dismisses the
     * dialog.
     */
    private EulaDialogListener mListener;

    public void setEulaDialogListener(EulaDialogListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View inflated_view = inflater.inflate(R.layout.layout_test_flow_disclaimer, container);
        Button acceptButton = inflated_view.findViewById(R.id.button_i_accept_eula);
        RelativeLayout relativeLayout = inflated_view.findViewById(R.id.relativeLayout1);


        // Watches get plain text instead of a WebView. The ABOVE rule keeps the text out of the
        // accept button's area, and the scrolling movement method lets long text scroll within
        // that space.
        if (SysUtil.isWatch()) {
            TextView t = new TextView(relativeLayout.getContext());
            t.setActivated(true);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ABOVE, R.id.button_i_accept_eula);
            relativeLayout.addView(t, params);

            t.setText(loadAssetFile("agreement.txt"));
            t.setMovementMethod(new ScrollingMovementMethod());
        } else {
            WebView w = new WebView(relativeLayout.getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ABOVE, R.id.button_i_accept_eula);
            relativeLayout.addView(w, params);

            w.loadUrl("file:///android_asset/html/agreement.html");
        }

        acceptButton.setOnClickListener(this);
        inflated_view.findViewById(R.id.imgButtonClose).setOnClickListener(this);
        return inflated_view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_i_accept_eula) {
            if (mListener != null) {
                mListener.onEulaAccepted();
            }
        }
        // The close button reaches this line too, so any click on either button closes the dialog.
        dismiss(); // dismiss either way, but accept EULA if user clicked accept
    }

    /**
     * Reads the asset as UTF-8 and adds "\n" after each line, so the last line also ends in a
     * newline. Any exception stops the read, and the method returns whatever text was gathered
     * before it, which may be empty.
     */
    private String loadAssetFile(String filename) {
        StringBuilder buf = new StringBuilder();

        try {
            AssetManager mgr = super.getContext().getAssets();
            InputStream json = mgr.open(filename);
            BufferedReader in = new BufferedReader(new InputStreamReader(json, "utf-8"));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str).append("\n");
            }
            in.close();
        } catch (Exception e) {

        }

        return buf.toString();
    }

    public interface EulaDialogListener {
        /**
         * Called when the user accepts the EULA.
         */
        void onEulaAccepted();
    }

    @Override
    public void setFragmentController(DatumFragmentController controller) {
       // not used
    }
}
