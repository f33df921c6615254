package com.elvevia.datumandroid.datumui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

import java.util.Calendar;

public class AboutDialogFragment extends Fragment implements View.OnClickListener
{
    private View containedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.layout_about, container, false);
        ((TextView)root.findViewById(R.id.textview_about_copyright)).setText(String.format(
                getString(R.string.label_text_copyright_ex), Calendar.getInstance().get(Calendar.YEAR)));

        root.findViewById(R.id.imgButtonClose).setOnClickListener(this);
        root.findViewById(R.id.image_datum_logo).setOnClickListener(this);
        root.findViewById(R.id.button_license_agreement).setOnClickListener(this);
        root.findViewById(R.id.button_privacy_policy).setOnClickListener(this);

        containedView = root;

        // On a watch the logo is removed from the layout entirely, so it takes no space and cannot
        // be tapped.
        if (SysUtil.isWatch())
        {
            root.findViewById(R.id.image_datum_logo).setVisibility(View.GONE);
        }

        ((TextView)root.findViewById(R.id.textview_about_version)).setText( DataModel.appName + " Version " + DataModel.appVersion);

        return root;
    }

    @Override
    public void onClick(View vw)
    {
        if(vw.getId() == R.id.imgButtonClose)
        {
            // Close does not dismiss this fragment directly. It sends a broadcast so the host can
            // pop its back stack to the root screen.
            InternalCommunication.broadcastPop2Root(getContext());
        }
        else if (vw.getId() == R.id.button_license_agreement)
        {
            LicenseAgreementDialogFragment dialog = new LicenseAgreementDialogFragment();
            // Uses the activity's support fragment manager, so it needs the fragment to be
            // attached when the tap arrives.
            dialog.show(getActivity().getSupportFragmentManager(), "License Agreement Dialog");
        }
        else if (vw.getId() == R.id.button_privacy_policy)
        {
            // On a watch the privacy button does nothing, because no browser intent is started
            // there.
            if(!SysUtil.isWatch())
            {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.company.example/home/privacy-policy-mobile-apps"));
                startActivity(intent);
            }
        }
        else if (vw.getId() == R.id.image_datum_logo)
        {
        }
    }
}
