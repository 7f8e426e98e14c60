package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app cases of the switch classes reach their handlers from the screens and jobs that build them. */
@RunWith(RobolectricTestRunner.class)
public class SwitchClassesTest {
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The parameters of the last analytics event of this name. */
    private static String lastParams(String event) {
        List<Pair<String, String>> records = Analytics.AnalyticsEvent.getRecords();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (event.equals(records.get(i).getFirst())) {
                return records.get(i).getSecond();
            }
        }
        fail("not logged: " + event);
        return null;
    }

    private static PaintingTaskBrief task(String id, ExecuteStatus status) {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.id = id;
        brief.setExecuteStatus(status);
        return brief;
    }

    /** Lays the list out and taps the card at this position. */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("card " + position + " not laid out", holder);
        holder.itemView.performClick();
        idle();
    }

    @Test
    public void discoverCardsOpenADoneTaskAndAFaceDownCardWithoutFlipsOnlyTips() {
        DiscoverFragment discover = new DiscoverFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        idle();

        // ActionDispatcher 11: an exhibition card opens its finished painting's detail and is logged.
        ExhibitionCardAdapter exhibitions = discover.getExhibitionAdapter();
        exhibitions.setList(List.of(new ItemExhibitionInfo(task("ex1", ExecuteStatus.Done))));
        tap(discover.binding.rvExhibition, 0);
        assertNotNull(discover.getChildFragmentManager().findFragmentByTag("task_detail_dialog"));
        assertEquals("cardName=ex1", lastParams("Discover_Page_Exhibition_Image_onClick"));

        // TaggedCallback 19: with no flips left a face-down card only shows the tip; a turned one opens.
        discover.getChildFragmentManager().beginTransaction()
                .remove(discover.getChildFragmentManager().findFragmentByTag("task_detail_dialog")).commitNow();
        LuckyFlopAdapter flops = discover.getLuckyFlopAdapter();
        PaintingTaskBrief faceDown = task("flop1", ExecuteStatus.None);
        PaintingTaskBrief turned = task("flop2", ExecuteStatus.Done);
        turned.flipped = true;
        flops.setItems(List.of(faceDown, turned));
        discover.getViewModel().flipCount.setValue(0L);
        tap(discover.binding.rvLuckyFlop, 0);
        assertEquals(host.getString(R.string.flip_times_over_tip), ShadowToast.getTextOfLatestToast());
        assertNull(discover.pendingFlipTask);
        assertEquals("cardName=flop1", lastParams("Discover_Page_Flop_Image_onClick"));

        tap(discover.binding.rvLuckyFlop, 1);
        assertEquals(1, discover.pendingScrollPosition);
        assertNotNull(discover.getChildFragmentManager().findFragmentByTag("task_detail_dialog"));
    }
}
