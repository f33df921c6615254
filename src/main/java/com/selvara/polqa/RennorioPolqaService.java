/*
 * Accepts PolQA commands through start intents, queues them, and runs them one at a time on a
 * single static background thread. onStartCommand validates the intent extras and the command
 * name, then adds a ServiceRequest to a static blocking queue. The thread takes each request in
 * order, checks storage permissions and default SMS app status, reads the request JSON file if
 * asked, calls the registered handler, and writes the handler's response, or an error response, as
 * pretty-printed JSON to the matching response file. Handlers are registered once in a static
 * block keyed by command name.
 */
package com.selvara.polqa;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Telephony;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.jalririx.ts.core.utils.FileUtils;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

/**
 *  RennorioPolqaService is a Service that queues PolQA commands and processes them one at a time
 *  on a background thread.
 *
 *  The start intent contains the following extras (all are required)
 *     requestDir:  The path to the dir containing the request/response files.
 *     requestId:  The identifier for this request
 *     command:  The polqa command (one of the keys registered in handlerMap)
 *     hasRequestData:  Whether the request file should be read
 *
 *   A request to this handler involves up to 2 files
 *      requestDir/request-<requestId>.json - request file
 *      requestDir/response-<requestId>.json - response file
 *
 *   The request file is a text file containing a json object
 *   The response file is a text file  containing an  json object
 *      { success: true or false
 *        msg:  "message"
 *      }
 */
public class RennorioPolqaService extends Service {
    private static final String TAG = "RennorioPolqaService";

    public static final String POLQA_SERVICE_VERSION = "1.0.0";

    /**
     * Static, so one thread serves every instance of the service; once assigned it is never
     * cleared.
     */
    private static Thread requestProcessingThread = null;
    private synchronized void startHandlerThread() {
        // Only the first call creates and starts the thread; later start commands reuse it.
        if (requestProcessingThread == null) {
            requestProcessingThread = new Thread() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            // Blocks until a request is queued, so requests are handled in arrival
                            // order with no busy waiting.
                            ServiceRequest request = requestQueue.take();

                            // The command was already checked in onStartCommand; a request whose
                            // command has no handler is skipped here without writing a response
                            // file.
                            HandlerFunction handlerFunc = handlerMap.get(request.command);
                            if (handlerFunc != null) {
                                // For example, requestDir "/sdcard/polqa" and requestId 7 give
                                // "/sdcard/polqa/request-7.json" here and
                                // "/sdcard/polqa/response-7.json" below.
                                String requestFilePath = request.requestDir + File.separator + "request-" + request.requestId + ".json";
                                String responseFilePath = request.requestDir + File.separator + "response-" + request.requestId + ".json";

                                // Checks run in order, storage write permission, then external
                                // storage management on Android 11 and later, then default SMS app
                                // status, and the first that fails writes an error response
                                // instead of running the handler.
                                if (!PermissionUtil.hasPermissions(DatumAndroidApplication.getInstance(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    writeErrorMsgToResponseFile("Polqa request cannot be processed.  Missing WRITE_EXTERNAL_STORAGE permission",
                                            responseFilePath);
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                                    writeErrorMsgToResponseFile("Polqa request cannot be processed.  App must be able to manage external storage",
                                            responseFilePath);
                                } else {
                                    String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
                                    // A null default SMS package counts as not being the default
                                    // app.
                                    if (defaultSmsPackage == null || !defaultSmsPackage.equals(getPackageName())) {
                                        writeErrorMsgToResponseFile("Polqa request cannot be processed.  App must be the default SMS app",
                                                responseFilePath);
                                    } else {
                                        ServiceResponse response;
                                        try {
                                            // Stays null when the request says it has no data, so
                                            // the handler then receives a null body.
                                            String requestFileContents = null;

                                            try {
                                                if (request.hasData) {
                                                    requestFileContents = FileUtils.readFile(requestFilePath);
                                                }
                                            } catch (Exception e) {
                                                // Read failures are rewrapped with the file path so
                                                // the outer catch writes a message naming the file.
                                                throw new Exception("Error reading file (" + requestFilePath + "):" + e.getMessage());
                                            }

                                            request.setBody(requestFileContents);
                                            response = handlerFunc.handleRequest(RennorioPolqaService.this, request);
                                            // A null handler result is turned into an exception so
                                            // an error response is still written.
                                            if (response == null) {
                                                throw new Exception("Null response returned from handler");
                                            }

                                            // A failure to write the response is only logged,
                                            // since writing an error response to the same file
                                            // would likely fail too.
                                            try {
                                                FileUtils.writeFile(responseFilePath, new GsonBuilder().setPrettyPrinting().create().toJson(response) + "\n");
                                            } catch (Exception e) {
                                                Log.e(TAG, "Error writing response file " + responseFilePath + ":" + e.getMessage());
                                            }
                                        } catch (Exception e) {
                                            // The message names the command, directory and receive
                                            // time so the failing request can be identified from
                                            // the log or response file.
                                            String eMsg = "Exception while processing request(command:" + request.command + ",requestDir:" +
                                                    request.requestDir + ",received:" + request.timeReceived + "). Error:" + e.getMessage();
                                            Log.e(TAG, eMsg);

                                            try {
                                                FileUtils.writeFile(responseFilePath, new GsonBuilder().setPrettyPrinting().create().toJson(
                                                                new ServiceResponse(false, eMsg)) + "\n");
                                            } catch (Exception e1) {
                                                Log.e(TAG, "Error writing response file " + responseFilePath + ":" + e1.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception that escapes the per-request handling, including an
                        // interruption while waiting on the queue, ends the loop and the thread.
                        Log.e(TAG, "Error in polqa request processing thread:" + e.getMessage());
                    }
                }
            };

            // Runs the processing thread at the highest Java thread priority.
            requestProcessingThread.setPriority(Thread.MAX_PRIORITY);
            requestProcessingThread.start();
        }
    }

    /**
     * Returns null, so the service can only be used through start commands, not binding.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Nothing is released here; the queue, handlers and thread are static and outlive the service
     * instance.
     */
    @Override
    public void onDestroy() {

    }

    // Validates the extras of the start intent and queues the request for the processing thread
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The thread is started before the intent is checked, so it is running even when this
        // intent is rejected.
        startHandlerThread();

        // A null intent, as can arrive when a sticky service is restarted, is treated the same as
        // an intent with no extras.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle == null) {
            Log.e(TAG, "MTA Command Service started with no extras");
            // stopSelf with this startId stops the service only if no newer start command has
            // arrived since.
            this.stopSelf(startId);
            return Service.START_STICKY;
        }

        String command = intent.getStringExtra("command");
        if (command == null) {
            Log.e(TAG, "MTA Command Service started with no command");
            this.stopSelf(startId);
            return Service.START_STICKY;
        }

        String requestDir = intent.getStringExtra("requestDir");
        if (requestDir == null) {
            Log.e(TAG, "No request directory specified for request");
            this.stopSelf(startId);
            return Service.START_STICKY;
        }

        // The default of -1 marks a missing id, so any negative id is rejected while 0 and above
        // are accepted.
        long requestId = intent.getLongExtra("requestId", -1L);
        if (requestId < 0) {
            Log.e(TAG, "No request id specified for request");
            this.stopSelf(startId);
            return Service.START_STICKY;
        }

        // A request without this extra is assumed to have a request file to read.
        boolean hasRequestData = intent.getBooleanExtra("hasRequestData", true);

        // Unknown commands are rejected here so they never reach the queue.
        HandlerFunction handlerFunc = handlerMap.get(command);
        if (handlerFunc == null) {
            Log.e(TAG, "Polqa Command Service started with unrecognized command: " +
                    command + "");
            this.stopSelf(startId);
            return Service.START_STICKY;
        }

        // The deque has no capacity limit, so offer always adds the request to the tail for the
        // processing thread to take.
        requestQueue.offer(new ServiceRequest(command, hasRequestData, requestDir, requestId, bundle));

        return Service.START_STICKY;
    }


    //*********************************************
    // Request and Response wrappers
    //*********************************************

    public static class ServiceRequest {
        /**
         * Recorded when the request object is built, and reported in error messages to tell
         * requests apart.
         */
        public final Date timeReceived = new Date();
        public final String command;
        public final boolean hasData;
        public final String requestDir;
        public final long requestId;
        /**
         * Holds the full bundle of the start intent alongside the extracted fields.
         */
        public final Bundle extras;
        /**
         * Set by the processing thread just before the handler runs, so it is null until then.
         */
        private String body;

        public ServiceRequest(String command, boolean hasData, String requestDir, long requestId, Bundle extras) {
            this.command = command;
            this.hasData = hasData;
            this.requestDir = requestDir;
            this.requestId = requestId;
            this.extras = extras;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    /**
     * Serialized by Gson into the response file as an object with success and msg fields, plus any
     * subclass fields.
     */
    public static class ServiceResponse {
        public final boolean success;
        public final String msg;

        public ServiceResponse(boolean success, String msg) {
            this.success = success;
            this.msg = msg;
        }
    }

    /**
     * Always successful with an empty message, adding the service version constant to the
     * serialized response.
     */
    public static class ServiceVersionResponse extends ServiceResponse {
        public String serviceVersion = POLQA_SERVICE_VERSION;

        public ServiceVersionResponse() {
            super(true, "");
        }
    }

    //*********************************************
    // Request Queue and Handler Definition
    //*********************************************

    private static Map<String, HandlerFunction> handlerMap = new ConcurrentHashMap<>();
    /**
     * Static and shared with the processing thread; onStartCommand only adds to it and the thread
     * only takes from it.
     */
    private static LinkedBlockingDeque<ServiceRequest> requestQueue = new LinkedBlockingDeque<>();
    static {
        // Registers the four commands onStartCommand accepts; each handler returns the response
        // the processing thread writes to the file.
        handlerMap.put("analyze", new HandlerFunction() {
            @Override
            public ServiceResponse handleRequest(Context context, ServiceRequest request) throws Exception {
                return PolqaAnalysis.performAnalysis(context, request);
            }
        });

        handlerMap.put("register", new HandlerFunction() {
            @Override
            public ServiceResponse handleRequest(Context context, ServiceRequest request) throws Exception {
                return PolqaRegistration.register(context, request);
            }
        });

        handlerMap.put("registration_status", new HandlerFunction() {
            @Override
            public ServiceResponse handleRequest(Context context, ServiceRequest request) throws Exception {
                return PolqaRegistration.getRegistrationStatus(context, request);
            }
        });

        handlerMap.put("service_version", new HandlerFunction() {
            @Override
            public ServiceResponse handleRequest(Context context, ServiceRequest request) throws Exception {
                return new ServiceVersionResponse();
            }
        });
    }

    /**
     * Handlers may throw; the processing thread turns any exception into an error response file.
     */
    public interface HandlerFunction {
        ServiceResponse handleRequest(Context context, ServiceRequest request) throws Exception;
    }

    // helper funcs

    private void writeErrorMsgToResponseFile(String msg, String responseFilePath) {
        // Logs the message, then writes it as an unsuccessful response; any write failure is
        // swallowed so the processing loop keeps running.
        Log.e(TAG, msg);

        try {
            FileUtils.writeFile(responseFilePath, new GsonBuilder().setPrettyPrinting().create().toJson(
                    new ServiceResponse(false, msg)) + "\n");
        } catch (Exception e) {
            // don't throw; errors writing the response file are ignored
        }
    }

    /**
     * Read from the mockRequest key of an analysis request's JSON body; when present, the analysis
     * returns a canned result instead of running the calculator.
     */
    public static class MockRequest {
        public boolean mockSuccessValue;
        public String mockResponseMsg;
        /**
         * Milliseconds the processing thread sleeps before returning a mocked response; only
         * values above zero cause a wait.
         */
        public int  mockDelayMs;
    }
}
