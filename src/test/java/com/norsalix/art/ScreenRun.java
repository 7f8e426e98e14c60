package com.norsalix.art;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app by hand (see README): starts the launcher, or the activity named by -Drun.activity
 * with -Drun.extras (key=value,…; i:/l:/b: before a key for int, long, boolean), clicks the views
 * named by -Drun.click (id names, comma-separated), prints the shown screen's texts and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenRun {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ScreenRun.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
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
        Activity shown = AppDriver.start(intent);
        for (String id : System.getProperty("run.click", "").split(",")) {
            if (!id.isEmpty()) {
                shown = AppDriver.click(shown, id);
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
