/*
 * Lists the XML files in the layout source folder and maps each file name to its layout resource
 * id. Each layout is inflated with an inflater themed with AppTheme, and a message is collected
 * for every one that is missing or fails. A single assertion at the end then reports all failures
 * together instead of stopping at the first.
 */
package com.norsalix.art;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates with the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // The path is relative to the working directory, so the test has to run from the module
        // folder. dir.list returns null when the folder is absent, which the next line reports.
        File dir = new File("src/main/res/layout");
        String[] files = dir.list((d, name) -> name.endsWith(".xml"));
        assertNotNull("no layout folder at " + dir.getAbsolutePath(), files);
        // Sorted so the failure report lists layouts in a stable order.
        Arrays.sort(files);
        assertTrue("no layouts found", files.length > 0);

        Context app = AppDriver.app();
        // Layouts that use theme attributes only resolve them through this themed context, not the
        // bare application.
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = file.substring(0, file.length() - ".xml".length());
            int id = app.getResources().getIdentifier(name, "layout", app.getPackageName());
            // getIdentifier returns 0 when no packaged layout has this name.
            if (id == 0) {
                failures.add(name + ": no such layout resource");
                continue;
            }
            try {
                // A <merge> layout needs a parent to attach to; any other is inflated on its own.
                boolean merge = new String(Files.readAllBytes(new File(dir, file).toPath()), StandardCharsets.UTF_8)
                        .contains("<merge");
                FrameLayout parent = new FrameLayout(themed);
                View view = merge ? inflater.inflate(id, parent, true) : inflater.inflate(id, parent, false);
                // For a merge layout the returned view is the parent itself, so success means at
                // least one child was attached to it.
                if (view == null || (merge && parent.getChildCount() == 0)) {
                    failures.add(name + ": inflated nothing");
                }
            } catch (RuntimeException | LinkageError e) {
                Throwable cause = e;
                // Walks to the innermost cause; the self-reference check stops the loop on a
                // throwable that names itself as its cause.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                // LinkageError is caught too, so a class that fails to load is reported like any
                // other failure; the root cause is added only when it differs from the caught
                // error.
                failures.add(name + ": " + e + (cause != e ? " (cause: " + cause + ")" : ""));
            }
        }
        assertTrue(failures.size() + " of " + files.length + " layouts do not inflate:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
