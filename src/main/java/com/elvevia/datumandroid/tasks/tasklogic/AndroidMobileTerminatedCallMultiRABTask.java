/*
 * Mobile-terminated multi-RAB call task: it flags the inherited dialer task as mobile-terminated
 * and asks the call server, through a CallCampaign work order, to call this device.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

import com.elvevia.datumandroid.tasks.callproxy.CallCampaign;
import com.elvevia.datumandroid.tasks.callproxy.TerminateCampaign;
import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.AbstractWorkOrder;
import com.jalririx.call_test.umx.CallManager;

import java.util.Calendar;

public class AndroidMobileTerminatedCallMultiRABTask extends DialerMobileCallMultiRABTask {
  public AndroidMobileTerminatedCallMultiRABTask(Bundle parameters) {
    super(parameters);

    mMtTask = true;

    taskType = super.getType();
  }

  @Override
  protected AbstractWorkOrder getWorkOrder(Calendar callStartTime) {
    CallCampaign campaign = new CallCampaign();
    // The order carries the access timeout, server alias, this device's number, call duration and
    // start time, plus the configuration's group execution, cycle and task ids.
    campaign.setAccessTimeout(accessTimeout);
    campaign.setCallServerAlias(callServerDatumRefName);
    campaign.setClientID(mDeviceNumber);
    campaign.setDuration(callDuration);
    campaign.setStartTime(callStartTime);

    campaign.setGroupExecutionId(getTaskConfiguration().getGroupExecutionId());
    campaign.setCycleNumber(getTaskConfiguration().getCycleNumber());
    campaign.setTaskId(getTaskConfiguration().getTaskId());
    return campaign;
  }

  @Override
  protected void cancelWorkOrder() {
    // A cancel is sent only when a work order id exists and a client is set, waiting up to 5000
    // ms.
    if (!workOrderID.isEmpty() && workOrderClient != null) {
      TerminateCampaign tcc = new TerminateCampaign(workOrderID);
      workOrderClient.cancelWorkOrder(tcc, 5000);
    }
  }

  @Override
  protected void hangUpCall() {
    super.hangUpCall();
    // The call is also ended through CallManager after the inherited hang-up.
    CallManager.getInstance().endCall();
  }
}
