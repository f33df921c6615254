/*
 * Runs a PolQA analysis for one queued service request and returns a response that the service
 * serializes to the response file. performAnalysis creates the shared static calculator on first
 * use, parses the request body from JSON, validates the file names and ITU version, and fills in
 * defaults. It then either builds a canned result through mockResponse or hands the request to the
 * calculator as a job. The calculator's numeric code and message become the response's success
 * flag, message and result code.
 */
package com.selvara.polqa;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import com.google.gson.Gson;

import de.rennorio.utils.PolqaCalculator;
import de.rennorio.utils.PolqaInput;
import de.rennorio.utils.PolqaJob;
import de.rennorio.utils.PolqaResult;

/**
 * Handles performing PolQA analysis
 */
public class PolqaAnalysis {
    private static PolqaCalculator calculator; // Created lazily on the first analysis

    // Perform analysis -- this is synchronous so will need to be run on a background thread
    public static RennorioPolqaService.ServiceResponse performAnalysis(Context context, RennorioPolqaService.ServiceRequest request) throws Exception {
        // The calculator is created before the body is parsed, so even a request that later fails
        // validation or is mocked still causes initialization.
        if (calculator == null) {
            initializeCalculator(PolqaRegistration.getLicenseDirPath(context),
                context.getSystemService(Context.TELEPHONY_SERVICE));
        }

        Gson gson = new Gson();

        PolqaAnalysisRequest polqaAnalysisRequest;
        try {
            // Any parse failure is returned as an unsuccessful response rather than thrown, so the
            // service writes it to the response file like any other result.
            polqaAnalysisRequest = gson.fromJson(request.getBody(), PolqaAnalysisRequest.class);
        } catch (Exception e) {
            return new RennorioPolqaService.ServiceResponse(false, "Error parsing file contents:" + e.getMessage());
        }

        // A null or empty reference file name is rejected before any work is done; the test file
        // name below is checked the same way.
        if (polqaAnalysisRequest.referenceFilename == null || polqaAnalysisRequest.referenceFilename.equals("")) {
            return new RennorioPolqaService.ServiceResponse(false, "No reference file specified");
        }
        if (polqaAnalysisRequest.testFilename == null || polqaAnalysisRequest.testFilename.equals("")) {
            return new RennorioPolqaService.ServiceResponse(false, "No test file specified");
        }
        // Map the requested ITU version (1, 2 or 3) to the calculator's version value
        switch (polqaAnalysisRequest.ituVersion) {
            // Each accepted version n becomes n shifted left by 16 bits, e.g. 2 becomes 2 << 16 =
            // 131072, and the request object is changed in place before it is passed on as job
            // input.
            case 3: polqaAnalysisRequest.ituVersion = 196608; break;
            case 2: polqaAnalysisRequest.ituVersion = 131072; break;
            case 1: polqaAnalysisRequest.ituVersion = 65536; break;
            // Any value other than 1, 2 or 3 ends the request with an error response, so the
            // calculator is never reached.
            default: return new RennorioPolqaService.ServiceResponse(false, "Invalid ITU Version (Specifiy 1,2, or 3)");
        }
        // Passthrough data is replaced with an empty string so the job input never carries null
        // here.
        if (polqaAnalysisRequest.passthroughData == null) {
            polqaAnalysisRequest.passthroughData = "";
        }
        // A sample rate of 0 is rewritten to -1 before the job is built.
        if (polqaAnalysisRequest.sampleRate == 0) {
            polqaAnalysisRequest.sampleRate = -1;
        }

        // The mock check comes after validation, so a mock request still needs both file names and
        // a valid ITU version to get a mocked result.
        if (polqaAnalysisRequest.mockRequest != null) {
            return mockResponse(polqaAnalysisRequest);
        }

        PolqaJob job = new PolqaJob();
        job.input = polqaAnalysisRequest;

        // The calculator returns a code and a message; the response counts as successful only when
        // the code is 0, and the detailed result is read from the job after calc returns.
        Pair<Integer, String> resultPair = calculator.calc(job);
        PolqaAnalysisResponse response = new PolqaAnalysisResponse(resultPair.first == 0, resultPair.second);
        response.resultCode = resultPair.first;
        response.result = job.result;

        return response;
    }

    /**
     * Replaces any existing calculator, so calling it again discards the previous instance.
     */
    public static void initializeCalculator(String licenseDirPath, Object telephonyManager) {
        calculator = new PolqaCalculator(licenseDirPath, telephonyManager);
    }

    /**
     * Builds a canned response without running the calculator; for example, mockSuccessValue false
     * with an empty mockResponseMsg yields success false, message "Unknown error", result code 16
     * and a null result.
     */
    private static RennorioPolqaService.ServiceResponse mockResponse(PolqaAnalysisRequest polqaAnalysisRequest) {
        String defaultMsg = polqaAnalysisRequest.mockRequest.mockSuccessValue ? "Analysis completed successfully" : "Unknown error";
        String mockMsg = (polqaAnalysisRequest.mockRequest.mockResponseMsg != null && polqaAnalysisRequest.mockRequest.mockResponseMsg.length() > 0) ?
                polqaAnalysisRequest.mockRequest.mockResponseMsg : defaultMsg;

        PolqaAnalysisResponse response = new PolqaAnalysisResponse(polqaAnalysisRequest.mockRequest.mockSuccessValue, mockMsg);

        // Only a successful mock gets the fixed sample result parsed from the JSON below; a failed
        // mock leaves result null.
        if (polqaAnalysisRequest.mockRequest.mockSuccessValue) {
            response.result = new Gson().fromJson("{\n" +
                    "        \"dDeltaTime\": 0.0,\n" +
                    "        \"init_result\": 0,\n" +
                    "        \"loadWaveDuration\": 0.001,\n" +
                    "        \"mfActiveSpeechRatioDeg\": 0.6821106672212345,\n" +
                    "        \"mfActiveSpeechRatioRef\": 0.6829897165212345,\n" +
                    "        \"mfAttenuation\": 0.7198486312345,\n" +
                    "        \"mfAvgDelay\": 10.125,\n" +
                    "        \"mfLevelDegraded\": 0.0,\n" +
                    "        \"mfLevelReference\": 0.0,\n" +
                    "        \"mfMOSLQO\": 3.4115192890112345,\n" +
                    "        \"mfMaxDelay\": 15.5,\n" +
                    "        \"mfMinDelay\": 3.25,\n" +
                    "        \"mfSnrDegraded\": 40.835784912112345,\n" +
                    "        \"mfSnrReference\": 40.92962646412345,\n" +
                    "        \"nrSamplesDeg\": 51040,\n" +
                    "        \"nrSamplesRef\": 50956,\n" +
                    "        \"polqaGetResultsDuration\": 0.0,\n" +
                    "        \"polqaInitDuration\": 0.061,\n" +
                    "        \"polqaRunDuration\": 0.207,\n" +
                    "        \"polqaRunTime\": 1678806206049,\n" +
                    "        \"result\": 0,\n" +
                    "        \"sampleRateDeg\": 8000,\n" +
                    "        \"sampleRateRef\": 8000\n" +
                    "    }", PolqaResult.class);
            response.resultCode = 0;
        } else {
            response.resultCode = 16;
        }

        // The delay runs after the response is built and blocks the calling thread, which is the
        // service's processing thread; zero or negative values skip it.
        if (polqaAnalysisRequest.mockRequest.mockDelayMs > 0) {
            SystemClock.sleep(polqaAnalysisRequest.mockRequest.mockDelayMs);
        }

        return response;
    }

    //**********************************************
    // Classes for deserializing PolQA Request
    //**********************************************

    public static class PolqaAnalysisRequest extends PolqaInput {
        /**
         * When this object is present in the request JSON, performAnalysis returns a mocked
         * response instead of calling the calculator.
         */
        public RennorioPolqaService.MockRequest mockRequest;
    }

    /**
     * Adds the calculator's result code and detailed result, which Gson writes next to success and
     * msg in the response file.
     */
    public static class PolqaAnalysisResponse extends RennorioPolqaService.ServiceResponse {
        public int resultCode;
        public PolqaResult result;

        public PolqaAnalysisResponse(boolean success, String msg) {
            super(success, msg);
        }
    }
}
