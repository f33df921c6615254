/*
 * Names the columns of a measurement record, each column number being the constant's declaration
 * position, and gives unit labels for a few columns. The last constant is a marker whose ordinal
 * equals the number of real columns. Inserting, removing or reordering constants shifts every
 * later column number.
 */
package com.jalririx.umx.metrics;

public enum  UmxRttmColumns{
    date,
    gpsValid,
    longitude,
    latitude,
    taskId,
    messageType,
    RAT,
    RSSI,
    cellId,
    carrierName,
    totalTxBytesSinceLastSample,
    totalRxBytesSinceLastSample,
    BatteryLevel,
    BatteryTemp,
    BatteryHealth,
    LAC,
    SIM_Country_Iso,
    SIM_Operator,
    Network_Country_Iso,
    Network_Operator,
    Connection_Type,
    Connection_Subtype,
    Call_State,
    Data_Connection_State,
    PhoneType,
    GsmBitErrorRate,
    CellSignalStrength,
    LteSignalStrength,
    LteRsrp,
    LteRsrq,
    LteRssnr,
    LteCqi,
    LteTac,
    PhoneBearer,
    DataBearer,
    WiFiSSID,
    WiFiBSSID,
    WiFiRSSI,
    GpsSatellitePRN,
    GpsSatelliteSNR,
    LtePCI,
    LteTimeAdvancing,
    CdmaECIO,
    EvdoECIO,
    EvdoSNR,
    WcdmaPSC,
    WiFiFreq,
    EARFCN,
    LteDLFREQ,
    LteULFREQ,
    NrAsu,
    NrCsiRsrp,
    NrCsiRsrq,
    NrCsiSinr,
    NrDbm,
    NrLevel,
    NrSsRsrp,
    NrSsRsrq,
    NrSsSinr,
    WiFiAvailableNetworks,
    NrArfcn,
    NrPci,
    NrBand,
    DisplayedTechnologyIndicator,
    iOSThermalState,
    xLinearAcceleration,
    yLinearAcceleration,
    zLinearAcceleration,
    xAccelerometer,
    yAccelerometer,
    zAccelerometer,
    xGravity,
    yGravity,
    zGravity,
    Azimuth,
    Pitch,
    Roll,
    Speed,
    NR_MCC_MNC,
    CDMA_RSSI,
    LTE_BANDS,
    LTE_ECI,
    NR_NCI,
    WiFiLinkSpeed,
    WiFiGateway,
    WiFiChannelWidth,
    WiFiChannel,
    WiFiDistance,
    WiFiCapabilities,
    WiFiVendor,
    NrGNodeBId,
    NrLocalCellId,
    LteENodeBId,
    LteLocalCellId,
    IMEI,
    IMEIRole,
    _ENF_OF_RTTM_COLUMNS_;

    public int getColumnNumber(){
        // Zero-based, so date is column 0 and gpsValid column 1.
        return this.ordinal();
    }

    public String getDisplayableUnitType(){
        // BatteryTemp gets the degree Celsius sign, the signal columns get dB, WiFiRSSI gets dbm,
        // and every other column gets an empty string.
        switch (this)
        {
            case BatteryLevel: return "%";
            case BatteryTemp: return "\u2103";
            case RSSI: case CellSignalStrength: case LteSignalStrength: case GpsSatelliteSNR: return "dB";
            case WiFiRSSI: return "dbm";
            default: return "";
        }
    }
}
