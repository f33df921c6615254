package de.rennorio.utils;

/**
 * Stand-in for the POLQA SDK's analysis result, which is not served: status, timings and scores
 * of one comparison, written out by Gson.
 */
public class PolqaResult implements Cloneable {
    public int result;
    public int init_result;
    public double dDeltaTime;
    public double loadWaveDuration;
    public double polqaInitDuration;
    public long polqaRunTime;
    public double polqaRunDuration;
    public double polqaGetResultsDuration;
    public float mfMOSLQO;
    public float mfAttenuation;
    public float mfAvgDelay;
    public float mfMinDelay;
    public float mfMaxDelay;
    public float mfLevelReference;
    public float mfLevelDegraded;
    public float mfSnrReference;
    public float mfSnrDegraded;
    public float mfActiveSpeechRatioRef;
    public float mfActiveSpeechRatioDeg;
    public int nrSamplesRef;
    public int nrSamplesDeg;
    public int sampleRateRef;
    public int sampleRateDeg;

    public void reset() {
        result = 0;
        init_result = 0;
        dDeltaTime = 0;
        loadWaveDuration = 0;
        polqaInitDuration = 0;
        polqaRunTime = 0;
        polqaRunDuration = 0;
        polqaGetResultsDuration = 0;
        mfMOSLQO = 0;
        mfAttenuation = 0;
        mfAvgDelay = 0;
        mfMinDelay = 0;
        mfMaxDelay = 0;
        mfLevelReference = 0;
        mfLevelDegraded = 0;
        mfSnrReference = 0;
        mfSnrDegraded = 0;
        mfActiveSpeechRatioRef = 0;
        mfActiveSpeechRatioDeg = 0;
        nrSamplesRef = 0;
        nrSamplesDeg = 0;
        sampleRateRef = 0;
        sampleRateDeg = 0;
    }

    @Override
    public PolqaResult clone() {
        try {
            return (PolqaResult) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
