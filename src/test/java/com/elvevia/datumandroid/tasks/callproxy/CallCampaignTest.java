package com.elvevia.datumandroid.tasks.callproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The body an MT call task posts to the call proxy to have the call server phone the device.
 */
@RunWith(RobolectricTestRunner.class)
public class CallCampaignTest {

    private static CallCampaign campaign(String groupExecutionId) {
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the milliseconds, so the start time serialises with ".000".
        start.clear();
        start.set(2026, Calendar.DECEMBER, 12, 18, 30, 5);
        CallCampaign campaign = new CallCampaign();
        campaign.setAccessTimeout(30);
        // The quotes check that the alias survives JSON escaping unchanged.
        campaign.setCallServerAlias("Call \"Server\" 1");
        campaign.setClientID("+15551234567");
        campaign.setDuration(20);
        campaign.setStartTime(start);
        campaign.setGroupExecutionId(groupExecutionId);
        campaign.setCycleNumber(2);
        campaign.setTaskId(7);
        return campaign;
    }

    @Test
    public void orderCarriesTheCallAndItsGroup() throws Exception {
        JSONObject body = new JSONObject(campaign("G-1").toString());

        assertEquals("Call \"Server\" 1", body.getString("callServerName"));
        assertEquals(20, body.getInt("callDuration"));
        assertEquals(30, body.getInt("accessTimeout"));
        // The start goes out as UTC ISO-8601 with milliseconds and a "Z".
        assertEquals("2026-12-12T18:30:05.000Z", body.getString("callStartTime"));
        // The leading "+1" of the client ID is dropped: "+15551234567" becomes "5551234567".
        assertEquals("5551234567", body.getString("devicePhoneNumber"));
        assertEquals("G-1", body.getString("groupExecutionId"));
        assertEquals(2, body.getInt("cycle"));
        assertEquals(7, body.getInt("taskId"));
    }

    @Test
    public void orderWithoutGroupLeavesOutGroupCycleAndTask() throws Exception {
        // A null group id drops cycle and taskId as well, even though both were set.
        JSONObject body = new JSONObject(campaign(null).toString());

        assertEquals("5551234567", body.getString("devicePhoneNumber"));
        assertFalse(body.has("groupExecutionId"));
        assertFalse(body.has("cycle"));
        assertFalse(body.has("taskId"));
    }
}
