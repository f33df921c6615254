/*
 * Full-screen dialog that shows the license text read from the "license.txt" asset, with a close
 * button that dismisses it. loadAssetFile reads the asset line by line as UTF-8 and joins the
 * lines into one string.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevia.datumcommon.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LicenseAgreementDialogFragment extends FullScreenDialogFragment
		implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		super.onCreateView(inflater, container, savedInstanceState);
		// With a non-null container, the two-argument inflate attaches the layout to it and
		// returns the container, so the lookups below search from there.
		View content = inflater.inflate(
				R.layout.layout_license_agreement, container);
		content.findViewById(R.id.imgButtonClose).setOnClickListener(this);
		TextView textViewAgreement = (TextView)content.findViewById(R.id.textview_agreement);
		textViewAgreement.setText(loadAssetFile("license.txt"));
		return content;
	}

	@Override
	public void onClick(View v){
		if(v.getId() == R.id.imgButtonClose)
			this.dismiss();
	}


	private String loadAssetFile(String filename){
		StringBuilder sb = new StringBuilder();
		try{
			InputStream in = super.getContext().getAssets().open(filename);
			BufferedReader rdr = new BufferedReader(new InputStreamReader(in, "utf-8"));
			String line = "";
			// Each line gets a newline appended, so the text ends with a newline, and CRLF endings
			// come out as plain newlines.
			while((line = rdr.readLine()) != null){
				sb.append(line).append("\n");
			}
			// Closing the reader also closes the asset stream it wraps.
			rdr.close();
		}catch(Exception ex){
			// on failure, whatever was read so far is returned
		}
		return sb.toString();
	}
}
