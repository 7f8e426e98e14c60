/*
 * Builds a DiamondViewModel through its factory and a fresh ViewModelStore, so each call to model
 * yields a separate instance. The main looper is idled after each change so that diamondCount
 * holds the posted value before it is read.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Diamonds are stored in the preferences, shown live, and spent only when enough are held. */
@RunWith(RobolectricTestRunner.class)
public class DiamondViewModelTest {

    private static DiamondViewModel model() {
        Application app = RuntimeEnvironment.getApplication();
        return new ViewModelProvider(new ViewModelStore(), new DiamondViewModelFactory(app)).get(DiamondViewModel.class);
    }

    @Test
    public void aRewardIsStoredAndShownAndAPriceIsSpentOnlyWhenAffordable() {
        DiamondViewModel model = model();
        // 30 diamonds are added, so 30 is affordable and 31 is not enough.
        model.addDiamonds(30);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(30), model.diamondCount.getValue());
        assertTrue(model.canAfford(30));
        assertFalse(model.hasEnough(31));

        // A price of 31 is refused while 30 are held. A price of 25 then succeeds, leaving 30 - 25
        // = 5.
        assertFalse(model.consumeDiamonds(31));
        assertTrue(model.consumeDiamonds(25));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(5), model.diamondCount.getValue());
        // Another screen's model reads the same stored balance.
        DiamondViewModel other = model();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(5), other.diamondCount.getValue());
        assertEquals(5, PrefsHelper.getPrefs(RuntimeEnvironment.getApplication()).getInt("prefDiamondCount", -1));
    }
}
