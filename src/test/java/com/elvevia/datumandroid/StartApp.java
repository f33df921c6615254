package com.elvevia.datumandroid;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric as Android would. Robolectric creates the manifest's Application; this host
 * then launches the launcher activity, creates the activities and services that the app starts, delivers the given
 * steps, and at the end prints the visible texts of the top activity and of its dialogs and saves a PNG of it.
 * It is the host's part only: it sets no app state.
 *
 * Not a test (surefire does not pick it up by itself); run it with
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.steps="wait:5|click:History|wait:2"
 * Steps, separated by '|': wait:SECONDS, click:ID_NAME_OR_TEXT, activity:CLASS;key=value..., service:CLASS;key=value...,
 * broadcast:ACTION;key=value..., push:FILE;PATH (copies FILE to PATH in shared storage, as adb push to /sdcard/PATH).
 * -Dstart.png=FILE (default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-hdpi")
public class StartApp {
    /**
     * Activities are kept in start order; the last one is the top.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final Map<Activity, ActivityController<Activity>> controllers = new HashMap<>();
    /**
     * Activities that were paused and stopped because a newer one covered them. They are
     * restarted, not resumed, when uncovered.
     */
    private final Set<Activity> stopped = new HashSet<>();
    /**
     * One controller per service class, so a second start reuses the existing instance.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a device has shared storage; Robolectric has none until it is given one
        ShadowEnvironment.addExternalDir(new File(app.getCacheDir(), "sdcard").getPath());
        // where a device installs the app's native libraries (the programs it runs, libcurl.so among them)
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");
        // a device's Wi-Fi hands out a DhcpInfo (zeros without a lease) and a scan result list; Robolectric's give null
        shadowOf(app.getSystemService(WifiManager.class)).setDhcpInfo(new DhcpInfo());
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(new ArrayList<>());
        // a device's active network has DNS servers; Robolectric's has no link properties: here, this machine's
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        for (String line : Files.readAllLines(Paths.get("/etc/resolv.conf"))) {
            if (line.startsWith("nameserver ")) {
                // 11 is the length of "nameserver "; the rest of the line is the server's address.
                link.addDnsServer(InetAddress.getByName(line.substring(11).trim()));
            }
        }
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);
        startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String steps = System.getProperty("start.steps", "wait:5");
        for (String step : steps.split("\\|")) {
            step(step.trim());
        }
        print();
        savePng(System.getProperty("start.png", "target/start.png"));
    }

    /** Delivers one step, then lets the app run on as Android would. */
    void step(String step) throws Exception {
        // A step without ':' is all kind with an empty arg. "wait" alone therefore fails in
        // parseDouble.
        int colon = step.indexOf(':');
        String kind = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (kind) {
            case "wait":
                // Returns early, so a wait is not followed by the extra 0.5 s that the other steps
                // get.
                runFor(Double.parseDouble(arg));
                return;
            case "click":
                click(arg);
                break;
            case "activity":
                startActivity(intent(arg, true));
                break;
            case "service":
                startService(intent(arg, true));
                break;
            case "broadcast":
                app.sendBroadcast(intent(arg, false));
                break;
            case "push":
                // The arg must be FILE;PATH. Without the ';' part, index 1 is out of bounds.
                File to = new File(Environment.getExternalStorageDirectory(), arg.split(";")[1]);
                to.getParentFile().mkdirs();
                Files.copy(Paths.get(arg.split(";")[0]), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("[host] push " + to);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        runFor(0.5);
    }

    /** CLASS-or-ACTION;key=value;key=value */
    Intent intent(String spec, boolean component) throws ClassNotFoundException {
        String[] parts = spec.split(";");
        // Component steps need a loadable class name. A broadcast uses the first part as its
        // action only.
        Intent intent = component ? new Intent(app, Class.forName(parts[0])) : new Intent(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            // Only the first '=' splits, so a value may itself contain '='. A part with no '='
            // throws. Every extra is a String.
            intent.putExtra(parts[i].substring(0, eq), parts[i].substring(eq + 1));
        }
        return intent;
    }

    /** Runs the main looper and the app's own threads for the given time, creating what the app starts. */
    void runFor(double seconds) throws Exception {
        // Rounds of 100 ms, at least one: 0.5 s gives 5 rounds, and 0.04 s rounds to 0 but still
        // runs once. The real sleep lets the app's threads move; idleFor advances the main
        // looper's clock.
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            followStarts();
            if (!activities.isEmpty()) {
                render(); // the display draws a frame, which moves scrolls and animations on
            }
        }
    }

    void followStarts() throws Exception {
        // Starts are drained until none are left, because starting one may start another.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            startActivity(started);
        }
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            startService(started);
        }
        // Finished activities are collected first and removed afterwards, so the list is not
        // changed while it is being iterated.
        List<Activity> finished = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity.isFinishing()) {
                finished.add(activity);
            }
        }
        activities.removeAll(finished);
        // as the device's system does after finish(): the finished screen is paused, the one it uncovers comes back
        // to the front (onRestart, onStart, onResume), then the finished one is stopped and destroyed
        for (Activity activity : finished) {
            // An activity that was already stopped has already been paused, so pausing it again is
            // skipped.
            if (!stopped.contains(activity)) {
                controllers.get(activity).pause();
            }
        }
        // stopped.remove is true only if the uncovered top had been stopped. Only then is it
        // restarted and resumed.
        if (!activities.isEmpty() && stopped.remove(top())) {
            controllers.get(top()).restart().resume();
        }
        for (Activity activity : finished) {
            ActivityController<Activity> controller = controllers.remove(activity);
            // Removing it from stopped also keeps the set from holding destroyed activities.
            if (!stopped.remove(activity)) {
                controller.stop();
            }
            controller.destroy();
        }
    }

    Class<?> componentClass(Intent intent, boolean activity) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        // An implicit intent takes the first match from the package manager. With no match, null
        // is returned and the caller skips the start.
        if (component == null) {
            List<ResolveInfo> found = activity
                    ? app.getPackageManager().queryIntentActivities(intent, 0)
                    : app.getPackageManager().queryIntentServices(intent, 0);
            if (found.isEmpty()) {
                return null;
            }
            ResolveInfo info = found.get(0);
            return Class.forName(activity ? info.activityInfo.name : info.serviceInfo.name);
        }
        return Class.forName(component.getClassName());
    }

    @SuppressWarnings("unchecked")
    void startActivity(Intent intent) throws Exception {
        Class<?> type = componentClass(intent, true);
        if (type == null || !Activity.class.isAssignableFrom(type)) {
            System.out.println("[host] no activity for " + intent);
            return;
        }
        System.out.println("[host] start activity " + type.getName());
        // A finishing top is left alone here; followStarts pauses and destroys it.
        if (!activities.isEmpty() && !top().isFinishing()) {
            controllers.get(top()).pause().stop(); // covered by the new screen, as on a device
            stopped.add(top());
        }
        // setup() runs create, start, post-create, resume and makes the activity visible.
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) type, intent).setup();
        controllers.put(controller.get(), controller);
        activities.add(controller.get());
    }

    @SuppressWarnings("unchecked")
    void startService(Intent intent) throws Exception {
        Class<?> type = componentClass(intent, false);
        if (type == null || !Service.class.isAssignableFrom(type)) {
            System.out.println("[host] no service for " + intent);
            return;
        }
        // one instance a class, as Android keeps it; bound services (BIND_AUTO_CREATE) are listed here too
        ServiceController<? extends Service> service = services.get(type);
        if (service == null) {
            System.out.println("[host] create service " + type.getName());
            service = Robolectric.buildService((Class<Service>) type, intent).create();
            services.put(type, service);
        }
        service.withIntent(intent).startCommand(0, services.size());
    }

    Activity top() {
        return activities.get(activities.size() - 1);
    }

    List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(top().getWindow().getDecorView());
        // Every dialog still showing is added after the top's decor view, so a click looks in the
        // activity before its dialogs.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    void click(String target) {
        // getIdentifier returns 0 for a name that is not an id, which falls back to exact text
        // matching.
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        View found = null;
        for (View root : roots()) {
            found = id != 0 && root.findViewById(id) != null ? root.findViewById(id) : findText(root, target);
            if (found != null) {
                break;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("no view " + target);
        }
        View clickable = found;
        // A tap on a non-clickable view goes to its nearest clickable ancestor. With none, the
        // outermost view gets the click.
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        System.out.println("[host] click " + target);
        clickable.performClick();
    }

    View findText(View view, String text) {
        // Only views that are shown and have a non-empty visible rect match, so hidden or
        // scrolled-off text is never clicked.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void print() {
        System.out.println("[screen] " + top().getClass().getName());
        for (View root : roots()) {
            printTexts(root);
        }
    }

    void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("[text] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    Bitmap render() {
        View root = top().getWindow().getDecorView();
        // At least 1x1, because Bitmap.createBitmap rejects zero sizes before the decor view is
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        for (View view : roots()) {
            // Dialog decors are drawn over the activity at the bitmap's origin.
            view.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    void savePng(String file) throws Exception {
        Bitmap bitmap = render();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] saved " + file);
    }
}
