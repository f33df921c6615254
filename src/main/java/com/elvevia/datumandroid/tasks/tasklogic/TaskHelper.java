/*
 * Works out which measurement task types can run on this device under the current activation, and
 * maps each type name to its two-digit code. getSupportedTaskCodeList drives this.
 * getAllImplementedTaskTypes collects type values from Task by reflection. isTaskSupportedByDevice
 * and isTaskSupportedByLicense filter them. getTaskCode then finds this class's matching CODE_
 * constant by reflection. The link is by name alone: a type value X needs a constant named CODE_X
 * here, or getTaskCode throws. isCallTask and showToast are standalone helpers.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

public class TaskHelper {
	/**
	 * Every code is a two-digit string, so sorting as text matches numeric order. Several names
	 * share one value (09, 22, 23, 25, 43), and the supported list reports each shared code once.
	 */
	public static final String CODE_HTTP_DOWNLOAD = "11";
	public static final String CODE_HTTP_UPLOAD = "12";
	public static final String CODE_FTP_DOWNLOAD = "13";
	public static final String CODE_FTP_UPLOAD = "14";
	public static final String CODE_UDP_DOWNLOAD = "15";
	public static final String CODE_UDP_UPLOAD = "16";
	public static final String CODE_FTP_SIM_DU = "19";
	public static final String CODE_WAIT = "20";
	public static final String CODE_WEBBROWSER_TASK = "21";
	public static final String CODE_MOBILE_ORIGINATED_CALL = "22";
	public static final String CODE_DIALER_MOBILE_ORIGINATED_CALL = "22";
	public static final String CODE_MOBILE_ORIGINATED_CALL_MULTIRAB = "23";
	public static final String CODE_DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB = "23";
	public static final String CODE_MOBILE_TERMINATED_CALL = "24";
	public static final String CODE_DIALER_MOBILE_TERMINATED_CALL = "25";
	public static final String CODE_MOBILE_TERMINATED_CALL_MULTIRAB = "25";
	public static final String CODE_DIALER_MOBILE_TERMINATED_CALL_MULTIRAB = "25";
	public static final String CODE_UDP_SIM_DU = "26";
	public static final String CODE_BANDWIDTH_DOWNLINK_HTTP = "27";
	public static final String CODE_BANDWIDTH_UPLINK_HTTP = "28";
	public static final String CODE_BANDWIDTH_DOWNLINK_UDP = "29";
	public static final String CODE_BANDWIDTH_UPLINK_UDP = "30";
	public static final String CODE_HTTPS_DOWNLOAD = "31";
	public static final String CODE_HTTPS_UPLOAD = "32";
	public static final String CODE_BANDWIDTH_DOWNLINK_HTTPS = "33";
	public static final String CODE_BANDWIDTH_UPLINK_HTTPS = "34";
	public static final String CODE_BANDWIDTH_DOWNLINK_FTP = "35";
	public static final String CODE_BANDWIDTH_UPLINK_FTP = "36";
	public static final String CODE_BANDWIDTH_SIMULTANEOUS_UDP = "37";
	public static final String CODE_BANDWIDTH_SIMULTANEOUS_HTTP = "38";
	public static final String CODE_MOBILE_TO_MOBILE_CALL = "39";
    public static final String CODE_MOBILE_TO_MOBILE_CALL_MULTIRAB = "40";
    public static final String CODE_TRACEROUTE = "41";
    public static final String CODE_GOOGLE_PLAYSTORE_APP_DOWNLOAD = "42";
    public static final String CODE_MOBILE_GAMING = "43";
    public static final String CODE_CLOUD_GAMING = "43";
    public static final String CODE_DRANENOR_SPEED_TEST = "44";
    public static final String CODE_MOBILE_ORIGINATED_CUSTOM_CALL = "45";
    public static final String CODE_MOBILE_ORIGINATED_CUSTOM_CALL_MULTIRAB = "46";
    public static final String CODE_MOBILE_TO_MOBILE_CALL_VTA = "47";
    public static final String CODE_YOUTUBE_TEST = "48";
    public static final String CODE_MOBILE_TO_MOBILE_VOICEMAIL = "49";
    public static final String CODE_DMF_TEST = "50";
    public static final String CODE_IPERF_TEST = "51";
    public static final String CODE_MESSAGE_TEST = "52";
    public static final String CODE_MOBILE_ORIG_CALL_MRAB_SVD = "53";
    public static final String CODE_MOBILE_TERM_CALL_MRAB_SVD = "54";
    
    public static final String CODE_DIAGNOSTIC_LOGGING = "09";
    public static final String CODE_LOGGING = "09";
    public static final String CODE_PING = "10";
	
	/**
	 * Returns the sorted, comma-separated, de-duplicated codes of all task types that pass both
	 * checks. For example, surviving types with codes "22", "10" and "22" give "10,22". A type
	 * with no CODE_ constant makes getTaskCode throw, which aborts the whole call.
	 */
	public static String getSupportedTaskCodeList() {
		ArrayList<String> typeArray = getAllImplementedTaskTypes();
		// Walks backwards so that removing index i never shifts an element that has not been
		// checked yet.
		for (int i = typeArray.size() - 1; i >= 0; i--) {
			String type = typeArray.get(i);
			if (!isTaskSupportedByDevice(type) || !isTaskSupportedByLicense(type)) {
				typeArray.remove(i);
			}
		}
		
		// Two types can map to the same code, so a code is added only if it is not already
		// present.
		ArrayList<String> codeArray = new ArrayList<String>();
		for (String type : typeArray) {
			String code = getTaskCode(type);
			if (!codeArray.contains(code)) {
				codeArray.add(code);
			}
		}
		
		// A plain string sort is correct only because every code has exactly two digits; "09"
		// sorts before "10".
		Collections.sort(codeArray);
		
		// Starts as null so the first code is written without a leading comma.
		String codeListString = null;
		
		for (String code : codeArray) {
			if (codeListString == null)
				codeListString = code;
			else
				codeListString = codeListString + "," + code;
		}
		
		// If no type survived, the result is an empty string, never null.
		if (codeListString == null)
			codeListString = "";
		
		return codeListString;
	}
	
	
	/**
	 * Reflects over Task's declared fields and keeps the String values of those whose names start
	 * with "TYPE_". Field order from getDeclaredFields is unspecified, so callers must not rely on
	 * the order of the list.
	 */
	public static ArrayList<String> getAllImplementedTaskTypes() {
		ArrayList<String> typeArray = new ArrayList<String>();
		
		Field[] fields = Task.class.getDeclaredFields();
		for (Field field : fields) {
			if (field.getName().startsWith("TYPE_")) {
				try {
					// Any failure reading a field, such as an instance or inaccessible field, is
					// swallowed, and that field is skipped.
					Object obj = field.get(Task.class);
					if (obj instanceof String) {
						typeArray.add((String)obj);
					}
				}
				catch (Throwable th) {}
			}
		}
		
		return typeArray;
	}
	
	/**
	 * Determine if the specified {@code taskType} is supported by the device
     *
	 * @param taskType The task type to check for device support
	 * @return {@code true} if the device supports the task, otherwise {@code false}
	 */
	public static boolean isTaskSupportedByDevice(String taskType) {
		// The branches are tested in order, and the first group that contains taskType decides the
		// answer; a null taskType throws here. Browser, Play Store and gaming tasks are refused
		// only on watches.
		if (taskType.equals("WEBBROWSER_TASK") || taskType.equals("GOOGLE_PLAYSTORE_APP_DOWNLOAD") || taskType.equals("MOBILE_GAMING")) {
			if (SysUtil.isWatch()) {
				return false;
			} else {
				return true;
			}
		}
		
		// Call tasks in this group need both the call-permission flag and the full version.
		if (taskType.equals("MOBILE_ORIGINATED_CALL") || taskType.equals("MOBILE_ORIGINATED_CALL_MULTIRAB") ||
			taskType.equals("MOBILE_ORIGINATED_CUSTOM_CALL") ||taskType.equals("MOBILE_ORIGINATED_CUSTOM_CALL_MULTIRAB") ||
            taskType.equals("MOBILE_ORIG_CALL_MRAB_SVD") ||taskType.equals("MOBILE_TERM_CALL_MRAB_SVD") ||
			taskType.equals("DIALER_MOBILE_ORIGINATED_CALL") || taskType.equals("DIALER_MOBILE_TERMINATED_CALL") ||
			taskType.equals("DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB") || taskType.equals("DIALER_MOBILE_TERMINATED_CALL_MULTIRAB"))
		{ 
			if (!DatumAndroidApplication.hasCallPermission || !PermissionUtil.isFullVersion()) { 
				return false; 
			} else {
				return true;
			}
		}
		
		// Terminated and mobile-to-mobile call types have a separate rule: they require API 23 (M)
		// or later and the full version. They do not check the call-permission flag.
		if (taskType.equals("MOBILE_TERMINATED_CALL") || taskType.equals("MOBILE_TERMINATED_CALL_MULTIRAB") ||
        		taskType.equals("MOBILE_TO_MOBILE_CALL") || taskType.equals("MOBILE_TO_MOBILE_CALL_MULTIRAB")) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
					|| (!PermissionUtil.isFullVersion())) {
				return false;
			} else {
				return true;
			}
		}
		
		// Any type not named above is treated as supported by the device.
		return true;
	}
	
	/**
	 * Maps each call or gaming type to its activation flag, and permits every other type. Like the
	 * device check, a null taskType throws on the first equals.
	 */
	public static boolean isTaskSupportedByLicense(String taskType) {
		if (taskType.equals("MOBILE_ORIGINATED_CALL") || taskType.equals("DIALER_MOBILE_ORIGINATED_CALL")) {
			if (ActivationSettings.getInstance().isMOCallEnabled()) {
				return true;
			} else {
				return false;
			}
		} 
		else if (taskType.equals("MOBILE_ORIGINATED_CUSTOM_CALL") || taskType.equals("MOBILE_ORIGINATED_CUSTOM_CALL_MULTIRAB")) {
            if (ActivationSettings.getInstance().isMOCallEnabled()) {
                return true;
            } else {
                return false;
            }
        }
		else if (taskType.equals("MOBILE_ORIGINATED_CALL_MULTIRAB") || taskType.equals("DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB")) {
			if (ActivationSettings.getInstance().isMOCallMultiRabEnabled()) {
				return true;
			} else {
				return false;
			}
		}
		else if (taskType.equals("DIALER_MOBILE_TERMINATED_CALL") || taskType.equals("MOBILE_TERMINATED_CALL")) { 
			if (ActivationSettings.getInstance().isMTCallEnabled()) {
				return true;
			} else {
				return false;
			}
		}
		else if (taskType.equals("DIALER_MOBILE_TERMINATED_CALL_MULTIRAB") || taskType.equals("MOBILE_TERMINATED_CALL_MULTIRAB")) { 
			if (ActivationSettings.getInstance().isMTCallMultiRabEnabled()) {
				return true;
			} else {
				return false;
			}
		}
		else if (taskType.equals("MOBILE_TO_MOBILE_CALL")) {
            // Mobile-to-mobile calls also need the device automation UI enabled, in addition to
            // the activation flag.
            if (ActivationSettings.getInstance().isM2MCallEnabled() && SysUtil.isDeviceAutomationUiEnabled()) {
                return true;
            } else {
                return false;
            }
        }
		else if (taskType.equals("MOBILE_TO_MOBILE_CALL_MULTIRAB")) {
		    if (ActivationSettings.getInstance().isM2MCallMultiRabEnabled() && SysUtil.isDeviceAutomationUiEnabled()){
		        return true;
            } else {
        	    return false;
            }
        
		} else if (taskType.equals("MOBILE_GAMING") || taskType.equals("CLOUD_GAMING")){
		    // MOBILE_GAMING and CLOUD_GAMING share one activation flag, just as they share code
		    // 43.
		    return ActivationSettings.getInstance().isCloudGamingEnabled();
        }
		
		return true;
	}
	
	/**
	 * Finds the constant named "CODE_" + taskType and returns its value; for example, "PING"
	 * resolves to CODE_PING, which is "10". A null or empty type gives IllegalArgumentException,
	 * and an unmatched type gives RuntimeException.
	 */
	public static String getTaskCode(String taskType) {
		if (taskType == null || taskType.isEmpty()) {
			throw new IllegalArgumentException("Not a valid task type");
		}
		
		Field[] fields = TaskHelper.class.getDeclaredFields();
		for (Field field : fields) {
			if (field.getName().equals("CODE_" + taskType)) {
				try {
					// These constants are static, so the object passed to get has no effect on the
					// value read.
					Object obj = field.get(Task.class);
					if (obj instanceof String) {
						return (String)obj;
					}
				}
				catch (Throwable th) {}
			}
		}
		
		throw new RuntimeException("Task code not defined for " + taskType);
	}

    /**
     * Matches case-insensitively. Because the test is > 0, a name that starts with "_CALL" does
     * not count. "MOBILE_TO_MOBILE_CALL" returns true; "WAIT" returns false.
     */
    public static boolean isCallTask(String type) {
	    if (type == null) return false;
        return type.toUpperCase().indexOf("_CALL") > 0;
    }

    /**
     * Shows msg for the long duration using the custom toast layout instead of the default one.
     * Toast.makeText needs a thread that has a Looper, normally the UI thread.
     */
    public static void showToast(Context context, String msg) {
        Toast toast;
        toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent; its view with id text receives the message.
        View layout = inflater.inflate(
                R.layout.layout_custom_toast, null);

        TextView msgView = (TextView) layout
                .findViewById(R.id.text);

        msgView.setText(msg);

        toast.setView(layout);
        toast.show();
    }

}
