/*
 * Runs one speech-quality analysis for a PolqaJob. It loads a reference recording and a degraded
 * recording into mono sample buffers and builds a mode bitmask from the job's input flags. It then
 * calls the wrapper's init, run, get-result and free steps in that order. Each step writes its
 * status and timing into job.result, and the first step that fails returns its status paired with
 * a message. A separate countdown timer, started through CountDownTimer or the stored Runnable,
 * cancels itself on a tick once the shared cancel flag is set.
 */
package de.rennorio.utils;

import android.os.CountDownTimer;
import android.util.Pair;

import de.rennorio.io.AudioDataMono;
import de.rennorio.polqa.PolqaResultData;
import de.rennorio.polqa.PolqaWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PolqaCalculator {
    @SuppressWarnings("unused")
    private static final String TAG = "PolqaCalculator";

    /**
     * Set by setUserCancelFlag and cleared by resetUserCancelFalg; it is read on each countdown
     * tick.
     */
    private boolean mStopCalculation = false;
    private String licenseFileDir;
    private Object telephonyManager;

    /**
     * Both values are stored as given and passed to PolqaLibInit on every calc call.
     */
    public PolqaCalculator(String licenseFileDir,Object telephonyManager) {
        this.licenseFileDir=licenseFileDir;
        this.telephonyManager=telephonyManager;
    }

    public void setUserCancelFlag(){
        this.mStopCalculation=true;
    }


    public void resetUserCancelFalg(){
        this.mStopCalculation=false;
    }
    /**
     * The final status is returned and also kept in job.result.result: 0 is success, 203 means a
     * file could not be loaded, and other values come from the library. The finally block frees
     * the library and resets both audio buffers on every exit path, including the early returns.
     */
    public Pair<Integer, String> calc(PolqaJob job) {
        PolqaWrapper wrapper = new PolqaWrapper();

        AudioDataMono referenceAudioDataMono = new AudioDataMono();
        AudioDataMono degradedAudioDataMono = new AudioDataMono();

        try {
            long startWaveRead = System.currentTimeMillis();  // for duration calculation

            // read reference file
            int ret = 0;
            // The file type is chosen by extension only, ignoring case. A name ending in .wav,
            // such as REF.WAV, is read with its own header; any other name is read as raw samples
            // at job.input.sampleRate, which must be nonzero.
            if (job.input.referenceFilename.toLowerCase().endsWith(".wav")) {
                ret = referenceAudioDataMono.read(job.input.referenceFilename,
                        1, 0, 0, 0);
            }
            else if (job.input.sampleRate != 0) {  // only raw files with sample rate
                ret = referenceAudioDataMono.read(job.input.referenceFilename,
                        2, 4,
                        job.input.sampleRate, 1);
            }
            else {
                // A raw file without a sample rate cannot be read, so it counts as a load failure
                // and is reported as 203 below.
                ret = 11;  // input error
            }
            if (ret != 0) {
                job.result.result = 203;  // PolqaLibStatus.POLQA_LOAD_AUDIO_FAILED
                return new Pair<>(job.result.result, "POLQA_LOAD_AUDIO_FAILED:Reference File");
            }

            // read degraded file
            ret = 0;
            // Uses the same choice as for the reference file, so the two files may differ in type
            // but share one sampleRate when raw.
            if (job.input.testFilename.toLowerCase().endsWith(".wav")) {
                ret = degradedAudioDataMono.read(job.input.testFilename,
                        1, 0, 0, 0);
            }
            else if (job.input.sampleRate != 0) {  // only raw files with sample rate
                ret = degradedAudioDataMono.read(job.input.testFilename,
                        2, 4,
                        job.input.sampleRate, 1);
            }
            else {
                ret = 11;  // input error
            }
            if (ret != 0) {
                job.result.result = 203;  // PolqaLibStatus.POLQA_LOAD_AUDIO_FAILED
                return new Pair<>(job.result.result, "POLQA_LOAD_AUDIO_FAILED:Test File");
            }

            long endWaveRead = System.currentTimeMillis();
            // Converts milliseconds to seconds, so 1530 ms gives 1.53.
            job.result.loadWaveDuration = (endWaveRead - startWaveRead) / 1000.0;

            //
            // PolqaLibInit
            //
            int mode = 0x100 | 0x200;  // fixed analysis mode flags

            // Exactly one bandwidth value is OR-ed in, and the later flags are independent bits
            // added on top of it.
            if (job.input.superwideband) {
                mode |= 3;
            }
            else {
                mode |= 2;
            }
            if(!job.input.disableLevelAlignment){
                mode |= 4096;
            }
            if(job.input.disableSrConversion){
                mode |= 8192;
            }
            if (job.input.enableHaMode) {
                 mode |=  49152;
            }
            // specify ITU version
            mode |= job.input.ituVersion;

            // Timing starts here so that polqaInitDuration covers only the PolqaLibInit call.
            long startTest = System.currentTimeMillis();

            /////////////////////////////////////////////////////////////////////////
            //
            // POLQA Library: initialization phase PolqaLibInit()
            //
            /////////////////////////////////////////////////////////////////////////
            int initStatus = wrapper.PolqaLibInit(licenseFileDir, mode,telephonyManager);

            long endInit = System.currentTimeMillis();

            // The raw init code is kept even when it is accepted, so callers can still see a
            // non-fatal 22 or 23.
            job.result.init_result = initStatus;
            // 23 and 22 are accepted as non-fatal init results
            if (initStatus != 0 && initStatus != 23 && initStatus != 22) {
                job.result.result = initStatus;
                return new Pair<>(job.result.result, "PolqaLibInit:Error initializing library");
            }
            // This is recorded only when init is accepted; after a failed init the field keeps its
            // earlier value.
            job.result.polqaInitDuration = (endInit - startTest) / 1000.0;

            /////////////////////////////////////////////////////////////////////////
            //
            // POLQA Library: run phase PolqaLibRun()
            //
            /////////////////////////////////////////////////////////////////////////
            int status = 0;
            // Repeats the full run call for as long as the library answers 12. The timing fields
            // are filled only from the attempt that returns 0, so polqaRunTime holds that
            // attempt's start in epoch milliseconds.
            do {
                long start = System.currentTimeMillis();
                status = wrapper.PolqaLibRun(
                        referenceAudioDataMono.samples, 0, referenceAudioDataMono.samples.length, referenceAudioDataMono.sampleRate,
                        degradedAudioDataMono.samples, 0, degradedAudioDataMono.samples.length, degradedAudioDataMono.sampleRate);
                long end = System.currentTimeMillis();
                if (status == 12 /*POLQA_WAIT_FOR_THREAD*/ ) {
                    wrapper.PolqaLibGetSecondsToWait();
                } else if (status == 0) {
                    job.result.polqaRunTime = start;
                    job.result.polqaRunDuration = (end - start) / 1000.0;
                }
            } while (status == 12 /*POLQA_WAIT_FOR_THREAD*/ );

            // Any status other than 0 or 12 ends the loop and is returned as the job result.
            if (status != 0) {
                wrapper.PolqaLibFree();
                job.result.result = status;
                return new Pair<>(job.result.result, "PolqaLibRun: Error running analysis");
            }

            /////////////////////////////////////////////////////////////////////////
            //
            // POLQA Library: result phase PolqaLibGetResult()
            //
            /////////////////////////////////////////////////////////////////////////
            PolqaResultData results = new PolqaResultData();
            long startResults = System.currentTimeMillis();
            wrapper.PolqaLibGetResult(results);
            long endResults = System.currentTimeMillis();
            job.result.polqaGetResultsDuration = (endResults - startResults)/1000.0;

            // Copies the library's scores and the lengths and rates of the loaded buffers into the
            // job. This has to happen before the finally block resets the buffers.
            job.result.mfMOSLQO = results.mfMOSLQO;
            job.result.mfAttenuation = results.mfAttenuation;
            job.result.mfAvgDelay = results.mfAvgDelay;
            job.result.mfMinDelay = results.mfMinDelay;
            job.result.mfMaxDelay = results.mfMaxDelay;
            job.result.nrSamplesRef = referenceAudioDataMono.samples.length;
            job.result.nrSamplesDeg = degradedAudioDataMono.samples.length;
            job.result.sampleRateRef = referenceAudioDataMono.sampleRate;
            job.result.sampleRateDeg = degradedAudioDataMono.sampleRate;
            job.result.mfSnrReference = results.mfSnrReference;
            job.result.mfSnrDegraded = results.mfSnrDegraded;
            job.result.mfActiveSpeechRatioRef = results.mfActiveSpeechRatioRef;
            job.result.mfActiveSpeechRatioDeg = results.mfActiveSpeechRatioDeg;

            // Success is set before freeing, so a failing free overwrites it with its own status.
            job.result.result = 0;

            ret = wrapper.PolqaLibFree();
            if(ret!=0){
                job.result.result = ret;
                return new Pair<>(job.result.result, "PolqaLibFree: Error freeing library");
            }


        }finally {

            wrapper.PolqaLibFree();

            referenceAudioDataMono.Reset();
            degradedAudioDataMono.Reset();
        }
        // Reached only when every step returned 0, so the pair carries 0.
        return new Pair<>(job.result.result, "Analysis completed successfully");
    }

    final String mTimeFormat = "HH:mm:ss";
    private SimpleDateFormat mTF = new SimpleDateFormat(mTimeFormat, Locale.getDefault());
    private CountDownTimer mCDTimer=null;
    /**
     * Duration in milliseconds used by showCountDownTimer; it has to be set before the Runnable
     * runs.
     */
    public long showCountDownTime;
    private final Runnable showCountDownTimer = new Runnable() {
        @Override
        public void run() {
            CountDownTimer(showCountDownTime);
        }
    };
    /**
     * Starts a countdown of the given length that ticks once per second, but only if no timer is
     * stored. A call made while mCDTimer is set does nothing, and onFinish clears mCDTimer so that
     * a later call can start a new timer.
     */
    public void CountDownTimer(final long asleepTimeinmilli) {
        new Date().getTime();
        if (mCDTimer==null) {
            mCDTimer = new CountDownTimer(asleepTimeinmilli, 1000) {
                @Override
                public void onTick(long l) {
                    // Once the cancel flag is set, the next tick cancels the timer, and
                    // CountDownTimer.cancel also suppresses onFinish.
                    if(mStopCalculation){
                        if (mCDTimer != null) {
                            mCDTimer.cancel();
                        }
                    }
                }
                @Override
                public void onFinish() {
                    mCDTimer.cancel();
                    mCDTimer = null;
                }
            };
            mCDTimer.start();
        }
    }
}
