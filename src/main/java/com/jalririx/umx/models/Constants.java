/*
 * String keys and labels shared by the measurement code: direction prefixes for upload, download,
 * uplink and downlink, map keys for tasks and their results, and short unit strings for seconds,
 * milliseconds, kilobits per second and hop counts.
 */
package com.jalririx.umx.models;

public class Constants
{
    public final static String DIRECTION_PREFIX_UPLOAD = "upload";
    public final static String DIRECTION_PREFIX_DOWNLOAD = "download";
    public final static String DIRECTION_PREFIX_UPLINK = "uplink";
    public final static String DIRECTION_PREFIX_DOWNLINK = "downlink";

    public static String KEY_BIDIRECTIONAL = "bidirectional";
    public static String KEY_PARENT_TASK = "_parent_task_";
    public static String KEY_TASK_RESULT = "_task_result_";
    public static String KEY_SVD_SUB_TASK = "svdSubTask";
    public static String KEY_SVD_TASK_0 = "svdtask_0";
    public static String KEY_SVD_RESULT_0 = "svdresult_0";

    public static final String UNIT_SECONDS = "s";
    public static final String UNIT_MS = "ms";
    public static final String UNIT_KBPS = "Kbps";
    public static final String UNIT_HOPS = "Hops";
}
