/*
 * Shows BonusRewardDialogImpl over a PaintingTaskListActivity while a local HTTP server under
 * "/api/" answers with one queued page of tasks, then polls until the dialog's work shows up. From
 * a page of four ids, only b1 is expected in prefBonusTaskIdSet. An empty page is expected to
 * dismiss the dialog and store nothing.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.data.LocalApiServer;

import java.util.HashSet;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bonus picture offers a module's tasks in page order, each once; with none to offer it closes. */
@RunWith(RobolectricTestRunner.class)
public class BonusRewardDialogTest {
    /**
     * Each test queues exactly one MockResponse on this server before showing the dialog.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/api/");

    /**
     * JUnit builds a new test instance for each test, so every test gets a freshly set-up host
     * activity.
     */
    private final FragmentActivity host = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();

    private BonusRewardDialogImpl show(String key) {
        BonusRewardDialogImpl dialog = BonusRewardDialogImpl.newInstance(key);
        dialog.show(host.getSupportFragmentManager(), "bonus");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Polls every 20 ms and runs the main looper on each pass, so results posted back from the
     * network thread get delivered. Fails after ten seconds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theFirstOffersFollowThePageOrderAndAreRemembered() throws Exception {
        // Clears the set first, so a size of 1 afterwards shows only one of the four ids was
        // taken.
        PrefsHelper.putStringSet("prefBonusTaskIdSet", new HashSet<>());
        api.server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":["
                + "{\"id\":\"b1\"},{\"id\":\"b2\"},{\"id\":\"b3\"},{\"id\":\"b4\"}]}}"));
        show("bonus1");
        await(() -> PrefsHelper.getStringSet("prefBonusTaskIdSet").contains("b1"));
        assertEquals(1, PrefsHelper.getStringSet("prefBonusTaskIdSet").size());
    }

    @Test
    public void anEmptyPageClosesTheDialog() throws Exception {
        api.server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[]}}"));
        BonusRewardDialogImpl dialog = show("bonus2");
        // Waits until the dialog has removed itself from the host.
        await(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
        assertTrue(PrefsHelper.getStringSet("prefBonusTaskIdSet").isEmpty());
    }
}
