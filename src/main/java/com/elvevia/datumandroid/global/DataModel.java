/*
 * Keeps the app's shared runtime state in static fields: project and test set selection, cached
 * project and test set data, IMEIs, cycle counters and server version info. A single instance,
 * created by initializeDataModel, holds the application Context that the instance methods need to
 * reach the "datum_android_profile" preferences file. loadAll fills the statics from that file and
 * saveAll writes them back. resetAll and resetAccountData clear stored values, while
 * resetConfiguration clears only memory. Static helpers read the selected test set Bundle to
 * report its name and cadence, and whether it contains given task types.
 */
package com.elvevia.datumandroid.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.elvevia.datum.datumlab.DatumLabModel;
import com.jalririx.umx.task.TaskRuntime;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds the application's runtime configuration data in static fields,
 * and persists part of it to the "datum_android_profile" shared preferences.
 */
public class DataModel extends TaskRuntime {
	/**
	 * Set once by initializeDataModel and cleared by cleanupModel; the instance methods depend on
	 * it because only it carries a Context.
	 */
	private static DataModel instance;
	private Context applicationContext;
	/** a string array containing all the project names*/
	public static String[] projectsList;
	/** the index of current project in project list*/
	public static int selectedProjectIndex;
	public static boolean newProjectSelected;
	public static Bundle selectedProjectBundle;
	public static Bundle selectedTestSetBundle;
	public static Bundle[] availableProjects;
	public static Bundle[] cachedAllProjects;
	public static Bundle mediaServersBundle;
	public static Bundle cachedTestSetBundle;
	public static String cachedTestSetXml;
	public static String cachedTestSetName;
	public static int cachedTestSetIndex;
	public static int cachedProjectIndex;
	public static Bundle cachedAllProjectsBundle;
	public static String cachedAllProjectsXml;
	public static String successfulImei;
	public static String requestImei = "";
	/**
	 * The '~'-joined form of savedImeisList as stored in preferences; saveAll rebuilds it from the
	 * list and loadAll splits it back into the list.
	 */
	public static String savedImeis = "";
	/**
	 * Holds the most recently saved IMEI first. loadAll creates it, so loadAll must run before
	 * saveAll, saveImei or resetAll use it.
	 */
	public static ArrayList<String> savedImeisList;
	/** a list of all the available test sets names in a given project*/
	public static String[] availableTestSetNames;
	public static ArrayList<String> savedFilesList;
	public static int defaultTestSetIndex;
	public static int selectedTestSetIndex;
	public static String selectedTestSetName = "";
	public static String selectedTestSetUrl = "";
	public static String mobileId;
	public static String appName;
	public static String appVersion;
	public static boolean enableSmsTriggers;
	public static boolean isDev;
	public static String ntpServerAddress = "";
	/** Flag to tell whether user has accepted the agreement*/
	public static boolean didAcceptAgreement;
	public static boolean isTesting;
	/** when calculating test set Period timeout should it be a relative time or absolute time*/
	public static boolean isRelativeTimeout;
	public static boolean acceptedWifi;
    public static boolean alwaysEmailTheTeam;
	public static boolean attemptAutoConfig;
	public static String versionString;
	public static int totalCycles;
	public static int currentTaskIndex;
	public static int cyclesCompleted;
	public static int pausedTotalCycles;
	public static String testDescription;
	public static String guid;
	public static int defaultTotalCycles;
	public static int radioPreference;
	public static String resultsUrl;
	public static String deviceMetricoCommunityCode;
	public static String udsVersion;
	public static boolean supportsGzipResultsUpload;
	public static boolean refreshConfig;
	public static int validTasksCount;
	private static boolean localTestSet = false;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds, one day; the product fits in an int before it
     * is widened to long.
     */
    public final static long ACTIVATION_GRACE_PERIOD = (24 * 60 * 60 * 1000);

	private static final String LOGTAG = "DataModel";
	
	public DataModel(Context context) {
		applicationContext = context;
	}

	/**
	 * Resets a few session flags on every call but creates the singleton only the first time, so a
	 * later call's Context is ignored until cleanupModel clears the instance.
	 */
	static public void initializeDataModel(Context context) {
		isTesting = false;
		savedFilesList = null;
		acceptedWifi = false;
		savedFilesList = new ArrayList<String>();
		if (instance == null)
			instance = new DataModel(context);
	}

	public static void cleanupModel() {
		if (instance != null) {
			instance = null;
			System.gc();
		}
	}

	static public DataModel getInstance() {
		return instance;
	}

	/**
	 * Any failure returns null instead of throwing, for example a null projectsList or
	 * selectedProjectIndex 3 on a two-entry list.
	 */
	public static String getCurrentProjectName() {
		try {
			return projectsList[selectedProjectIndex];
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Follows the same null-on-failure rule as getCurrentProjectName, applied to the test set name
	 * array.
	 */
	public static String getCurrentTestsetName() {
		try {
			return availableTestSetNames[selectedTestSetIndex];
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isTestSetNameSelected() {
		boolean retVal = false;
		if ((DataModel.selectedTestSetName != null) && (DataModel.selectedTestSetName.isEmpty() == false)) {
			retVal = true;
		}
		return retVal;
	}

	/**
	 * True only when a non-empty name is selected and it matches the "name" entry of the selected
	 * Bundle's test set parameters, so a Bundle that belongs to another test set reports not
	 * ready.
	 */
	public static boolean isTestTestReady() {
		boolean retVal = false;
		if ((DataModel.isTestSetNameSelected())
				&& (DataModel.selectedTestSetBundle != null)) {
			Bundle tslparams = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");
			String testSetName = tslparams.getString("name");
			retVal = selectedTestSetName.equals(testSetName);
		}
		return retVal;
	}

	public static int getCurrentNumberOfCycles() {
		return totalCycles;
	}

	/**
	 * With customized true, "cadence_customized" wins when present, else "cadence" is used. For
	 * example, cadence "15" and customized "30" give 30 for true and 15 for false. No Bundle or an
	 * empty value gives 0, while a non-numeric value makes parseInt throw.
	 */
	public static int getTestCycleIntervalMinutes(boolean customized) {
		int retVal = 0;
		if (DataModel.selectedTestSetBundle == null) {
			return retVal; // No TestSet Selected.
		}
		Bundle tslparams = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");
		String strcadence = null;
		if (customized) {
			strcadence = tslparams.getString("cadence_customized");
		}
		if (strcadence == null) {
			strcadence = tslparams.getString("cadence");
		}
		if ((strcadence != null) && (!strcadence.isEmpty())) {
			retVal = Integer.parseInt(strcadence);
		}
		return retVal;
	}

	/**
	 * Stores the value as a string in the nested parameters Bundle, where
	 * getTestCycleIntervalMinutes(true) reads it. The base "cadence" entry is left unchanged, and
	 * nothing is written when no test set is selected.
	 */
	public static void setTestCycleIntervalMinutes(int value) {
		if (DataModel.selectedTestSetBundle == null) {
			return; // No TestSet Selected.
		}
		Bundle tslparams = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");
		tslparams.putString("cadence_customized", "" + value);
	}

	public static boolean isUDSVerKnown() {
		boolean retVal = false;
		if ((DataModel.udsVersion != null) && (!DataModel.udsVersion.isEmpty())) {
			retVal = true;
		}
		return retVal;
	}

	public static boolean isDMSVerSupportedByUds() {
		// DMS requires UDS 4.2.0.71 or greater
		final int family = 4, domain = 2, rule = 0, seq = 71;
		return isUDSAtLeast(family, domain, rule, seq);
	}

	public static boolean isUDSAtLeast(int _family, int _domain, int _rule, int _seq) {
		boolean retVal = false;
		if (!isUDSVerKnown()) {
			return retVal;
		}
		String[] result = udsVersion.split("\\.");
		if (4 != result.length) {
			return retVal; // cannot vet
		}
		try {
			int family = Integer.parseInt(result[0]);
			int domain = Integer.parseInt(result[1]);
			int rule = Integer.parseInt(result[2]);
			int seq = Integer.parseInt(result[3]);
			if ((family > _family)
					|| (family == _family) && (domain > _domain)
					|| (family == _family) && (domain == _domain)
					&& (rule > _rule)
					|| (family == _family) && (domain == _domain)
					&& (rule == _rule) && (seq >= _seq)) {
				retVal = true;
			}
		} catch (Throwable tr) {
			retVal = false;
		}
		return retVal;
	}

	/**
	 * Checks the IPv4 string for the prefix; a null address gives false.
	 */
	public static boolean isCBRSNetwork() {
		boolean retVal = false;
		if ((DataModel.deviceIpAddressV4 != null)
				&& (DataModel.deviceIpAddressV4.startsWith("96.37."))) {
			retVal = true;
		}
		return retVal;
	}

	/**
	 * Returns the test set guid without surrounding braces, or an empty string if there is none.
	 */
	public static String getTestSetGuid() {
		if (DataModel.guid == null) {
			return "";
		}
		// Strips one pair of braces only when both are present: "{ab-12}" gives "ab-12", while
		// "{ab-12" is returned unchanged.
		if (DataModel.guid.startsWith("{") && DataModel.guid.endsWith("}")) {
			return DataModel.guid.substring(1, DataModel.guid.length() - 1);
		}
		return DataModel.guid;
	}

	/**
	 * Scans the selected test set's task parameter array and stops at the first entry whose "type"
	 * matches one of four mobile-originated types, ignoring case. Each entry is cast to Bundle,
	 * and a missing Bundle or array gives false.
	 */
	public static boolean anyMoTask() {
		boolean retVal = false;
		if (DataModel.selectedTestSetBundle == null) {
			return false;
		}
		final String EXTRA_TASKLIST_TASK_PARAMETERS = "extra_task_list_task_parameters";
		Parcelable[] mTestSetParameters = DataModel.selectedTestSetBundle.getParcelableArray(EXTRA_TASKLIST_TASK_PARAMETERS);
		if (mTestSetParameters == null) {
			return false;
		}
		for (int i = 0; i < mTestSetParameters.length; i++) {
			Bundle taskParameters = (Bundle) mTestSetParameters[i];
			String type = taskParameters.getString("type");
			if (("MOBILE_ORIGINATED_CALL".equalsIgnoreCase(type))
					|| ("MOBILE_ORIGINATED_CALL_MULTIRAB".equalsIgnoreCase(type))
					|| ("DIALER_MOBILE_ORIGINATED_CALL".equalsIgnoreCase(type))
					|| ("DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB".equalsIgnoreCase(type))) {
				retVal = true;
				break; // found one
			}
		} // for
		return retVal;
	}

	/**
	 * Runs the same scan as anyMoTask, but for the two custom-call types only.
	 */
	public static boolean anyMOCTask() {
		boolean retVal = false;
		if (DataModel.selectedTestSetBundle == null) {
			return false;
		}
		final String EXTRA_TASKLIST_TASK_PARAMETERS = "extra_task_list_task_parameters";
		Parcelable[] mTestSetParameters = DataModel.selectedTestSetBundle
				.getParcelableArray(EXTRA_TASKLIST_TASK_PARAMETERS);
		if (mTestSetParameters == null) {
			return false;
		}
		for (int i = 0; i < mTestSetParameters.length; i++) {
			Bundle taskParameters = (Bundle) mTestSetParameters[i];
			String type = taskParameters.getString("type");
			if (("MOBILE_ORIGINATED_CUSTOM_CALL".equalsIgnoreCase(type))
					|| ("MOBILE_ORIGINATED_CUSTOM_CALL_MULTIRAB".equalsIgnoreCase(type))) {
				retVal = true;
				break; // found one
			}
		} // for
		return retVal;
	}

	/**
	 * Matches five types, including both that anyM2MTask checks, so a true result from anyM2MTask
	 * always means a true result here.
	 */
	public static boolean anyMtOrM2MTask() {
		boolean retVal = false;
		if (DataModel.selectedTestSetBundle == null) {
			return false;
		}
		final String EXTRA_TASKLIST_TASK_PARAMETERS = "extra_task_list_task_parameters";
		Parcelable[] mTestSetParameters = DataModel.selectedTestSetBundle.getParcelableArray(EXTRA_TASKLIST_TASK_PARAMETERS);
		if (mTestSetParameters == null) {
			return false;
		}
		for (int i = 0; i < mTestSetParameters.length; i++) {
			Bundle taskParameters = (Bundle) mTestSetParameters[i];
			String type = taskParameters.getString("type");
			if (("MOBILE_TERMINATED_CALL".equalsIgnoreCase(type))
					|| ("MOBILE_TERMINATED_CALL_MULTIRAB".equalsIgnoreCase(type))
					|| ("MOBILE_TO_MOBILE_CALL".equalsIgnoreCase(type))
					|| ("MOBILE_TO_MOBILE_CALL_MULTIRAB".equalsIgnoreCase(type))
					|| ("MOBILE_TERM_CALL_MRAB_SVD".equalsIgnoreCase(type))) {
				retVal = true;
				break; // found one
			}
		} // for
		return retVal;
	}

	public static boolean anyM2MTask() {
		boolean retVal = false;
		if (DataModel.selectedTestSetBundle == null) {
			return false;
		}
		final String EXTRA_TASKLIST_TASK_PARAMETERS = "extra_task_list_task_parameters";
		Parcelable[] mTestSetParameters = DataModel.selectedTestSetBundle.getParcelableArray(EXTRA_TASKLIST_TASK_PARAMETERS);
		if (mTestSetParameters == null) {
			return false;
		}
		for (int i = 0; i < mTestSetParameters.length; i++) {
			Bundle taskParameters = (Bundle) mTestSetParameters[i];
			String type = taskParameters.getString("type");
			if (("MOBILE_TO_MOBILE_CALL".equalsIgnoreCase(type))
					|| ("MOBILE_TO_MOBILE_CALL_MULTIRAB".equalsIgnoreCase(type))) {
				retVal = true;
				break; // found one
			}
		} // for
		return retVal;
	}

	/**
	 * Clears out any user-entered account data.
	 */
	public void resetAccountData() {
		Log.d(LOGTAG, "resetAccountData()");
		selectedTestSetName = "";
		// Mode 0 opens the file privately, which every preferences access in this class does.
		SharedPreferences prefs = applicationContext.getSharedPreferences("datum_android_profile", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("suppressPopups", false);
		editor.putBoolean("isActivatedUser", false);	
		editor.putString("userEmail", "");	
		editor.putString("customerActivationCode", "");
		editor.putString("activationCode", "");
		editor.putString("autoConfigUrl", "");
		editor.putString("activationExpires", "");
		editor.putString("activationExpiresDate", "");
		editor.putString("testSetUrlTemplate", "");
		editor.putString("testSetServer", "");
		editor.putBoolean("shouldAutoConfig", false);
		editor.putBoolean("isDev", false);
		editor.putString("autoConfigUrl", "");
		editor.putString("registerUrl", "");
		editor.putBoolean("shouldRegister", false);
		editor.putBoolean("enableSmsTriggers", false);
		editor.putBoolean("enablePacketCapture", false);
		// The two user-level capture and logging flags are reset to true, unlike their companion
		// flags, which are set to false.
		editor.putBoolean("enablePacketCaptureUser", true);
		editor.putBoolean("enableRttmLogging", false);
		editor.putBoolean("enableRttmLoggingUser", true);
		editor.putString("project", "");
		editor.putString("versionString", "");
		editor.putString("ntpServerAddress", "");
		editor.commit();
		// Only these four statics and selectedTestSetName mirror the cleared keys here; the other
		// keys change in the file alone.
		DataModel.ntpServerAddress = "";
		DataModel.isDev = false;
		DataModel.enableSmsTriggers = false;
		DataModel.versionString = "";
	}

	/**
	 * Clears the cached configuration and test set selection.
	 */
	public void resetConfiguration() {
		// Touches memory only: nothing reaches preferences until saveAll runs, which then stores
		// these cleared values. The cached indexes are reset to 0 here, whereas loadAll's defaults
		// for them are -1.
		selectedTestSetName = "";
		cachedProjectIndex = 0;
		cachedTestSetIndex = 0;
		cachedTestSetName = "";
		cachedTestSetXml = "";
		cachedAllProjectsXml = "";
		cachedTestSetBundle = null;
		cachedAllProjectsBundle = null;
		selectedProjectIndex = 0;
		newProjectSelected = false;
		projectsList = null;
		selectedProjectBundle = null;
		selectedTestSetBundle = null;
		availableProjects = null;
		mediaServersBundle = null;
		successfulImei = "";
		selectedTestSetIndex = 0;
		defaultTestSetIndex = 0;
		deviceMetricoCommunityCode = "";
		udsVersion = "";
		supportsGzipResultsUpload = false;
		DataModel.setLocalTestSet(false);
	}
	
	public void saveAll() {
		Log.d(LOGTAG, "saveAll()");
		SharedPreferences prefs = applicationContext.getSharedPreferences("datum_android_profile", 0);
		SharedPreferences.Editor editor = prefs.edit();
		// Writes a fixed subset of the statics; fields such as totalCycles or guid are not
		// persisted by this method.
		editor.putString("versionString", versionString);
		editor.putString("ntpServerAddress", ntpServerAddress);
		editor.putString("activationExpiresDate", "");
		editor.putString("mobileId", mobileId);
		editor.putString("imei", successfulImei);
		editor.putBoolean("enableSmsTriggers", enableSmsTriggers);
		editor.putBoolean("isDev", isDev);
		editor.putBoolean("didAcceptAgreement", didAcceptAgreement);
		editor.putInt("defaultTestSetIndex", defaultTestSetIndex);
		editor.putInt("selectedProjectIndex", selectedProjectIndex);
		editor.putInt("radioPreference", radioPreference);
		editor.putInt("selectedTestSetIndex", selectedTestSetIndex);
		editor.putString("testSetName", selectedTestSetName);
		editor.putBoolean("isRelativeTimeout", isRelativeTimeout);
		editor.putString("cachedAllProjectsXml", cachedAllProjectsXml);
		editor.putString("cachedTestSetXml", cachedTestSetXml);
		editor.putString("cachedTestSetName", cachedTestSetName);
		editor.putInt("cachedTestSetIndex", cachedTestSetIndex);
		editor.putInt("cachedProjectIndex", cachedProjectIndex);
		String savedImeis = "";
		// save IMEIs, separated by '~'
		if (savedImeisList.size() > 0) {
			for (String s : savedImeisList) {
				savedImeis += savedImeis.length() > 0 ? "~" + s : "" + s;
			}
		}
		DataModel.savedImeis = savedImeis;
		editor.putString("savedImeis", DataModel.savedImeis);
		// A null udsVersion is stored as "", which isUDSVerKnown treats as unknown after the next
		// load.
		editor.putString("UDSVer", DataModel.udsVersion != null ? DataModel.udsVersion : "");
		editor.putBoolean("SupportsGzipResultsUpload",
				DataModel.supportsGzipResultsUpload);
		// DatumLab parameters
		editor.putString("datumLabUrl", DatumLabModel.datumLabUrl);
		editor.putInt("datumLabPollingPeriod",
				DatumLabModel.pollingPeriod_seconds);
		// commit blocks until the file is written, so the values are stored by the time saveAll
		// returns.
		editor.commit();
	}

	public void loadAll() {
		Log.d(LOGTAG, "loadAll()");
		attemptAutoConfig = false;
		// Only the XML strings are stored, so the cached Bundles start out null after a load.
		cachedTestSetBundle = null;
		cachedAllProjectsBundle = null;
		SharedPreferences prefs = applicationContext.getSharedPreferences("datum_android_profile", 0);
		versionString = prefs.getString("versionString", "");
		ntpServerAddress = prefs.getString("ntpServerAddress", "");
		mobileId = prefs.getString("mobileId", "");
		successfulImei = prefs.getString("imei", "");
		enableSmsTriggers = prefs.getBoolean("enableSmsTriggers", false);
		isDev = prefs.getBoolean("isDev", false);
		didAcceptAgreement = prefs.getBoolean("didAcceptAgreement", false);
		defaultTestSetIndex = prefs.getInt("defaultTestSetIndex", 0);
		selectedProjectIndex = prefs.getInt("selectedProjectIndex", 0);
		radioPreference = prefs.getInt("radioPreference", 0);
		// Set to true on every load, whatever state was stored.
		newProjectSelected = true;
		// Falls back to defaultTestSetIndex, which is why that field must be loaded first.
		selectedTestSetIndex = prefs.getInt("selectedTestSetIndex", DataModel.defaultTestSetIndex);
		selectedTestSetName = prefs.getString("testSetName", "");
		isRelativeTimeout = prefs.getBoolean("isRelativeTimeout", false);
		cachedAllProjectsXml = prefs.getString("cachedAllProjectsXml", "");
		cachedTestSetXml = prefs.getString("cachedTestSetXml", "");
		cachedTestSetName = prefs.getString("cachedTestSetName", "");
		// A value of -1 means no cached index was ever saved; resetConfiguration uses 0 instead.
		cachedTestSetIndex = prefs.getInt("cachedTestSetIndex", -1);
		cachedProjectIndex = prefs.getInt("cachedProjectIndex", -1);
		// Load Saved IMEIs
		DataModel.savedImeis = prefs.getString("savedImeis", "");
		DataModel.savedImeisList = new ArrayList<String>();
		// The guard is needed because "".split("~") yields one empty element. For "A~B" the list
		// becomes [A, B], reversing saveAll's join.
		if (DataModel.savedImeis.length() > 0) {
			String[] imeis = DataModel.savedImeis.split("~");
			DataModel.savedImeisList.addAll(Arrays.asList(imeis));
		}
		DataModel.udsVersion = prefs.getString("UDSVer", "");
		DataModel.supportsGzipResultsUpload = prefs
				.getBoolean("SupportsGzipResultsUpload", false);
		// DatumLab parameters
		DatumLabModel.datumLabUrl = prefs
				.getString("datumLabUrl", null);
		DatumLabModel.pollingPeriod_seconds = prefs.getInt(
				"datumLabPollingPeriod", 1);
	}

	/**
	 * Clears all stored preferences and reloads the defaults.
	 */
	public void resetAll() {
		Log.d(LOGTAG, "resetAll()");
		DataModel.deviceMetricoCommunityCode = "";
		DataModel.successfulImei = "";
		DataModel.requestImei = "";
		// Requires savedImeisList to exist; loadAll below replaces it anyway with a list rebuilt
		// from the now-empty file.
		DataModel.savedImeisList.clear();
		DataModel.selectedTestSetName = "";
		SharedPreferences prefs = applicationContext.getSharedPreferences("datum_android_profile", 0);
		SharedPreferences.Editor editor = prefs.edit();
		// Removes every key in the file, not just account data, so loadAll then gives all the
		// loaded statics their defaults, for example versionString "" and cachedTestSetIndex -1.
		editor.clear();
		editor.commit();
		loadAll();
	}

	/**
	 * Trims the input and ignores null or blank values. Removing before inserting at index 0 keeps
	 * a single copy, moved to the front: saving " B " into [A, B] gives [B, A], stored as "B~A".
	 * saveAll then persists every other saved field as well.
	 */
	public void saveImei(String newImei) {
		newImei = newImei == null ? null : newImei.trim();
		if ((newImei != null) && (!newImei.isEmpty())) {
			this.savedImeisList.remove(newImei);
			this.savedImeisList.add(0, newImei);
			saveAll();
		}
	}

	/**
	 * resetConfiguration sets this flag back to false.
	 */
	public static boolean isLocalTestSet() {
		return localTestSet;
	}

	public static void setLocalTestSet(boolean localTestSet) {
		DataModel.localTestSet = localTestSet;
	}
}
