package com.jalririx.ftp_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.elvevia.datumandroid.testsupport.MtaExecutorRun;
import com.jalririx.ftp_test.sim.FTPSimConfig;
import com.jalririx.ftp_test.sim.FTPSimTaskConfig;
import com.jalririx.umx.task.MtaTestExecutor;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The FTP download and upload executors as the task runner creates and starts them, against a
 * local Apache FtpServer on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class FTPTestExecutorTest {

    /**
     * 256 KiB, that is 262144 bytes, serves as the requested size, the written size and the
     * expected count of transferred bytes.
     */
    private static final int FILE_SIZE = 256 * 1024;

    /**
     * TemporaryFolder makes a new directory for each test and deletes it afterwards, so files from
     * one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FtpServer server;
    private int port;
    private File home;

    @Before
    public void startServer() throws Exception {
        home = folder.newFolder("ftp");
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        // Port 0 lets the operating system pick a free port. The real port is read back once the
        // server has started.
        listenerFactory.setPort(0);
        serverFactory.addListener("default", listenerFactory.createListener());
        BaseUser user = new BaseUser();
        user.setName("tester");
        user.setPassword("secret");
        user.setHomeDirectory(home.getAbsolutePath());
        // Write permission lets the upload test store its file in the user's home.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        serverFactory.getUserManager().save(user);
        server = serverFactory.createServer();
        server.start();
        // The listener has a real port only after start() has bound it, so this read must come
        // after the start.
        port = serverFactory.getListener("default").getPort();
    }

    @After
    public void stopServer() {
        // Stopping the server frees its port and its hold on the temporary folder before the next
        // test.
        server.stop();
    }

    private void run(MtaTestExecutor executor, String type, String remotePath) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle params = new Bundle();
        params.putString("type", type);
        params.putString("taskId", "1");
        params.putString("_initiator_", "UDS");
        params.putString("remotepath", remotePath);
        params.putString("ipVersion", "IPv4");
        params.putString("user", "tester");
        params.putString("password", "secret");
        params.putString("bytes", String.valueOf(FILE_SIZE));
        params.putString("timeout", "20000");
        executor.setupConfigurations(params);
        InetAddress address = InetAddress.getByName("127.0.0.1");
        executor.setMediaServer("127.0.0.1", address.getHostAddress(), address, null, true);

        MtaExecutorRun.startAndAwaitCompletion(context, executor, 40_000);
    }

    @Test
    public void downloadsTheFile() throws Exception {
        byte[] content = new byte[FILE_SIZE];
        // The seed 1 makes the content the same on every run.
        new Random(1).nextBytes(content);
        new File(home, "data").mkdirs();
        Files.write(new File(home, "data/file.bin").toPath(), content);

        FTPDownloadTestExecutor executor = new FTPDownloadTestExecutor(RuntimeEnvironment.getApplication(), 0);
        run(executor, "FTP_DOWNLOAD", "ftp://127.0.0.1:" + port + "/data/file.bin");

        FTPTaskResult result = (FTPTaskResult) executor.getTaskResult();
        assertFalse(result.getAbortedReason(), result.isAborted());
        assertEquals(FILE_SIZE, result.getBytesTransferred());
    }

    @Test
    public void downloadOfAShorterFileFails() throws Exception {
        new File(home, "data").mkdirs();
        // The file holds 131072 bytes while the executor expects 262144. The task must abort for a
        // reason other than "Timed Out" and report exactly the 131072 bytes it got.
        Files.write(new File(home, "data/short.bin").toPath(), new byte[FILE_SIZE / 2]);

        FTPDownloadTestExecutor executor = new FTPDownloadTestExecutor(RuntimeEnvironment.getApplication(), 0);
        run(executor, "FTP_DOWNLOAD", "ftp://127.0.0.1:" + port + "/data/short.bin");

        FTPTaskResult result = (FTPTaskResult) executor.getTaskResult();
        assertTrue("not aborted", result.isAborted());
        assertFalse(result.getAbortedMessage(), "Timed Out".equals(result.getAbortedMessage()));
        assertEquals(FILE_SIZE / 2, result.getBytesTransferred());
    }

    @Test
    public void uploadsTheBytes() throws Exception {
        new File(home, "up").mkdirs();

        FTPUploadTestExecutor executor = new FTPUploadTestExecutor(RuntimeEnvironment.getApplication(), 0);
        run(executor, "FTP_UPLOAD", "ftp://127.0.0.1:" + port + "/up/file.bin");

        FTPTaskResult result = (FTPTaskResult) executor.getTaskResult();
        assertFalse(result.getAbortedReason(), result.isAborted());
        // Exactly one file may appear under up, and its length must equal the full 262144 bytes
        // that were sent.
        File[] stored = new File(home, "up").listFiles();
        assertEquals(Arrays.toString(stored), 1, stored.length);
        assertEquals(FILE_SIZE, stored[0].length());
        assertEquals(FILE_SIZE, result.getBytesTransferred());
    }

    @Test
    public void simConfigKeepsTheTargetForBothDirections() {
        // 1000 appears only once among these positional arguments, and both direction configs must
        // end up with it as their target.
        FTPSimConfig simConfig = new FTPSimConfig(false, 0, 20000, 0, 0, "sim", "FTP_SIM_DU", 1000, "IPv4",
                "127.0.0.1", "/up/file.bin", "/data/file.bin", 5000, 5000, 5000, "tester", "secret",
                FILE_SIZE, FILE_SIZE, false, false);
        FTPSimTaskConfig config = new FTPSimTaskConfig();
        config.importFrom(simConfig);

        assertEquals(1000, config.getDownloadConfig().getTarget());
        assertEquals(1000, config.getUploadConfig().getTarget());
    }

    @Test
    public void ftpConfigKeepsTheTarget() {
        FTPConfig ftpConfig = new FTPConfig(false, 0, 20000, 0, 0, "ftp", "FTP_DOWNLOAD", 1000, "IPv4",
                "/data/file.bin", 5000, 5000, 5000, "tester", "secret", false, FILE_SIZE, false, false);
        FTPDownloadTestExecutor executor = new FTPDownloadTestExecutor(RuntimeEnvironment.getApplication(), 0);
        // doTest is called directly, without the run helper or a completion wait, and only the
        // target carried into the result is checked.
        executor.doTest(ftpConfig);

        assertEquals(1000, executor.getTaskResult().getTarget());
    }
}
