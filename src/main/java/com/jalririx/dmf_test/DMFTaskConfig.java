/*
 * Builds a DMF test configuration, either from an incoming Bundle or from a DMFConfig, and turns
 * it into a command line for the native libdmf.so program. Both import paths fill the shared
 * settings and a list of DMFFlow entries, each numbered by its position in that list.
 * toCommandLine expects one of the importFrom methods to have run first so that the flow list
 * exists. It then emits one argument per flow, with the shared settings and the duration appended.
 */
package com.jalririx.dmf_test;

import android.content.Context;
import android.os.Bundle;

import com.jalririx.umx.task.TaskConfig;
import com.elvevia.datumandroid.utils.MathUtil;

import java.io.File;
import java.util.ArrayList;

public class DMFTaskConfig extends TaskConfig {

    /**
     * Settings for one traffic flow, loaded from a Bundle or a comma-separated string and written
     * out as one underscore-joined argument.
     */
    private class DMFFlow {

        /**
         * Position of this flow in the owning flow list, set by the owner before import.
         */
        private int index;

        private String  protocol;
        private int transactionCount;
        private double transactionRate;
        private int packetSize;
        private int segmentSize;
        private int hostExpRatio;
        private int localPort;
        private int remotePort;
        private String  remoteHost;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean isTwamp() {
            return "twamp".equalsIgnoreCase(protocol);
        }

        public void importFrom(Bundle params) {
            this.protocol = params.getString("protocol", "udp");
            this.transactionCount = MathUtil.parseIntValue(params.getString("transactionCount"), 0);
            this.transactionRate = MathUtil.parseDoubleValue(params.getString("transactionRate"), 1.0);
            this.packetSize = MathUtil.parseIntValue(params.getString("packetSize"), 64);
            this.segmentSize = MathUtil.parseIntValue(params.getString("segmentSize"), 1000);
            this.hostExpRatio = MathUtil.parseIntValue(params.getString("hostExpRatio"), 1);
            this.localPort = MathUtil.parseIntValue(params.getString("localPort"), 2002);
            this.remotePort = MathUtil.parseIntValue(params.getString("remotePort"), 2003);
            this.remoteHost = params.getString("remoteHost");
        }

        /**
         * Expects at least nine comma-separated fields in the order protocol, count, rate, packet
         * size, segment size, ratio, local port, remote port, host; fields past the ninth are
         * ignored, and a non-numeric number field throws NumberFormatException out of this method.
         */
        public boolean importFrom(String sflow) {
            String[] ss = sflow.split(",");
            if (ss.length < 9) {
                return false;
            }
            this.protocol = ss[0];
            this.transactionCount = Integer.parseInt(ss[1]);
            this.transactionRate = Double.parseDouble(ss[2]);
            this.packetSize = Integer.parseInt(ss[3]);
            this.segmentSize = Integer.parseInt(ss[4]);
            this.hostExpRatio = Integer.parseInt(ss[5]);
            this.localPort  = Integer.parseInt(ss[6]);
            this.remotePort  = Integer.parseInt(ss[7]);
            this.remoteHost = ss[8];
            return true;
        }

        /**
         * The index appears twice and the protocol is reduced to a twamp flag; for example, flow 0
         * with udp, 100, 1.0, 64, 1000, 1, 2002, 2003, host h gives
         * "flow0_0_false_100_1.0_64_1000_1_2002_2003_h".
         */
        public String toCommandLineArguments() {
            return "flow" + index + "_" +
                    index + "_" +
                    isTwamp() + "_"+
                    transactionCount + "_"+
                    transactionRate + "_"+
                    packetSize + "_"+
                    segmentSize + "_"+
                    hostExpRatio+ "_"+
                    localPort+ "_"+
                    remotePort+ "_"+
                    remoteHost;
        }
    }

    private boolean estStatsEnabled;
    private int     sampleRate;
    private int     estClockScrew;
    private ArrayList<DMFFlow> flows;

    @Override
    public void importFrom(Bundle params) {

        super.importFrom(params);

        // Only the string "true", in any case, enables the stats; a missing key leaves them
        // disabled.
        this.estStatsEnabled = "true".equalsIgnoreCase(params.getString("estStatsEnabled"));
        this.sampleRate = MathUtil.parseIntValue(params.getString("sampleRate"), 10);
        this.estClockScrew = MathUtil.parseIntValue(params.getString("estClockScrew"), 0);

        long timeout = MathUtil.parseLongValue(params.getString("timeout"), 0L);
        super.setTaskDuration(timeout);

        // Flows are read from keys flow_0, flow_1 and so on, and the scan stops at the first
        // missing key, so flows after a gap in the numbering are never read.
        int index = 0;
        flows = new ArrayList<DMFFlow>();
        while (true) {
            Bundle sub = (Bundle)params.getParcelable("flow_" + index);
            if (sub == null) {
                break;
            }

            DMFFlow flow = new DMFFlow();
            flow.setIndex(flows.size());
            flow.importFrom(sub);
            flows.add(flow);

            index++;
        }
    }

    public void importFrom(DMFConfig defaultDef) {

        super.setTaskName("DMF Test");
        super.setTaskType("DMF_TEST");
        super.setTaskId(0);
        super.setTarget(0L);
        super.setTaskDuration(defaultDef.getTimeout());

        this.estStatsEnabled = defaultDef.getEstStatsEnabled();
        this.sampleRate = defaultDef.getSampleRate();
        this.estClockScrew = defaultDef.getEstClockScrew();

        this.flows = new ArrayList<DMFFlow>();
        ArrayList<String> flowConfigs = defaultDef.getFlowConfigs();
        if (flowConfigs == null) {
            return;
        }

        // Strings with fewer than nine fields are skipped, and since the index comes from the list
        // size, the kept flows stay numbered 0, 1, 2 without gaps.
        for (String sflow : flowConfigs) {
            DMFFlow flow = new DMFFlow();
            flow.setIndex(flows.size());
            if (flow.importFrom(sflow)) {
                flows.add(flow);
            }
        }

    }

    public ArrayList<String> toCommandLine(Context context, boolean keepFullDuration) {
        long taskDuration = super.getTaskDuration();
        // For example, 60000 becomes 50000, while 10000 or less is passed unchanged;
        // keepFullDuration turns the cut off.
        if (!keepFullDuration && (taskDuration > 10000)) {
            // Hand the native program a duration 10 seconds shorter than the task duration.
            taskDuration -= 10000;
        }
        ArrayList<String> cmd = new ArrayList<String>();
        // The first element is the program path; every following element describes one flow.
        cmd.add(context.getApplicationInfo().nativeLibraryDir + File.separator + "libdmf.so");

        for (DMFFlow flow : flows) {
            String cmd_entry = flow.toCommandLineArguments();
            cmd_entry += "_" + estStatsEnabled + "_" + sampleRate;
            cmd_entry += "_" + estClockScrew + "_" + taskDuration;
            cmd.add(cmd_entry);
        }
        return cmd;
    }
}
