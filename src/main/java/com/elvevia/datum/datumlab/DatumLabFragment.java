/*
 * Polls a server for test executions through the DatumLabController singleton, shows the polling
 * state on screen, and either schedules a test start or resumes polling based on each reply.
 * Controller callbacks arrive through DatumLabControllerListener, and view updates are posted to a
 * Handler created in onCreate. When no view has been created (withUi false), the UI steps are
 * skipped, but state changes and scheduling still run. Parsed reply values are written to static
 * fields of DatumLabModel and DataModel. The registered DatumLabFragmentEventListener is told when
 * to start the test, either at once or from a one-shot Timer, and is told when polling is
 * cancelled.
 */
package com.elvevia.datum.datumlab;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvevia.datumandroid.configurationservers.TestSetServer;
import com.elvevia.datumandroid.datumui.DatumFragmentController;
import com.elvevia.datumandroid.datumui.DatumFragmentImplementation;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.http.BasicStatusLine;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumcommon.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class DatumLabFragment extends Fragment implements View.OnClickListener,
        DatumLabController.DatumLabControllerListener, DatumFragmentImplementation {

    /**
     * Read by restartPolling: polling is restarted only while this is true and the controller is
     * not already polling. It is cleared after a successful restart.
     */
    boolean restartLater = false;

    Button buttonCancelPolling, buttonConfigurePolling;

    TextView textviewPollingStatus, textviewPollingPeriod, textviewLastPollTime, textviewPollResultsLog;

    ProgressBar progressBarPolling;

    Handler handler;

    Timer delayedExecutionTimer;

    Thread countdownUpdater;

    /**
     * Set by both start*Countdown methods and cleared by stopCountdown, even without a UI.
     * onStartedPollingForTestExecution checks it so it does not overwrite a countdown that is
     * already shown.
     */
    private boolean isCountingDown = false;
    
    /**
     * Becomes true only in onCreateView, after every view field is assigned. Each posted view
     * update is guarded by it, so the view fields are set whenever they are touched.
     */
    private boolean withUi;

    /**
     * Callbacks to the host: onPollingCanceled when this screen should be left, and
     * onReadyToStartDatumLabTest when the test should begin.
     */
    public interface DatumLabFragmentEventListener {
        public void onPollingCanceled();

        public void onReadyToStartDatumLabTest();
    }

    DatumLabFragmentEventListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A test-blocking activation error always sends the host away. Otherwise the host is sent
        // away only once, on the first start after autoForwardedToConfig is false
        // (DatumLabModel.reset sets it false). Later starts then stay on this screen.
        if(ActivationCredentials.getInstance().hasTestBlockingActivationError()) {
            DatumLabModel.autoForwardedToActivation = true;
            if (listener != null) {
                listener.onPollingCanceled();
            }
        }
        else if (!DatumLabModel.autoForwardedToConfig) {
            DatumLabModel.autoForwardedToConfig = true;
            if (listener != null) {
                listener.onPollingCanceled();
            }
        }

        // The button state is applied after onStart returns, from the controller's current state:
        // the cancel button and spinner while polling, the configure button otherwise.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (DatumLabController.getInstance().isPollingForTestExecution()) {
                    buttonCancelPolling.setVisibility(View.VISIBLE);
                    buttonConfigurePolling.setVisibility(View.GONE);
                    progressBarPolling.setVisibility(View.VISIBLE);
                } else {
                    buttonCancelPolling.setVisibility(View.GONE);
                    buttonConfigurePolling.setVisibility(View.VISIBLE);
                    progressBarPolling.setVisibility(View.INVISIBLE);

                }

            }
        });

    }

    public void setListener(DatumLabFragmentEventListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.layout_datumlab_polling, container, false);

        buttonCancelPolling = (Button) v.findViewById(R.id.button_cancel_polling);
        buttonConfigurePolling = (Button) v.findViewById(R.id.button_configure_polling);

        textviewPollingStatus = (TextView) v.findViewById(R.id.textview_polling_datumlab_status);
        textviewPollingPeriod = (TextView) v.findViewById(R.id.textview_poll_countdown);
        textviewLastPollTime = (TextView) v.findViewById(R.id.textview_last_poll_time);
        textviewPollResultsLog = (TextView) v.findViewById(R.id.textview_poll_results_log);
        progressBarPolling = (ProgressBar) v.findViewById(R.id.progress_large);

        buttonCancelPolling.setOnClickListener(this);
        buttonConfigurePolling.setOnClickListener(this);
        
        withUi = true;
        
        return v;
    }

    /**
     * ms is handled as a count of seconds: callers pass getPollingPeriod_sec(), and it is
     * multiplied by 1000 here. For example, 30 shows a next poll at now + 30000 ms. The period
     * text shows DatumLabModel.pollingPeriod_seconds with a floor of 1, so 0 is shown as 1.
     */
    private void startPollingCountdown(final int ms) {
        
        isCountingDown = true;
        
        if(!withUi) {
            return;
        }
        

        handler.post(new Runnable() {

            @Override
            public void run() {
                textviewPollingPeriod.setText("Polling Period: " + Math.max(1, DatumLabModel.pollingPeriod_seconds) + " seconds");
                textviewPollingStatus.setText("Next Poll At: "
                        + StringUtils.timestampToReadableString_short(System.currentTimeMillis() + (1000 * ms)));

            }
        });

    }

    /**
     * The remaining time is computed once, when the runnable runs, and is shown in milliseconds. A
     * start 5000 ms away shows [5000], and the text does not refresh by itself afterwards.
     */
    private void startExecutionCountdown(final long executionTime) {

        isCountingDown = true;
        
        if(!withUi) {
            return;
        }

        handler.post(new Runnable() {

            @Override
            public void run() {
                long remaining = executionTime - System.currentTimeMillis();
                textviewPollingPeriod.setText("Polling Period: [PAUSED]");
                textviewPollingStatus.setText("Waiting for Test Execution At: "
                        + StringUtils.timestampToReadableString_short(executionTime) + " [" + remaining + "]");

            }
        });

    }

    /**
     * Clears the countdown flag. With a UI, it also shows polling as paused and blanks the status
     * line.
     */
    private void stopCountdown() {
       
        isCountingDown = false;

        if(!withUi) {
            return;
        }
        
        handler.post(new Runnable() {
            @Override
            public void run() {
                textviewPollingPeriod.setText("Polling Period: [PAUSED]");
                textviewPollingStatus.setText("");
            }
        });

    }

    @Override
    public void onClick(View v) {

        // Both buttons do the same thing. The order is: clear the countdown, stop polling, discard
        // any pending delayed start, then notify the host.
        if (v.getId() == R.id.button_configure_polling || v.getId() == R.id.button_cancel_polling) {

            stopCountdown();

            DatumLabController.getInstance().stopPollingForTestExecution();

            // Cancelling and purging removes a scheduled start task, so onReadyToStartDatumLabTest
            // does not fire after the user cancels. Nulling the field lets runTestInternal create
            // a fresh Timer later.
            if (delayedExecutionTimer != null) {
                try {
                    delayedExecutionTimer.cancel();
                    delayedExecutionTimer.purge();
                } catch(Exception e) {
                    
                }
                delayedExecutionTimer = null;
            }

            if (listener != null) {
                listener.onPollingCanceled();
            }

        }

    }

    @Override
    public void onStartedPollingForTestExecution() {

        // The initial countdown is shown only if no countdown is already running, such as a
        // waiting test execution.
        if(!isCountingDown) {
            startPollingCountdown(DatumLabController.getInstance().getPollingPeriod_sec());
        }
        
        if(!withUi) {
            return;
        }
        
        handler.post(new Runnable() {
            @Override
            public void run() {
                buttonCancelPolling.setVisibility(View.VISIBLE);
                buttonConfigurePolling.setVisibility(View.GONE);
                progressBarPolling.setVisibility(View.VISIBLE);

            }
        });

    }

    @Override
    public void onPollForTestExecution() {

        // Only updates the display; the poll itself is carried out by the controller.
        if(!withUi) {
            return;
        }
        
        
        handler.post(new Runnable() {
            @Override
            public void run() {
                textviewPollingStatus.setText("Polling");
                textviewLastPollTime.setText("Last Poll: " + getTimeStamp());
            }
        });

    }

    @Override
    public void onStoppedPollingForTestExecution() {
        
        // Puts the buttons, spinner and texts back to their idle state when a UI exists.
        // stopCountdown runs in both cases.
        if(withUi) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // everything resets to default
                    buttonCancelPolling.setVisibility(View.GONE);
                    buttonConfigurePolling.setVisibility(View.VISIBLE);
                    progressBarPolling.setVisibility(View.INVISIBLE);
    
                    textviewPollingPeriod.setText(" ");
                    textviewPollingStatus.setText(" ");
    
                }
            });
            
        
        }
        
        stopCountdown();

    }

    @Override
    public void onPausedPollingForTestExecution() {
        stopCountdown();
    }

    /**
     * Handled in order of precedence. A Stop element ends polling and returns. Otherwise a
     * PollingPeriod element updates the period in both the model and the controller. Then, if
     * TestExecution is present, the optional Cycles, MobileID, DeviceCode and ID values are
     * stored, always taking the first element with that tag anywhere in the document. A test is
     * scheduled only when TestSet is also present. With TestExecution but no TestSet, the method
     * ends after storing those values.
     */
    @Override
    public void onReceivedResponseDocument(Document doc) {

        System.out.println("onReceivedResponseDocument");

        // get the DatumTasks cycle element for number of cycles and test set
        // server file
        NodeList nlsTestExecution = doc.getElementsByTagName("TestExecution");
        NodeList nlsID = doc.getElementsByTagName("ID");
        NodeList nlsStartTimeUTC = doc.getElementsByTagName("StartTimeUTC");
        NodeList nlsCycles = doc.getElementsByTagName("Cycles");
        NodeList nlsTestSet = doc.getElementsByTagName("TestSet");
        NodeList nlsMobileID = doc.getElementsByTagName("MobileID");
        NodeList nlsPollingPeriod = doc.getElementsByTagName("PollingPeriod");
        NodeList nlsStop = doc.getElementsByTagName("Stop");
        NodeList nlsDeviceCode = doc.getElementsByTagName("DeviceCode");

        if (nlsStop.getLength() >= 1) {
            // got a STOP from the server
            System.out.println("STOP");
            DatumLabController.getInstance().stopPollingForTestExecution();
            return;

        } else if (nlsPollingPeriod.getLength() >= 1) {

            System.out.println("UPDATE POLLING PERIOD");

            // changing polling period from the server
            try {
                // Integer.parseInt rejects non-digits and surrounding whitespace. Such a value is
                // silently ignored, and the previous period stays in effect.
                int ps = Integer.parseInt(nlsPollingPeriod.item(0).getTextContent());
                DatumLabModel.pollingPeriod_seconds = ps;
                DatumLabController.getInstance().setPollingPeriod_sec(ps);
            } catch (Exception e) {
            }
        }

        if (nlsTestExecution.getLength() >= 1) {

            System.out.println("PARSE TEST EXECUTION");

            // got a Test Execution

            if (nlsCycles.getLength() >= 1) {
                try {
                    DatumLabModel.executionCycles = Integer.parseInt(nlsCycles.item(0).getTextContent());
                } catch (Exception e) {
                    // A missing or non-integer Cycles value both leave -1 in executionCycles.
                    DatumLabModel.executionCycles = -1;
                    e.printStackTrace();
                }
            } else {
                DatumLabModel.executionCycles = -1;
            }
            
            System.out.println("\n\n\n\nExecutionCycles " + DatumLabModel.executionCycles);

            if (nlsMobileID.getLength() >= 1) {
                try {
                    DataModel.mobileId = nlsMobileID.item(0).getTextContent();
                    DatumLabModel.mobileId = nlsMobileID.item(0).getTextContent();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            
            if(nlsDeviceCode.getLength() >= 1) {
                try {
                    DataModel.deviceMetricoCommunityCode = nlsDeviceCode.item(0).getTextContent();
                    DatumLabModel.deviceCode = nlsDeviceCode.item(0).getTextContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (nlsID.getLength() >= 1) {
                try {
                    DatumLabModel.testExecutionId = nlsID.item(0).getTextContent();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            // figure out what to do with this test task
            if (nlsTestSet.getLength() >= 1) {

                // Polling is paused before the test set is built, so no new poll is started while
                // the reply is being turned into a schedule.
                DatumLabController.getInstance().pausePollingForTestExecution();
                stopCountdown();

                try {
                    // generate the test case bundle
                    DataModel.selectedTestSetBundle = TestSetServer.generateTestSet(doc);
                    // then read the cycle count from the test case(s)+
                    // tasklist
                    // update the cycles to execute
                    DatumLabModel.defaultCycles = Integer
                            .parseInt(
                                    DataModel.selectedTestSetBundle
                                            .getBundle("extra_task_list_testset_parameters").getString("repeat"));

                    // here is the start time in UTC
                    if (nlsStartTimeUTC.getLength() >= 1) {

                        // get the time to run
                        long timeNow = System.currentTimeMillis();

                        String executionTime = nlsStartTimeUTC.item(0).getTextContent();

                        // The start time is parsed as RFC 3339 in UTC. toMillis(true) ignores the
                        // daylight-saving flag when converting.
                        Time t = new Time("UTC");
                        t.parse3339(executionTime);

                        long timeExecuteMillis = t.toMillis(true);

                        System.out.println("timeExecuteMillis: " + timeExecuteMillis);
                        System.out.println("timeNowMillis: " + timeNow);

                        // A future or current time is logged as a start, and a past but
                        // non-negative time is logged as expired. A negative millisecond value is
                        // treated as a time this device cannot schedule.
                        if (timeExecuteMillis >= timeNow) {
                            addToScrollingLog("Starting test [" + DatumLabModel.testExecutionId + "] at "
                                    + executionTime);
                        } else if (timeExecuteMillis < 0) {
                            addToScrollingLog("No can do; this device isn't going to last until " + executionTime);
                        } else {
                            addToScrollingLog("Test [" + DatumLabModel.testExecutionId + "] scheduled for "
                                    + executionTime + " has expired");
                        }

                        // Non-negative times, including past ones, go to runTest. For a past time,
                        // runTestInternal reports the expiry, and onPostedTestExecutionExpired
                        // later resumes polling. That is why restartLater is false here.
                        if (timeExecuteMillis >= 0) {

                            DatumLabController.getInstance().stopPollingForTestExecution();
                            restartLater = false;

                            // run the test
                            runTest(timeExecuteMillis);

                        } else {
                            // Polling is stopped first because restartPolling only restarts when
                            // the controller is not polling. With restartLater true, a fresh poll
                            // cycle begins immediately.
                            DatumLabController.getInstance().stopPollingForTestExecution();
                            restartLater = true;
                            startPollingCountdown(DatumLabController.getInstance().getPollingPeriod_sec());
                            restartPolling();

                        }

                    } else {
                        // there was no execution time
                        // execute now

                        // no need to restart polling

                        DatumLabController.getInstance().stopPollingForTestExecution();

                        addToScrollingLog("Starting test [" + DatumLabModel.testExecutionId + "] now");
                        // A start time of 0 means run now: runTestInternal starts the test without
                        // a timer.
                        runTest(0);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while building or scheduling the test set stops polling and
                    // marks it for restart. The exception path then logs the message and restarts
                    // polling.
                    DatumLabController.getInstance().stopPollingForTestExecution();
                    restartLater = true;
                    onReceivedResponseException(e);
                }

            } // end: contains test set

        } // end: if contains test execution
        else {
            // ignore the result
            startPollingCountdown(DatumLabController.getInstance().getPollingPeriod_sec());
            // restartPolling only acts if restartLater was left true by an earlier path and the
            // controller is not polling; otherwise nothing is restarted.
            restartPolling();

        }

    }

    @Override
    public void onReceivedResponseHttpStatus(final BasicStatusLine s) {
        // 404 replies are not logged, but every status code leads to a countdown and a restart
        // attempt.
        if (s.getStatusCode() != 404) {
            addToScrollingLog("HTTP response status code " + s.getStatusCode());
        }
        startPollingCountdown(DatumLabController.getInstance().getPollingPeriod_sec());
        restartPolling();

    }

    @Override
    public void onReceivedResponseException(final Exception e) {
        // getMessage() may be null, and string concatenation then shows it as "null".
        addToScrollingLog("Exception " + e.getMessage());
        startPollingCountdown(DatumLabController.getInstance().getPollingPeriod_sec());
        restartPolling();

    }

    @Override
    public void onReceivedNoResponse() {
        startPollingCountdown(DatumLabController.getInstance().getPollingPeriod_sec());

        restartPolling();

    }

    /**
     * Restarts polling with the model's URL and period and DataModel.requestImei. restartLater is
     * cleared only if the call does not throw, so after a failure the next call tries again.
     */
    private void restartPolling() {
        if(!DatumLabController.getInstance().isPollingForTestExecution() && restartLater) {
            try {
                DatumLabController.getInstance().startPollingForTestExecution(DatumLabModel.datumLabUrl,
                        DataModel.requestImei, DatumLabModel.pollingPeriod_seconds);
                restartLater = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Newest entry first, capped at 20 entries. It is created lazily, and its entries are changed
     * only inside posted runnables.
     */
    ArrayList<String> scrollingLogContent;

    private synchronized void addToScrollingLog(final String s) {

       if(!withUi) {
           return;
       }
        
        if (scrollingLogContent == null) {
            scrollingLogContent = new ArrayList<String>();

        }

        handler.post(new Runnable() {

            @Override
            public void run() {

                // Each new entry goes to the front. When a 21st entry arrives, index 20 (the
                // oldest) is removed, which keeps the newest 20.
                scrollingLogContent.add(0, getTimeStamp() + " " + s);
                if (scrollingLogContent.size() > 20) {
                    scrollingLogContent.remove(20);
                }
                // The whole log text is rebuilt from the list on every addition.
                StringBuffer sb = new StringBuffer();
                for (String i : scrollingLogContent) {
                    sb.append(i).append("\n");
                }

                textviewPollResultsLog.setText(sb.toString());
            }
        });
    }

    // values should have been set by now
    private void runTest(final long startTime) {
        Log.d("**DatumLabFragment**", "***** " + startTime + "  " + System.currentTimeMillis());
        
        // With a UI, the start logic runs on the Handler's thread. Without one, it runs directly
        // on the caller's thread.
        if(withUi) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    runTestInternal(startTime);  
                }
            });
        }
        else {
            runTestInternal(startTime);
        }
        

    }

    private void runTestInternal(final long startTime) {
        // There are three cases. 0 starts the test now. A time already past is reported to the
        // server as expired, and the reply comes back through onPostedTestExecutionExpired. A
        // future time is scheduled on a Timer.
        if (startTime == 0) {
            if (listener != null) {
                listener.onReadyToStartDatumLabTest();
            }

        } else {

            // start preconfigured timer here
            if (startTime < System.currentTimeMillis()) {
                try {
                    System.out.println("******** postTestExecutionExpired");
                    DatumLabController.getInstance().postTestExecutionExpired(DatumLabModel.datumLabUrl,
                            DatumLabModel.testExecutionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The task runs on the Timer's own background thread, so the listener is called
                // from that thread, not from the Handler's thread. After notifying the listener,
                // the task cancels its own Timer, which ends that thread.
                TimerTask expiringTask = new TimerTask() {

                    @Override
                    public void run() {

                        stopCountdown();

                        if (listener != null) {
                            listener.onReadyToStartDatumLabTest();
                        }

                        try {
                            delayedExecutionTimer.cancel();
                            delayedExecutionTimer.purge();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                };

                startExecutionCountdown(startTime);

                delayedExecutionTimer = new Timer();
                // The delay is clamped at zero in case the start time passed between the check
                // above and this line.
                long delay = Math.max(0, startTime - System.currentTimeMillis());
                delayedExecutionTimer.schedule(expiringTask, delay);
            }

        }

    }
    
    private String getTimeStamp() {
        return StringUtils.timestampToReadableString_short(System.currentTimeMillis());
    }

    @Override
    public void onUpdateControllerState(int percentComplete) {
        // don't need this
        

    }

    @Override
    public void onPostedTestExecutionCycleCount() {
        // don't need this
        

    }

    @Override
    public void onPostedTestExecutionCanceled() {
        // don't need this
        

    }

    @Override
    public void onPostedTestExecutionComplete() {
        // don't need this
        

    }

    @Override
    public void onPostedTestExecutionExpired() {
        // Polling was stopped before the report was posted, so it is resumed here.
        restartLater = true;
        restartPolling();
    }

    @Override
    public void setFragmentController(DatumFragmentController controller) {
        // don't need it for now
        
    }



}
