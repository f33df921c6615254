package de.rennorio.utils;

/**
 * Stand-in for the POLQA SDK's analysis input, which is not served: the settings of one
 * comparison of a reference and a degraded recording, as read from a request by Gson.
 */
public class PolqaInput implements Cloneable {
    public String referenceFilename;
    public String testFilename;
    public int ituVersion;
    public String passthroughData;
    public int sampleRate;
    public boolean superwideband;
    public boolean disableLevelAlignment;
    public boolean disableSrConversion;
    public boolean enableHaMode;

    public void reset() {
        referenceFilename = null;
        testFilename = null;
        ituVersion = 0;
        passthroughData = null;
        sampleRate = 0;
        superwideband = false;
        disableLevelAlignment = false;
        disableSrConversion = false;
        enableHaMode = false;
    }

    @Override
    public PolqaInput clone() {
        try {
            return (PolqaInput) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
