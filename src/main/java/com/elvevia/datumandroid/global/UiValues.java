/*
 * Static fields shared across the process that hold the current test screen state, such as
 * measurement text, progress values, graph samples and visibility flags. resetUiValues returns
 * most of them to empty, zero, false or null.
 */
package com.elvevia.datumandroid.global;

/**
 * Key UI values that can be globally accessed and reset
 */
public class UiValues {
    /**
     * Strings start as empty text rather than null, and reset sets them back to empty; alert and
     * details start null instead.
     */
    public static String currentMeasurementValue = "";
    public static String currentMeasurementType = "";
    public static String elapsedTime = "";
    public static String statusMessage = "";
    public static boolean showProgressBar;
    public static boolean showMultiRabProgress;
    public static boolean showThroughputGraph;
    public static boolean showRttGraph;
    public static boolean showBrowserStatus;
    public static int progressBarValue;
    public static String progressSpinnerMessage = "";
    public static boolean progressSpinnerVisible;
    public static int multiRabTestState;
    public static int multiRabTestProgress;
    public static double graphTime;
    public static double graphThroughput;
    public static long bytesTransferred;
    public static int graphPacketNumber;
    public static double graphRtt;
    public static int mrabStepOneProgress;
    public static int mrabStepTwoProgress;
    public static int mrabStepThreeProgress;
    public static int mrabStepFourProgress;
    public static int mrabStepFiveProgress;
    /**
     * Starts null and is set back to null by reset.
     */
    public static String[] browserStatusMessages;
    /**
     * These four fields are not touched by resetUiValues and keep their values across a reset.
     */
    public static boolean showRttmData;
    public static boolean verbose;
    public static boolean showStopLogging;
    public static String alert;
    public static String details;


    /**
     * The fields are written one by one without locking. The closing System.gc only asks the
     * runtime to collect garbage and may be ignored.
     */
    public static void resetUiValues() {
        elapsedTime = "";
        statusMessage = "";
        showProgressBar = false;
        showMultiRabProgress = false;
        showThroughputGraph = false;
        showRttGraph = false;
        showBrowserStatus = false;
        progressBarValue = 0;
        progressSpinnerMessage = "";
        progressSpinnerVisible = false;
        multiRabTestState = 0;
        multiRabTestProgress = 0;
        graphTime = 0;
        graphThroughput = 0;
        bytesTransferred = 0;
        graphPacketNumber = 0;
        graphRtt = 0;
        mrabStepOneProgress = 0;
        mrabStepTwoProgress = 0;
        mrabStepThreeProgress = 0;
        mrabStepFourProgress = 0;
        mrabStepFiveProgress = 0;
        browserStatusMessages = null;
        currentMeasurementValue = "";
        currentMeasurementType = "";
        elapsedTime = "";
        verbose = false;
        System.gc();
    }

}
