/*
 * Robolectric checks the settings screen row by row: the six preference switches in three layouts,
 * clear cache, the about and version rows, the skin and highlight pickers, the store, widget and
 * coupon rows, and log out. Layout and source choices live as names in AppFeatureFlags' static ON
 * set, which is reached by reflection. setFlag swaps the name this class added and records it in
 * flagsSet, and tearDown removes those names and resets the two AdConfig2 switches so later tests
 * start clean. setFlag is called before start, so each new screen is built under the chosen flag.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.CloudSaveManager;
import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.SyncState;
import com.ixvonix.lib.SyncStateHolder;
import com.norsalix.art.AppDriver;
import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's rows, opened by its intent: switches, clear cache, about-us rows and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * ON is static, so any name added here would stay visible to every later test unless tearDown
     * removes it.
     */
    private final List<String> flagsSet = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        flags().removeAll(flagsSet);
        AdConfig2.doubleHints = false;
        AdConfig2.enableTreasureChest = false;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> flags() throws ReflectiveOperationException {
        // ON is a private static field, so it is opened with setAccessible and read with a null
        // receiver.
        Field on = AppFeatureFlags.class.getDeclaredField("ON");
        on.setAccessible(true);
        return (Set<String>) on.get(null);
    }

    private void setFlag(String name) throws ReflectiveOperationException {
        // Dropping the previous name first means at most one name from this class is set at a
        // time; null leaves none, which gives the default layout.
        flags().removeAll(flagsSet);
        if (name != null) {
            flags().add(name);
            flagsSet.add(name);
        }
    }

    private static SettingsActivity start() throws Exception {
        return (SettingsActivity) AppDriver.start(new Intent(AppDriver.app(), SettingsActivity.class));
    }

    /**
     * The order matches KEYS index by index, so switches[i] stores under KEYS[i].
     */
    private static SwitchCompat[] switches(SettingsActivity s) {
        return new SwitchCompat[] {s.musicSwitch, s.vibrationSwitch, s.autoChangeColorSwitch, s.doubleHintsSwitch,
                s.starsSwitch, s.showCompleteSwitch};
    }

    private static final String[] KEYS = {"prefPlayMusic", "prefFinishedVibration", "prefAutoChangeColor",
            "prefShowDoubleHints", "prefShowStarsAnimation", "prefShowCompleteInLibrary"};

    @Test
    public void everySwitchStoresItsPrefAndTheNextScreenReadsItBackInAllThreeLayouts() throws Exception {
        // Both AdConfig2 switches are turned on for every layout, and the double-hints switch must
        // then be visible; tearDown puts both back to false.
        AdConfig2.doubleHints = true;
        AdConfig2.enableTreasureChest = true;
        for (String style : new String[] {null, "isGroupedStyle", "isColorizeStyle"}) {
            setFlag(style);
            SettingsActivity screen = start();
            SwitchCompat[] switches = switches(screen);
            for (int i = 0; i < switches.length; i++) {
                boolean was = switches[i].isChecked();
                switches[i].performClick();
                // The default passed to the read is the old state, so a click that stored nothing
                // leaves the old value and fails; the message names the layout and key.
                assertEquals(style + " " + KEYS[i], !was, PrefsHelper.getBoolean(screen, KEYS[i], was));
            }
            assertEquals(View.VISIBLE, screen.doubleHintsSwitch.getVisibility());
            // the orientation row stays hidden whatever the flags say; it stores nothing
            assertEquals(View.GONE, screen.orientationSwitch.getVisibility());
            // A second screen reads the stored prefs, so its switches must match the states the
            // first screen left.
            SwitchCompat[] again = switches(start());
            for (int i = 0; i < again.length; i++) {
                assertEquals(style + " " + KEYS[i], switches[i].isChecked(), again[i].isChecked());
            }
        }
    }

    @Test
    public void clearCacheDeletesZipsAndFinishedBooksOutputsThenToastsTheFreedSize() throws Exception {
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        // Room rejects database calls on the main thread unless allowed, so the rows are written
        // on a separate thread that is joined before the screen starts.
        Thread save = new Thread(() -> {
            AppDatabase.Companion.getInstance().clearAllTables();
            // done1 is finished and open1 is still in progress, which decides which of their files
            // clear cache may delete.
            DatabaseHolder.saveExecuteState(new ExecuteState("done1", ExecuteStatus.Done.name(), 5L, "1", 1));
            DatabaseHolder.saveExecuteState(new ExecuteState("open1", ExecuteStatus.Processing.name(), 6L, "", 9));
        });
        save.start();
        save.join();
        // finished books come from the database (grouped style) or from the local execute states
        for (String source : new String[] {"isGroupedStyle", "useLocalExecuteStates"}) {
            // Both sources of finished books are tried in turn: the grouped-style flag and the
            // local execute states flag.
            setFlag(source);
            SettingsActivity screen = start();
            File content = new File(screen.getFilesDir(), "content");
            File[] files = {new File(content, "done1/preview"), new File(content, "done1/executed"),
                    new File(content, "done1/content.zip"), new File(content, "open1/content.zip"),
                    new File(content, "open1/preview")};
            for (File f : files) {
                f.getParentFile().mkdirs();
                // Each file holds 2048 bytes, so the four that should go free 8192 bytes, which is
                // the 8 in the expected toast when divided by 1024.
                Files.write(f.toPath(), new byte[2048]);
            }
            // Resetting the toasts lets the loop below wait for this round's toast and not one
            // left over from the last source.
            ShadowToast.reset();
            screen.clearCacheButton.performClick();
            // Clearing finishes off the main thread, so the loop polls up to 500 times at 20 ms,
            // idling the looper each time, until a toast appears.
            for (int i = 0; i < 500 && ShadowToast.shownToastCount() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The first four are done1's preview, executed output and zip plus open1's zip;
            // open1's preview must survive because that book is unfinished.
            for (int i = 0; i < 4; i++) {
                assertFalse(source + " " + files[i], files[i].exists());
            }
            assertTrue(files[4].exists());
            // The toast reports the freed size, 8192 bytes divided by 1024, which gives 8.
            assertEquals(screen.getString(R.string.settings_clear_cache_message, 8), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aboutRowsOpenTheirPagesAndTheVersionShowsTheAppsVersion() throws Exception {
        SettingsActivity screen = start();
        String version = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionName;
        assertEquals(screen.getString(R.string.version_n, version), screen.versionLabel.getText().toString());
        screen.versionLabel.performClick();
        // Tapping the version row toasts the same text the label shows.
        assertEquals(screen.versionLabel.getText().toString(), ShadowToast.getTextOfLatestToast());

        View[] rows = {screen.rateUsButton, screen.privacyPolicyButton, screen.termsButton};
        // Each page row should open ACTION_VIEW on its address: the store listing for this
        // package, then the privacy and terms strings.
        String[] pages = {"market://details?id=" + screen.getPackageName(),
                screen.getString(R.string.settings_privacy_url), screen.getString(R.string.settings_terms_url)};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            Intent page = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
        screen.contactUsButton.performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());

        // no app can show a page here: each page row says so
        shadowOf(AppDriver.app()).checkActivities(true);
        for (View row : rows) {
            ShadowToast.reset();
            row.performClick();
            assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
            assertEquals(screen.getString(R.string.toast_message_no_browser), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void pickerRowsStepThroughTheirStoredChoicesAfterAnUnknownOneIsReset() throws Exception {
        // 7 is not a known skin and 2 not a known pattern; the screen rewrites them on start to 0
        // and 3.
        PrefsHelper.putInt(7, "prefSkin", AppDriver.app());
        PrefsHelper.putInt(2, "prefHighlightAreaPattern", AppDriver.app());
        SettingsActivity screen = start();
        assertEquals(0, PrefsHelper.getInt(-1, "prefSkin", screen));
        assertEquals(3, PrefsHelper.getInt(-1, "prefHighlightAreaPattern", screen));
        // Two taps step the skin from 0 to 1 and back to 0, each with its own thumbnail.
        int[] skins = {1, 0};
        int[] skinArt = {R.drawable.img_settings_skin_halloween, R.drawable.img_settings_skin_default};
        for (int i = 0; i < skins.length; i++) {
            screen.skinLabel.performClick();
            assertEquals(skins[i], PrefsHelper.getInt(-1, "prefSkin", screen));
            assertEquals(skinArt[i], shadowOf(screen.skinThumb.getDrawable()).getCreatedFromResId());
        }
        // Three taps cycle the pattern 3 to 4 to 1 and back to 3, each with its own thumbnail.
        int[] patterns = {4, 1, 3};
        int[] patternArt = {R.drawable.icon_settings_highlight_area_grid_pink, R.drawable.icon_settings_highlight_area_gray,
                R.drawable.icon_settings_highlight_area_grid_blue};
        for (int i = 0; i < patterns.length; i++) {
            screen.highlightAreasLabel.performClick();
            assertEquals(patterns[i], PrefsHelper.getInt(-1, "prefHighlightAreaPattern", screen));
            assertEquals(patternArt[i], shadowOf(screen.highlightAreasThumb.getDrawable()).getCreatedFromResId());
        }
        // When the pref is unset, the effect starts from AdConfig2.paintAnimEffect.
        boolean effect = PrefsHelper.getBoolean(screen, "prefAnimEffectThumbnail", AdConfig2.paintAnimEffect);
        screen.effectLabel.performClick();
        assertEquals(!effect, PrefsHelper.getBoolean(screen, "prefAnimEffectThumbnail", effect));
    }

    @Test
    public void storeWidgetAndCouponRowsShowByTheirRulesAndOpenTheirScreens() throws Exception {
        setFlag("isWidgetEnabled");
        // Adding a coupon to the shared list makes the remaining-coupons row show.
        VipCouponList.Companion.getVipCouponList().add(new VipCoupon(0, 1000L));
        // The flag is static, so it is cleared before start to keep other tests' event stores from
        // changing where remove ads leads.
        BasePromotionStoreActivity.eventStoreActive = false;
        SettingsActivity screen = start();
        for (View row : new View[] {screen.removeAdsLabel, screen.widgetLabel, screen.widgetTips, screen.remainCouponsLabel}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        screen.removeAdsLabel.performClick();
        assertEquals(ChristmasPromotionActivity.class.getName(),
                shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
        // the widget page, once opened, marks itself seen and the settings tips go
        screen.widgetLabel.performClick();
        // Starting the widget screen marks the widget as seen, which the settings screen reflects
        // by hiding its tips.
        assertTrue(AppDriver.start(shadowOf(AppDriver.app()).getNextStartedActivity()) instanceof AddWidgetActivity);
        assertEquals(View.GONE, screen.widgetTips.getVisibility());
        screen.remainCouponsLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("VipCouponDialog"));
        // The back row finishes the settings screen.
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logOutCancelKeepsTheSyncStateAndConfirmSignsOutToNone() throws Exception {
        CloudSaveManager.setLastSyncState(AppDriver.app(), "SYNCED");
        SettingsActivity screen = start();
        // nobody is signed in to the saved games here, so the row is hidden
        assertEquals(View.GONE, screen.logOutButton.getVisibility());
        // Cancel closes the dialog without posting any sync state and leaves the stored SYNCED
        // value.
        assertEquals(List.of(), answerLogOut(screen, R.id.tv_cancel));
        assertEquals("SYNCED", PrefsHelper.getString(screen, "prefLastSyncState"));
        // confirm shows LOGGING_OUT, then signing out and the dialog's ResetCallback each put it back to NONE
        assertEquals(List.of("LOGGING_OUT", "NONE", "NONE"), answerLogOut(screen, R.id.tv_confirm));
        assertEquals("NONE", PrefsHelper.getString(screen, "prefLastSyncState"));
    }

    /** Opens the log-out dialog from its row, clicks the button and returns the sync states shown meanwhile. */
    private static List<String> answerLogOut(SettingsActivity screen, int button) {
        // The row is hidden, but performClick still runs its listener, so the dialog can be opened
        // anyway.
        screen.logOutButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = screen.getSupportFragmentManager();
        View dialog = fragments.findFragmentByTag("LogoutDialog").requireView();
        List<String> shown = new ArrayList<>();
        SyncStateHolder holder = (SyncStateHolder) CloudSaveManager.syncStateHolder.getValue();
        Observer<SyncState> observer = state -> shown.add(state.state);
        holder.syncState.observeForever(observer);
        // LiveData sends its current value to a newly added observer, so clearing the list here
        // keeps only the states caused by the click.
        shown.clear();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The observer is removed so later clicks do not append to a list that is no longer read.
        holder.syncState.removeObserver(observer);
        // Both buttons must dismiss the dialog.
        assertNull(fragments.findFragmentByTag("LogoutDialog"));
        return shown;
    }
}
