/*
 * Checks that the running application is the app's class and that its static context points to it.
 * It also checks that the launcher intent names the splash screen, and that following the
 * activities started from there ends on the task-list screen showing "My Works".
 */
package com.norsalix.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherLeadsToTheMainScreen() throws Exception {
        assertTrue(AppDriver.app() instanceof PaintingApplication);
        assertSame(AppDriver.app(), PaintingApplication.appContext);
        assertEquals(SplashActivity.class.getName(), AppDriver.launcherIntent().getComponent().getClassName());

        // The splash finishes itself, so start returns the next activity in the chain instead.
        Activity shown = AppDriver.start(AppDriver.launcherIntent());
        assertTrue(shown instanceof PaintingTaskListActivity);
        assertTrue(AppDriver.visibleTexts(shown).contains("My Works"));
    }
}
