package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The badge quest screen shows the ad tickets held, and follows the count when it changes. */
@RunWith(RobolectricTestRunner.class)
public class BadgeQuestActivityTest {
    @Test
    public void showsTheTicketCountAndFollowsIt() {
        PrefsHelper.getPrefs(AppDriver.app()).edit().putInt(AdTicketViewModel.KEY_COUNT, 3).commit();
        BadgeQuestActivity activity = Robolectric.buildActivity(BadgeQuestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", activity.tvAdTicketCount.getText().toString());

        PrefsHelper.getPrefs(activity).edit().putInt(AdTicketViewModel.KEY_COUNT, 2).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", activity.tvAdTicketCount.getText().toString());
    }
}
