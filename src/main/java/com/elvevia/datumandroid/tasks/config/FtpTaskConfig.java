/*
 * Reads FTP login details from "user" and "password" after the shared TCP task fields; both stay
 * null when the keys are absent.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public abstract class FtpTaskConfig extends TcpTaskConfig {

	private String userName;
	private String userPassword;
	
	@Override
	public void importFrom(Bundle data) {
		super.importFrom(data);
		
		userName = data.getString("user");
		userPassword = data.getString("password");
		
	}
	
}
