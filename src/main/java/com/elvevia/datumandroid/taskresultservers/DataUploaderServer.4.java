package com.elvevia.datumandroid.taskresultservers;

import android.os.Bundle;
import android.os.Parcelable;

import com.elvevia.datum.datumlab.DatumLabModel;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.datumui.testtagging.TestTagDataModel;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.result.HandoverSession;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.elvevia.datumandroid.utils.PcatController;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.jalririx.ts.core.utils.Utils;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.stats.OneSecondBin;
import com.jalririx.umx.stats.TaskStatistics;
import com.jalririx.umx.task.TaskResult;
import com.jalririx.umx.utils.NetworkUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DataUploaderServer
{
	// ========================================================================================================
	// =
	// = Class methods
	// =
	// ========================================================================================================
	public static String constructHeader(int nCycle, HashMap<String, String> resultFileTags)
	{
		String strHeader = "";
		ActivationSettings activationSettings = ActivationSettings.getInstance();

		if (activationSettings.isEmailVerificationEnabled(null))
		{
			strHeader += formatHeaderTag("CustomerActivationCode",
					ActivationCredentials.getInstance().getCustomerActivationCode());
			strHeader += formatHeaderTag("CustomerEmailAddress",
					ActivationCredentials.getInstance().getCustomerEmailAddress());
		}

		strHeader += formatHeaderTag("MobileID", DataModel.mobileId);
		strHeader += formatHeaderTag("IMEI", ActivationCredentials.getInstance().getDeviceId());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag1("IMEI", ActivationCredentials.getInstance().getKnownImei());
			strHeader += formatHeaderTag2("IMEI", ActivationCredentials.getInstance().getKnownImei2());
		}

		strHeader += formatHeaderTag("SIMState",
				"" + UmxTestMetrics.firstTelephonyManager().getSimState());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("SIMState",
					"" + UmxTestMetrics.secondTelephonyManager().getSimState());
		}
		// Carriage returns and newlines are replaced by spaces, since a line break inside a value
		// would split the header line.
		String strImeiTrimmed = DataModel.successfulImei.replace('\r', ' ').replace('\n', ' ').trim();
		strHeader += formatHeaderTag("Project IMEI", strImeiTrimmed);
		strHeader += formatHeaderTag("Manufacturer", com.elvevia.datumandroid.utils.MiscUtils.getDeviceManufacturer());
		strHeader += formatHeaderTag("Model", MiscUtils.getDeviceHardwareVersion());
		strHeader += formatHeaderTag("Architecture", Utils.getDeviceArchitecture());
		strHeader += formatHeaderTag("OSType", "Android");
		strHeader += formatHeaderTag("OSVersion", MiscUtils.getDeviceSoftwareVersion());
		strHeader += formatHeaderTag("OSBuild", MiscUtils.getDeviceOSBuildNumber());
		strHeader += formatHeaderTag("Test Set Name", DataModel.selectedTestSetName);
		strHeader += formatHeaderTag("Test Set Server", DataModel.isLocalTestSet() ? "localstorage" : ActivationSettings.getInstance().getTestSetServer());
		strHeader += formatHeaderTag("Test Set URL Template", DataModel.selectedTestSetUrl);
		strHeader += formatHeaderTag("AppName", DataModel.appName);
		strHeader += formatHeaderTag("AppVersion", DataModel.appVersion);
		strHeader += formatHeaderTag("guid", DataModel.guid);
	    strHeader += formatHeaderTag("TestDescription", DataModel.testDescription);
		strHeader += formatHeaderTag("NetworkType", UmxTestMetrics.getInstance().getDataRAT());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag1("NetworkType", UmxTestMetrics.firstTelephonyManager().getPhoneRAT());
			strHeader += formatHeaderTag2("NetworkType", UmxTestMetrics.secondTelephonyManager().getPhoneRAT());
		}

		strHeader += formatHeaderTag("PhoneType", UmxTestMetrics.firstTelephonyManager().getPhoneType());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("PhoneType", UmxTestMetrics.secondTelephonyManager().getPhoneType());
		}
		strHeader += formatHeaderTag("Carrier", UmxTestMetrics.firstTelephonyManager().getCarrierName());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("Carrier", UmxTestMetrics.secondTelephonyManager().getCarrierName());
		}
		strHeader += formatHeaderTag("Roaming", UmxTestMetrics.firstTelephonyManager().getNetworkRoaming());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("Roaming", UmxTestMetrics.secondTelephonyManager().getNetworkRoaming());
		}
		strHeader += formatHeaderTag("IMS Registration Status", UmxTestMetrics.firstTelephonyManager().getImsRegistered());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("IMS Registration Status", UmxTestMetrics.secondTelephonyManager().getImsRegistered());
		}
		strHeader += formatHeaderTag("MCC/MNC", UmxTestMetrics.firstTelephonyManager().getMccMnc());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("MCC/MNC", UmxTestMetrics.secondTelephonyManager().getMccMnc());
		}
		strHeader += formatHeaderTag("IMSI", UmxTestMetrics.firstTelephonyManager().getIMSI());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("IMSI", UmxTestMetrics.secondTelephonyManager().getIMSI());
		}
		strHeader += formatHeaderTag("ICCID", UmxTestMetrics.firstTelephonyManager().getICCID());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("ICCID", UmxTestMetrics.secondTelephonyManager().getICCID());
		}
		// Packet trace is logged only when both the activation setting and the user setting are
		// on. The user setting defaults to on.
		if (ActivationSettings.getInstance().getBooleanProperty("enablePacketCapture")
				&& UserSettings.getInstance().getBooleanProperty("enablePacketCapture", true))
		{
			strHeader += formatHeaderTag("PacketTrace", PcatController.LogFileName());
		}
		if (activationSettings.getBooleanProperty("enablePhoneNumberLogging"))
		{
			strHeader += formatHeaderTag("DevicePhoneNumber", UmxTestMetrics
					.voiceTelephonyManager().getPhoneNumberEx(UserSettings.getInstance().getManuallyEnteredPhoneNumber()));
			if (UmxTestMetrics.isDualSim())
			{
				strHeader += formatHeaderTag1("DevicePhoneNumber",
						UmxTestMetrics.firstTelephonyManager().getSimPhoneNumber());
				strHeader += formatHeaderTag2("DevicePhoneNumber",
						UmxTestMetrics.secondTelephonyManager().getSimPhoneNumber());
			}
		}
		strHeader += formatHeaderTag("LaunchMode", DatumAndroidApplication.getLaunchMode());
        if (UserLevel.isDatumLabUser())
        {
            strHeader += formatHeaderTag("TestExecutionID", DatumLabModel.testExecutionId);
        }
        strHeader += formatHeaderTag("Tags", TestTagDataModel.getInstance().getTagsAndValues_String());
        // DeviceCode is written only when non-empty, unlike most tags, which are written with ""
        // on null.
        if (DataModel.deviceMetricoCommunityCode != null
                && DataModel.deviceMetricoCommunityCode.length() > 0)
        {
            strHeader += formatHeaderTag("DeviceCode", DataModel.deviceMetricoCommunityCode);
        }
        if (resultFileTags != null)
        {
            String strTag;
            for (String strTagKey : resultFileTags.keySet())
            {
                strTag = strTagKey;
                // Keys that start with "__" are internal markers and are never written as tags.
                // "__skipped_tasks" is one of them; it is emitted further down as SkippedTasks,
                // after Cycle.
                if (!strTag.startsWith("__"))
                {
                    strHeader += formatHeaderTag(strTag, resultFileTags.get(strTag));
                }
            }
        }
        if (SysUtil.isDeviceAutomationUiEnabled())
        {
            strHeader += formatHeaderTag("GroupName", StringUtils.notConfiguredIfEmpty(
                    FirebaseUtil.getGroupChannelName()));
            strHeader += formatHeaderTag("Device", StringUtils.notConfiguredIfEmpty(
                    FirebaseUtil.getDeviceLabel()));
        }
        strHeader += formatHeaderTag("Cycle", String.valueOf(nCycle));
        if (resultFileTags != null)
        {
            String strTag = resultFileTags.get("__skipped_tasks");
            if (strTag != null && !strTag.isEmpty())
            {
                strHeader += formatHeaderTag("SkippedTasks", strTag);
            }
        }
		// Device automation mode forces both RTTM flags to true.
		strHeader += formatHeaderTag("Is RTTM Enabled",
				String.valueOf(SysUtil.isDeviceAutomationUiEnabled() || UserSettings.getInstance().isRttmEnabled()));
        strHeader += formatHeaderTag("Is RTTM Enhanced",
                String.valueOf(SysUtil.isDeviceAutomationUiEnabled() || ActivationSettings.getInstance().isRttmLoggingEnhanced()));
        strHeader += formatHeaderTag("Is One Second Bin Enabled",
                String.valueOf(UserSettings.getInstance().getBooleanProperty("enableOneSecondBin", true)));
		String[] ipAddrs = NetworkUtils.getLocalIpAddresses();
		// Reads indexes 0 to 3 without a length check, so getLocalIpAddresses must return at least
		// four entries. Order is IPv4, IPv6, IPv4, IPv6.
		strHeader += formatHeaderTag("IPv4 Private Address - 1", ipAddrs[0]);
		strHeader += formatHeaderTag("IPv6 Private Address - 1", ipAddrs[1]);
		strHeader += formatHeaderTag("IPv4 Private Address - 2", ipAddrs[2]);
		strHeader += formatHeaderTag("IPv6 Private Address - 2", ipAddrs[3]);

		String missingPermissions = null;
		String[] shallAskedPermissions = PermissionUtil.shallAskForPermissions();
		// Each permission name is cut to the part after its last dot and joined with commas. If
		// the list is non-null but empty, the loop leaves missingPermissions null and the tag is
		// written with an empty value.
		if (shallAskedPermissions != null)
		{
			for (String perm : shallAskedPermissions)
			{
				int lastDotIndex = perm.lastIndexOf(".");
				if (lastDotIndex >= 0)
				{
					perm = perm.substring(lastDotIndex + 1);
				}
				if (missingPermissions == null)
				{
					missingPermissions = perm;
				}
				else
				{
					missingPermissions += "," + perm;
				}
			}
			strHeader += formatHeaderTag("Missing Permissions", missingPermissions);
		}
		strHeader += formatHeaderTag("TCP_RECV_BUFFER_SIZE", formatBufferSize(Constants.TCP_RECV_BUFFER_SIZE));
		strHeader += formatHeaderTag("TCP_SEND_BUFFER_SIZE", formatBufferSize(Constants.TCP_SEND_BUFFER_SIZE));
		strHeader += formatHeaderTag("UDP_RECV_BUFFER_SIZE", formatBufferSize(Constants.UDP_RECV_BUFFER_NETWORK_SIZE));
		strHeader += formatHeaderTag("UDP_SEND_BUFFER_SIZE", formatBufferSize(Constants.UDP_SEND_BUFFER_NETWORK_SIZE));

		return strHeader;
	}

	private static String formatHeaderTag(String strTagName, String strTagValue)
	{
		// A null value is written as an empty quoted string, so a tag line is never dropped. The
		// value is not escaped, so an embedded quote or newline passes straight through.
		strTagValue = (strTagValue == null) ? "" : strTagValue;
		return "# " + strTagName + "=\"" + strTagValue + "\"\n";
	}

	/**
	 * Appends "1" to the tag name for the first SIM in dual-SIM headers. For example, IMEI becomes
	 * IMEI1. The single-SIM tag keeps its plain name.
	 */
	private static String formatHeaderTag1(String strTagName, String strTagValue)
	{
		strTagValue = (strTagValue == null) ? "" : strTagValue;
		return "# " + strTagName + "1=\"" + strTagValue + "\"\n";
	}

	/**
	 * Appends "2" to the tag name for the second SIM, so IMEI becomes IMEI2.
	 */
	private static String formatHeaderTag2(String strTagName, String strTagValue)
	{
		strTagValue = (strTagValue == null) ? "" : strTagValue;
		return "# " + strTagName + "2=\"" + strTagValue + "\"\n";
	}

	private static String formatBufferSize(int bufferSize)
	{
		// Checks the megabyte case first, because every multiple of 1024*1024 is also a multiple
		// of 1024. Example: 2097152 gives "2Mb", 65536 gives "64Kb", and 1000 stays "1000". Zero
		// takes the first branch and prints "0Mb".
		if ((bufferSize % (1024 * 1024)) == 0)
		{
			return (bufferSize / (1024 * 1024)) + "Mb";
		}
		else if ((bufferSize % 1024) == 0)
		{
			return (bufferSize / 1024) + "Kb";
		}
		else
		{
			return "" + bufferSize;
		}
	}

	public static String constructExceptionStacktrace(Bundle bundleResult)
	{
		String strResult = getGenericBookKeepingStats(bundleResult);
		String[] stackTrace = bundleResult.getStringArray("Exception_Stacktrace");
		String strStackTrace = "";
		// Iterates the array directly, so the bundle must hold "Exception_Stacktrace"; a missing
		// key fails here. Null lines are dropped, and the rest are joined with commas so the trace
		// stays on a single CSV record.
		for (String strLine : stackTrace)
		{
			if (strLine != null)
			{
				if (strStackTrace.length() > 0)
				{
					strStackTrace += ",";
				}
				strStackTrace += strLine;
			}
		}
		strResult += ",EXCEPTION_STACKTRACE," + strStackTrace + "\n";

		return strResult;
	}

	private static String getGenericBookKeepingStats(Bundle bundleResult)
	{
	    Serializable serializableResult = bundleResult.getSerializable(Task.KEY_TASK_RESULT);
	    // A serialized result object, when present, supplies the bookkeeping prefix. Only without
	    // one are the five fields read from the bundle, and there a missing TaskId becomes "0"
	    // while the others print "null".
	    if (serializableResult instanceof BaseTaskResult)
        {
            return ((BaseTaskResult) serializableResult).toCsvGenericBookKeepingStats();
        }
        else if (serializableResult instanceof TaskResult)
        {
            return ((TaskResult) serializableResult).toCsvGenericBookKeepingStats();
        }
        else
        {
            // The following code should be used only when serializedResult is not set.
            // Format: DateTime,GpsValid,Lon,Lat,TaskId
            return bundleResult.getString(Task.BookKeepingDataElement.DateTime.name())
                    + "," + bundleResult.getString(Task.BookKeepingDataElement.GpsValid.name())
                    + "," + bundleResult.getString(Task.BookKeepingDataElement.Lon.name())
                    + "," + bundleResult.getString(Task.BookKeepingDataElement.Lat.name())
                    + "," + bundleResult.getString(Task.BookKeepingDataElement.TaskId.name(), "0");
        }
	}

	/**
	 * Same column layout as the bundle fallback, but the caller supplies the coordinates. TaskId
	 * has no default here, so a missing one prints "null".
	 */
	private static String getGenericBookKeepingStats(Bundle bundleResult, double lon, double lat)
	{
		String strResult =
				bundleResult.getString(Task.BookKeepingDataElement.DateTime.name())
						+ "," + bundleResult.getString(Task.BookKeepingDataElement.GpsValid.name())
						+ "," + lon + "," + lat
						+ "," + bundleResult.getString(Task.BookKeepingDataElement.TaskId.name());

		return strResult;
	}

	private static String constructOneSecondBinData(Bundle bundleResult, String strSummaryDataElementName, int nTaskId, String strResultFileSuffix)
	{
		String strType = bundleResult.getString(Task.BookKeepingDataElement.Type.name());
		String strOneSecondBinName =
				strType + ((strResultFileSuffix == null) ? "" : "_" + strResultFileSuffix.toUpperCase()) + "_ONE_SECOND_BIN";
		// Adding specific One Second Bin of MRAB
		if ("MOBILE_ORIG_CALL_MRAB_SVD".equalsIgnoreCase(strType)
				|| "MOBILE_TERM_CALL_MRAB_SVD".equalsIgnoreCase(strType))
		{
			strOneSecondBinName = "LATENCY_DOWN_ONE_SECOND_BIN";
		}
		ArrayList<OneSecondBin> listOneSecondBins =
				bundleResult.getParcelableArrayList(strSummaryDataElementName);
		// Returns an empty string, not null, when there are no bins. Callers must treat "" as
		// "nothing to write".
		if (listOneSecondBins == null || listOneSecondBins.isEmpty())
		{
			return "";
		}
		// Only UDP throughput types get the eight extra jitter and latency columns. strType must
		// not be null at this point, or equals throws.
		boolean fUdpThroughputTest = strType.equals("UDP_DOWNLOAD")
				|| strType.equals("UDP_UPLOAD")
				|| strType.equals("UDP_SIM_DU");
		String strGenericBookKeepingStats = getGenericBookKeepingStats(bundleResult);
		String strResult = "";
		OneSecondBin oneSecondBin;
		for (int i = 0; i < listOneSecondBins.size(); i++)
		{
			oneSecondBin = listOneSecondBins.get(i);
			// Puts a newline between records but not after the last one, so the caller adds the
			// final line break.
			if (i > 0)
			{
				strResult += "\n";
			}
			strResult += strGenericBookKeepingStats + "," + strOneSecondBinName
					+ ","
					+ ((oneSecondBin.binValue >= 0.0) ? StringUtils.formatDouble(oneSecondBin.binValue) : "") + ","
					+ oneSecondBin.binCount + ","
					+ StringUtils.formatCalendar(oneSecondBin.timeMs);

			if (fUdpThroughputTest)
			{
				// Sentinels mark absent values: jitter at or below -1.0, and latency at or below
				// Integer.MIN_VALUE. Those print as empty fields, while getCountLatency is always
				// printed.
				strResult += "," + ((oneSecondBin.getJitter() > -1.0)
						? StringUtils.formatDouble(oneSecondBin.getJitter()) : "")
						+ "," + ((oneSecondBin.getLatency() > Integer.MIN_VALUE)
						? StringUtils.formatDouble(oneSecondBin.getLatency()) : "")
						+ "," + ((oneSecondBin.getMinLatency() > Integer.MIN_VALUE)
						? StringUtils.formatDouble(oneSecondBin.getMinLatency()) : "")
						+ "," + ((oneSecondBin.getMaxLatency() > Integer.MIN_VALUE)
						? StringUtils.formatDouble(oneSecondBin.getMaxLatency()) : "")
						+ "," + ((oneSecondBin.getMinJitter() > -1.0)
						? StringUtils.formatDouble(oneSecondBin.getMinJitter()) : "")
						+ "," + ((oneSecondBin.getMaxJitter() > -1.0)
						? StringUtils.formatDouble(oneSecondBin.getMaxJitter()) : "")
						+ "," + ((oneSecondBin.getLatencyStdDev() > Integer.MIN_VALUE)
						? StringUtils.formatDouble(oneSecondBin.getLatencyStdDev()) : "")
						+ "," + oneSecondBin.getCountLatency();
			}
		}
		return strResult;
	}

	private static String constructHandoverSessions(Bundle bundleResult)
	{
		ArrayList<Parcelable> handoverSessions =
				bundleResult.getParcelableArrayList(Task.SummaryDataElement.HandoverSession.name());
		// Returns null when the list is absent or empty. This differs from the one-second-bin and
		// histogram builders, which return "".
		if (handoverSessions == null)
		{
			return null;
		}
		String strType = bundleResult.getString(Task.BookKeepingDataElement.Type.name()) + "_RESUME";
		String strGenericBookKeepingStats = getGenericBookKeepingStats(bundleResult);
		String strHandoverSessions = "";
		for (int i = 0; i < handoverSessions.size(); i++)
		{
			// Every element is cast to HandoverSession, so any other Parcelable in this list
			// throws ClassCastException.
			HandoverSession handoverSession = (HandoverSession) handoverSessions.get(i);
			if (i > 0)
			{
				strHandoverSessions += "\n";
			}
			strHandoverSessions += strGenericBookKeepingStats + "," + strType + "," + handoverSession.toString();
		}
		if (strHandoverSessions.isEmpty())
		{
			strHandoverSessions = null;
		}
		return strHandoverSessions;
	}

	private static String constructDebugInfo(Bundle bundleResult)
	{
		String debugInfo = bundleResult.getString("Debug_Stuff");
		if (debugInfo == null)
		{
			return null;
		}
		String strType = bundleResult.getString(Task.BookKeepingDataElement.Type.name()) + "_DEBUG";
		String strGenericBookKeepingStats = getGenericBookKeepingStats(bundleResult);
		return strGenericBookKeepingStats + "," + strType + "," + debugInfo;
	}

	private static String constructThroughputHistogram(Bundle bundleResult, String strSummaryDataElementName, String strResultFileSuffix)
	{
		String strType = bundleResult.getString(Task.BookKeepingDataElement.Type.name());
		String strThroughputHistogramName =
				strType + ((strResultFileSuffix == null) ? "" : "_" + strResultFileSuffix.toUpperCase()) + "_THROUGHPUT_HISTOGRAM_STATS";
		// Adding specific throughput histogram of MRAB
		if ("MOBILE_ORIG_CALL_MRAB_SVD".equalsIgnoreCase(strType)
				|| "MOBILE_TERM_CALL_MRAB_SVD".equalsIgnoreCase(strType))
		{
			strThroughputHistogramName = "THROUGHPUT_DL_HISTOGRAM_STATS";
		}
		ArrayList<TaskStatistics.HistogramData> listThroughputBins =
				bundleResult.getParcelableArrayList(strSummaryDataElementName);
		// Returns an empty string for a missing or empty list, and records are separated by
		// newlines with no trailing one.
		if (listThroughputBins == null || listThroughputBins.isEmpty())
		{
			return "";
		}
		String strGenericBookKeepingStats = getGenericBookKeepingStats(bundleResult);
		String strResult = "";
		TaskStatistics.HistogramData item;
		for (int i = 0; i < listThroughputBins.size(); i++)
		{
			item = listThroughputBins.get(i);
			if (i > 0)
			{
				strResult += "\n";
			}
			strResult += strGenericBookKeepingStats + "," + strThroughputHistogramName
					+ "," + item.fValue + ","
					+ item.count;
		}
		return strResult;
	}
}
