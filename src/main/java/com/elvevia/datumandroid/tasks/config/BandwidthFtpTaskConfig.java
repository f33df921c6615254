package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

/**
 * FTP bandwidth config: the credentials from "user" and "password", and the byte count that the
 * subclass passes to determineTotalBytes.
 */
public abstract class BandwidthFtpTaskConfig extends BandwidthTaskConfig {

	private String userName;
	private String userPassword;
	private long totalBytes;

	@Override
	public void importFrom(Bundle data) {
		super.importFrom(data);

		// A missing "user" or "password" key leaves that field null.
		userName = data.getString("user");
		userPassword = data.getString("password");
	}

	/**
	 * The byte count is never read from the bundle here; until a subclass calls this,
	 * getTotalBytes returns 0.
	 */
	protected void determineTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

	public long getTotalBytes() {
		return totalBytes;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPassword() {
		return userPassword;
	}
}
