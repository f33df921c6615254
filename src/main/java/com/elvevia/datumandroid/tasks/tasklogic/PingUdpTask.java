package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class PingUdpTask extends Task {
    private int packetSizeBytes;
    private int repeats;
    private int pingsSent;
    private int pingsReceived;
    private double minimumRoundTripTime;
    private double totalRoundTripTime;
    private double maximumRoundTripTime;
    private double currentRoundTripTime;
    // Keep track of the actual successful pings and when we received them
    Vector<Integer> validPingsAttemptNumber;
    Vector<Double> validPings;
    Vector<Long> validPingsTimestamps;

    //  Used to handle receiving a reply
    DatagramSocket pingSocket = null;
    Thread pingThread;

    //  Reference point used to convert the elapsed-time offsets of the valid pings into an actual time/date
    Calendar referenceCalendar;

    private int remotePortNumber;
    private static final int DEFAULT_REMOTE_PORT = 4569;

    public PingUdpTask (Bundle taskParameters)	{
        super (taskParameters);
        Log.d(LOGTAG, "constructed pingudp task");
        validPingsAttemptNumber = new Vector<Integer>();
        validPings = new Vector<Double>();
        validPingsTimestamps = new Vector<Long>();

        //    Read in the task parameters and parse them back to integers
        repeats = Integer.parseInt (taskParameters.getString("repeats"));
        
        // The port falls back to DEFAULT_REMOTE_PORT only when the key is absent; a present but
        // non-numeric value throws.
        if (taskParameters.containsKey("serverPort")) {
            remotePortNumber = Integer.parseInt (taskParameters.getString("serverPort"));
        } else {
            remotePortNumber = DEFAULT_REMOTE_PORT;
        }
        
        packetSizeBytes = Integer.parseInt(taskParameters.getString ("packetSizeBytes"));

        configurePingThread();
    } // PingUdpTask constructor

    @Override
    public Bundle getDisplayableMetrics() {
        int progress = 0;
        if(repeats > 0)
            progress = (int)(pingsSent * 100) / repeats;
        Bundle dm = new Bundle();

        dm.putString("task_status_message", "Sent " + pingsSent + " of " + repeats + " pings");
        dm.putString("task_name", taskParameters.getString("name"));
        dm.putString("task_type", taskParameters.getString("type"));
        dm.putInt("task_progress", progress);
        dm.putInt("packet_number", pingsSent);
        dm.putDouble("packet_rtt", currentRoundTripTime); //TODO: see if this is needed
        // Mean RTT over the replies received, or 0 before the first reply.
        dm.putDouble("rtt", pingsReceived > 0 ? totalRoundTripTime/pingsReceived : 0);
        dm.putDouble("ping_rtt", totalRoundTripTime); //TODO: see if this is needed

        return dm;
    }

    @Override
    public void startTesting() {
        Log.d(LOGTAG, "PingUdpTask startTesting!");
        pingThread.start();
    }

    @Override
    public void performAbort() {
        Log.d(LOGTAG, "###### performAbort");
        try {
            // If the socket is already null, the resulting exception is caught, and the task is
            // still marked aborted and wrapped up.
            pingSocket.close();
            pingSocket = null;
            pingThread.interrupt();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setAborted(true);
        wrapUpTesting();
    }

    private void configurePingThread() {
        Log.d(LOGTAG, "configurePingThread");
        pingThread = new Thread (new Runnable() {

            @Override
            public void run() {
                // Used to track the Round Trip Time to the Server, as well as how many were successfully sent and receieved
                pingsReceived = 0;
                pingsSent = 0;
                maximumRoundTripTime = 0;
                minimumRoundTripTime = 0;
                totalRoundTripTime = 0;
                pingSocket = null;

                // This will keep track of when we're creating timeStamps for when we started pinging this device
                referenceCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

                // This is used to keep track of how much time has gone by since the start of the pinging
                long startTime = SystemClock.elapsedRealtime();

                //  This loop tracks how many times we've attempted a ping from the Android device to the server.
                //  If the device is unable to receive any reply in "repeats" attempts, the task will be
                //  marked as Aborted - unable to receive any pings back.
                //  If we are able to successfully have the device request and server reply multiple times, the 
                //  the number of pings we tried to receieved and how many we actually got is stored for 
                //  presentation to the user.
                startTrackingElapsedTime();
                //  Time at which the current ping was sent
                long startTimeCorrection = 0;
                try {
                    taskStatus = "Connecting to Media Server";
                    pingSocket = new DatagramSocket();
                    byte[] packet = new byte[packetSizeBytes];

                    // Populate the packet with random bytes, prefixed by the stream id when there is room for it
                    Random rand = new Random();
                    rand.nextBytes(packet);
                    // The "streamID=" header is copied over the leading random bytes only when the
                    // packet has at least 64 bytes; smaller packets stay fully random.
                    if (packetSizeBytes >= 64) {
                        byte[] headerBytes = new String("streamID=" + getStreamID()).getBytes();
                        System.arraycopy(headerBytes, 0, packet, 0, headerBytes.length);
                    }

                    // A missing server address is reported through the UnknownHostException
                    // handler, which sets the "could not be resolved" message.
                    if (mediaserverInetAddress == null)
                        throw new UnknownHostException();
                    
                    // Both packets wrap the same byte array, so each reply is received into the
                    // buffer that the next request sends from.
                    DatagramPacket requestPacket = new DatagramPacket(packet, packet.length, mediaserverInetAddress, remotePortNumber);
                    DatagramPacket responsePacket = new DatagramPacket(packet, packet.length, mediaserverInetAddress, remotePortNumber);
                    Log.d(LOGTAG, "ping timeout: "+getTimeout());
                    pingSocket.setSoTimeout((int)getTimeout());
                    for (int pingIndex = 0; pingIndex < repeats && !isAborted();) {
                        try {
                            startTimeCorrection = System.nanoTime();
                            pingSocket.send(requestPacket);
                            // pingsSent counts a ping as soon as it goes out, so a ping whose
                            // reply times out still counts toward the loss percentage.
                            pingsSent++;
                            pingSocket.receive(responsePacket);

                            //  Mark the task as initiated on the first reply
                            if(!taskInitiated)
                                taskInitiated = true;                                

                            // Keep track of the total time taken 
                            double currentInterPingInterval = (System.nanoTime() - startTimeCorrection) / 1000000f;
                            if (currentInterPingInterval > 0) {
                                validPingsAttemptNumber.add(new Integer(pingsSent));
                                validPings.add(new Double(currentInterPingInterval));
                                validPingsTimestamps.add(new Long(SystemClock.elapsedRealtime() - startTime));
                                pingsReceived++;
                                totalRoundTripTime += currentInterPingInterval;
                                // Zero stands for "no minimum yet", so the first valid RTT seeds
                                // the minimum.
                                if (minimumRoundTripTime == 0) {
                                    minimumRoundTripTime = currentInterPingInterval;
                                }
                                if (currentInterPingInterval > maximumRoundTripTime) {
                                    maximumRoundTripTime = currentInterPingInterval;                    		
                                }
                                if (currentInterPingInterval < minimumRoundTripTime) {
                                    minimumRoundTripTime = currentInterPingInterval;
                                }
                            }
                            currentRoundTripTime = currentInterPingInterval;
                            taskStatus = "Pings Sent: "+pingsSent;
                        } catch (SocketTimeoutException STOE) {
                            STOE.printStackTrace();
                            pingSocket.close();
                            pingSocket = null;
                            System.gc();
                            pingSocket = new DatagramSocket();
                            pingSocket.setSoTimeout((int)getTimeout());
                            currentRoundTripTime = 0;
                        } catch (InterruptedIOException IIOE) {
                            IIOE.printStackTrace();
                            pingSocket.close();
                            pingSocket = null;
                            System.gc();
                            pingSocket = new DatagramSocket();
                            pingSocket.setSoTimeout((int)getTimeout());
                            currentRoundTripTime = 0;
                        } catch (Exception E) {
                            E.printStackTrace();
                            setAbortedReason (convertExceptionToAbortedReasonCode (E));
                            if (getTaskResultMessage().length() == 0) {
                                setTaskResultMessage ("Exception: "+E.getClass().getName()+" "+E.getMessage());
                            }
                            setAborted (true);
                        }
                        // The index advances whether the ping succeeded, timed out or failed, so
                        // the loop makes at most "repeats" attempts.
                        pingIndex++;
                    } // Repeats for loop

                } catch (UnknownHostException UHE) {
                    UHE.printStackTrace();
                    setAbortedReason (convertExceptionToAbortedReasonCode (UHE));
                    setTaskResultMessage("hostName: \"" + taskParameters.getString ("remotePathToUse") + "\" could not be resolved");

                    setAborted (true);
                } catch (Exception E) {
                    E.printStackTrace();
                    setAbortedReason (convertExceptionToAbortedReasonCode (E));
                    setTaskResultMessage ("Exception: "+E.getClass().getName()+" "+E.getMessage());
                    taskStatus = "Exception: "+E.getClass().getName()+" "+E.getMessage();
                    setAborted (true);	
                } finally {
                    stopTrackingElapsedTime();

                    //  We need to close out and shutdown the thread.
                    //  Also check for any possible errors we happen to find when performing the task.
                    if (!canceledByUser) {
                        wrapUpTesting();
                    }
                }
            } //run
        } // Runnable
                ); // Thread creation
    } // configurePingThread

    @Override
    public void wrapUpTesting() {
        super.wrapUpTesting();

        // super.wrapUpTesting() runs on every call, but the body below runs only once.
        // performAbort and the ping thread's finally block can both reach here, and the results
        // broadcast must not be sent twice.
        if (wrappedUp) return;
        wrappedUp = true;

        stopTrackingElapsedTime();

        //Close the ping socket
        if(pingSocket!=null) {
            try {
                pingSocket.close();
                pingSocket = null;
                System.gc();
            } catch (Exception E) {
                E.printStackTrace();		
            }
        }

        //  Set the current reason as to why, as well as the result of the test task as being aborted
        if (pingsReceived == 0) {
            setAbortedReason	("70");
            setAbortedLocation	("018");
            setTaskResultMessage("0 pings received");
            setAborted		(true);
        }

        //  Set the target RTT from the task parameters, the measured RTT that we've been able to find, 
        //  if this test task passed, and the percentage of pings that were lost.
        target_rtt = Double.parseDouble(taskParameters.getString("target"));
        // -1 marks "no measurement". pass also requires at least one reply, so -1 can never count
        // as beating the target.
        measured_rtt = pingsReceived > 0 ? totalRoundTripTime/pingsReceived : -1;
        pass = pingsReceived > 0 && measured_rtt < target_rtt ? true : false;
        
        // E.g. 10 sent and 7 received gives (10 - 7) / 10 * 100 = 30 percent lost. With nothing
        // sent the loss is 0 rather than a division by zero.
        percentPingsLost = pingsSent > 0 ? (double)(pingsSent-pingsReceived)/(double)(pingsSent) * 100 : 0;

        // Initialize the measured median
        medianRtt = 0;
        individualAttempt = new String[validPings.size()];
        individualPings = new String[validPings.size()];
        individualTimestamps = new String[validPings.size()];
        // The reference time in ms since the epoch
        long initialDateDifferenceInMS = referenceCalendar != null ? referenceCalendar.getTime().getTime() : 0;
        if (validPings.size() > 0) {
            for (int pingIndex = 0 ; pingIndex < validPings.size() ; pingIndex++) {
                individualAttempt[pingIndex] = ""+validPingsAttemptNumber.elementAt(pingIndex);
                individualPings[pingIndex] = ""+((float)validPings.elementAt(pingIndex).doubleValue());
                // Output the individual RTTs in ms, and the timestamps in the human friendly format we've grown accustom to
                Date currentDate = new Date(initialDateDifferenceInMS+validPingsTimestamps.elementAt(pingIndex).longValue());
                Calendar tempCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                tempCal.setTime(currentDate);
                individualTimestamps[pingIndex] = StringUtils.formatCalendar(tempCal);
                System.gc();
            }
            // findMedian sorts validPings in place, so it must run after the loop above has copied
            // the RTTs in arrival order; otherwise individualPings would no longer line up with
            // individualAttempt and individualTimestamps.
            medianRtt = findMedian(validPings);
        } else 
            medianRtt = 0;

        Intent Intent_UdpPing_Exiting = new Intent ("!3_action_notify_task_complete");
        Intent_UdpPing_Exiting.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(Intent_UdpPing_Exiting); 

    } // wrapUpTesting

    @Override
    public Bundle generateResultsBundle() {
        Bundle results = super.generateResultsBundle();
        // Aborted tasks report "-1" for the RTT statistics and "--" for the simple result, in
        // place of values that may be partial.
        results.putString (SummaryDataElement.MinimumRTT.name(), isAborted()?"-1":""+(float)minimumRoundTripTime);
        results.putString (SummaryDataElement.MaximumRTT.name(), isAborted()?"-1":""+(float)maximumRoundTripTime);
        results.putString (SummaryDataElement.MeanRTT.name(), 	 isAborted()?"-1":""+(float)measured_rtt);
        
        results.putString (SummaryDataElement.PacketsReceived.name(), ""+pingsReceived);
        results.putString (SummaryDataElement.PacketsSent.name(), ""+pingsSent);
        results.putString (SummaryDataElement.PercentPacketsLost.name(), ""+percentPingsLost);
        results.putString ("Simple_Result",  isAborted()?"--":""+(float)measured_rtt);
        results.putString ("Result_Type", isAborted()?"aborted":"ms");
        results.putString ("Advanced_Result", MetricUtils.formatTime(measured_rtt, TimeUnit.MILLISECONDS));
        results.putString (SummaryDataElement.MedianRTT.name(), !isAborted()?""+(float)medianRtt:"-1");
        results.putStringArray("Individual_Rtt", individualPings);
        results.putStringArray("Individual_Rtt_Timestamp", individualTimestamps);
        results.putStringArray("Ping_Attempt_Number", individualAttempt);
        return results;
    }

    // Used to find the median value found when doing the UdpPing succesfully
    private double findMedian(Vector<Double> pings) {
        // Sort the vector from smallest to largest
        Collections.sort(pings, new Comparator<Double>() {
            @Override
            public int compare(Double date1, Double date2) {
                if (date1.doubleValue() == date2.doubleValue()) return 0;
                // Sorts in ascending order; equal values compare as 0.
                return date1 > date2 ? 1 : -1;
            }
        });

        // After it's been sorted, construct the middle value
        return pings.size() % 2 == 0? (pings.elementAt((pings.size()/2))+pings.elementAt((pings.size()/2)-1))/2 : pings.elementAt((pings.size()-1)/2);
    }

}
