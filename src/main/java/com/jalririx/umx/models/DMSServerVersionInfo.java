/*
 * Gson model of a server's version reply, with JSON keys mapped by the annotations, plus a parsed
 * four-part version used for feature checks. The no-argument constructor marks the server enabled
 * and fills empty strings, so a reply that omits those keys keeps these defaults.
 * setAppGeneratedVersionName splits its value on dots into major, minor, maintenance and build
 * numbers. isUdpLatencySupported and isQuicSupported compare those numbers against fixed minimums
 * through isAtLeast. The Version field itself is not parsed here.
 */
package com.jalririx.umx.models;

import com.google.gson.annotations.SerializedName;

//JSON object definition
//{
//    "Version": "3.4.3.1",
//    "OS": "docker", // linux
//    "Architecture": "amd64", // x86
//    "Commit": "...",
//    "Build": "3.4.3.1"
//    "Enabled": true, // true, false
//    "DisabledReason": "production maintenance", //
//}
public class DMSServerVersionInfo {
    private String host;

    @SerializedName("Version")
    private String version;

    @SerializedName("OS")
    private String os;

    @SerializedName("Architecture")
    private String architecture;

    @SerializedName("Commit")
    private String commit;

    @SerializedName("Build")
    private String build;

    @SerializedName("Enabled")
    private boolean enabled; //true or false

    @SerializedName("DisabledReason")
    private String disabledReason;

    /**
     * Parsed parts of appGeneratedVersionName. They stay 0 until setAppGeneratedVersionName gets
     * at least four dot-separated integers, so both feature checks return false until then.
     */
    private int major;
    private int minor;
    private int maintenance;
    private int buildNo;

    private String appGeneratedVersionName; // This is an internal field for version comparison

    public DMSServerVersionInfo() {
        this(null);
    }

    public DMSServerVersionInfo(String host){
        this.host = host;

        this.enabled = true;
        disabledReason = "";
        appGeneratedVersionName = "";
        version = "";

        buildNo = 0;
        maintenance = 0;
        minor = 0;
        major = 0;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getArchitecture() {
        return architecture;
    }

    public void setArchitecture(String architecture) {
        this.architecture = architecture;
    }

    public String getCommit() {
        return commit;
    }

    public void setCommit(String commit) {
        this.commit = commit;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDisabledReason() {
        return disabledReason;
    }

    public void setDisabledReason(String disabledReason) {
        this.disabledReason = disabledReason;
    }

    public String getAppGeneratedVersionName() {
        return appGeneratedVersionName;
    }

    public void setAppGeneratedVersionName(String appGeneratedVersionName) {
        this.appGeneratedVersionName = appGeneratedVersionName;

        // A null or empty name is stored but leaves the parsed numbers unchanged. Parts after the
        // fourth are ignored, so 3.4.5.1.7 parses as 3, 4, 5, 1. If a part is not an integer, the
        // numbers assigned before it keep their new values and the rest keep their old ones.
        if (appGeneratedVersionName != null && !appGeneratedVersionName.isEmpty()) {
            String[] token = this.appGeneratedVersionName.split("\\.");
            if (token.length >= 4) {
                try {
                    major = Integer.parseInt(token[0]);
                    minor      = Integer.parseInt(token[1]);
                    maintenance = Integer.parseInt(token[2]);
                    buildNo       = Integer.parseInt(token[3]);
                } catch (Throwable ignored) {

                }
            }
        }
    }

    public boolean isUdpLatencySupported() {
        return isAtLeast(3,4,3,1);
    }

    public boolean isQuicSupported() {
        return isAtLeast(3,4,5,1);
    }

    private boolean isAtLeast(int major, int minor, int maintenance, int buildNo) {
        return  (this.major > major) ||
                (this.major == major && this.minor > minor) ||
                (this.major == major && this.minor == minor && this.maintenance > maintenance) ||
                (this.major == major && this.minor == minor && this.maintenance == maintenance && this.buildNo >= buildNo);
    }
}
