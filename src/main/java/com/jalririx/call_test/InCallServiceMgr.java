/*
 * Tracks up to two ordinary call legs, one conference call and any extra calls reported by the
 * platform's in-call service, and turns user actions into android.telecom Call operations on them.
 * The service side feeds call events in through onCallAdded, onCallRemoved, onCallStateChanged and
 * onCallDetailChanged, which fill the call slots and the radio, codec and Wi-Fi fields. These
 * events are passed on to one registered Callback. Actions such as dial, hold, conference and
 * hangup read the same slots, so the slots must be filled by onCallAdded before those actions do
 * anything. onCallRemoved only clears slots after setActive(true).
 */
package com.jalririx.call_test;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.Connection;
import android.telecom.DisconnectCause;
import android.telecom.TelecomManager;
import android.telecom.VideoProfile;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.utils.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InCallServiceMgr
{
    private static final String TAG = InCallServiceMgr.class.getSimpleName();

    public static final String RTT_REPLY = "DTA RTT reply test message";
    public static final String RTT_MESSAGE = "DTA RTT test message";
    /**
     * Passed to Details.hasProperty as a property bit; when it is set on an active call,
     * onCallActive reports the call as high-def-plus.
     */
    private static final int SAMSUNG_PROPERTY_HIGH_DEF_PLUS_AUDIO = 0x00010000;
    /**
     * Created eagerly once per process, so the call slots and counters are shared by every caller
     * of getInstance.
     */
    private static final InCallServiceMgr ourInstance = new InCallServiceMgr();
    /**
     * Holds calls that arrive when no slot fits; onCallRemoved takes them out again.
     */
    private ArrayList<Call> mAdditionalCalls = new ArrayList<>();
    private Callback mCallback;
    /**
     * First call leg, filled by the first onCallAdded while empty; dial refuses to place a call
     * while it is set.
     */
    private Call mCall;
    /**
     * Second call leg, filled only once mCall is set; addParty refuses while it is set.
     */
    private Call mSecCall;
    /**
     * Conference parent, filled only when both legs are set and the new call has
     * PROPERTY_CONFERENCE.
     */
    private Call mConfCall;
    private String mTopic;
    /**
     * mRadio and mCodec are overwritten by each parseCallInfo that finds extras, so they describe
     * the most recently parsed call.
     */
    private String mRadio;
    private String mCodec;
    private String mWifiCall;
    /**
     * Gates onCallRemoved: while false, removed calls keep their slots.
     */
    private boolean isActive = false;
    /**
     * Counters grow only in getRttMessage and sendRttMessage; nothing in this class resets them,
     * not even registerCallback.
     */
    private int rttMsgRcvd = 0;
    private int rttMsgSent = 0;

    public int getRttMsgRcvd() {
        return rttMsgRcvd;
    }

    public int getRttMsgSent() {
        return rttMsgSent;
    }

    public static InCallServiceMgr getInstance()
    {
        return ourInstance;
    }

    /**
     * Starts a fresh session: it asks every tracked call to disconnect and clears the cached topic
     * and call info. The call fields stay set until onCallRemoved clears them, which happens only
     * while isActive is true. The RTT counters are not touched.
     */
    public void registerCallback(Callback aCallback)
    {
        mCallback = aCallback;
        Log.d(TAG, "registerCallback() " + mCallback);
        if (null != mConfCall)
            mConfCall.disconnect();
        if (null != mSecCall)
            mSecCall.disconnect();
        if (null != mCall)
            mCall.disconnect();
        mAdditionalCalls.clear();
        mTopic = null;
        mRadio = null;
        mCodec = null;
        mWifiCall = null;
    }

    /**
     * Clears the callback only when the caller passes the same instance, so a late unregister from
     * an old listener does not drop a newer one.
     */
    public void unregisterCallback(Callback aCallback)
    {
        if (aCallback == mCallback)
        {
            mCallback = null;
        }
        Log.d(TAG, "unregisterCallback(): " + mCallback);
    }

    public void registerTopic(String aTopic)
    {
        mTopic = aTopic;
        Log.d(TAG, "registerTopic(): " + mTopic);
    }

    public void unregisterTopic(String aTopic)
    {
        // The match ignores case, so unregistering "Foo" clears a stored "foo".
        if (mTopic != null && mTopic.equalsIgnoreCase(aTopic))
        {
            mTopic = null;
        }
        Log.d(TAG, "unregisterTopic(): " + mTopic);
    }

    public String getTopic()
    {
        return mTopic == null ? "" : mTopic;
    }

    public String getRadio()
    {
        // The stored radio name is upper-cased on each read, and "Unknown" is returned until
        // parseCallInfo has found one.
        return mRadio == null ? "Unknown" : mRadio.toUpperCase();
    }

    public String getCodec()
    {
        return mCodec == null ? "Unknown" : mCodec;
    }

    public String getWifiCall()
    {
        // Only a value that Boolean.parseBoolean reads as true, such as "true" or "TRUE", gives
        // "Yes"; a missing or other value gives "No".
        return mWifiCall == null ? "No" : Boolean.parseBoolean(mWifiCall) ? "Yes" : "No";
    }

    /**
     * Only starts the system dialer; the resulting Call reaches this class later through
     * onCallAdded, which puts it in mCall. Nothing happens without a context, while a first call
     * exists, or without CALL_PHONE permission.
     */
    public void dial(Context aContext, String aPhone)
    {
        if (null == aContext)
        {
            Log.d(TAG, "dial(): context is NULL");
            return;
        }
        if (null != mCall)
        {
            Log.d(TAG, "dial(): There already an active call!");
            return;
        }
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + aPhone));
        // NEW_TASK is required to start an activity from a context that is not an Activity.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ActivityCompat.checkSelfPermission(aContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            Log.d(TAG, "dial(): CALL_PHONE permission not granted!");
            return;
        }
        aContext.startActivity(callIntent);
    }

    /**
     * Plays each character as a tone for about 100 ms and then stops it, so "123" blocks the
     * calling thread for roughly 300 ms. It does nothing without a first call, and an interrupted
     * sleep only cuts that digit short.
     */
    public void sendDtmf(String aDtmf)
    {
        Log.d(TAG, "sendDtmf");
        if (null != mCall)
        {
            Log.d(TAG, "sendingDtmf");
            for (char digit : aDtmf.toCharArray())
            {
                mCall.playDtmfTone(digit);
                try
                {
                    Thread.sleep(100);
                }
                catch (Exception e)
                {
                }
                mCall.stopDtmfTone();
            }
        }
    }

    /**
     * Uses mCall directly with no null check, so a first call must exist before this or stopRtt is
     * called.
     */
    public void startRtt()
    {
        Log.d(TAG, "sendRttRequestSTART");
        mCall.sendRttRequest();
    }

    public void stopRtt()
    {
        Log.d(TAG, "sendRttRequestSTOP");
        mCall.stopRtt();
    }

    public void answer()
    {
        if (null != mCall)
        {
            mCall.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
    }

    /**
     * Disconnects and forgets both legs and the conference. Each conference child is disconnected
     * before the parent. Because the fields are nulled here, a later onCallRemoved for these calls
     * no longer matches a slot and falls through to removal from mAdditionalCalls.
     */
    public void hangup()
    {
        if (null != mCall)
        {
            mCall.disconnect();
            mCall = null;
        }
        if (null != mSecCall)
        {
            mSecCall.disconnect();
            mSecCall = null;
        }
        if (null != mConfCall)
        {
            List<Call> childs = mConfCall.getChildren();
            for (int i = 0; i < childs.size(); i++)
                childs.get(i).disconnect();
            mConfCall.disconnect();
            mConfCall = null;
        }
    }

    /**
     * The sent counter rises only after write returns normally; on IOException the stack trace is
     * printed and the count stays.
     */
    public void sendRttMessage(Call.RttCall rttCall,String rttSendTxt){
        try {
            Log.d(TAG,"sendRttMessage()");
            if(rttCall != null){
                rttCall.write(rttSendTxt);
                rttMsgSent++;
                Log.d(TAG,"Rtt message has been sent!");
                Log.d(TAG,"Rtt Sent Messages Counter is: "+rttMsgSent);
            } else {
                Log.d(TAG,"Rtt call is not ongoing!");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads without blocking and counts a message only when text comes back. A null read means
     * nothing was waiting and is not counted. The text itself is only logged.
     */
    public void getRttMessage(Call.RttCall rttCall){
        Log.d(TAG,"getRttMessage()");
        if(rttCall != null){
            Log.d(TAG,"rttCall != null");
            String rttReadTxt;
            try {
                rttReadTxt = rttCall.readImmediately();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if(rttReadTxt != null) {
                Log.d(TAG, "RttRead incoming message " + rttReadTxt);
                rttMsgRcvd++;
                Log.d(TAG, "Rtt Received Messages Counter is: "+rttMsgRcvd);
            } else {
                Log.d(TAG,"RttRead returns null. There is no message!");
            }
        } else {
            Log.d(TAG,"No Rtt call ");
        }
    }

    /**
     * Swaps the active leg: the first call is put on hold unless already held, and a held second
     * call is resumed. Either leg may be missing.
     */
    public void holdOrigin()
    {
        if (null != mCall)
        {
            if (mCall.getState() != Call.STATE_HOLDING)
            {
                Log.d(TAG, "holdOrigin(): Holding original call!");
                mCall.hold();
            }
        }
        if (null != mSecCall)
        {
            if (mSecCall.getState() == Call.STATE_HOLDING)
            {
                mSecCall.unhold();
            }
        }
    }

    /**
     * Pulls the first call out of any conference before disconnecting it. mCall stays set until
     * onCallRemoved clears it.
     */
    public void hangupOrigin()
    {
        Log.d(TAG, "hangupOrigin(): Hangup original call!");
        if (null != mConfCall)
        {
            mConfCall.splitFromConference();
        }
        if (null != mCall)
        {
            mCall.disconnect();
        }
    }

    /**
     * Same flow as dial, but gated on the second slot. Because onCallAdded fills mCall first, the
     * new call only lands in mSecCall when a first call is already tracked.
     */
    public void addParty(Context aContext, String aPhone)
    {
        if (null == aContext)
        {
            Log.d(TAG, "addParty(): context is NULL");
            return;
        }
        if (null != mSecCall)
        {
            Log.d(TAG, "addParty(): second call already added");
            return;
        }
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + aPhone));
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ActivityCompat.checkSelfPermission(aContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            Log.d(TAG, "dial(): CALL_PHONE permission not granted!");
            return;
        }
        aContext.startActivity(callIntent);
    }

    public boolean isSecond()
    {
        if (null != mSecCall)
        {
            return true;
        }
        return false;
    }

    /**
     * RINGING counts as active here, along with ACTIVE and HOLDING; DIALING, CONNECTING and
     * DISCONNECTED do not.
     */
    public boolean isFirstActive()
    {
        if (null != mCall)
        {
            if (mCall.getState() == Call.STATE_ACTIVE || mCall.getState() == Call.STATE_HOLDING || mCall.getState() == Call.STATE_RINGING)
            {
                return true;
            }
        }
        return false;
    }

    public boolean isSecondActive()
    {
        if (null != mSecCall)
        {
            if (mSecCall.getState() == Call.STATE_ACTIVE || mSecCall.getState() == Call.STATE_HOLDING || mSecCall.getState() == Call.STATE_RINGING)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges the two legs rather than resuming them. Whichever leg is on hold is passed to the
     * other leg's conference call; the first leg is checked first. The held leg's Details hash is
     * put in the extras of the calling leg under latest_merged_call_id. Nothing happens unless
     * both legs exist and one of them is held.
     */
    public void unHoldCallLegs()
    {
        Log.d(TAG, "unHoldCallLegs");
        Bundle extras = new Bundle();
        if (null != mCall && mCall.getState() == Call.STATE_HOLDING)
        {
            Log.d(TAG, "conference with second call");
            if (null != mSecCall)
            {
                extras.putInt("latest_merged_call_id", mCall.getDetails().hashCode());
                mSecCall.putExtras(extras);
                mSecCall.conference(mCall);
            }
        }
        else if (null != mSecCall && mSecCall.getState() == Call.STATE_HOLDING)
        {
            Log.d(TAG, "conference with first call");
            if (null != mCall)
            {
                extras.putInt("latest_merged_call_id", mSecCall.getDetails().hashCode());
                mCall.putExtras(extras);
                mCall.conference(mSecCall);
            }
        }
    }

    /**
     * Reverse of holdOrigin: the second leg goes on hold and a held first leg is resumed.
     */
    public void holdNew()
    {
        if (null != mSecCall)
        {
            if (mSecCall.getState() != Call.STATE_HOLDING)
            {
                Log.d(TAG, "holdNew(): Holding second call!");
                mSecCall.hold();
            }
        }
        if (null != mCall)
        {
            if (mCall.getState() == Call.STATE_HOLDING)
            {
                Log.d(TAG, "holdNew(): Unhold first call!");
                mCall.unhold();
            }
        }
    }

    public void reject()
    {
        if (null != mCall)
        {
            // Rejects without sending a text reply; rejectSecond does the same for the second leg.
            mCall.reject(false, "");
        }
    }

    public void rejectSecond()
    {
        if (null != mSecCall)
        {
            mSecCall.reject(false, "");
        }
    }

    public void answerSecond()
    {
        if (null != mSecCall)
        {
            mSecCall.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
    }

    /**
     * Unlike unHoldCallLegs, this merges whenever both legs exist. If the first leg is held, it is
     * merged into the second; otherwise the second is merged into the first, whatever its state.
     */
    public void conference()
    {
        Bundle extras = new Bundle();
        if (null != mCall && null != mSecCall)
        {
            if (mCall.getState() == Call.STATE_HOLDING)
            {
                extras.putInt("latest_merged_call_id", mCall.getDetails().hashCode());
                mSecCall.putExtras(extras);
                mSecCall.conference(mCall);
            }
            else
            {
                extras.putInt("latest_merged_call_id", mSecCall.getDetails().hashCode());
                mCall.putExtras(extras);
                mCall.conference(mSecCall);
            }
        }
    }

    public void onRemoteMessage(Map<String, String> aData)
    {
        if (null != mCallback)
        {
            mCallback.onRemoteMessage(aData);
        }
    }

    public void onCallBind(boolean isVowifi)
    {
        if (null != mCallback)
        {
            mCallback.onCallBind(isVowifi);
        }
    }

    public void onCallUnbind(boolean isVowifi)
    {

    }

    /**
     * Fills slots in a fixed order: first leg, then second leg, then the conference slot. If a
     * conference call arrives while mCall or mSecCall is empty, it lands in that leg slot. Any
     * call that fits no slot, including a second conference, goes to mAdditionalCalls.
     */
    public void onCallAdded(Call aCall)
    {
        Log.d(TAG, "onCallAdded Call Info: " + aCall);
        if (null == mCall)
        {
            mCall = aCall;
            Log.d(TAG, "First Call Added! Call: " + aCall);
        }
        else if (null == mSecCall)
        {
            mSecCall = aCall;
            Log.d(TAG, "Second Call Added! Call: " + aCall);
        }
        else if (null == mConfCall && aCall.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) == true)
        {
            mConfCall = aCall;
            Log.d(TAG, "Conference Call: " + aCall);
        }
        else
        {
            Log.d(TAG, "Add to addtional calls:" + aCall);
            mAdditionalCalls.add(aCall);
        }
    }

    /**
     * Unlike the leg checks, RINGING does not count for the conference.
     */
    public boolean isConferenceActive()
    {
        if (null != mConfCall)
        {
            if (mConfCall.getState() == Call.STATE_ACTIVE || mConfCall.getState() == Call.STATE_HOLDING)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Frees the slot that holds the removed call and resumes the other leg if it was left on hold.
     * For example, when the first call ends while the second is held, mCall becomes null and
     * mSecCall.unhold() is called. The remaining leg keeps its slot, so a later call goes into the
     * empty one.
     */
    public void onCallRemoved(Call aCall)
    {
        if (isActive)
        {
            Log.d(TAG, "onCallRemoved Call Info: " + aCall);
            if (mCall == aCall)
            {
                mCall = null;
                Log.d(TAG, "First Call Removed!");
                if (null != mSecCall)
                {
                    if (mSecCall.getState() == Call.STATE_HOLDING)
                    {
                        Log.d(TAG, "Unhold second call!");
                        mSecCall.unhold();
                    }
                }
            }
            else if (mSecCall == aCall)
            {
                mSecCall = null;
                Log.d(TAG, "Second Call Removed!");
                if (null != mCall)
                {
                    if (mCall.getState() == Call.STATE_HOLDING)
                    {
                        Log.d(TAG, "Unhold first call!");
                        mCall.unhold();
                    }
                }
            }
            else if (mConfCall == aCall)
            {
                mConfCall = null;
                Log.d(TAG, "Conf Call Removed!");
            }
            else
            {
                mAdditionalCalls.remove(aCall);
                Log.d(TAG, "Remove from additional calls!");
            }
        }
    }

    public void onCallAudioStateChanged(int aRoute)
    {
        if (null != mCallback)
        {
            mCallback.onCallAudioStateChanged(aRoute);
        }
    }

    /**
     * Forwards the RTT stream to the callback, which receives it through onRttCallActive.
     */
    public void onRttCallStarted(Call.RttCall aRttCall){
        Log.d(TAG,"RttCallbackInvoked");
        if(null != mCallback){
            Log.d(TAG,"RttCallback is not null");
            mCallback.onRttCallActive(aRttCall);
        }
    }

    /**
     * Does nothing without a callback. Otherwise it first refreshes the cached radio, codec and
     * Wi-Fi info, then reports the state. States not listed, such as NEW, CONNECTING or
     * DISCONNECTING, are ignored.
     */
    public void onCallStateChanged(Call aCall)
    {
        Log.d(TAG, "onCallStateChanged Call Info: " + aCall);
        if (null != mCallback)
        {
            parseCallInfo(aCall, null);
            switch (aCall.getState())
            {
                case Call.STATE_DIALING:
                    mCallback.onCallDialing();
                    break;
                case Call.STATE_RINGING:
                    Call.Details details = aCall.getDetails();
                    String displayName = details.getCallerDisplayName();
                    // When the intent extras exist, the incoming address replaces the caller
                    // display name. A null address becomes "Private Number", and "tel:%2B123"
                    // becomes "123" once the scheme and the encoded plus are stripped.
                    Bundle extras = details.getIntentExtras();
                    if (extras != null)
                    {
                        Uri uri = extras.getParcelable(TelecomManager.EXTRA_INCOMING_CALL_ADDRESS);
                        displayName = uri == null ? "Private Number" : uri.toString().replace("tel:", "").replace("%2B", "");
                    }
                    mCallback.onCallRinging(displayName);
                    break;
                case Call.STATE_ACTIVE:
                    boolean isHighDefPlus = false;
                    isHighDefPlus = aCall.getDetails().hasProperty(SAMSUNG_PROPERTY_HIGH_DEF_PLUS_AUDIO);
                    mCallback.onCallActive(isHighDefPlus);
                    break;
                case Call.STATE_HOLDING:
                    // A conference that goes on hold is resumed at once, so the merged call does
                    // not stay held.
                    if (aCall.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) == true)
                    {
                        aCall.unhold();
                    }
                    break;
                case Call.STATE_DISCONNECTED:
                    DisconnectCause dcCause = aCall.getDetails().getDisconnectCause();
                    Log.d(TAG, "STATE_DISCONNECTED, DC Code:" + dcCause.getCode() + " DC Reason: " + dcCause.getReason());
                    // The raw code, reason and tone go to the callback; disconnectCodeToStr can
                    // turn the code into text.
                    mCallback.onCallDisconnected(dcCause.getCode(), dcCause.getReason(), dcCause.getTone());
                    break;
            }
        }
    }

    /**
     * Runs whether or not a callback is registered, so the getters stay current even with no
     * listener.
     */
    public void onCallDetailChanged(Call aCall, Call.Details aDetails)
    {
        parseCallInfo(aCall, aDetails);
        Log.d(TAG, "onCallDetailChanged(): mRadio: " + mRadio + " " + "mCodec: " + mCodec + " mWifiCall: " + mWifiCall);
    }

    /**
     * Reads radio, codec and Wi-Fi info from the call extras, using the given details or, when
     * none are given, the call's own. Without extras nothing changes. A missing key makes the
     * field null, so the fallbacks below can run.
     */
    private void parseCallInfo(Call aCall, Call.Details aDetails)
    {
        Call.Details details = aDetails == null ? aCall.getDetails() : aDetails;
        Bundle extras = details != null ? details.getExtras() : null;
        if (extras != null)
        {
            mRadio = extras.getString("radiotech");
            mCodec = extras.getString("audio_codec");
            // The extra is cast to a string map without a type check. When it is absent, mWifiCall
            // keeps its earlier value.
            HashMap<String, String> SecCallInfo = (HashMap<String, String>) extras.getSerializable("SecCallExtra");
            if (SecCallInfo != null)
                mWifiCall = SecCallInfo.get("IsWifiCall");
            // Falls back to the telecom network type. It is reported as LTE instead of EHRPD while
            // the call is new, ringing, dialing or disconnected and IMS is registered. For
            // example, a ringing call with eHRPD under IMS gets the LTE type name.
            if (mRadio == null)
            {
                int oldNetworkType = extras.getInt(TelecomManager.EXTRA_CALL_NETWORK_TYPE);
                Log.d(TAG, "Call State: " + aCall.getState() + " netType: " + oldNetworkType);
                if ((aCall.getState() == Call.STATE_NEW || aCall.getState() == Call.STATE_RINGING || aCall.getState() == Call.STATE_DIALING || aCall.getState() == Call.STATE_DISCONNECTED) && NetworkUtils.isImsRegistered() && oldNetworkType == TelephonyManager.NETWORK_TYPE_EHRPD)
                {
                    oldNetworkType = TelephonyManager.NETWORK_TYPE_LTE;
                }
                mRadio = NetworkUtils.getNetworkTypeName(oldNetworkType);
            }
            if (mCodec == null)
            {
                // A missing codec extra reads as 0, which matches no case in getAudioCodec and
                // yields "Unknown".
                mCodec = getAudioCodec(extras.getInt(Connection.EXTRA_AUDIO_CODEC));
            }
            Log.d(TAG, "parseCallInfo(): mRadio:" + mRadio + " " + "mCodec:" + mCodec);
        }
    }

    public boolean isActive()
    {
        return isActive;
    }

    public void setActive(boolean active)
    {
        isActive = active;
    }

    /**
     * Bits are checked in a fixed order: earpiece, Bluetooth, wired headset, speaker. So a route
     * with both the Bluetooth and speaker bits, 2|8 = 10, reports "BLUETOOTH".
     */
    public static String audioRouteToString(int route)
    {
        String strRet;
        if ((route & CallAudioState.ROUTE_EARPIECE) == CallAudioState.ROUTE_EARPIECE)
        {
            strRet = "EARPIECE";
        }
        else if ((route & CallAudioState.ROUTE_BLUETOOTH) == CallAudioState.ROUTE_BLUETOOTH)
        {
            strRet = "BLUETOOTH";
        }
        else if ((route & CallAudioState.ROUTE_WIRED_HEADSET) == CallAudioState.ROUTE_WIRED_HEADSET)
        {
            strRet = "HEADSET";
        }
        else if ((route & CallAudioState.ROUTE_SPEAKER) == CallAudioState.ROUTE_SPEAKER)
        {
            strRet = "SPEAKER";
        }
        else
        {
            strRet = "UNKNOWN";
        }
        return strRet;
    }

    /**
     * Maps a DisconnectCause code to its name for display; unlisted codes give "UNKNOWN".
     */
    public static String disconnectCodeToStr(int aCode)
    {
        String strRet;
        switch (aCode)
        {
            case DisconnectCause.BUSY:
                strRet = "BUSY";
                break;
            case DisconnectCause.CANCELED:
                strRet = "CANCELED";
                break;
            case DisconnectCause.CONNECTION_MANAGER_NOT_SUPPORTED:
                strRet = "CONNECTION_MANAGER_NOT_SUPPORTED";
                break;
            case DisconnectCause.ERROR:
                strRet = "ERROR";
                break;
            case DisconnectCause.LOCAL:
                strRet = "LOCAL";
                break;
            case DisconnectCause.MISSED:
                strRet = "MISSED";
                break;
            case DisconnectCause.OTHER:
                strRet = "OTHER";
                break;
            case DisconnectCause.REJECTED:
                strRet = "REJECTED";
                break;
            case DisconnectCause.REMOTE:
                strRet = "REMOTE";
                break;
            case DisconnectCause.RESTRICTED:
                strRet = "RESTRICTED";
                break;
            case DisconnectCause.ANSWERED_ELSEWHERE:
                strRet = "ANSWERED_ELSEWHERE";
                break;
            case DisconnectCause.CALL_PULLED:
                strRet = "CALL_PULLED";
                break;
            default:
                strRet = "UNKNOWN";
                break;
        }
        return strRet;
    }

    /**
     * Maps a Connection audio codec id to a name; any other id gives "Unknown".
     */
    private String getAudioCodec(int codecId)
    {
        String codec;
        switch (codecId)
        {
            case Connection.AUDIO_CODEC_AMR:
                codec = "AMR";
                break;
            case Connection.AUDIO_CODEC_AMR_WB:
                codec = "AMR_WB";
                break;
            case Connection.AUDIO_CODEC_QCELP13K:
                codec = "QCELP13K";
                break;
            case Connection.AUDIO_CODEC_EVRC:
                codec = "EVRC";
                break;
            case Connection.AUDIO_CODEC_EVRC_B:
                codec = "EVRC_B";
                break;
            case Connection.AUDIO_CODEC_EVRC_WB:
                codec = "EVRC_WB";
                break;
            case Connection.AUDIO_CODEC_EVRC_NW:
                codec = "EVRC_NW";
                break;
            case Connection.AUDIO_CODEC_GSM_EFR:
                codec = "GSM_EFR";
                break;
            case Connection.AUDIO_CODEC_GSM_FR:
                codec = "GSM_FR";
                break;
            case Connection.AUDIO_CODEC_GSM_HR:
                codec = "GSM_HR";
                break;
            case Connection.AUDIO_CODEC_G711U:
                codec = "G711U";
                break;
            case Connection.AUDIO_CODEC_G723:
                codec = "G723";
                break;
            case Connection.AUDIO_CODEC_G711A:
                codec = "G711A";
                break;
            case Connection.AUDIO_CODEC_G722:
                codec = "G722";
                break;
            case Connection.AUDIO_CODEC_G711AB:
                codec = "G711AB";
                break;
            case Connection.AUDIO_CODEC_G729:
                codec = "G729";
                break;
            case Connection.AUDIO_CODEC_EVS_NB:
                codec = "EVS_NB";
                break;
            case Connection.AUDIO_CODEC_EVS_WB:
                codec = "EVS_WB";
                break;
            case Connection.AUDIO_CODEC_EVS_SWB:
                codec = "EVS_SWB";
                break;
            case Connection.AUDIO_CODEC_EVS_FB:
                codec = "EVS_FB";
                break;
            default:
                codec = "Unknown";
                break;
        }
        return codec;
    }

    /**
     * Maps a Call state to its name; unlisted states give "UNKNOWN".
     */
    public static String stateToString(int aState)
    {
        String strRet;
        switch (aState)
        {
            case Call.STATE_NEW:
                strRet = "NEW";
                break;
            case Call.STATE_DIALING:
                strRet = "DIALING";
                break;
            case Call.STATE_RINGING:
                strRet = "RINGING";
                break;
            case Call.STATE_HOLDING:
                strRet = "HOLDING";
                break;
            case Call.STATE_ACTIVE:
                strRet = "ACTIVE";
                break;
            case Call.STATE_DISCONNECTED:
                strRet = "DISCONNECTED";
                break;
            case Call.STATE_SELECT_PHONE_ACCOUNT:
                strRet = "SELECT_PHONE_ACCOUNT";
                break;
            case Call.STATE_CONNECTING:
                strRet = "CONNECTING";
                break;
            case Call.STATE_DISCONNECTING:
                strRet = "DISCONNECTING";
                break;
            default:
                strRet = "UNKNOWN";
                break;
        }
        return strRet;
    }

    /**
     * Receives the events that this class forwards. At most one listener is held at a time, and no
     * event is delivered while it is null.
     */
    public interface Callback
    {
        void onCallRinging(String aDisplayName);

        void onCallDialing();

        void onCallDisconnected(int aCode, String aReason, int tone);

        void onCallActive(boolean isHighDefPlus);

        void onCallAudioStateChanged(int aRoute);

        void onCallBind(boolean isWifi);

        void onRttCallActive(Call.RttCall aRttCall);

        void onRemoteMessage(Map<String, String> aData);
    }
}
