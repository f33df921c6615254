package com.elvevia.datumandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UmxRuntime;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatumAndroidApplicationTest {

    /** Start: the app binds the runner service, loads its settings and applies umetrix.ini. */
    @Test
    public void startBindsRunnerServiceAndAppliesIniSettings() throws Exception {
        // Robolectric has already created the manifest's Application and run its onCreate; that
        // instance must be the singleton.
        DatumAndroidApplication app = (DatumAndroidApplication) RuntimeEnvironment.getApplication();
        assertSame(app, DatumAndroidApplication.getInstance());
        assertEquals(FragmentCompatibleTaskRunnerService.class.getName(),
                DatumAndroidApplication.taskRunnerServiceIntent.getComponent().getClassName());
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(DataModel.appVersion, app.versionName);

        // The ini lives in the external files dir, and onCreate is run a second time so the file
        // is read.
        try (FileWriter ini = new FileWriter(new File(app.getExternalFilesDir(null), "umetrix.ini"))) {
            ini.write("# buffers\nTCP_SEND_BUFFER_SIZE=\"2MB\"\nUDP_RECV_BUFFER_SIZE=64kb\nforceHttpAccess=yes\n");
        }
        app.onCreate();

        // "2MB" (quoted) gives 2 * 1048576 and "64kb" gives 64 * 1024: units are binary, case does
        // not matter and quotes are dropped.
        assertEquals(2 * 1048576, Constants.INI_TCP_SEND_BUFFER_SIZE);
        assertEquals(64 * 1024, Constants.INI_UDP_RECV_BUFFER_NETWORK_SIZE);
        assertEquals(UmxRuntime.OPTION_FORCE_ALL_HTTP, UmxRuntime.httpAccessOption);
    }
}
