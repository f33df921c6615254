package com.selvara.polqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;


import com.elvevia.datumandroid.DatumAndroidApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephony;

import static org.robolectric.Shadows.shadowOf;

/**
 * The service takes its command through intent extras, reads request-<id>.json from requestDir
 * when there is request data, and writes response-<id>.json there.
 */
@RunWith(RobolectricTestRunner.class)
public class RennorioPolqaServiceTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * JUnit makes a new instance per test, so ids restart at 1, but each test also gets a fresh
     * folder.
     */
    private long nextId = 1;

    @Before
    public void setUp() {
        // what the device owner grants the app: storage, storage manager, default SMS app
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage
    }

    @Test
    public void eachCommandAnswersInItsResponseFile() throws Exception {
        JsonObject version = run("service_version", null);
        assertTrue(version.get("success").getAsBoolean());
        assertEquals("1.0.0", version.get("serviceVersion").getAsString());

        JsonObject status = run("registration_status", "{}");
        assertFalse(status.get("success").getAsBoolean());
        assertTrue(status.get("msg").getAsString(), status.get("msg").getAsString().startsWith("Device not registered."));

        // the licence server refuses every device registration
        JsonObject register = run("register", "{\"username\":\"u\",\"password\":\"p\",\"host\":\"127.0.0.1:443\",\"pool\":\"pool\",\"licenseType\":3}");
        assertFalse(register.get("success").getAsBoolean());
        assertTrue(register.get("msg").getAsString(), register.get("msg").getAsString().startsWith("Polqa device registration failed."));
        // The response names the requested licenseType 3 as "Runtime License".
        assertEquals("Runtime License", register.get("requestedLicenseType").getAsString());

        // both recordings are read; without a licence the engine does not start
        File ref = wav("ref.wav", 440);
        // Two tones at different pitches, so the test file differs from the reference.
        File deg = wav("deg.wav", 445);
        JsonObject analyze = run("analyze", "{\"referenceFilename\":\"" + ref + "\",\"testFilename\":\"" + deg + "\",\"ituVersion\":3}");
        assertFalse(analyze.get("success").getAsBoolean());
        assertEquals("PolqaLibInit:Error initializing library", analyze.get("msg").getAsString());
        // On library init failure, resultCode repeats the init_result in the result object.
        assertEquals(analyze.get("resultCode").getAsInt(), analyze.getAsJsonObject("result").get("init_result").getAsInt());

        // An empty text file is not audio, so loading fails with 203 and names the reference file.
        File text = dir.newFile("ref.txt");
        JsonObject badAudio = run("analyze", "{\"referenceFilename\":\"" + text + "\",\"testFilename\":\"" + deg + "\",\"ituVersion\":3}");
        assertEquals(203, badAudio.get("resultCode").getAsInt());
        assertEquals("POLQA_LOAD_AUDIO_FAILED:Reference File", badAudio.get("msg").getAsString());
    }

    @Test
    public void refusesWhenNotTheDefaultSmsApp() throws Exception {
        // Any other package as default SMS app makes every command answer with the refusal.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.othersms");
        JsonObject response = run("service_version", null);
        assertFalse(response.get("success").getAsBoolean());
        assertEquals("Polqa request cannot be processed.  App must be the default SMS app", response.get("msg").getAsString());
    }

    // The system restarts the sticky service after its process died with a null intent.
    @Test
    public void restartWithoutIntentStopsTheService() {
        RennorioPolqaService service = Robolectric.buildService(RennorioPolqaService.class).create().get();
        // A null intent still returns START_STICKY, but the service stops itself instead of
        // waiting for a command.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    // Starts the service with the intent an outside caller sends and waits for its response file.
    private JsonObject run(String command, String request) throws Exception {
        // A distinct id per call keeps each request and response file apart.
        long id = nextId++;
        if (request != null) {
            // Written only with request data; hasRequestData tells the service whether to look for
            // it.
            Files.write(new File(dir.getRoot(), "request-" + id + ".json").toPath(), request.getBytes(StandardCharsets.UTF_8));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RennorioPolqaService.class)
                .putExtra("command", command)
                .putExtra("requestDir", dir.getRoot().getAbsolutePath())
                .putExtra("requestId", id)
                .putExtra("hasRequestData", request != null);
        Robolectric.buildService(RennorioPolqaService.class, intent).create().startCommand(0, (int) id);

        File response = new File(dir.getRoot(), "response-" + id + ".json");
        // Up to 50 × 100 ms = 5 s. A response still missing after that makes readAllBytes throw.
        for (int i = 0; i < 50 && !response.exists(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(100); // let the writer finish
        return JsonParser.parseString(new String(Files.readAllBytes(response.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // A 0.5 s, 8 kHz, 16 bit mono tone.
    private File wav(String name, int hz) throws Exception {
        // 4000 samples at 8000 Hz is 0.5 s.
        int n = 4000;
        // 44-byte WAV header plus 2 bytes per sample: 8044 bytes.
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8 (36 + 8000 = 8036). fmt: PCM (1), mono, 8000
        // Hz, 16000 bytes/s, 2-byte frames, 16 bits.
        b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * n);
        for (int i = 0; i < n; i++) {
            // Amplitude 8000 is about a quarter of the 16-bit full scale, so the samples never
            // clip.
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / 8000)));
        }
        File f = new File(dir.getRoot(), name);
        Files.write(f.toPath(), b.array());
        return f;
    }
}
