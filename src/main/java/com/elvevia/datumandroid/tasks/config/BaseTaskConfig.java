/*
 * Base class for task configs. importFrom reads id, name, type, target and test method from a
 * string Bundle, keeps a copy of every string entry and picks up an optional SVD bundle. setFormat
 * parses a format string into translation entries. getTaskDetails later pairs those entries with
 * the kept raw parameters, including "uplink", "downlink", "upload" and "download" prefixed
 * variants, to build a display list once and cache it. setFormat and the format-name setters must
 * therefore run before the first getTaskDetails call.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

import com.elvevia.datumandroid.tasks.tasklogic.TaskHelper;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.task.CommonTaskConfig;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BaseTaskConfig extends CommonTaskConfig implements Serializable {
	
	private String taskName;
	private String taskType;
	private int taskId;
	private long taskTarget;
	private String groupExecutionId;
	
	/**
	 * Every String entry from importFrom, looked up by key in getTaskDetails.
	 */
	private Bundle rawParams = new Bundle();
	private ArrayList<ConfigDetail> configuration;
	/**
	 * Parsed from setFormat; getTaskDetails needs it non-null.
	 */
	private ArrayList<ConfigDetail> translation;
	private int cycleNumber;
	private boolean lastTask;
	private long taskDuration;
	
	private String formatUplink;
	private String formatDownlink;
	private String formatUpload;
	private String formatDownload;
	
	private String testMethod;
	
	private Bundle svdTaskConfig;

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public long getTaskTarget() {
		return taskTarget;
	}

	public int getCycleNumber() {
		return cycleNumber;
	}

	public String getTestMethod() {
		return testMethod;
	}

	public void setTestMethod(String testMethod) {
		this.testMethod = testMethod;
	}

	public String getGroupExecutionId() {
		return groupExecutionId;
	}
	
	public long getTaskDuration() {
	    return taskDuration;
	}
	
	/**
	 * Adds TASK_SYNC_PADDING only to a positive duration, so an unset duration of 0 stays 0
	 * instead of becoming the padding alone.
	 */
	public long getTaskSyncDuration() {
		if (taskDuration > 0)
			return taskDuration + TASK_SYNC_PADDING;
		
		return taskDuration;
	}
	
	public long getPreTaskSyncDuration() {
		return PRE_TASK_SYNC_DURATION_IP_MEDIA_SRV; 
	}

	public void setTaskDuration(long taskDuration) {
        this.taskDuration = taskDuration;
    }

	public boolean isLastTask() {
		return lastTask;
	}

	public void setLastTask(boolean lastTask) {
		this.lastTask = lastTask;
	}
	
	public void importFrom(Bundle data) {
		taskId = getIntTaskParameter(data, "taskId");
		taskName = data.getString("name");
		taskType = data.getString("type");
		taskTarget = getLongTaskParameter(data, "target");
		testMethod = data.getString("testMethod", "");
		
		// importFrom calls refreshWith too, so a full import and a refresh read cycle number and
		// group execution id from the same keys.
		refreshWith(data);
		
		// Only String values are copied; entries of any other type never show in getTaskDetails.
		for (String key : data.keySet()) {
			Object value = data.get(key);
			
			if (value instanceof String)
				rawParams.putString(key, (String)value);
		}
		
		// getParcelable returns null when the key is absent, which leaves the SVD row out of
		// getTaskDetails.
		svdTaskConfig = data.getParcelable(Constants.KEY_SVD_TASK_0);
	}
	
	public void refreshWith(Bundle data) {
		cycleNumber = getIntTaskParameter(data, "_cycle_number_");
		groupExecutionId = data.getString("_group_execution_id_");
	}
	
	protected int getIntTaskParameter(Bundle data, String key) {
		return getIntTaskParameter(data, key, 0);
	}
	
	/**
	 * Only a missing key gets the default; a present but non-numeric value makes Integer.parseInt
	 * throw NumberFormatException. The long variant below behaves the same way.
	 */
	protected int getIntTaskParameter(Bundle data, String key, int defValue) {
		String paramValue = data.getString(key);
		return paramValue == null ? defValue : Integer.parseInt(paramValue);
	}
	
	protected long getLongTaskParameter(Bundle data, String key) {
		return getLongTaskParameter(data, key, 0);
	}

	protected long getLongTaskParameter(Bundle data, String key, long defValue) {
		String paramValue = data.getString(key);
		return paramValue == null ? defValue : Long.parseLong(paramValue);
	}
	
	/**
	 * Any present value other than "true", ignoring case, gives false rather than the default.
	 */
	protected boolean getBooleanTaskParameter(Bundle data, String key, boolean defValue) {
		String paramValue = data.getString(key);
		return paramValue == null ? defValue : Boolean.parseBoolean(paramValue);
	}
	
	/**
	 * Entries are separated by ';' and each is "key:name" with an optional ":unit", e.g.
	 * "target:Target:bps|s" gives key target, name Target, unit "bps|s". An entry without ':'
	 * makes keyValue[1] throw. A new call replaces the entries but does not clear a list
	 * getTaskDetails already built.
	 */
	public void setFormat(String inputString) {
		translation = new ArrayList<ConfigDetail>();
		String[] params = inputString.split(";");
		
		for (String param : params) {
			String[] keyValue = param.split(":");
			ConfigDetail value = new ConfigDetail(keyValue[1], null);
			value.setKey(keyValue[0]);
			if (keyValue.length > 2)
				value.setUnit(keyValue[2]);
			translation.add(value);
		}
	}
	
	public void setFormatUplink(String formatUplink) {
		this.formatUplink = formatUplink;
	}
	
	public void setFormatDownlink(String formatDownlink) {
		this.formatDownlink = formatDownlink;
	}
	
	public void setFormatUpload(String formatUpload) {
		this.formatUpload = formatUpload;
	}

	public void setFormatDownload(String formatDownload) {
		this.formatDownload = formatDownload;
	}
	
	/**
	 * Built on the first call only; later calls return the same list, even after setFormat or a
	 * new import.
	 */
	public ArrayList<ConfigDetail> getTaskDetails() {
		if (configuration == null) {
			configuration = new ArrayList<ConfigDetail>();
			String[] prefixes = new String[] { "", "uplink", "downlink", "upload", "download" };
			String[] formats = new String[] { "%s", formatUplink, formatDownlink, formatUpload, formatDownload };
			
			for (int i = 0; i < translation.size(); i++) {
				String key = translation.get(i).getKey();
				String unit = translation.get(i).getUnit();
				
				// j 0 looks up the bare key and shows its name through "%s". j 1 to 4 look up the
				// prefixed camel-case key, e.g. "duration" with j 2 gives "downlinkDuration", and
				// use that direction's format string, which must be non-null when such a key is
				// present.
				for (int j = 0; j < 5; j++) {
					String paramKey = null;
					
					if (j == 0) {
						paramKey = key;
					} else { 
						paramKey = prefixes[j] + key.substring(0, 1).toUpperCase() + key.substring(1);
					}
					
					if (rawParams.containsKey(paramKey)) {
						String name = String.format(formats[j], translation.get(i).getName());
						String data = rawParams.getString(paramKey);
						ConfigDetail value = new ConfigDetail(name, data);
						value.setKey(paramKey);
						
						if (unit != null && !unit.isEmpty()) {
							String[] units = unit.split("\\|");
							
							// A '|'-separated unit applies only to "target", where the index
							// depends on task type: 3 for TRACEROUTE, 2 for WEBBROWSER_TASK, 1 for
							// DIAGNOSTIC_LOGGING, WAIT or PING, and 0 otherwise. Any other key
							// gets "". Because unit is reassigned, later prefixed variants of the
							// same entry reuse the chosen single unit.
							if (units.length > 1) {
								if ("target".equalsIgnoreCase(key)) {
									
									if ("TRACEROUTE".equals(this.taskType)) {
										unit = units[3];
									} else if ("WEBBROWSER_TASK".equals(this.taskType)) {
										unit = units[2];
									} else if("DIAGNOSTIC_LOGGING".equals(this.taskType) 
												|| "WAIT".equals(this.taskType) 
												|| "PING".equals(this.taskType)) {
										unit = units[1];
									} else {
										if (TaskHelper.isCallTask(this.taskType)) {
										    // Call tasks relabel their target row while still
										    // taking the first unit.
										    value.setName("Target Throughput");
										}
										unit = units[0];
									}
								} else 
									unit = "";
							}
						}
						
						value.setUnit(unit);
						configuration.add(value);
					}
				}
			}
			
			// Adds one SVD row holding the SVD bundle's "type" when importFrom found one.
			if (svdTaskConfig != null)
				configuration.add(new ConfigDetail("SVD", svdTaskConfig.getString("type")));
		}
		
		
		return configuration;
	}
}
