/*
 * Checks, under Robolectric, how the app's own views react to setters, clicks and visibility
 * changes. Each view is either built directly or inflated from a real layout and found by id.
 * Every test builds its own view from themed(), so no state passes between tests.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.norsalix.art.AppDriver;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the app's own views, on the views as the layouts inflate them. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {
    /**
     * Views and layouts that read theme attributes need AppTheme applied, so the context from
     * AppDriver.app() is wrapped in it on every call.
     */
    private static Context themed() {
        return new ContextThemeWrapper(AppDriver.app(), R.style.AppTheme);
    }

    @Test
    public void progressRingFollowsThePaintingsPercentageWithinZeroToHundred() {
        ProgressImageView view = new ProgressImageView(themed());
        // Progress is a percentage of a full circle: 25 gives 25 / 100 × 360 = 90 degrees. 140 is
        // held at 100, so 360 degrees, and -3 is held at 0.
        view.setProgress(25);
        assertEquals(90f, view.getSweepAngle(), 0.01f);
        view.setProgress(140);
        assertEquals(100, view.getProgress());
        assertEquals(360f, view.getSweepAngle(), 0.01f);
        view.setProgress(-3);
        assertEquals(0f, view.getSweepAngle(), 0.01f);
    }

    @Test
    public void galleryShrinksItemsAwayFromTheCentreDownToTheSelectedScale() {
        GalleryRecyclerView view = new GalleryRecyclerView(themed());
        // The expected scales fall evenly with distance from the centre. Offset -0.5 gives 1 − 0.5
        // × (1 − 0.89) = 0.945, and a far offset such as 3 stops at the selected scale 0.89.
        view.setMSelectedScale(0.89f);
        assertEquals(1f, view.scaleFor(0f), 0.001f);
        assertEquals(0.945f, view.scaleFor(-0.5f), 0.001f);
        assertEquals(0.89f, view.scaleFor(3f), 0.001f);
    }

    @Test
    public void voteButtonReportsTheItemsTypeFromTheLayoutAndItsCount() {
        View root = LayoutInflater.from(themed()).inflate(R.layout.fragment_voting, new FrameLayout(themed()), false);
        VotingItemView item = root.findViewById(R.id.voting_item_c);
        item.count = 7;
        // The listener reports into one-element arrays because a lambda may only capture
        // effectively final locals.
        String[] got = new String[1];
        int[] count = new int[1];
        item.setListener((c, type) -> {
            count[0] = c;
            got[0] = type;
        });
        // The expected type "c" comes from how fragment_voting declares this item, not from any
        // setter here. The count comes from the field set above.
        item.voteButton.performClick();
        assertEquals("c", got[0]);
        assertEquals(7, count[0]);
    }

    @Test
    public void loadingOverlaySpinsOnlyWhileShown() {
        View root = LayoutInflater.from(themed()).inflate(R.layout.fragment_discover_layout, new FrameLayout(themed()), false);
        LoadingView loading = root.findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);
        assertTrue(loading.isAnimating());
        loading.setVisibility(View.GONE);
        assertFalse(loading.isAnimating());
    }

    @Test
    public void lockedStoreProductTakesNoClicks() {
        EventStorePropsView view = new EventStorePropsView(themed());
        view.setLock(true);
        assertFalse(view.isEnabled());
        view.setLock(false);
        assertTrue(view.isEnabled());
    }

    @Test
    public void activatedTabShowsItsIconAndActivatedTextColour() {
        TaskListContainerTabView tab = new TaskListContainerTabView(themed());
        // The activated colour is passed first and the inactive one second, as the RED and GRAY
        // checks show.
        tab.setTextColors(Color.RED, Color.GRAY);
        tab.setActivated(true);
        assertEquals(View.VISIBLE, tab.activatedIcon.getVisibility());
        assertEquals(View.GONE, tab.inactivatedContainer.getVisibility());
        assertEquals(Color.RED, tab.tabText.getCurrentTextColor());
        tab.setActivated(false);
        assertEquals(View.GONE, tab.activatedIcon.getVisibility());
        assertEquals(Color.GRAY, tab.tabText.getCurrentTextColor());
    }
}
