/*
 * Binds two exhibition cards into a horizontal `RecyclerView`, forces a layout and checks the
 * bound rows. The check covers the foreground frame each card gets, and that tapping a row reports
 * the adapter and the row's position to `itemClickListener`.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Discover carousel shows its cards with their frames and reports which card was tapped. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionCardAdapterTest {

    /**
     * Builds a card for the task id, with a frame drawable resource id; 0 stands for no frame.
     */
    private static ItemExhibitionInfo card(String id, int frame) {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.id = id;
        ItemExhibitionInfo info = new ItemExhibitionInfo(brief);
        info.setForegroundResId(frame);
        return info;
    }

    @Test
    public void cardsAreBoundAndATapReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        activity.setContentView(list);

        ExhibitionCardAdapter adapter = new ExhibitionCardAdapter();
        List<Object[]> taps = new ArrayList<>();
        // Each tap records the adapter passed in and the position.
        adapter.itemClickListener = (a, view, position) -> taps.add(new Object[]{a, position});
        list.setAdapter(adapter);
        List<ItemExhibitionInfo> cards = new ArrayList<>();
        cards.add(card("a", R.drawable.placeholder_image));
        cards.add(card("b", 0));
        adapter.setList(cards);
        // Without an exact measure and layout, the list would create no child views; with these
        // sizes both cards are laid out as rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);

        assertEquals(2, adapter.items.size());
        assertEquals("b", adapter.getItem(1).getTaskInfo().getId());
        assertEquals(2, list.getChildCount());
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_foreground)).getDrawable());
        // The card with frame 0 leaves its foreground image empty.
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.iv_foreground)).getDrawable());

        list.getChildAt(1).performClick();
        assertEquals(1, taps.size());
        assertSame(adapter, taps.get(0)[0]);
        // Tapping the second row reports position 1 together with the same adapter instance.
        assertEquals(1, taps.get(0)[1]);
    }
}
