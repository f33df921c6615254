package com.elvevia.datumandroid.tasks.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumandroid.configurationservers.TestSetServer;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.stubs.mediaserver.MediaServer;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The runner service runs a one-task test set the way the app does after a download: the test-set
 * XML made into a Bundle by TestSetServer, the start broadcast, then the runner's own steps
 * (createCurrentTask, media-server lookup, task run, task-complete broadcast) against the local
 * media server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentCompatibleTaskRunnerServiceTest {

    private static final String MEDIA_SERVER_HOST = "127.0.0.2";

    private MediaServer mediaServer;
    private ServiceController<FragmentCompatibleTaskRunnerService> runnerController;
    private FragmentCompatibleTaskRunnerService runner;

    @Before
    public void startMediaServer() throws Exception {
        mediaServer = new MediaServer(InetAddress.getByName(MEDIA_SERVER_HOST), "3.4.3.1").start(0, MediaServer.ECHO_PORT, 0);
    }

    @After
    public void stopMediaServer() {
        // the runner's receiver stays in the process-wide LocalBroadcastManager until destroyed
        if (runnerController != null) {
            runnerController.destroy();
        }
        mediaServer.close();
    }

    @Test
    public void waitTaskWaitsItsTarget() throws Exception {
        long start = System.nanoTime();
        Bundle results = runTask("type=\"WAIT\" target=\"1500\"");
        assertTrue(System.nanoTime() - start >= 1_500_000_000L);
        assertEquals("WAIT", results.getString(Task.BookKeepingDataElement.Type.name()));
        assertEquals("1", results.getString(Task.BookKeepingDataElement.Pass.name()));
    }

    @Test
    public void httpDownloadTaskDownloadsItsBytes() throws Exception {
        Bundle results = runTask("type=\"HTTP_DOWNLOAD\" remotepath=\"" + webUrl() + "/download?size=300000\" "
                + "downloadBytes=\"300000\" target=\"1\" timeout=\"20000\"");
        assertEquals("HTTP_DOWNLOAD", results.getString(Task.BookKeepingDataElement.Type.name()));
        assertEquals("300000", results.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name()));
        assertTrue(Double.parseDouble(results.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name())) > 1);
        assertEquals("0", results.getString(Task.BookKeepingDataElement.ResultCode.name()));
        assertEquals("1", results.getString(Task.BookKeepingDataElement.Pass.name()));
    }

    @Test
    public void httpUploadTaskUploadsItsBytes() throws Exception {
        Bundle results = runTask("type=\"HTTP_UPLOAD\" remotepath=\"" + webUrl() + "/upload\" "
                + "uploadBytes=\"300000\" target=\"1\" timeout=\"20000\"");
        assertEquals("HTTP_UPLOAD", results.getString(Task.BookKeepingDataElement.Type.name()));
        assertEquals("300000", results.getString(Task.SummaryDataElement.UpstreamTransferredBytes.name()));
        assertTrue(Double.parseDouble(results.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name())) > 1);
        assertEquals("0", results.getString(Task.BookKeepingDataElement.ResultCode.name()));
        assertEquals("1", results.getString(Task.BookKeepingDataElement.Pass.name()));
    }

    private String webUrl() {
        return "http://" + MEDIA_SERVER_HOST + ":" + mediaServer.getWebPort();
    }

    /** Runs a test set of the one task given by its attributes; returns the task's results. */
    private Bundle runTask(String taskAttributes) throws Exception {
        String xml = "<TaskList name=\"runner test\" repeat=\"1\"><Task taskId=\"1\" name=\"task\" " + taskAttributes + "/></TaskList>";
        DataModel.selectedTestSetBundle = TestSetServer.generateTestSet(xml.getBytes(StandardCharsets.UTF_8));
        runnerController = Robolectric.buildService(FragmentCompatibleTaskRunnerService.class).create();
        runner = runnerController.get();
        // The runner clears testCycleResults on a worker thread once the cycle file is written, so
        // they are taken right after the runner's own receiver has added the task's results.
        Bundle[] taken = new Bundle[1];
        BroadcastReceiver taker = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (runner.testCycleResults != null && !runner.testCycleResults.isEmpty()) {
                    taken[0] = runner.testCycleResults.get(0);
                }
            }
        };
        LocalBroadcastManager.getInstance(runner).registerReceiver(taker, new IntentFilter("!3_action_notify_task_complete"));
        InternalCommunication.broadcastStartTest(RuntimeEnvironment.getApplication(), null, null);
        long deadline = System.currentTimeMillis() + 60_000;
        while (taken[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        LocalBroadcastManager.getInstance(runner).unregisterReceiver(taker);
        assertNotNull("the task did not complete", taken[0]);
        return taken[0];
    }
}
