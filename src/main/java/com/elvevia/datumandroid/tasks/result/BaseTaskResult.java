/*
 * Holds one task run's outcome (its identity, target and measured values, abort codes, location,
 * network and dual-SIM context) and renders it as result codes, tracing lines, a CSV row and lists
 * of ResultDetail rows for display. The display paths depend on translation rules parsed by
 * setFormat: getFriendlyResult looks up a rule by key, while getTaskResultDetailsFromBundle walks
 * every rule against the Bundle given to setResultBundle. Both paths turn "boolean" units into Y/N
 * and rescale kbps/mbps values. Subclasses override toCsv, the display methods and the no-op hooks
 * at the end; toCsvTaskResult requires setTaskCode with a positive code first.
 */
package com.elvevia.datumandroid.tasks.result;

import android.os.Bundle;

import com.elvevia.datumandroid.tasks.config.BaseTaskConfig;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.tasks.tasklogic.TaskHelper;
import com.elvevia.datumandroid.utils.MathUtil;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.tasks.result.ResultDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseTaskResult implements Serializable {
	private int taskId = 0;
	private String taskType = null;
	private String taskName = null;
	private long target = 0;
	private String targetUnit;
	private double measured = 0;
	private String measuredUnit;
	private long elapsedMilliseconds = 0;
	/**
	 * String.format patterns with one %s, applied to a display name when the value belongs to the
	 * uplink, downlink, upload or download mode; they stay null until their setters run.
	 */
	private String formatUplink, formatDownlink, formatUpload, formatDownload;
	/**
	 * Must be positive before toCsvTaskResult runs, and is printed as at least two digits inside
	 * the qualified result code.
	 */
	private int taskCode;
	/**
	 * Once true, failedWithLocationReasonResult ignores further failures, so the first recorded
	 * cause is the one reported.
	 */
	private boolean aborted = false;
	private String abortedLocation = null;
	private String abortedReason = null;
	private String abortedMessage = null;

	private String testMethod = "";
	private String dialerType;

	// The following all appear in result CSV
	private long dateTime = 0;
	private boolean gpsValid = false;
	private double lon = 0;
	private double lat = 0;
	private boolean taskInitialized = false;
	private boolean pass = false;
	private String clientPublicIpAddress = null;
	private String clientLocalIpAddress = null;
	private int signalStrength = 0;
	private int signalStrength1 = 0, signalStrength2 = 0;
	private String rat = null; // GSM, 4G, etc.
	private String rat1 = null, rat2 = null;
	private String cellId1 = null;
	private String cellId2 = null;

	private String streamId = null;

	/**
	 * Cache for getTaskResultDetailsFromBundle: built on the first call and returned unchanged on
	 * every later call.
	 */
	private ArrayList<ResultDetail> results;

	// Dual SIM information:
	private boolean dualSim;
	private String imei1 = null, imei2 = null;
	private int imei1Role, imei2Role;

	private int checkPoint;

	// The translation rule to present result to user:
	private ArrayList<ResultDetail> translation;

	public static final String KEY_STREAM_ID = "StreamID";
	public static final String KEY_TARGET = "Target";
	
	public static final String kHttpMeanThroughput = "kHttpMeanThroughput";	 
	public static final String kMeanThroughput = "kMeanThroughput";
	public static final String kBwScore = "kBwScore";
	public static final String kHttpScore = "kHttpScore";
	public static final String kPageLoadTime = "kPageLoadTime";
	public static final String kPingRtt = "kPingRtt";
	public static final String kCallDuration = "kCallDuration";
	public static final String kHops = "kHops";
	public static final String kElapsed = "kElapsed";

	public static final String UNIT_HOPS = "Hops";
	public static final String UNIT_S = "s";
	public static final String UNIT_MS = "ms";
	public static final String UNIT_KBPS = "Kbps";
	
	/**
	 * Read only by getTaskResultDetailsFromBundle, which needs it set before its first call.
	 */
	protected Bundle rawResults; 

	public BaseTaskResult() {}

	public BaseTaskResult(int taskId, String taskType, String taskName, long target) {
		super();
		this.taskId = taskId;
		this.taskType = taskType;
		this.taskName = taskName;
		this.target = target;
		this.testMethod = "";
	}

	/**
	 * Copies identity, target and test method from the configured schedule; unlike setTestMethod,
	 * a null test method is stored as null here.
	 */
	public BaseTaskResult(BaseTaskConfig taskSchedule) {
		this.taskId = taskSchedule.getTaskId();
		this.taskType = taskSchedule.getTaskType();
		this.taskName = taskSchedule.getTaskName();
		this.target = taskSchedule.getTaskTarget();
		this.testMethod = taskSchedule.getTestMethod();
	}

	/**
	 * Records only the first failure; later calls return early. setAborted(false) clears the flag
	 * but leaves the old codes and message in place.
	 */
	public void failedWithLocationReasonResult(String taskLocationCode, String taskFailCauseCode, String taskFailCauseDescription) {
		if (aborted) {
			return;
		}
		this.aborted = true;
		this.abortedLocation = taskLocationCode;
		this.abortedReason = taskFailCauseCode;
		this.abortedMessage = taskFailCauseDescription;
	}

	public void failedWithWrongProtocol() {
		/*
		 * 021 -- Task execution location code 71 -- Task general fail cause
		 * code: "Wrong protocol"
		 */
		this.failedWithLocationReasonResult("021", "71", "Wrong protocol");
	}

	public void setTaskCode(int taskCode) {
		this.taskCode = taskCode;
	}

	public boolean isAborted() {
		return aborted;
	}

	public void setAborted(boolean aborted) {
		this.aborted = aborted;
	}

	public String getAbortedLocation() {
		return abortedLocation;
	}

	public String getAbortedReason() {
		return abortedReason;
	}

	public String getAbortedMessage() {
		return abortedMessage;
	}

	public int getCheckPoint() {
		return checkPoint;
	}

	public void setCheckPoint(int checkPoint) {
		this.checkPoint = checkPoint;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public String getTaskType() {
		return taskType;
	}

	public String getReportedTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public long getTarget() {
		return target;
	}

	public void setTarget(long target) {
		this.target = target;
	}

	public void setTargetUnit(String targetUnit) {
		this.targetUnit = targetUnit;
	}

	public double getMeasured() {
		return measured;
	}

	public void setMeasured(double measured) {
		this.measured = measured;
	}

	public String getMeasuredUnit() {
		return measuredUnit;
	}

	public void setMeasuredUnit(String measuredUnit) {
		this.measuredUnit = measuredUnit;
	}

	public long getElapsedMilliseconds() {
		return elapsedMilliseconds;
	}

	public void setElapsedMilliseconds(long elapsedMilliseconds) {
		this.elapsedMilliseconds = elapsedMilliseconds;
	}

	/**
	 * @return Code in format: 17-TaskCode-TaskLocationCode-TaskFailCauseCode, or "0" if not aborted
	 */
	public String getQualifiedResultCode() {

		// With taskCode 5, location "021" and reason "71", this returns "17" + "05" + "021" + "71"
		// = "170502171"; a result that never aborted reports "0".
		return this.aborted ? formatQualifiedResultCode(this.abortedLocation, this.abortedReason) : "0";
	}

	protected String formatQualifiedResultCode(String locationCode, String reasonCode) {
		// %02d pads single-digit task codes, so 5 becomes "05"; a code of 100 or more adds a third
		// digit and lengthens the whole code.
		return "17" + String.format("%02d", this.taskCode) + locationCode + reasonCode;
	}

	public String getQualifiedResultMsg() {
		return this.aborted ? this.abortedMessage : "OK";
	}

	/**
	 * A successful run gives "[0]: OK".
	 */
	public String getResultFullDescription() {
		return "[" + getQualifiedResultCode() + "]: " + getQualifiedResultMsg();
	}

	public void setTaskInitialized(boolean taskInitialized) {
		this.taskInitialized = taskInitialized;
	}

	public void setPass(boolean pass) {
		this.pass = pass;
	}

	public boolean isPass() {
		return this.pass;
	}

	public void setClientLocalIpAddress(String clientLocalIpAddress) {
		this.clientLocalIpAddress = clientLocalIpAddress;
	}

	public void setClientPublicIpAddress(String clientPublicIpAddress) {
		this.clientPublicIpAddress = clientPublicIpAddress;
	}

	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	public void setGpsValid(boolean gpsValid) {
		this.gpsValid = gpsValid;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setSignalStrength(int signalStrength) {
		this.signalStrength = signalStrength;
	}

	public void setRat(String rat) {
		this.rat = rat;
	}

	public String getRat() {
		return rat;
	}

	public void setCellId1(String cellId1) {
		this.cellId1 = cellId1;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public void setSignalStrength1(int signalStrength1) {
		this.signalStrength1 = signalStrength1;
	}

	public void setRat1(String rat1) {
		this.rat1 = rat1;
	}

	public void setDualSim(boolean dualSim) {
		this.dualSim = dualSim;
	}

	public void setImei1(String imei1) {
		this.imei1 = imei1;
	}

	public void setImei2(String imei2) {
		this.imei2 = imei2;
	}

	public void setImei1Role(int imei1Role) {
		this.imei1Role = imei1Role;
	}

	public void setImei2Role(int imei2Role) {
		this.imei2Role = imei2Role;
	}

	public void setCellId2(String cellId2) {
		this.cellId2 = cellId2;
	}

	public void setSignalStrength2(int signalStrength2) {
		this.signalStrength2 = signalStrength2;
	}

	public void setRat2(String rat2) {
		this.rat2 = rat2;
	}

	public void setTestMethod(String testMethod) {
		this.testMethod = testMethod;
		if (testMethod == null) {
			this.testMethod = "";
		}
	}

    public void setDialerType(String dialerType) {
    	this.dialerType = dialerType;
    }

	/** Table result overview for screen */
	public ArrayList<ResultDetail> getDisplayableResultOverview() {
		return new ArrayList<ResultDetail>();
	}

	/**
	 * Real time result of the task, as a tracing line
	 */
	public String instantaneousResult(int cycle, long elapsedTime, boolean taskStart) {

		// For cycle 3, taskId 7 and elapsed 1200 this starts
		// "#instantaneousResult3_7|taskId=7;...;elapsed=1200", with ";start=1" appended only on
		// the first report.
		String resultStr = "#instantaneousResult" + cycle + "_" + this.taskId + "|taskId=" + this.taskId + ";taskName=" + this.taskName + ";taskType="
				+ this.taskType + ";elapsed=" + elapsedTime;

		if (taskStart) {
			resultStr += ";start=1";
		}

		return resultStr;
	}

	public String tracingResult(int cycle) {

		// The result code comes from getQualifiedResultCode, so aborted runs show their full
		// qualified code, and pass is printed as 1 or 0.
		return "#testResult" + cycle + "_" + this.taskId + "|" + "cycle=" + cycle + ";taskId=" + this.taskId + ";taskName=" + this.taskName + ";taskType="
				+ this.taskType + ";resultCode=" + this.getQualifiedResultCode() + ";pass=" + (pass ? 1 : 0);
	}

	/**
	 * Method to generate array of ResultDetail for result details page Each task result has its own implementation for different fields
	 */

	public ArrayList<ResultDetail> getDisplayableResultDetails() {
		// Each row passes through getFriendlyResult, so translation rules rename keys and set
		// units; Target is listed only when positive and StreamID only when non-empty.
		ArrayList<ResultDetail> result = new ArrayList<ResultDetail>();

		result.add(getFriendlyResult("TaskId", "" + this.taskId));
		result.add(getFriendlyResult("Type", this.taskType));

		result.add(getFriendlyResult("DateTime", StringUtils.timestampToReadableString(this.dateTime)));
		result.add(getFriendlyResult("GpsValid", this.gpsValid ? "1" : "0"));
		result.add(getFriendlyResult("Lon", "" + this.lon));
		result.add(getFriendlyResult("Lat", "" + this.lat));
		result.add(getFriendlyResult("ResultCode", this.getQualifiedResultCode()));
		result.add(getFriendlyResult("ResultMessage", this.getQualifiedResultMsg()));

		if (this.target > 0) {
			result.add(getFriendlyResult(KEY_TARGET, "" + this.target, this.targetUnit, null));
		}

		// measuredUnit overrides any unit from the translation rule for "Measured".
		result.add(getFriendlyResult("Measured", formatMeasured(), this.measuredUnit, null));	// TODO units - what are allowed

		result.add(getFriendlyResult("Pass", this.isPass() ? "1" : "0"));

		result.add(getFriendlyResult("ClientIPAddress", normalizeIpAdr(this.clientPublicIpAddress)));
		result.add(getFriendlyResult("ClientLocalIPAddress", normalizeIpAdr(this.clientLocalIpAddress)));

		result.add(getFriendlyResult("SignalStrength", "" + this.signalStrength));
		result.add(getFriendlyResult("RAT", this.rat));
		result.add(getFriendlyResult("CellId", this.cellId1));

		result.add(getFriendlyResult("TaskInitiated", this.taskInitialized ? "1" : "0"));

		if (this.streamId != null && !this.streamId.isEmpty()) {
			result.add(getFriendlyResult(KEY_STREAM_ID, this.streamId));
		}

		// Milliseconds become seconds as a double, e.g. 2500 gives "2.5".
		result.add(getFriendlyResult("ElapsedTime", "" + this.elapsedMilliseconds / 1000d, "seconds", null));

		return result;
	}

	/**
	 * Five comma-separated fields without a trailing comma; toCsvTaskResult uses this as its
	 * prefix and adds its own separator.
	 */
	public String toCsvGenericBookKeepingStats() {
		StringBuilder resultCSV = new StringBuilder();
		resultCSV.append(StringUtils.timestampToReadableString(this.dateTime)).append(",");
		resultCSV.append(this.gpsValid ? "1" : "0").append(",");
		resultCSV.append(this.lon).append(",");
		resultCSV.append(this.lat).append(",");
		resultCSV.append(this.taskId);
		return resultCSV.toString();
	}

	/** Builds the result CSV line, uses format shared across task results */
	protected String toCsvTaskResult() {

		// Fails fast because the qualified result code embeds taskCode and would otherwise carry a
		// meaningless value.
		if (this.taskCode <= 0) {
			throw new RuntimeException("Task code not initialized for result " + this.getClass().getSimpleName());
		}

		StringBuilder resultCSV = new StringBuilder();
		resultCSV.append(toCsvGenericBookKeepingStats());
		resultCSV.append(",").append("TASK_RESULT").append(",");
		resultCSV.append(getReportedTaskType()).append(",");
		resultCSV.append(getQualifiedResultCode()).append(",");
		resultCSV.append(getQualifiedResultMsg()).append(",");
		resultCSV.append(this.getTarget()).append(",");
		resultCSV.append(formatMeasured()).append(",");
		resultCSV.append(this.pass ? "1" : "0").append(",");
		resultCSV.append(normalizeIpAdr(clientPublicIpAddress)).append(",");
		resultCSV.append(this.signalStrength).append(",");
		resultCSV.append(this.rat).append(",");
		resultCSV.append(this.cellId1).append(",");
		resultCSV.append(this.testMethod).append(",");
		resultCSV.append(normalizeIpAdr(clientLocalIpAddress)).append(",");
		resultCSV.append(this.taskInitialized ? "1" : "0").append(",");
		// The stream ID is followed by two commas, which leaves one empty column before the
		// dual-SIM fields.
		resultCSV.append(emptyIfNull(streamId));
		resultCSV.append(",");
		resultCSV.append(",");

		// For Dual-SIM information, simple append them to the end of CSV generation
		resultCSV.append(emptyIfNull(imei1));
		resultCSV.append(",");
		resultCSV.append(imei1Role).append(",");
		resultCSV.append(signalStrength1).append(",");
		resultCSV.append(emptyIfNull(rat1));
		resultCSV.append(",");
		// Without dual SIM the five SIM 2 columns are written empty but their commas stay, so
		// every row has the same column count.
		resultCSV.append(dualSim ? imei2 : "").append(",");
		resultCSV.append(dualSim ? String.valueOf(imei2Role) : "").append(",");
		resultCSV.append(dualSim ? String.valueOf(signalStrength2) : "").append(",");
		resultCSV.append(dualSim ? emptyIfNull(rat2) : "").append(",");
		resultCSV.append(dualSim ? String.valueOf(cellId2) : "");
		return resultCSV.toString();
	}

	/** Override to write a task-specific result */
	public String toCsv() {
		return toCsvTaskResult();
	}

	protected String normalizeIpAdr(String origin) {
		return (origin == null || origin.isEmpty()) ? "0.0.0.0" : origin;
	}

	protected String formatMeasured() {
		return StringUtils.formatDouble(this.measured);

	}

	/**
	 * Depends only on the stored reason code, so the result must also be aborted; a reason of "02"
	 * alone does not count.
	 */
	protected boolean isCancelledByUser() {
		// "02" is hardcoded as the task cancelled reason
		return this.aborted && "02".equalsIgnoreCase(this.abortedReason);
	}

	/** Set the format for friendly display */
	public void setFormat(String format) {
		// Replaces any earlier rules. The format is "key:Name[:unit]" entries separated by ';',
		// e.g. "kPingRtt:Ping RTT:ms" yields key kPingRtt, name "Ping RTT", unit ms; an entry
		// without a ':' throws ArrayIndexOutOfBoundsException.
		translation = new ArrayList<ResultDetail>();
		String[] translations = format.split(";");
		ResultDetail resultDetail;
		String[] tranStrs;

		for (String tran : translations) {
			tranStrs = tran.split(":");
			resultDetail = new ResultDetail(tranStrs[0], tranStrs[1], null, null);

			if (tranStrs.length > 2) {
				resultDetail.setUnit(tranStrs[2]);
			}

			translation.add(resultDetail);
		}
	}

	public void setFormatUplink(String formatUplink){
		this.formatUplink = formatUplink;
	}

	public void setFormatDownlink(String formatDownlink){
		this.formatDownlink = formatDownlink;
	}

	public void setFormatUpload(String formatUpload){
		this.formatUpload = formatUpload;
	}

	public void setFormatDownload(String formatDownload){
		this.formatDownload = formatDownload;
	}

	public void setResultBundle(Bundle results) {
		rawResults = results;
	}
	
	/** Convert the bundle to the result details list */
	public ArrayList<ResultDetail> getTaskResultDetailsFromBundle() {

		// Built once only; a later setResultBundle or setFormat call does not change what is
		// returned.
		if (results == null) {

			results = new ArrayList<ResultDetail>();
			
			//Ensure taskType set from bundle if not yet set
			if(taskType == null){
				// Fills taskType from the bundle because the unit selection below branches on it.
				taskType = rawResults.getString(Task.BookKeepingDataElement.Type.name());	
			}

			String keyWithMode;
			String displayName;
			// testModes[j] and format[j] are paired by index; index 0 is the plain key with "%s",
			// which leaves the name unchanged.
			String[] testModes = {"", "uplink", "downlink", "upload", "download"};
			String format[] = {"%s", this.formatUplink, this.formatDownlink, this.formatUpload, this.formatDownload};
			Object obj;

			for (int i = 0; i < translation.size(); i++) {
				String originKey = translation.get(i).getKey();

				for (int j = 0; j < testModes.length; j++) {

					// For originKey "meanThroughput" and j = 1 this builds "uplinkMeanThroughput";
					// j = 0 uses the key as is.
					keyWithMode = j == 0 ? originKey : testModes[j] + originKey.substring(0, 1).toUpperCase() + originKey.substring(1);

					if (rawResults.containsKey(keyWithMode)) {
						// If the bundle holds a mode key whose format pattern was never set,
						// String.format receives a null pattern and throws.
						displayName = String.format(format[j], translation.get(i).getName());
						obj = rawResults.get(keyWithMode);

						String value;
						int type;
						ResultDetail resultDetail;

						// Non-String values get a placeholder value and type 1, which keeps them
						// out of the list at the end.
						if (obj instanceof String) {
							value = (String) obj;
							type = 0;
						} else {
							value = keyWithMode + "?";
							type = 1;
						}

						resultDetail = new ResultDetail(displayName, displayName, value, null);
						resultDetail.setKey(keyWithMode);

						String unit = translation.get(i).getUnit();

						if (type == 0 && unit != null) {
							// target held different fields for different task types:
							String[] unitsCorrespondingToFields = unit.split("\\|");

							if (unitsCorrespondingToFields.length > 1) {
								// For Target, a value of "0" drops the row by clearing its name.
								// Web browser and call tasks take the third unit, logging, wait
								// and ping take the second, and all others take the first, so the
								// rule needs at least three units.
								if (originKey.equals(Task.BookKeepingDataElement.Target.name())) {
									if ("0".equalsIgnoreCase(value)) {
										resultDetail.setName(null);
									} else if ("WEBBROWSER_TASK".equals(this.taskType)) {
										unit = unitsCorrespondingToFields[2];
									} else if ("DIAGNOSTIC_LOGGING".equals(this.taskType) || "WAIT".equals(this.taskType) ||  "PING".equals(this.taskType)) {
										unit = unitsCorrespondingToFields[1];
									} else if (TaskHelper.isCallTask(this.taskType)) {
										unit = unitsCorrespondingToFields[2];
									} else {
										unit = unitsCorrespondingToFields[0];
									}
								} else if ("BANDWIDTH_SIMULTANEOUS_HTTP".equals(this.taskType) || "BANDWIDTH_DOWNLINK_HTTP".equals(this.taskType) || "BANDWIDTH_UPLINK_HTTP".equals(this.taskType) || "BANDWIDTH_DOWNLINK_HTTPS".equals(this.taskType) || "BANDWIDTH_UPLINK_HTTPS".equals(this.taskType)) {
									unit = unitsCorrespondingToFields[1];
								} else {
									unit = unitsCorrespondingToFields[0];
								}
							}

							// Boolean values show as Y for "1" or "true" (any case) and N
							// otherwise, and lose their unit.
							if ("boolean".equalsIgnoreCase(unit)) {
								if("1".equals(resultDetail.getValue()) || "true".equalsIgnoreCase(resultDetail.getValue())){
									resultDetail.setValue("Y");
								}else{
									resultDetail.setValue("N");
								}
								resultDetail.setUnit(null);
							} else {
								// Only single values are rescaled; a value such as "100,200" keeps
								// its raw text and original unit.
								if (("kbps".equalsIgnoreCase(unit) || "mbps".equalsIgnoreCase(unit))
									&& resultDetail.getValue().indexOf(",") < 0) // For multiple kpbs values, we skip because we cannot handle all
								{
									String[] vu = MetricUtils.formatThroughputEx(MathUtil.parseDoubleValue(resultDetail.getValue(), 0), unit);
									resultDetail.setValue(vu[0]);
									unit = vu[1];
								}

								resultDetail.setUnit(unit);
							}
						}

						// Only string values with a display name are listed
						if (type == 0 && resultDetail.getName() != null) {
							results.add(resultDetail);
						}
					}
				}
			}
		}

		return results;
	}

	protected ResultDetail getFriendlyResult(String key, String value) {
		return getFriendlyResult(key, value, null, null);
	}

	/**
	 * Finds the first translation rule whose key matches case-insensitively. Without a rule, the
	 * key goes in as the first constructor argument with no translated name and no unit; with a
	 * rule, that rule's name and unit are used. A null value is treated as "".
	 */
	protected ResultDetail getFriendlyResult(String key, String value, String overrideUnit, String mode) {
		if (value == null) {
			value = "";
		}

		ResultDetail findTran = null;

		if (translation != null) {
			for (ResultDetail resultDetail : translation) {
				if (resultDetail.getKey().equalsIgnoreCase(key)) {
					findTran = resultDetail;
					break;
				}
			}
		}

		ResultDetail resultDetail;

		if (findTran == null) {
			resultDetail = new ResultDetail(key, null, value, null);
			resultDetail.setKey(key);
		} else {
			resultDetail = new ResultDetail(findTran.getName(), findTran.getName(), value, findTran.getUnit());
			resultDetail.setKey(key);
		}

		if (mode != null) {
			// A mode other than the four known ones uses "%s", which leaves the name unchanged.
			resultDetail.setName(String.format(("uplink".equals(mode)) ? this.formatUplink : (("downlink".equals(mode)) ? this.formatDownlink : (("upload"
					.equals(mode)) ? this.formatUpload : (("download".equals(mode)) ? this.formatDownload : "%s"))), resultDetail.getName()));
		}

		// Applied before the boolean and throughput handling, so an override unit such as
		// "seconds" decides how the value is formatted.
		if (overrideUnit != null) {
			resultDetail.setUnit(overrideUnit);
		}

		String unit = resultDetail.getUnit();

		boolean booleanResult = "boolean".equalsIgnoreCase(unit);
		
		if(booleanResult) {
			if("1".equals(resultDetail.getValue()) || "true".equalsIgnoreCase(resultDetail.getValue())){
				resultDetail.setValue("Y");
			}else{
				resultDetail.setValue("N");
			}
			//Clear units for N/A
			resultDetail.setUnit(null);
			
		} else {
			// For pipe-separated units only the first one is kept, e.g. "kbps|ms" becomes "kbps";
			// a '|' at index 0 leaves the unit whole.
			int slashIndex = unit == null ? -1 : unit.indexOf("|");

			if (slashIndex > 0) {
				unit = unit.substring(0, slashIndex);
				resultDetail.setUnit(unit);
			}

			//Format throughput units
			if ("kbps".equalsIgnoreCase(unit) || "mbps".equalsIgnoreCase(unit)) {
				// A value that cannot be parsed is treated as 0 before the throughput is rescaled;
				// the returned pair is the new value and its unit.
				String[] vu = MetricUtils.formatThroughputEx(MathUtil.parseDoubleValue(resultDetail.getValue(), 0), unit);
				resultDetail.setValue(vu[0]);
				resultDetail.setUnit(vu[1]);
			}
		}

		return resultDetail;
	}
	
	protected String emptyIfNull(String option) {
		return option == null ? "" : option;
	}

	/**
	 * Default hooks: finalizing and purging do nothing, and no IP version is reported unless a
	 * subclass overrides them.
	 */
	public void finalizeResults() {}
	public void purge() {}
	public String getIpVersion() { return null; }
}
