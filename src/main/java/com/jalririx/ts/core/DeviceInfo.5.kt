/*
 * Builds a DeviceInfo record where the trailing Wi-Fi and version values may be left out. Seven
 * secondary constructors take the same 48 leading values, then zero to six extra values, and each
 * forwards everything through a single this(...) call with 57 arguments. Any value a caller omits
 * is filled by position: an empty string for the Wi-Fi connection state and null for every later
 * slot. The network interface list is the only field declared here, and it is serialized with the
 * Simple XML ElementList annotation. Almost every parameter is a String, so the compiler checks
 * argument counts and nullability but cannot catch two swapped strings, which means the order in
 * each forwarding call must match the target's parameter order exactly.
 */
package com.jalririx.ts.core

import org.simpleframework.xml.ElementList

// Telescoping constructors that build a DeviceInfo from device, network, battery and Wi-Fi
// details, passing defaults for the remaining optional values to the full constructor.
class DeviceInfo {

    /**
     * With inline = true, Simple XML writes each NetInterface as a direct child element of the
     * DeviceInfo element, with no wrapping list element around them. The property has no
     * initializer, so Kotlin requires every constructor to set it. Here that happens only through
     * the delegated this(...) call, where netInterfaces is always the 41st argument. The type is
     * non-null, so callers must pass a list, even an empty one.
     */
    @ElementList(inline = true)
    private var netInterfaces: List<NetInterface>

    /**
     * Shortest form, taking the 48 common values that end with colorGamutMode. It fills the Wi-Fi
     * connection state slot with an empty string and the next eight slots with null, so 48 + 1 + 8
     * = 57 arguments reach the delegated constructor. It passes "" rather than null in slot 49
     * because the longer forms declare wifiConnectedState as a non-null String, and every form
     * must hand the same slot a compatible value. The leading order (utcTime, imei, model,
     * android, …) is shared by all seven constructors.
     */
    constructor(utcTime: String, imei: String, model: String,
                android: String, operator: String, appVer: String,
                appVersion: String, mccncmnc: String, network: String, imsi: String, mdn: String,
                architecture: String, imsRegistered: String, testName: String?,
                subId: String?, jobID: String?, batchId: String?, batchName: String?, start: String?,
                duration: String?, projectId: String?, projectName: String?, locationId: String?, locationName: String?,
                recordingName: String?, recordCount: String?, recordInterval: String?, milestoneTime: String?,
                milestoneID: String?, milestoneType: String?, customFields: String?, billingModel: String?, artifactId: String?,
                additionalInfo: String?, remarks: String?,
                roaming: String, battery: String, batteryTemperature: String, temperature: String,
                nrSupported: String, netInterfaces: List<NetInterface>, serialNo: String,
                build: String, fingerPrint: String?, floorPlanId: String?,
                maxRadios: Int?, androidHwVer: String?, colorGamutMode: String?) :
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
                    architecture, imsRegistered, testName, subId, jobID, batchId, batchName, start,
                    duration, projectId, projectName, locationId, locationName, recordingName, recordCount,
                    recordInterval, milestoneTime, milestoneID, milestoneType, customFields, billingModel,
                    artifactId, additionalInfo, remarks, roaming, battery, batteryTemperature, temperature, nrSupported,
                    netInterfaces, serialNo, build, fingerPrint, floorPlanId, maxRadios,
                    androidHwVer, colorGamutMode, "", null, null, null, null, null, null, null, null)

    /**
     * Adds the required, non-null wifiConnectedState as parameter 49 and forwards it into the slot
     * that the shorter form fills with an empty string. The remaining eight slots are null (49 + 8
     * = 57). Overloads here differ only in parameter count, so a caller passing 49 arguments
     * reaches this form rather than the 48-argument one.
     */
    constructor(utcTime: String, imei: String, model: String,
                android: String, operator: String, appVer: String,
                appVersion: String, mccncmnc: String, network: String, imsi: String, mdn: String,
                architecture: String, imsRegistered: String, testName: String?,
                subId: String?, jobID: String?, batchId: String?, batchName: String?, start: String?,
                duration: String?, projectId: String?, projectName: String?, locationId: String?, locationName: String?,
                recordingName: String?, recordCount: String?, recordInterval: String?, milestoneTime: String?,
                milestoneID: String?, milestoneType: String?, customFields: String?, billingModel: String?, artifactId: String?,
                additionalInfo: String?, remarks: String?,
                roaming: String, battery: String, batteryTemperature: String, temperature: String,
                nrSupported: String, netInterfaces: List<NetInterface>, serialNo: String,
                build: String, fingerPrint: String?, floorPlanId: String?,
                maxRadios: Int?, androidHwVer: String?, colorGamutMode: String?, wifiConnectedState: String) :
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
                    architecture, imsRegistered, testName, subId, jobID, batchId, batchName, start,
                    duration, projectId, projectName, locationId, locationName, recordingName, recordCount,
                    recordInterval, milestoneTime, milestoneID, milestoneType, customFields, billingModel,
                    artifactId, additionalInfo, remarks, roaming, battery, batteryTemperature, temperature, nrSupported,
                    netInterfaces, serialNo, build, fingerPrint, floorPlanId, maxRadios,
                    androidHwVer, colorGamutMode, wifiConnectedState, null, null, null, null, null, null, null, null)

    /**
     * Adds the nullable wifiBand as argument 50 and pads the call with seven nulls. Passing null
     * for wifiBand produces exactly the same 57 arguments as the 49-value form, because that form
     * also sends null in slot 50.
     */
    constructor(utcTime: String, imei: String, model: String,
                android: String, operator: String, appVer: String,
                appVersion: String, mccncmnc: String, network: String, imsi: String, mdn: String,
                architecture: String, imsRegistered: String, testName: String?,
                subId: String?, jobID: String?, batchId: String?, batchName: String?, start: String?,
                duration: String?, projectId: String?, projectName: String?, locationId: String?, locationName: String?,
                recordingName: String?, recordCount: String?, recordInterval: String?, milestoneTime: String?,
                milestoneID: String?, milestoneType: String?, customFields: String?, billingModel: String?, artifactId: String?,
                additionalInfo: String?, remarks: String?,
                roaming: String, battery: String, batteryTemperature: String, temperature: String,
                nrSupported: String, netInterfaces: List<NetInterface>, serialNo: String,
                build: String, fingerPrint: String?, floorPlanId: String?,
                maxRadios: Int?, androidHwVer: String?, colorGamutMode: String?, wifiConnectedState: String,
                wifiBand: String?) : this(utcTime, imei, model, android, operator, appVer, appVersion,
            mccncmnc, network, imsi, mdn, architecture, imsRegistered, testName, subId, jobID, batchId, batchName, start,
            duration, projectId, projectName, locationId, locationName, recordingName, recordCount,
            recordInterval, milestoneTime, milestoneID, milestoneType, customFields, billingModel,
            artifactId, additionalInfo, remarks, roaming, battery, batteryTemperature, temperature, nrSupported,
            netInterfaces, serialNo, build, fingerPrint, floorPlanId, maxRadios,
            androidHwVer, colorGamutMode, wifiConnectedState, wifiBand, null, null, null, null, null, null, null)

    /**
     * Adds wifiRssi as argument 51, followed by six nulls (51 + 6 = 57). This constructor forwards
     * the value unchanged as a String, so its format or unit is whatever the caller supplies.
     */
    constructor(utcTime: String, imei: String, model: String,
                android: String, operator: String, appVer: String,
                appVersion: String, mccncmnc: String, network: String, imsi: String, mdn: String,
                architecture: String, imsRegistered: String, testName: String?,
                subId: String?, jobID: String?, batchId: String?, batchName: String?, start: String?,
                duration: String?, projectId: String?, projectName: String?, locationId: String?, locationName: String?,
                recordingName: String?, recordCount: String?, recordInterval: String?, milestoneTime: String?,
                milestoneID: String?, milestoneType: String?, customFields: String?, billingModel: String?, artifactId: String?,
                additionalInfo: String?, remarks: String?,
                roaming: String, battery: String, batteryTemperature: String, temperature: String,
                nrSupported: String, netInterfaces: List<NetInterface>, serialNo: String,
                build: String, fingerPrint: String?, floorPlanId: String?,
                maxRadios: Int?, androidHwVer: String?, colorGamutMode: String?, wifiConnectedState: String,
                wifiBand: String?, wifiRssi: String?) : this(utcTime, imei, model, android, operator,
            appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered, testName, subId,
            jobID, batchId, batchName, start,
            duration, projectId, projectName, locationId, locationName, recordingName, recordCount,
            recordInterval, milestoneTime, milestoneID, milestoneType, customFields, billingModel, artifactId,
            additionalInfo, remarks, roaming, battery, batteryTemperature, temperature, nrSupported, netInterfaces, serialNo,
            build, fingerPrint, floorPlanId, maxRadios, androidHwVer, colorGamutMode, wifiConnectedState,
            wifiBand, wifiRssi, null, null, null, null, null, null)

    /**
     * Adds linkSpeed as argument 52 and pads with five nulls. The forwarding call wraps its lines
     * differently from the earlier forms but keeps the same order. When editing any of these
     * calls, compare them position by position, because a swapped pair of String values would
     * still compile.
     */
    constructor(utcTime: String, imei: String, model: String,
                android: String, operator: String, appVer: String,
                appVersion: String, mccncmnc: String, network: String, imsi: String, mdn: String,
                architecture: String, imsRegistered: String, testName: String?,
                subId: String?, jobID: String?, batchId: String?, batchName: String?, start: String?,
                duration: String?, projectId: String?, projectName: String?, locationId: String?, locationName: String?,
                recordingName: String?, recordCount: String?, recordInterval: String?, milestoneTime: String?,
                milestoneID: String?, milestoneType: String?, customFields: String?, billingModel: String?, artifactId: String?,
                additionalInfo: String?, remarks: String?,
                roaming: String, battery: String, batteryTemperature: String, temperature: String,
                nrSupported: String, netInterfaces: List<NetInterface>, serialNo: String,
                build: String, fingerPrint: String?, floorPlanId: String?,
                maxRadios: Int?, androidHwVer: String?, colorGamutMode: String?, wifiConnectedState: String,
                wifiBand: String?, wifiRssi: String?, linkSpeed: String?) : this(utcTime, imei, model,
            android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered, testName,
            subId, jobID, batchId, batchName, start, duration, projectId, projectName, locationId,
            locationName, recordingName, recordCount, recordInterval, milestoneTime, milestoneID,
            milestoneType, customFields, billingModel, artifactId, additionalInfo, remarks, roaming, battery,
            batteryTemperature, temperature, nrSupported, netInterfaces, serialNo, build,
            fingerPrint, floorPlanId, maxRadios, androidHwVer, colorGamutMode, wifiConnectedState,
            wifiBand, wifiRssi, linkSpeed, null, null, null, null, null)

    /**
     * Adds linkFrequency as argument 53, leaving four null slots (53 + 4 = 57). As in every form
     * here, the nullable extra values are forwarded without any check, so null and empty strings
     * both pass through unchanged.
     */
    constructor(utcTime: String, imei: String, model: String,
                android: String, operator: String, appVer: String,
                appVersion: String, mccncmnc: String, network: String, imsi: String, mdn: String,
                architecture: String, imsRegistered: String, testName: String?,
                subId: String?, jobID: String?, batchId: String?, batchName: String?, start: String?,
                duration: String?, projectId: String?, projectName: String?, locationId: String?, locationName: String?,
                recordingName: String?, recordCount: String?, recordInterval: String?, milestoneTime: String?,
                milestoneID: String?, milestoneType: String?, customFields: String?, billingModel: String?, artifactId: String?,
                additionalInfo: String?, remarks: String?,
                roaming: String, battery: String, batteryTemperature: String, temperature: String,
                nrSupported: String, netInterfaces: List<NetInterface>, serialNo: String,
                build: String, fingerPrint: String?, floorPlanId: String?,
                maxRadios: Int?, androidHwVer: String?, colorGamutMode: String?, wifiConnectedState: String,
                wifiBand: String?, wifiRssi: String?, linkSpeed: String?, linkFrequency: String?) : this(utcTime, imei,
            model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered, testName,
            subId, jobID, batchId, batchName, start, duration, projectId, projectName, locationId,
            locationName, recordingName, recordCount, recordInterval, milestoneTime, milestoneID,
            milestoneType, customFields, billingModel, artifactId, additionalInfo, remarks, roaming, battery,
            batteryTemperature, temperature, nrSupported, netInterfaces, serialNo, build,
            fingerPrint, floorPlanId, maxRadios, androidHwVer, colorGamutMode, wifiConnectedState,
            wifiBand, wifiRssi, linkSpeed, linkFrequency, null, null, null, null)

    /**
     * Longest form in this class, adding siraVersion as argument 54 and filling the last three
     * slots with null (54 + 3 = 57). To accept one of those three trailing values, a new
     * constructor would take 55 parameters and pass two nulls, keeping the total at 57 so that it
     * delegates to the same target as every other form.
     */
    constructor(utcTime: String, imei: String, model: String,
                android: String, operator: String, appVer: String,
                appVersion: String, mccncmnc: String, network: String, imsi: String, mdn: String,
                architecture: String, imsRegistered: String, testName: String?,
                subId: String?, jobID: String?, batchId: String?, batchName: String?, start: String?,
                duration: String?, projectId: String?, projectName: String?, locationId: String?, locationName: String?,
                recordingName: String?, recordCount: String?, recordInterval: String?, milestoneTime: String?,
                milestoneID: String?, milestoneType: String?, customFields: String?, billingModel: String?, artifactId: String?,
                additionalInfo: String?, remarks: String?,
                roaming: String, battery: String, batteryTemperature: String, temperature: String,
                nrSupported: String, netInterfaces: List<NetInterface>, serialNo: String,
                build: String, fingerPrint: String?, floorPlanId: String?,
                maxRadios: Int?, androidHwVer: String?, colorGamutMode: String?, wifiConnectedState: String,
                wifiBand: String?, wifiRssi: String?, linkSpeed: String?, linkFrequency: String?,
                siraVersion: String?) : this(utcTime, imei, model, android, operator, appVer, appVersion,
            mccncmnc, network, imsi, mdn, architecture, imsRegistered, testName, subId, jobID, batchId, batchName, start,
            duration, projectId, projectName, locationId, locationName, recordingName, recordCount,
            recordInterval, milestoneTime, milestoneID, milestoneType, customFields, billingModel,
            artifactId, additionalInfo, remarks, roaming, battery, batteryTemperature, temperature, nrSupported,
            netInterfaces, serialNo, build, fingerPrint, floorPlanId, maxRadios,
            androidHwVer, colorGamutMode, wifiConnectedState, wifiBand, wifiRssi, linkSpeed,
            linkFrequency, siraVersion, null, null, null)
}
