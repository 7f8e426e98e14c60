package com.norsalix.art;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import contentserver.ContentServer;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app by hand (see README): starts the launcher, or the activity named by -Drun.activity
 * with -Drun.extras (key=value,…; i:/l:/b: before a key for int, long, boolean), clicks the views
 * named by -Drun.click (id names, comma-separated), prints the shown screen's texts and saves a PNG.
 * Without -Dpainting.api.url the app's requests go to the content server stand-in, serving -Drun.data.
 * After the start and after each click the app's work gets -Drun.wait milliseconds to land.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenRun {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("painting.api.url", "").isEmpty()) {
            ContentServer server = new ContentServer(new File(System.getProperty("run.data")));
            System.setProperty("painting.api.url", server.baseUrl());
            System.out.println("Content server: " + server.baseUrl() + " serving " + System.getProperty("run.data"));
        }
        Result result = JUnitCore.runClasses(ScreenRun.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Runs the main looper in short steps while real time passes, so that the app's requests and
     * posted work land (animation frames wait for the clock, so a repeating one can't hold the run),
     * then follows the app activities started meanwhile; one that closed itself gives way to the last
     * one still open.
     */
    private static Activity settle(Activity shown) throws Exception {
        long wait = Long.parseLong(System.getProperty("run.wait", "3000"));
        for (int i = 0; i < 10; i++) {
            for (long end = System.currentTimeMillis() + wait; System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            if (!AppDriver.isAppActivity(next)) {
                for (int k = opened.size() - 1; shown.isFinishing() && k >= 0; k--) {
                    shown = opened.get(k);
                }
                return shown;
            }
            shown = AppDriver.start(next);
        }
        return shown;
    }

    /** The app's activities in the order they were made. */
    private static final List<Activity> opened = new ArrayList<>();

    private static final class Opened implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle state) { opened.add(activity); }
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityPaused(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        public void onActivityDestroyed(Activity activity) { }
    }

    @Test
    public void run() throws Exception {
        ShadowChoreographer.setPaused(true);
        AppDriver.app().registerActivityLifecycleCallbacks(new Opened());
        String name = System.getProperty("run.activity", "");
        Intent intent = AppDriver.launcherIntent();
        if (!name.isEmpty()) {
            intent = new Intent().setComponent(new ComponentName(AppDriver.app(), name));
        }
        for (String pair : System.getProperty("run.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (key.startsWith("i:")) {
                intent.putExtra(key.substring(2), Integer.parseInt(value));
            } else if (key.startsWith("l:")) {
                intent.putExtra(key.substring(2), Long.parseLong(value));
            } else if (key.startsWith("b:")) {
                intent.putExtra(key.substring(2), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        Activity shown = settle(AppDriver.start(intent));
        for (String id : System.getProperty("run.click", "").split(",")) {
            if (!id.isEmpty()) {
                shown = settle(AppDriver.click(shown, id));
            }
        }
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : AppDriver.visibleTexts(shown)) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("run.png", "target/screen.png"));
        AppDriver.savePng(shown, png);
        System.out.println("Saved " + png.getPath());
    }
}
