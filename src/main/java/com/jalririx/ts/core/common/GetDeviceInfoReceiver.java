package com.jalririx.ts.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.jalririx.ts.core.Constants;
import com.jalririx.ts.core.deviceinfo.DeviceIdsRepository;
import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper;

/**
 * Answers the GET_IMEI, GET_IMSI and GET_PHONE_NUMBER broadcasts with the device's value as the
 * broadcast's result data.
 */
public class GetDeviceInfoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new helper is built for each broadcast.
        DeviceInfoHelper helper = new DeviceInfoHelper(new DeviceIdsRepository(context),
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String action = intent.getAction();
        // The value reaches the sender only when the broadcast is ordered, such as one sent with
        // sendOrderedBroadcast and a result receiver. Other actions leave the result data
        // unchanged.
        if (Constants.INTENT_ACTION_GET_IMEI.equals(action)) {
            setResultData(helper.getImei());
        } else if (Constants.INTENT_ACTION_GET_IMSI.equals(action)) {
            setResultData(helper.getImsi());
        } else if (Constants.INTENT_ACTION_GET_PHONE_NUMBER.equals(action)) {
            setResultData(helper.getPhoneNumber());
        }
    }
}
