/*
 * Holds the state of a test-set run in one shared object and saves it to, or restores it from, a
 * text file in the app's external files folder. That state covers project, test set, cycle and
 * task counters, timing values, results text and runner state. save writes every declared field
 * whose name does not start with an underscore, except results, as a line "?name=value", then
 * appends the results text as is. load reads those lines back through reflection and gathers all
 * other lines into results. getInstance gives a lazily created shared object, and delete removes
 * the file.
 */
package com.elvevia.datumandroid.tasks.services;

import android.app.Application;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;

/**
 * This class keeps track of the UMx state and saves this data to a file so that the
 * state can be loaded back later.
 */

public final class UmxBreakPoint {

    /**
     * Fields whose names begin with an underscore are left out of the file, which is why these
     * constants and the shared instance carry that prefix. _PREFIX marks a line as a field line
     * rather than results text.
     */
    private final String _PREFIX = "?";
    private final String _LINEFEED = "\n";
    private final String _LOGTAG = "UmxBreakPoint";

    // Single instance
    private static UmxBreakPoint _instance;

    private String projectName;
    private String testSetName;
    private String automationTag;
    private int ipResolutionTime;
    private int ipPrefResolutionTime;
    private int uploadResultsDuration;
    private String m2mPairs;
    private String groupExecutionId;
    private int totalCycles;
    private long firstCycleStartTime;
    private int taskCycle;
    private int taskId;
    /**
     * Free-form text kept after all field lines; load rebuilds it line by line with a newline
     * after each.
     */
    private String results;
    private String skippedTasks;
    private String interleavingType;
    private String runnerState;
    private String breakPoint;

    public static UmxBreakPoint getInstance() {

        // Created on the first call and reused afterwards; the constructor stays public, so
        // separately created objects do not share this state.
        if (_instance == null) _instance = new UmxBreakPoint();
        return _instance;

    }

    public UmxBreakPoint() {
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTestSetName() {
        return testSetName;
    }

    public void setTestSetName(String testSetName) {
        this.testSetName = testSetName;
    }

    public String getAutomationTag() {
        return automationTag;
    }

    public void setAutomationTag(String automationTag) {
        this.automationTag = automationTag;
    }

    public int getIpResolutionTime() {
        return ipResolutionTime;
    }

    public void setIpResolutionTime(int ipResolutionTime) {
        this.ipResolutionTime = ipResolutionTime;
    }

    public int getIpPrefResolutionTime() {
        return ipPrefResolutionTime;
    }

    public void setIpPrefResolutionTime(int ipPrefResolutionTime) {
        this.ipPrefResolutionTime = ipPrefResolutionTime;
    }

    public int getUploadResultsDuration() {
        return uploadResultsDuration;
    }

    public void setUploadResultsDuration(int uploadResultsDuration) {
        this.uploadResultsDuration = uploadResultsDuration;
    }

    public String getM2mPairs() {
        return m2mPairs;
    }

    public void setM2mPairs(String m2mPairs) {
        this.m2mPairs = m2mPairs;
    }

    public String getGroupExecutionId() {
        return groupExecutionId;
    }

    public void setGroupExecutionId(String groupExecutionId) {
        this.groupExecutionId = groupExecutionId;
    }

    public int getTotalCycles() {
        return totalCycles;
    }

    public void setTotalCycles(int totalCycles) {
        this.totalCycles = totalCycles;
    }

    public long getFirstCycleStartTime() {
        return firstCycleStartTime;
    }

    public void setFirstCycleStartTime(long firstCycleStartTime) {
        this.firstCycleStartTime = firstCycleStartTime;
    }

    public int getTaskCycle() {
        return taskCycle;
    }

    public void setTaskCycle(int taskCycle) {
        this.taskCycle = taskCycle;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getBreakPoint() {
        return breakPoint;
    }

    public void setBreakPoint(String breakPoint) {
        this.breakPoint = breakPoint;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getSkippedTasks() {
        return skippedTasks;
    }

    public void setSkippedTasks(String skippedTasks) {
        this.skippedTasks = skippedTasks;
    }

    public String getInterleavingType() {
        return interleavingType;
    }

    public void setInterleavingType(String interleavingType) {
        this.interleavingType = interleavingType;
    }

    public String getRunnerState() {
        return runnerState;
    }

    public void setRunnerState(String runnerState) {
        this.runnerState = runnerState;
    }

    private File getSnapshotFile() {
        Application appContext = DatumAndroidApplication.getInstance();
        // The snapshot always has the same fixed name, so a later save overwrites an earlier one.
        return new File(appContext.getExternalFilesDir(null), "umx_break_point.log");
    }

    /**
     * Save the UmxBreakPoint state to the disk.
     *
     * @return True if the file was successfully saved, false otherwise
     */
    public boolean save() {

        OutputStreamWriter writer;
        boolean result = false;

        // Nulls are turned into empty strings so that value.toString() below does not fail for
        // these fields. results is not covered here: a null results makes write throw, and the
        // catch below turns that into a false return.
        if (projectName == null) projectName = "";
        if (testSetName == null) testSetName = "";
        if (m2mPairs == null) m2mPairs = "";
        if (automationTag == null) automationTag = "";
        if (groupExecutionId == null) groupExecutionId = "";
        if (breakPoint == null) breakPoint = "";
        if (skippedTasks == null) skippedTasks = "";
        if (interleavingType == null) interleavingType = "";
        if (runnerState == null) runnerState = "";

        // Saving the members of this class to the disk...
        try {

            writer = new OutputStreamWriter(new FileOutputStream(getSnapshotFile()));

            for (Field field : this.getClass().getDeclaredFields()) {

                String name = field.getName();

                // For taskId 3 this writes the line "?taskId=3". A field that cannot be read or
                // written is skipped silently, and the rest are still saved.
                if (!"results".equals(name) && !name.startsWith("_")) {

                    try {

                        Object value = field.get(this);
                        writer.write(_PREFIX + name + "=" + value.toString() + _LINEFEED);

                    } catch (Throwable ex) {

                        // Ignore this

                    }

                }

            }

            // Results go last with no prefix, so any of its lines that start with "?" would be
            // read back by load as field lines.
            writer.write(results);
            writer.close();
            result = true;

        } catch (IOException | NullPointerException ex) {

            Log.e(_LOGTAG, Log.getStackTraceString(ex));

        }

        return result;

    }

    /**
     * Restores fields from the snapshot file and returns true if it was read through to the end.
     * results is reset first so that text from an earlier load is not kept.
     */
    public boolean load() {

        InputStreamReader reader;
        BufferedReader bufferedReader;
        boolean result = false;

        results = "";

        // Loading saved data from the disk file...
        try {

            String inputString;

            reader = new InputStreamReader(new FileInputStream(getSnapshotFile()));
            bufferedReader = new BufferedReader(reader);

            while ((inputString = bufferedReader.readLine()) != null) {

                if (inputString.startsWith(_PREFIX)) {

                    // The first = splits the name from the value, so a value may itself contain =;
                    // a line with no = is ignored. For "?totalCycles=4" the name is "totalCycles"
                    // and the value "4".
                    int pos = inputString.indexOf("=");

                    if (pos > 0) {

                        String varName = inputString.substring(1, pos);
                        String value = inputString.substring(pos + 1);

                        try {

                            Class thisClass = this.getClass();

                            for (Field field : thisClass.getDeclaredFields()) {

                                if (varName.equals(field.getName())) {

                                    // Only int, long, String and boolean fields are set; a field
                                    // of any other type is matched but left as is. A value that
                                    // fails to parse leaves only that one field unchanged.
                                    switch (field.getType().getName()) {

                                        case "int":
                                            field.setInt(this, Integer.parseInt(value));
                                            break;

                                        case "long":
                                            field.setLong(this, Long.parseLong(value));
                                            break;

                                        case "java.lang.String":
                                            field.set(this, value);
                                            break;

                                        case "boolean":
                                            field.setBoolean(this, "true".equalsIgnoreCase(value));
                                            break;

                                    }

                                    break;

                                }

                            }

                        } catch (Throwable ex) {

                            // Ignore this

                        }

                    }

                } else {

                    // readLine drops line endings, so the newline is added back to keep the
                    // results text in its original lines.
                    results += inputString + _LINEFEED;

                }

            }

            reader.close();
            result = true;

        } catch (FileNotFoundException ex) {

            // Ignore it

        } catch (IOException ex) {

            Log.e(_LOGTAG, Log.getStackTraceString(ex));

        }

        // Nothing was loaded, so reset the task counters
        if (!result) taskId = taskCycle = -1;

        // A false result comes with taskId and taskCycle set to -1 by the line above. Fields read
        // before an IO error keep their loaded values.
        return result;

    }

    /**
     * Delete the snapshot file, if present
     */
    public void delete() {

        // The boolean result of File.delete is ignored, so a missing file or a failed delete
        // passes without notice.
        getSnapshotFile().delete();

    }

}
