/*
 * One search flow runs from the list data to the painting screen. The repository's main list is
 * seeded with a single brief priced at 30 diamonds, and the stored balance is set to 20. The
 * search screen then finds the brief and shows its row with the diamond container. A tap with too
 * few diamonds only toasts. After the balance is raised to 50, the same tap starts painting with
 * the task's id and leaves 20 diamonds. Once the unlock is recorded, the row is laid out again and
 * the price is gone.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.AppDriver;
import com.norsalix.art.data.LocalApiServer;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A search result still locked behind its diamond price shows it and opens only once they are paid. */
@RunWith(RobolectricTestRunner.class)
public class SearchUnlockTest {
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");

    @Test
    public void aLockedResultOpensOnlyOnceItsDiamondsArePaid() throws Exception {
        PaintingTaskBrief priced = new PaintingTaskBrief("priced_search");
        priced.title = "Priced Rose";
        priced.diamondPrice = 30;
        // Setting the LiveData directly gives the search exactly one brief to match, with its
        // title and price.
        PaintingTaskRepository.Companion.getInstance().getMainList().briefsLiveData
                .setValue(Resource.Factory.success(new PaintingTaskBriefList(Arrays.asList(priced))));
        PrefsHelper.getPrefs(AppDriver.app()).edit().putInt("prefDiamondCount", 20).commit();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class,
                new Intent(AppDriver.app(), SearchActivity.class)).setup().visible().get();
        // The lowercase query still has to find "Priced Rose", so the match ignores case.
        page.etSearch.setText("priced rose");
        page.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = page.findViewById(R.id.rv_results);
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without a fixed 480 by 800 pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        // The single result sits at adapter position 1, one row after the first.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.cl_diamond_container).getVisibility());
        row.performClick();
        // A balance of 20 is below the price of 30, so the tap toasts that diamonds are
        // insufficient and opens nothing.
        assertEquals(page.getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        PrefsHelper.getPrefs(page).edit().putInt("prefDiamondCount", 50).commit();
        row.performClick();
        // With 50 diamonds the same row view now opens painting for the brief's id.
        assertEquals("priced_search", shadowOf(page).getNextStartedActivity().getStringExtra(PaintingTaskActivity.EXTRA_ID));
        // 50 minus the price of 30 leaves 20 stored.
        assertEquals(20, PrefsHelper.getPrefs(page).getInt("prefDiamondCount", 0));
        // The unlock record is awaited instead of asserted, because it lands after the click
        // returns.
        AppDriver.await(() -> TaskUnlockRecorder.isUnlocked("priced_search"));
        // Once unlocked, the result shows no price.
        AppDriver.await(() -> {
            // Laying the list out again on each poll lets the adapter rebind the row after the
            // unlock.
            list.layout(0, 0, 480, 800);
            View shown = list.findViewHolderForAdapterPosition(1).itemView;
            return shown.findViewById(R.id.cl_diamond_container).getVisibility() == View.GONE;
        });
    }
}
