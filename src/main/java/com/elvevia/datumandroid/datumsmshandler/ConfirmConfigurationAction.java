/*
 * An automation action that, when performed, checks whether DataModel's current project name, test
 * set name and cycle count match the values given at construction, then logs the outcome from a
 * background thread.
 */
package com.elvevia.datumandroid.datumsmshandler;

import android.util.Log;

import com.elvevia.datumandroid.global.DataModel;

public class ConfirmConfigurationAction implements GenericAutomationActionProcessor.GenericAction {
    private static final String LOGTAG = ConfirmConfigurationAction.class.getSimpleName();
    private final String expectedProject;
    private final String expectedTestSet;
    private final int expectedNumberOfCycles;

    public ConfirmConfigurationAction(final String expectedProject, final String expectedTestSet, final int expectedNumberOfCycles) {
        this.expectedProject = expectedProject;
        this.expectedTestSet = expectedTestSet;
        this.expectedNumberOfCycles = expectedNumberOfCycles;
    }

    @Override
    public void perform() {
        // Names are compared ignoring case and cycles exactly. The expected strings must be
        // non-null, because equalsIgnoreCase is called on them.
        final boolean configuredCorrectly = expectedProject.equalsIgnoreCase(DataModel.getCurrentProjectName()) &&
                                            expectedTestSet.equalsIgnoreCase(DataModel.getCurrentTestsetName()) &&
                                            expectedNumberOfCycles == DataModel.getCurrentNumberOfCycles();
        // The result is computed on the caller's thread before this thread starts, so the thread
        // logs the configuration as it was when perform ran.
        final Thread thread = new Thread() {

            @Override
            public void run() {
                try {
                    Log.d(LOGTAG, "Reporting configuration status to server.  Configured correctly=" + configuredCorrectly);
                } catch (Exception e) {
                    Log.d(LOGTAG, "Error reporting to server:" + e.getMessage());
                }
            }
        };
        thread.start();
    }
}
