package com.jalririx.umx.ui;

/**
 * Keys of the status bundle that the UMX executors hand to the runner for display; the same
 * strings as the task runner's displayable keys, so the screens show them alike.
 */
public final class UmxStatus {

    /**
     * Values must equal the runner's displayable keys. Changing one text stops that field from
     * showing alike.
     */
    public static final String DISPLAYABLE_TASK_NAME = "task_name";
    public static final String DISPLAYABLE_TASK_TYPE = "task_type";
    public static final String DISPLAYABLE_TASK_STATUS_MESSAGE = "task_status_message";
    public static final String DISPLAYABLE_TASK_PROGRESS = "task_progress";
    public static final String DISPLAYABLE_VERBOSE = "task_verbose";
    public static final String DISPLAYABLE_BYTES_TRANSFERRED = "bytes_transferred";
    public static final String DISPLAYABLE_BYTES_TRANSFERRED_DL = "bytes_transferred_downlink";
    public static final String DISPLAYABLE_BYTES_TRANSFERRED_UL = "bytes_transferred_uplink";
    public static final String DISPLAYABLE_INSTANTANEOUS_THROUGHPUT = "instantaneous_throughput";
    public static final String DISPLAYABLE_INSTANTANEOUS_THROUGHPUT_EX = "instantaneous_throughput_ex";
    public static final String DISPLAYABLE_MEAN_THROUGHPUT = "mean_throughput";
    public static final String DISPLAYABLE_MEAN_THROUGHPUT_LABEL_ = "mean_throughput_label";
    public static final String DISPLAYABLE_YOUTUBEVIEW = "youtubeview";
    /**
     * Five fixed progress keys; a sixth needs its own constant.
     */
    public static final String DISPLAYABLE_MRAB_PROGRESS_1 = "mrab_progress_1";
    public static final String DISPLAYABLE_MRAB_PROGRESS_2 = "mrab_progress_2";
    public static final String DISPLAYABLE_MRAB_PROGRESS_3 = "mrab_progress_3";
    public static final String DISPLAYABLE_MRAB_PROGRESS_4 = "mrab_progress_4";
    public static final String DISPLAYABLE_MRAB_PROGRESS_5 = "mrab_progress_5";

    private UmxStatus() {
    }
}
