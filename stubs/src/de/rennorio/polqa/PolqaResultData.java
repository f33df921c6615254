package de.rennorio.polqa;

/**
 * Stand-in for the POLQA SDK's result record, which is not served: the scores the engine fills in
 * through PolqaWrapper.PolqaLibGetResult.
 */
public class PolqaResultData {
    public float mfMOSLQO;
    public float mfAttenuation;
    public float mfAvgDelay;
    public float mfMinDelay;
    public float mfMaxDelay;
    public float mfSnrReference;
    public float mfSnrDegraded;
    public float mfActiveSpeechRatioRef;
    public float mfActiveSpeechRatioDeg;
}
