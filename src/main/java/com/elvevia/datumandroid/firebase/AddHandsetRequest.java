/*
 * Builds the handset registration body that Simple XML writes as a handsetrequest element,
 * gathering device facts when the object is constructed. The IMEI field initializer calls
 * FirebaseUtil before the constructor body runs. The constructor then fills the phone number from
 * the voice telephony manager and user settings, the OS and hardware strings from Build, and the
 * app version from AllDeviceAndBuildInfo.
 */
package com.elvevia.datumandroid.firebase;

import android.os.Build;

import com.elvevia.datumandroid.global.UserSettings;
import com.jalririx.umx.metrics.UmxTestMetrics;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "handsetrequest")
public class AddHandsetRequest {

    @Attribute()
    private String IMEI = FirebaseUtil.getDeviceId();

    @Attribute()
    private String SoftwareVersion;

    @Attribute()
    private String HardwareVersion;

    @Attribute()
    private String AppVersion;

    /**
     * PhoneNumber and the two project attributes are optional, so a null value in any of them is
     * allowed.
     */
    @Attribute(required = false)
    private String PhoneNumber;

    @Attribute(required = false)
    private String ProjectId;

    @Attribute(required = false)
    private String ProjectName;

    @Attribute()
    private boolean DeviceAutomation;

    /**
     * Leaves DeviceAutomation false for callers that do not pass it.
     */
    public AddHandsetRequest(String projectId, String projectName) {
        this(projectId, projectName, false);
    }

    public AddHandsetRequest(String projectId, String projectName, boolean deviceAutomation) {

        this.ProjectId = projectId;
        this.ProjectName = projectName;
        this.DeviceAutomation = deviceAutomation;

        // Phone number, with the number the user entered manually passed along as a fallback.
        String manuallyEnteredPhoneNumber = UserSettings.getInstance().getManuallyEnteredPhoneNumber();
        this.PhoneNumber = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(manuallyEnteredPhoneNumber);

        AllDeviceAndBuildInfo deviceInfo = new AllDeviceAndBuildInfo();

        // OS version, e.g. "Android 6.0"
        this.SoftwareVersion = "Android " + Build.VERSION.RELEASE;

        // Manufacturer and model, e.g. "Samsung GT-S5690"
        this.HardwareVersion = "" + Build.MANUFACTURER + " " + Build.MODEL;

        // App version
        this.AppVersion = deviceInfo.versionName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }
}
