/*
 * Checks that BannerTaskFilter, given a successful Resource of a paged task list, fills
 * StoreBannerView.tasks with only the plain finished tasks. The first test mixes four plain tasks
 * with one lacking a finish preview and one wallpaper, and expects exactly the four, in order and
 * as the same objects. The second test expects the banner's earlier contents to survive a success
 * with only two matches and a loading resource.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.AppDriver.pagedList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;


import com.ixvonix.lib.Resource;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.StoreBannerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store banner is filled with the plain finished tasks of a list, but only when there are three or more. */
@RunWith(RobolectricTestRunner.class)
public class BannerTaskFilterTest {

    @Test
    public void bannerTakesThePlainFinishedTasks() {
        // StoreBannerView needs a live Context, so a Robolectric activity is built and set up
        // first.
        StoreBannerView banner = new StoreBannerView(Robolectric.buildActivity(Activity.class).setup().get());
        List<PaintingTaskBrief> tasks = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Type 0 with a non-null previewFinish is the plain finished case; the paths need not
            // exist for the task to be taken.
            tasks.add(brief("t" + i, 0, "/nonexistent/" + i + ".png"));
        }
        tasks.add(brief("noFinish", 0, null));
        tasks.add(brief("wallpaper", PaintingTaskBrief.TASK_TYPE_WALLPAPER, "/nonexistent/w.png"));

        new BannerTaskFilter(banner).invoke(Resource.Factory.success(pagedList(tasks)));

        // Four of the six pass: the task with a null preview and the wallpaper task are dropped.
        assertEquals(4, banner.tasks.size());
        assertSame(tasks.get(0), banner.tasks.get(0));
        assertSame(tasks.get(3), banner.tasks.get(3));
    }

    @Test
    public void fewerThanThreeMatchesKeepTheBannerAsItWas() {
        StoreBannerView banner = new StoreBannerView(Robolectric.buildActivity(Activity.class).setup().get());
        PaintingTaskBrief shown = brief("shown", 0, "/nonexistent/s.png");
        banner.tasks.add(shown);
        List<PaintingTaskBrief> tasks = new ArrayList<>();
        tasks.add(brief("a", 0, "/nonexistent/a.png"));
        tasks.add(brief("b", 0, "/nonexistent/b.png"));
        tasks.add(brief("c", 0, null));

        new BannerTaskFilter(banner).invoke(Resource.Factory.success(pagedList(tasks)));
        // A loading resource with null data must also leave the banner untouched.
        new BannerTaskFilter(banner).invoke(Resource.Factory.loading(null));

        assertEquals(1, banner.tasks.size());
        assertSame(shown, banner.tasks.get(0));
    }

    /**
     * Sets only id, type and finish preview; every other field keeps its default.
     */
    private static PaintingTaskBrief brief(String id, int taskType, String previewFinish) {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.id = id;
        brief.taskType = taskType;
        brief.previewFinish = previewFinish;
        return brief;
    }
}
