package com.norsalix.art;

import static com.norsalix.art.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvonix.lib.TaskUnlockRecorder;
import com.ixvonix.lib.UnlockAdCallback;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** Work the app runs off the main thread, started where the app starts it, and what it leaves behind. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @After
    public void forgetUnlocks() {
        TaskUnlockRecorder.unlockTasks.setValue(null);
    }

    @Test
    public void theConstellationsDownloadSavesTheBannerAsAPicture() throws Exception {
        ShadowContentResolver resolver = shadowOf(host.getContentResolver());
        // the gallery entry's file (on Java 17 Robolectric cannot close a real descriptor for it)
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), picture);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ConstellationsFragment.Companion.downloadBanner(host, cont));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, resolver.getInsertStatements().size());
        ShadowContentResolver.InsertStatement saved = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("12 Constellations Gacha", saved.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // the banner's pixels were written, and the entry was not taken out again as failed
        assertTrue(picture.size() > 0);
        assertTrue(resolver.getDeleteStatements().isEmpty());
        assertEquals(host.getString(R.string.toast_message_download_complete), ShadowToast.getTextOfLatestToast());

        // a gallery that takes no picture is reported as a failed save
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ConstellationsFragment.Companion.downloadBanner(host, cont));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.toast_message_download_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRewardedRacingAdRecordsTheUnlockAndOpensTheTask() throws Exception {
        FuriousRacingEventFragment fragment = FuriousRacingEventFragment.newInstance("racing");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PaintingTaskBrief brief = new PaintingTaskBrief("race_ad");
        brief.diamondPrice = 20;
        assertTrue(FuriousRacingEventFragment.isLocked(brief));

        // the ad layer reports the reward, then the close, to the callback the fragment's ad shows with
        UnlockAdCallback ad = new UnlockAdCallback(fragment, brief);
        ad.onRewarded(1, "unlock");
        ad.onClosed();

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("race_ad", opened.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        await(() -> !FuriousRacingEventFragment.isLocked(brief));
        // a second close is no second reward
        ad.onClosed();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
