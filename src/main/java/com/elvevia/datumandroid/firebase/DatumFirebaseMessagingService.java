/*
 * Receives Firebase Cloud Messaging traffic and routes each message. UmxFCMConsumer gets the first
 * chance and ends dispatch if it claims the message. Otherwise, a message whose sender contains
 * the call test manager's topic goes to InCallServiceMgr, and anything else is only logged. Token
 * refreshes are passed to UmxFCMConsumer.
 */
package com.elvevia.datumandroid.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalririx.call_test.InCallServiceMgr;

public class DatumFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = DatumFirebaseMessagingService.class.getSimpleName();
    public static final String FCM_TAG = "FCM:";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, FCM_TAG + "From: " + remoteMessage.getFrom() + ", Payload: " + remoteMessage.getData());

        // Order matters: a message accepted here never reaches the DTA check below.
        if (UmxFCMConsumer.getInstance().onRemoteMessage(remoteMessage)) {
            Log.d(TAG, FCM_TAG + "Umx message");
            return;
        }

        if (isDtaMessage(remoteMessage)) {
            Log.d(TAG, FCM_TAG + "Dta message");
            InCallServiceMgr.getInstance().onRemoteMessage(remoteMessage.getData());
            return;
        }

        Log.d(TAG, FCM_TAG + "Unrecognized Message!");
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Log.d(TAG, FCM_TAG + "Refreshed token: " + refreshedToken);

        UmxFCMConsumer.getInstance().onNewToken(refreshedToken);
    }

    // A message is for DTA if its sender matches the topic the call test manager is subscribed to.
    private boolean isDtaMessage(RemoteMessage remoteMessage) {
        String topic = InCallServiceMgr.getInstance().getTopic();
        String from = remoteMessage.getFrom();
        if (topic != null && from != null) {
            // FCM adds /topics/ to the beginning of the from field of messages
            return (from.contains(topic));
        }
        return false;
    }

}
