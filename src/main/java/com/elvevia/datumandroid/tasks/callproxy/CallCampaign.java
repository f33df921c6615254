/*
 * Holds the settings of one call campaign and renders them as a JSON object string through
 * toString. Setters fill the fields, and the client ID passes through a phone-number sanitizer on
 * the way in. getJson formats the start time in UTC and joins the attributes with the inherited
 * formatJsonAttribute. The group execution, cycle and task fields are written only when a
 * non-empty group execution ID is set.
 */
package com.elvevia.datumandroid.tasks.callproxy;

import com.elvevia.datumandroid.utils.MiscUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class CallCampaign extends AbstractCallProxyWorkOrder {

	private String callServerAlias;
	private String clientID;
	private int duration;
	private Calendar startTime;

	private int accessTimeout;
	private String groupExecutionId;
	private int cycleNumber;
	private int taskId;

	public void setAccessTimeout(int accessTimeout) {
		this.accessTimeout = accessTimeout;
	}

	public void setCallServerAlias(String alias) {
		callServerAlias = alias;
	}

	public void setClientID(String clientID) {
		this.clientID = MiscUtils.sanitizePhoneNumber(clientID);
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setStartTime(Calendar cal) {
		startTime = cal;
	}

	public void setGroupExecutionId(String id) {
		groupExecutionId = id;
	}

	public void setCycleNumber(int cycle) {
		cycleNumber = cycle;
	}

	public void setTaskId(int id) {
		taskId = id;
	}

	/**
	 * setStartTime must be called first, since the start time is read here; a null group ID is
	 * stored back as an empty string.
	 */
	private String getJson() {
		if (groupExecutionId == null) {
			groupExecutionId = "";
		}

		TimeZone tz = TimeZone.getTimeZone("UTC");
		// The time is written in UTC with milliseconds and a literal Z, so 14:05:09.250 UTC
		// becomes T14:05:09.250Z after the date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		format.setTimeZone(tz);
		String startTimeString = format.format(startTime.getTime());

		String jsonString = "{";
		jsonString += formatJsonAttribute("callServerName", callServerAlias) + ",";
		jsonString += formatJsonAttribute("callDuration", duration) + ",";
		jsonString += formatJsonAttribute("accessTimeout", accessTimeout) + ",";
		jsonString += formatJsonAttribute("callStartTime", startTimeString) + ",";
		jsonString += formatJsonAttribute("devicePhoneNumber", clientID);
		// With ID g1, cycle 2 and task 7, three attributes follow the phone number, led by one
		// comma and ending without one. With an empty ID, cycle and task are left out.
		if (!groupExecutionId.isEmpty()) {
			jsonString += "," + formatJsonAttribute("groupExecutionId", groupExecutionId) + ",";
			jsonString += formatJsonAttribute("cycle", cycleNumber) + ",";
			jsonString += formatJsonAttribute("taskId", taskId);
		}
		jsonString += "}";
		return jsonString;
	}

	@Override
	public String toString() {
		return getJson();
	}
}
