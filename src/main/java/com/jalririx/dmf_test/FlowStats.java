/*
 * Holds the metrics of one test flow. Values arrive by reflection in DMFTestExecutor.parseResults,
 * which matches each incoming key to a field by its name, ignoring case, or by the exact name
 * given in its Attribute annotation. That parser sets only String, int and long fields. toCsv
 * writes the 52 annotated fields as one comma-separated row in its own fixed order, which begins
 * with identity and connection fields rather than following seq. flowId is set only through its
 * setter and is left out of the row.
 */
package com.jalririx.dmf_test;

public class FlowStats {
    /**
     * Not annotated; parseResults sets it from the FLOW_ID key through setFlowId.
     */
    private int flowId;
    /**
     * Fields without an annotation name are matched by field name in any case, for example
     * "flowtype". parseResults presets this field to "MainFlow" and trafficType to "udp" when a
     * flow starts.
     */
    @Attribute(seq = 0)
    public String flowType;
    @Attribute(seq = 1)
    public String trafficType;
    @Attribute(seq = 2)
    public String UUID;
    /**
     * A key matches either this exact upper-case name or the field name in any case, so
     * "OM_DATAGEN_TRANS_COUNT=120" and "totalTransactionCount=120" both set 120. Counts and times
     * are long and are parsed with parseLong.
     */
    @Attribute(seq = 3, name = "OM_DATAGEN_TRANS_COUNT")
    public long totalTransactionCount;
    @Attribute(seq = 4, name = "OM_DATAGEN_FAREND_MSG_COUNT")
    public long totalMessagesReceived;
    @Attribute(seq = 5, name = "OM_DATAGEN_MSG_COUNT")
    public long totalMessageSent;
    @Attribute(seq = 6, name = "OM_DATAGEN_LOST_PACKETS")
    public long messagesLost;
    @Attribute(seq = 7, name = "OM_DATAGEN_DUP_PACKETS")
    public long duplicateMessages;

    @Attribute(seq = 8, name = "OM_DATAGEN_RTD_COUNT")
    public long RTDMessages;
    @Attribute(seq = 9, name = "OM_DATAGEN_RTD_TIME")
    public long messageRoundTripDelay;
    @Attribute(seq = 10, name = "OM_DATAGEN_RTD_MIN")
    public long messageMinRTD;
    @Attribute(seq = 11, name = "OM_DATAGEN_RTD_MAX")
    public long messageMaxRTD;

    @Attribute(seq = 12, name = "OM_DATAGEN_UL_THROUGHPUT")
    public long ULThroughput;
    @Attribute(seq = 13, name = "OM_DATAGEN_DL_THROUGHPUT")
    public long DLThroughput;

    @Attribute(seq = 14, name = "OM_DATAGEN_OWD_COUNT")
    public long OWDMessages;
    @Attribute(seq = 15, name = "OM_DATAGEN_OWD_TIME")
    public long messageOneWayDelay;
    @Attribute(seq = 16, name = "OM_DATAGEN_OWD_MIN")
    public long messageMinDelay;
    @Attribute(seq = 17, name = "OM_DATAGEN_OWD_MAX")
    public long messageMaxDelay;

    /**
     * RTT related
     */
    @Attribute(seq = 18, name = "OM_DATAGEN_99CONF_RTD")
    public int basicDataGenMsg99ConfRTD;
    /**
     * These percentile and deviation values are int, so parseResults stores them with setInt.
     * Changing a type to anything other than String, int or long makes that key log a type
     * mismatch instead of being set.
     */
    @Attribute(seq = 19, name = "OM_DATAGEN_90TH_PCTL_RTD")
    public int basicDataGenMsg90thPctlRTD;
    @Attribute(seq = 20, name = "OM_DATAGEN_98TH_PCTL_RTD")
    public int basicDataGenMsg98thPctlRTD;
    @Attribute(seq = 21, name = "OM_DATAGEN_MEDIAN_RTD")
    public int basicDataGenMsgMedianRTD;
    @Attribute(seq = 22, name = "OM_DATAGEN_STD_DEVI_RTD")
    public int basicDataGenMsgStdDeviRTD;

    /**
     * OWD related
     */
    @Attribute(seq = 23, name = "OM_DATAGEN_99CONF_OWD")
    public int basicDataGenMsg99ConfOWD;
    @Attribute(seq = 24, name = "OM_DATAGEN_90TH_PCTL_OWD")
    public int basicDataGenMsg90thPctlOWD;
    @Attribute(seq = 25, name = "OM_DATAGEN_98TH_PCTL_OWD")
    public int basicDataGenMsg98thPctlOWD;
    @Attribute(seq = 26, name = "OM_DATAGEN_MEDIAN_OWD")
    public int basicDataGenMsgMedianOWD;
    @Attribute(seq = 27, name = "OM_DATAGEN_STD_DEVI_OWD")
    public int basicDataGenMsgStdDeviOWD;

    /**
     * RTT - Estimate related
     */
    @Attribute(seq = 28, name = "OM_DATAGEN_EST_RTD_COUNT")
    public long estRTDMessages;
    /**
     * The estimate groups repeat the measured layout: count, time, min and max as long, then
     * percentiles, median and deviation as int.
     */
    @Attribute(seq = 29, name = "OM_DATAGEN_EST_RTD_TIME")
    public long estRTD;
    @Attribute(seq = 30, name = "OM_DATAGEN_EST_RTD_MIN")
    public long estMinRTD;
    @Attribute(seq = 31, name = "OM_DATAGEN_EST_RTD_MAX")
    public long estMaxRTD;
    @Attribute(seq = 32, name = "OM_DATAGEN_EST_99CONF_RTD")
    public int est99ConfRTD;
    @Attribute(seq = 33, name = "OM_DATAGEN_EST_90PER_RTD")
    public int est90thPctlRTD;
    @Attribute(seq = 34, name = "OM_DATAGEN_EST_98PER_RTD")
    public int est98thPctlRTD;
    @Attribute(seq = 35, name = "OM_DATAGEN_EST_RTD_MEDIAN")
    public int estMedianRTD;
    @Attribute(seq = 36, name = "OM_DATAGEN_EST_RTD_STDEV")
    public int estStdDeviRTD;

    /**
     * OWD - Estimate related
     */
    @Attribute(seq = 37, name = "OM_DATAGEN_EST_OWD_COUNT")
    public long estOWDMessages;
    @Attribute(seq = 38, name = "OM_DATAGEN_EST_OWD_TIME")
    public long estOWD;
    @Attribute(seq = 39, name = "OM_DATAGEN_EST_OWD_MIN")
    public long estMinOWD;
    @Attribute(seq = 40, name = "OM_DATAGEN_EST_OWD_MAX")
    public long estMaxOWD;
    @Attribute(seq = 41, name = "OM_DATAGEN_EST_99CONF_OWD")
    public int est99ConfOWD;
    @Attribute(seq = 42, name = "OM_DATAGEN_EST_90PER_OWD")
    public int est90thPctlOWD;
    @Attribute(seq = 43, name = "OM_DATAGEN_EST_98PER_OWD")
    public int est98thPctlOWD;
    @Attribute(seq = 44, name = "OM_DATAGEN_EST_OWD_MEDIAN")
    public int estMedianOWD;
    @Attribute(seq = 45, name = "OM_DATAGEN_EST_OWD_STDEV")
    public int estStdDeviOWD;

    /**
     * Connection fields have no annotation name and match by field name. In toCsv they follow
     * UUID, flowType and status, ahead of all counters.
     */
    @Attribute(seq = 50)
    public String srcIpAddr;
    @Attribute(seq = 51)
    public String dstIpAddr;
    @Attribute(seq = 52)
    public int srcPort;
    @Attribute(seq = 53)
    public int dstPort;
    @Attribute(seq = 54)
    public long duration;
    @Attribute(seq = 55)
    public String status;

    public int getFlowId() {
        return flowId;
    }

    public void setFlowId(int flowId) {
        this.flowId = flowId;
    }

    /**
     * Builds the row by string concatenation with no header, quoting or escaping. A null String
     * field appears as the text "null", and an unset number appears as 0.
     */
    public String toCsv() {
        String result;
        // The first nine columns are UUID, flowType, status, the two addresses, the two ports,
        // duration and trafficType, so trafficType is column 9 although its seq is 1.
        result = UUID + "," +
                flowType + "," +
                status + "," +
                srcIpAddr + "," +
                dstIpAddr + "," +
                srcPort + "," +
                dstPort + "," +
                duration + "," +
                trafficType;

        result += "," +
                totalTransactionCount + "," +
                totalMessagesReceived + "," +
                totalMessageSent + "," +
                messagesLost +  "," +
                duplicateMessages;

        result += "," +
                RTDMessages + "," +
                messageRoundTripDelay + "," +
                messageMinRTD + "," +
                messageMaxRTD;

        result += "," +
                ULThroughput + "," +
                DLThroughput;

        result += "," +
                OWDMessages + "," +
                messageOneWayDelay + "," +
                messageMinDelay + "," +
                messageMaxDelay;

        result += "," +
                basicDataGenMsg99ConfRTD + "," +
                basicDataGenMsg90thPctlRTD + "," +
                basicDataGenMsg98thPctlRTD + "," +
                basicDataGenMsgMedianRTD;

        // This group starts with the RTD standard deviation and then moves to the OWD statistics,
        // so the RTD statistics span two groups.
        result += "," +
                basicDataGenMsgStdDeviRTD + "," +
                basicDataGenMsg99ConfOWD + "," +
                basicDataGenMsg90thPctlOWD + "," +
                basicDataGenMsg98thPctlOWD + "," +
                basicDataGenMsgMedianOWD + "," +
                basicDataGenMsgStdDeviOWD;

        // The estimated RTD columns and the estimated OWD columns below keep seq order, nine each,
        // which ends the row at column 52.
        result += "," +
                estRTDMessages + "," +
                estRTD + "," +
                estMinRTD + "," +
                estMaxRTD + "," +
                est99ConfRTD + "," +
                est90thPctlRTD + "," +
                est98thPctlRTD + "," +
                estMedianRTD + "," +
                estStdDeviRTD;

        result += "," +
                estOWDMessages + "," +
                estOWD + "," +
                estMinOWD + "," +
                estMaxOWD + "," +
                est99ConfOWD + "," +
                est90thPctlOWD + "," +
                est98thPctlOWD + "," +
                estMedianOWD + "," +
                estStdDeviOWD;

        return result;
    }
}
