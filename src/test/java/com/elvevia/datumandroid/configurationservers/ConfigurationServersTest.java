package com.elvevia.datumandroid.configurationservers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.services.RunnerTaskRun;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.stubs.configserver.ConfigurationServer;

import java.net.InetAddress;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The jobs behind the activation check, against the local stand-in of the app's own servers: each
 * test stores the server settings a granted activation would (pointing at CONFIG_HOST), then runs
 * the app's project list, test-set download and runner, or its handset registration.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationServersTest {

    /**
     * The same host is the server's bind address and the ping target in PING_SET.
     */
    private static final String CONFIG_HOST = "127.0.0.1";
    private static final String IMEI = "356938035643809";
    /**
     * The runner test asserts at least 1.5 s elapsed, matching target 1500 read as milliseconds.
     */
    private static final String WAIT_SET = "<TaskList name=\"Wait set\" repeat=\"1\"><Task taskId=\"1\" name=\"wait\" type=\"WAIT\" target=\"1500\"/></TaskList>";
    private static final String PING_SET = "<TaskList name=\"Ping set\" repeat=\"1\"><Task taskId=\"1\" name=\"ping\" type=\"PING\" remotepath=\"" + CONFIG_HOST + "\"/></TaskList>";

    private ConfigurationServer server;
    private ServiceController<FragmentCompatibleTaskRunnerService> runnerController;

    @Before
    public void startServer() throws Exception {
        server = new ConfigurationServer(InetAddress.getByName(CONFIG_HOST)).start();
        // The project list must select index 1, "Wait set", the set added with true.
        server.addProject(IMEI, new ConfigurationServer.Project("Drive test", "M-17", "C17")
                .testSet("Ping set", PING_SET, false).testSet("Wait set", WAIT_SET, true));
    }

    @After
    public void stopServer() {
        // Only the runner test creates a runner, so this is null after the other tests.
        if (runnerController != null) {
            runnerController.destroy();
        }
        server.close();
    }

    /** The inner ActivationResponse of a granted activation, with the given server settings. */
    private void storeGrantedActivation(String... settings) {
        // Settings come as name/value pairs, so an odd count runs past the end. Only '&' is
        // escaped, because the template URL holds "&testset".
        StringBuilder xml = new StringBuilder("<ActivationResponse deviceId=\"" + IMEI + "\">");
        for (int i = 0; i < settings.length; i += 2) {
            xml.append("<setting name=\"").append(settings[i]).append("\" default_value=\"")
                    .append(settings[i + 1].replace("&", "&amp;")).append("\"/>");
        }
        // The same XML feeds both credentials and settings, as a granted activation stores both.
        ActivationCredentials.getInstance().parseCredentials(xml + "</ActivationResponse>");
        ActivationSettings.getInstance().parseSettings(xml + "</ActivationResponse>");
    }

    @Test
    public void projectListAndTestSetDownloadFeedTheRunner() throws Exception {
        String base = server.getBaseUrl();
        storeGrantedActivation("datumBaseHttps", "false",
                "autoConfigUrl", base + ConfigurationServer.PROJECT_LIST_PATH,
                "testSetURLTemplate", base + ConfigurationServer.TEST_SET_PATH + "?mobileId={0}&testset={1}");

        // the project list, as the splash asks for it after a granted activation
        DataModel.requestImei = IMEI;
        // The project list's reply is applied to the project at this index.
        DataModel.selectedProjectIndex = 0;
        CompletableFuture<String> projects = new CompletableFuture<>();
        ProjectServer projectServer = new ProjectServer();
        projectServer.setProjectServerListener(new ProjectListener(projects));
        projectServer.requestProjectsFromDatumBase();
        assertEquals("ok", projects.get(20, TimeUnit.SECONDS));
        assertArrayEquals(new String[]{"Drive test"}, DataModel.projectsList);
        assertEquals("M-17", DataModel.selectedProjectBundle.getString("mobileid"));
        assertEquals("C17", DataModel.deviceMetricoCommunityCode);
        assertArrayEquals(new String[]{"Ping set", "Wait set"}, DataModel.selectedProjectBundle.getStringArray(ProjectServer.EXTRA_TEST_SETS_LIST));
        assertEquals(1, DataModel.selectedTestSetIndex);
        // Request 0 is the project list, which must carry the IMEI as a query parameter.
        assertEquals(IMEI, server.getRequests().get(0).query.get("IMEI"));

        // the chosen test set, named as ConfigureTestFragment names it, downloaded and parsed
        DataModel.selectedTestSetName = DataModel.selectedProjectBundle.getStringArray(ProjectServer.EXTRA_TEST_SETS_LIST)[DataModel.selectedTestSetIndex];
        CompletableFuture<String> testSet = new CompletableFuture<>();
        TestSetServer testSetServer = new TestSetServer();
        testSetServer.setTestSetServerListener(new TestSetListener(testSet));
        testSetServer.fetchTestSet();
        assertEquals("ok", testSet.get(20, TimeUnit.SECONDS));
        // Request 1 is the download: the template's {0} became the project's mobileid and {1} the
        // set name.
        ConfigurationServer.Request download = server.getRequests().get(1);
        assertEquals("M-17", download.query.get("mobileId"));
        assertEquals("Wait set", download.query.get("testset"));
        assertEquals("Wait set", DataModel.selectedTestSetBundle.getBundle(TestSetServer.EXTRA_TASK_LIST_TESTSET_PARAMETERS).getString("name"));

        // the runner runs the downloaded set's one task
        long start = System.nanoTime();
        Bundle results = runSelectedTestSet();
        // 1_500_000_000 ns is the 1.5 s wait of the set's only task.
        assertTrue(System.nanoTime() - start >= 1_500_000_000L);
        assertEquals("WAIT", results.getString(Task.BookKeepingDataElement.Type.name()));
        assertEquals("1", results.getString(Task.BookKeepingDataElement.Pass.name()));
    }

    /**
     * With a registration server set, the project list carries no test sets; a project chosen by
     * name (as an automation command chooses it) then starts from the first test set.
     */
    @Test
    public void projectWithoutTestSetListIsSelectableByName() throws Exception {
        String base = server.getBaseUrl();
        storeGrantedActivation("datumBaseHttps", "false",
                "autoConfigUrl", base + ConfigurationServer.PROJECT_LIST_PATH,
                "registerUrl", base + ConfigurationServer.REGISTER_PATH);
        DataModel.requestImei = IMEI;
        DataModel.selectedProjectIndex = 0;
        CompletableFuture<String> projects = new CompletableFuture<>();
        ProjectServer projectServer = new ProjectServer();
        projectServer.setProjectServerListener(new ProjectListener(projects));
        projectServer.requestProjectsFromDatumBase();
        assertEquals("ok", projects.get(20, TimeUnit.SECONDS));

        assertTrue(ProjectServer.selectProjectByName("Drive test"));
        assertEquals("M-17", DataModel.selectedProjectBundle.getString("mobileid"));
        assertEquals(0, DataModel.defaultTestSetIndex);
    }

    /**
     * Registration posts the handset and the activation's project; the reply's project and test
     * set are selected. A project the server does not know is rejected with its message.
     */
    @Test
    public void handsetRegistrationSelectsTheRepliedProjectOrReportsNoMatch() throws Exception {
        String base = server.getBaseUrl();
        // The "project" setting is the project name that registration posts.
        storeGrantedActivation("datumBaseHttps", "false", "project", "Drive test",
                "registerUrl", base + ConfigurationServer.REGISTER_PATH);
        assertEquals("ok", register());
        ConfigurationServer.Request post = server.getRequests().get(0);
        assertEquals("POST", post.method);
        // The request's attributes are single-quoted, and the IMEI is the id.
        assertTrue(post.body, post.body.startsWith("<DatumMobileHandsetRegisterRequest id='" + IMEI + "' "));
        assertTrue(post.body, post.body.contains(" project='Drive test' "));
        assertEquals("M-17", DataModel.selectedProjectBundle.getString("mobileid"));
        assertEquals("Wait set", DataModel.selectedTestSetBundle.getBundle(TestSetServer.EXTRA_TASK_LIST_TESTSET_PARAMETERS).getString("name"));
        assertEquals(IMEI, DataModel.successfulImei);

        storeGrantedActivation("datumBaseHttps", "false", "project", "Other project",
                "registerUrl", base + ConfigurationServer.REGISTER_PATH);
        // Registration for an unknown project ends in the error callback with the server's
        // message.
        assertEquals("No matching projects found.", register());
        // The server keeps every request, so the second registration is at index 1.
        assertTrue(server.getRequests().get(1).body.contains(" project='Other project' "));
    }

    private String register() throws Exception {
        CompletableFuture<String> registration = new CompletableFuture<>();
        ProjectServer projectServer = new ProjectServer();
        projectServer.setProjectServerListener(new ProjectListener(registration));
        projectServer.sendRegistrationCommand();
        // get throws TimeoutException if no callback arrives within 20 s.
        return registration.get(20, TimeUnit.SECONDS);
    }

    /** Starts the runner on DataModel.selectedTestSetBundle as the app does; returns the first task's results. */
    private Bundle runSelectedTestSet() throws Exception {
        runnerController = Robolectric.buildService(FragmentCompatibleTaskRunnerService.class).create();
        return RunnerTaskRun.awaitResults(runnerController.get(),
                () -> InternalCommunication.broadcastStartTest(RuntimeEnvironment.getApplication(), null, null), 60_000);
    }

    /** Completes with "ok" on success and with the message on error, for the project list and registration. */
    private static class ProjectListener implements ProjectServer.ProjectServerListener {
        private final CompletableFuture<String> done;

        ProjectListener(CompletableFuture<String> done) {
            this.done = done;
        }

        /**
         * Both request kinds end in success, error, time-out or cancel. A CompletableFuture keeps
         * only the first completion.
         */
        @Override public void onProjectRequestSuccess() { done.complete("ok"); }
        @Override public void onProjectRequestError(String message) { done.complete(message); }
        @Override public void onProjectRequestTimedOut() { done.complete("timed out"); }
        @Override public void onProjectRequestCanceled() { done.complete("canceled"); }
        @Override public void onProjectServerStateChange(int newState) { }
        @Override public void onFriendlyUserRegistrationSuccess() { done.complete("ok"); }
        @Override public void onFriendlyUserRegistrationError(String message) { done.complete(message); }
        @Override public void onFriendlyUserRegistrationTimedOut() { done.complete("timed out"); }
        @Override public void onFriendlyUserRegistrationCanceled() { done.complete("canceled"); }
        /**
         * Cached-project results are ignored, so only the network request completes the future.
         */
        @Override public void onFetchCachedProjectSuccess() { }
        @Override public void onFetchCachedProjectError(String message) { }
    }

    /** Completes with "ok" when the test set is downloaded and parsed, with the error otherwise. */
    private static class TestSetListener implements TestSetServer.TestSetServerListener {
        private final CompletableFuture<String> done;

        TestSetListener(CompletableFuture<String> done) {
            this.done = done;
        }

        /**
         * Cached test-set results are ignored, so only the download completes the future.
         */
        @Override public void onRequestCachedTestSetError(String error) { }
        @Override public void onRequestCachedTestSetComplete() { }
        @Override public void onRequestTestSetStart() { }
        @Override public void onRequestTestSetError(String error) { done.complete(error); }
        @Override public void onRequestTestSetComplete() { done.complete("ok"); }
        @Override public void onTestSetServerStateChange(int newState) { }
    }
}
