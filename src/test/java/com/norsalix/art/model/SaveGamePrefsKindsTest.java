/*
 * Checks the saved-game kinds built from preferences. Settings are captured as JSON and restored,
 * and kinds with no stored values give null. Won gifts are read from a string set, which grows
 * when a gift is unlocked.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefsHelper;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved-game kinds that are groups of preferences: written as JSON, restored to the preferences; won gifts. */
@RunWith(RobolectricTestRunner.class)
public class SaveGamePrefsKindsTest {

    @Test
    public void settingsSurviveTheirSavedJson() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.putBoolean(context, "prefPlayMusic", true);
        // This helper takes the value first, then the key and context.
        PrefsHelper.putInt(3, "prefHighlightAreaPattern", context);
        PrefsHelper.putString(context, "prefUuid", "not-a-setting");

        SaveGameSettingsData saved = SaveGameSettingsData.Companion.getLocalData(context);
        assertNotNull(saved);
        // prefUuid sits in the same preferences but is not a setting. The snapshot leaves it out,
        // so restore cannot bring it back.
        assertFalse(saved.values.containsKey("prefUuid"));
        SaveGameSettingsData read = new Gson().fromJson(saved.toString(), SaveGameSettingsData.class);

        // Clearing all preferences before restore means the restored values come only from the
        // JSON parsed by Gson.
        PrefsHelper.getPrefs(context).edit().clear().apply();
        read.restore(context);

        assertTrue(PrefsHelper.getBoolean(context, "prefPlayMusic", false));
        assertEquals(3, PrefsHelper.getInt(context, "prefHighlightAreaPattern"));
        assertFalse(PrefsHelper.contains(context, "prefUuid"));
    }

    @Test
    public void noStoredValuesMeansNothingToSave() {
        Context context = RuntimeEnvironment.getApplication();
        // Fresh preferences hold no tickets or gifts, so both kinds have nothing to save and give
        // null.
        assertNull(SaveGameAdTicketData.Companion.getLocalData(context));
        assertNull(SaveGameGiftData.Companion.getLocalData(context));
    }

    @Test
    public void wonGiftsLoadAndANewUnlockIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.putStringSet(context, PaintingTaskRepository.KEY_GIFTS, new HashSet<>(Arrays.asList("a", "b")));

        PaintingTaskRepository.instance.loadGifts();
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), PaintingTaskRepository.unlockGifts.keySet());

        // Unlocking a new gift stores it, so the next loadGifts returns c alongside a and b.
        new com.ixvonix.lib.UnlockableGift("c", false).setUnlocked(true);
        SaveGameGiftData gifts = SaveGameGiftData.Companion.getLocalData(context);
        assertNotNull(gifts);
        PaintingTaskRepository.instance.loadGifts();
        assertTrue(PaintingTaskRepository.unlockGifts.containsKey("c"));
    }
}
