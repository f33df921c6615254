/*
 * Reads an app download task: the "appSize" string becomes a byte total, the IP version is fixed
 * to "ipv6pref", and ping count and ping timeout are read with defaults of 10 and 2000.
 * Credentials hold login data that maps from XML attributes and is attached through
 * setCredentials, not read by importFrom.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.utils.MathUtil;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

public class AppDownloadTaskConfig extends TcpTaskConfig {
	
	@Root(strict=false)
	public static class Credentials {
		@Attribute(required=true)
		private String email;
		
		@Attribute(required=true)
		private String password;
		
		private String aasToken;
		
		/**
		 * Sets email and token only, so password stays null.
		 */
		public Credentials(String _email, String _token) {
			this.email = _email;
			this.aasToken = _token;
		}
		
		public Credentials() {
			this.password = null;
			this.email = null;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		
		public String getEmail() {
			return email;
		}

		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			this.password = password;
		}
		
		public String getAasToken() {
			return aasToken;
		}

		private long timestamp;

		public long getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(long timestamp) {
			this.timestamp = timestamp;
		}
	}

	private int totalPings;
	private int pingTimeout;
	
	private com.elvevia.datumandroid.tasks.config.AppDownloadTaskConfig.Credentials credentials;
	
	@Override
	public void importFrom(Bundle data) {
		super.importFrom(data);
		super.setTotalBytes(convert2bytes(data.getString("appSize")));
		super.setIpVersion("ipv6pref");
		
		this.totalPings = super.getIntTaskParameter(data, "pingCount", 10);
		this.pingTimeout = super.getIntTaskParameter(data, "pingTimeout", 2000);
	}

	public int getTotalPings() {
		return totalPings;
	}

	public int getPingTimeout() {
		return pingTimeout;
	}

	/**
	 * The suffix is matched case-insensitively: "5MB" gives 5 * 1048576 = 5242880, "300kb" gives
	 * 300 * 1024 = 307200, and "1000" is parsed as plain bytes. Null or empty input gives 0. Each
	 * parse goes through MathUtil with 0 as the fallback argument.
	 */
	private long convert2bytes(String size) {
		if (size == null || size.isEmpty())
			return 0;

	    long result = 0;
		String sizeLC = size.toLowerCase();
		
		if (sizeLC.endsWith("mb")) {
			result = MathUtil.parseLongValue(sizeLC.substring(0, sizeLC.length() - 2), 0);
			result *= 1024*1024;
		} else if (sizeLC.endsWith("kb")) {
			result = MathUtil.parseLongValue(sizeLC.substring(0, sizeLC.length() - 2), 0);
			result *= 1024;
		}
		else
		    result = MathUtil.parseLongValue(sizeLC, 0);
		
		return result;
	}

	public com.elvevia.datumandroid.tasks.config.AppDownloadTaskConfig.Credentials getCredentials() {
		return credentials;
	}

	public void setCredentials(com.elvevia.datumandroid.tasks.config.AppDownloadTaskConfig.Credentials credentials) {
		this.credentials = credentials;
	}

	/**
	 * Builds a two-field JSON object from the test set GUID and the task id; the int id is turned
	 * into a string by concatenating it with "".
	 */
	public String toJson() {
		return "{" + formatJsonAttribute("TestSetId", DataModel.getTestSetGuid())
		        + ","
		        + formatJsonAttribute("TaskId", this.getTaskId() + "") + "}";
	}
	
	/**
	 * Returns a fixed string that no imported parameter changes.
	 */
	public String getAppPacketId() {
		return "com.jalririx.umxdataplay";
	}

}
