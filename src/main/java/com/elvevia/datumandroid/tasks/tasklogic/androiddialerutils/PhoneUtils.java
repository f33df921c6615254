/*
 * Tracks telephony events through one shared instance. A telephony manager is set first, then
 * startListening registers one listener for call state, signal strength and service state. The
 * listener turns call state into start and end edges, converts signal readings to dBm stamped with
 * elapsed realtime, and passes both to the single registered handler. Service state is kept in a
 * flag read by isInService, and repeated start or stop calls are ignored through the registered
 * flag.
 */
package com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils;

import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneUtils {
    /**
     * Bitmask of every event the listener is registered for; stopListening swaps it for
     * LISTEN_NONE.
     */
    public static final int TESTING_LISTEN_LIST = PhoneStateListener.LISTEN_CALL_STATE
            | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
            | PhoneStateListener.LISTEN_SIGNAL_STRENGTH
            | PhoneStateListener.LISTEN_SERVICE_STATE;
    private static PhoneUtils mInstance = null;
    private boolean enableCallStateNotification;
    private boolean registered;
    private TelephonyManager telephonyManager;
    PhoneEventHandler registeredHandler = null;
    /**
     * Starts true and is then overwritten by the SIM state and by later service state changes.
     */
    private boolean inService = true;
    PhoneStateListener myPSL = new PhoneStateListener() {
        // Remembers whether OFFHOOK was already seen, so that each call gives one start and one
        // end.
        private boolean callStarted = false;
        private String LOGTAG = "PhoneStateListener";

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.d(LOGTAG, "OFFHOOK - callStarted ==" + callStarted);
                    // Only the first OFFHOOK after IDLE reports a start; a second OFFHOOK in a row
                    // changes nothing.
                    if (!callStarted) {
                        if (registeredHandler != null && enableCallStateNotification) {
                            registeredHandler.handleOnCallStart();
                        }
                    }
                    callStarted = true;
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.d(LOGTAG, "IDLE - callStarted == " + callStarted);
                    // IDLE reports an end only after a call start, so an IDLE at registration time
                    // produces no event.
                    if (callStarted) {
                        if (registeredHandler != null && enableCallStateNotification) {
                            registeredHandler.handleOnCallEnd();
                        }
                    }
                    callStarted = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * @param state the service state -- out of service, emergency calls only, etc.
         */
        @Override
        public void onServiceStateChanged(ServiceState state) {
            // States not listed here leave inService unchanged.
            switch (state.getState()) {
                case ServiceState.STATE_EMERGENCY_ONLY:
                case ServiceState.STATE_OUT_OF_SERVICE:
                case ServiceState.STATE_POWER_OFF:
                    inService = false;
                    break;
                case ServiceState.STATE_IN_SERVICE:
                    inService = true;
                    break;
            }
        }
        @Override
        public void onSignalStrengthChanged(int asu) {
           // Signal reports depend only on a handler being set, not on
           // enableCallStateNotification.
           if (registeredHandler != null){
                // Converts ASU to dBm; for example asu 31 gives 2*31-113 = -51.
                int dbm = (2 * asu - 113) ;
                registeredHandler.onSignalStrengthChanged(dbm, SystemClock.elapsedRealtime());
            }
        }
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            try {
                if (registeredHandler != null) {

                    // GSM value uses the same ASU formula; cdma is already in dBm.
                    int gsm=2 * signalStrength.getGsmSignalStrength () - 113;
                    int cdma=signalStrength.getCdmaDbm ();
                    int dbm=0;

                    switch (telephonyManager.getPhoneType ()) {
                        case TelephonyManager.PHONE_TYPE_CDMA:
                            dbm=cdma;
                            // Readings at or below -115 dBm are reported as 0, so for example asu
                            // 0 (-113) passes but -115 becomes 0.
                            if (dbm <= -115) {
                                dbm=0;
                            }
                            break;
                        case TelephonyManager.PHONE_TYPE_GSM:
                            dbm=gsm;
                            if (dbm <= -115) {
                                dbm=0;
                            }
                            break;
                        case TelephonyManager.PHONE_TYPE_NONE:
                            // With no phone type, a CDMA reading of -1 or 0 is taken to mean the
                            // GSM value applies.
                            if (cdma == -1 || cdma == 0) {
                                // GSM
                                dbm=gsm;
                                if (dbm <= -115) {
                                    dbm=0;
                                }
                            } else {
                                dbm=cdma;
                                if (dbm <= -115) {
                                    dbm=0;
                                }
                            }
                            break;
                        // SIP phones, and any type not listed, leave dbm at 0, and 0 is still sent
                        // to the handler.
                        case TelephonyManager.PHONE_TYPE_SIP:
                            break;
                    }
                    registeredHandler.onSignalStrengthChanged (dbm, SystemClock.elapsedRealtime ());
                }
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Creates the shared instance on first use; later calls return the same object.
     */
    public static PhoneUtils getInstance() {
        if (mInstance == null) {
            mInstance = new PhoneUtils();
        }
        return mInstance;
    }

    public void setTelephonyManager(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
        if (this.telephonyManager != null) {
            // Initial service flag comes from the SIM being ready rather than from a service state
            // event.
            inService = this.telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
        }
    }

    /**
     * Needs setTelephonyManager first; with no manager, listen throws, the throwable is logged and
     * registered stays false.
     */
    public void startListening() {
        if (registered)
            return;

        try {
            telephonyManager.listen(myPSL, TESTING_LISTEN_LIST);
            registered = true;
        } catch (Throwable ex) {
            Log.e("PhoneStateListener", Log.getStackTraceString(ex));
        }
    }

    public void stopListening() {
        if (!registered)
            return;

        try {
            telephonyManager.listen(myPSL, PhoneStateListener.LISTEN_NONE);
            // registered is only cleared when unregistering succeeds, so a failed call can be
            // retried.
            registered = false;
        } catch (Throwable ex) {
            Log.e("PhoneStateListener", Log.getStackTraceString(ex));
        }
    }

    public int getCallState() {
        if (telephonyManager != null) {
            return telephonyManager.getCallState();
        }

        // -1 marks a missing telephony manager; formatCallState renders it as UNKNOWN.
        return -1;
    }

    public void setPhoneEventHandler(PhoneEventHandler handler) {
        registeredHandler = handler;
        // Setting a handler also turns call state notification back on after
        // disableCallStateNotification.
        enableCallStateNotification = true;
    }

    public void disableCallStateNotification() {
        enableCallStateNotification = false;
    }

    public void deletePhoneEventHandler() {
        registeredHandler = null;
    }

    public boolean isInService() {
        return inService;
    }

    public int getSysCallState() {
        return telephonyManager == null ? -1 : telephonyManager.getCallState();
    }

    /**
     * Builds prefix plus the state name, for example prefix "call: " and state 1 gives "call:
     * RINGING". Negative codes give UNKNOWN, and other codes give their number.
     */
    public String formatCallState(int callState, String prefix) {
        switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE:
                return prefix + "IDLE";
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return prefix + "OFFHOOK";
            case TelephonyManager.CALL_STATE_RINGING:
                return prefix + "RINGING";
            default:
                return prefix + (callState < 0 ? "UNKNOWN" : callState + "");
        }
    }

    /**
     * Callback contract for the listener; level is in dBm, or 0 when unreadable, and time is the
     * elapsed realtime in milliseconds.
     */
    public interface PhoneEventHandler {
        void onSignalStrengthChanged(int level, long time);
        void handleOnCallStart();
        void handleOnCallEnd();
        void handleOnCallRinging();
    }
}
