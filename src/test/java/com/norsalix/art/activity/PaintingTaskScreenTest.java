/*
 * Drives the painting screen under Robolectric against a local mock HTTP server. serve installs a
 * dispatcher that answers the task list, the recommend list for "half" and every image path, and
 * records each requested path in a shared set. Tests reach the screen the way a user would: they
 * click a My Works row or a detail sheet's button, then pass the started intent to open. Waits go
 * through await or through idling the main looper, never fixed sleeps.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.PaintingTaskRepository;
import com.norsalix.art.AppDriver;
import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.norsalix.art.data.LocalApiServer;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The painting screen opened from a My Works row and from the detail sheet's Continue and recommended rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTaskScreenTest {
    /**
     * Rule-managed server rooted at "/". Its server field supplies the URLs embedded in the JSON
     * below, so every preview link points back at this server.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");

    /**
     * Concurrent set because the dispatcher adds paths from the server's thread while the test
     * thread reads it inside await. The last painting test uses it to confirm the recommended
     * preview was fetched.
     */
    private final Set<String> requested = ConcurrentHashMap.newKeySet();

    private void serve() {
        // An 8x8 solid red bitmap is encoded as PNG once, and every /img/ request gets these same
        // bytes, so each preview URL returns a valid picture.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        String list = "{\"code\":0,\"data\":{\"fullList\":[{\"id\":\"half\",\"preview\":\"" + api.server.url("/img/half.png")
                + "\"},{\"id\":\"new\",\"preview\":\"" + api.server.url("/img/new.png") + "\"}]}}";
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requested.add(request.getPath());
                // Checked before the general /tasks prefix, which also matches
                // /tasks/half/recommend and would otherwise return the two-task list instead of
                // the single rec entry.
                if (request.getPath().startsWith("/tasks/half/recommend")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"fullList\":[{\"id\":\"rec\",\"preview\":\""
                            + api.server.url("/img/rec.png") + "\"}]}}");
                }
                if (request.getPath().startsWith("/tasks")) {
                    return new MockResponse().setBody(list);
                }
                if (request.getPath().startsWith("/img/")) {
                    return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /**
     * Checks that the intent targets PaintingTaskActivity before starting it. It then blocks until
     * currentTask is set and the view cast to ImageView has a drawable, so callers can read
     * progress and views at once.
     */
    private static PaintingTaskActivity open(Intent intent) throws Exception {
        assertEquals(PaintingTaskActivity.class.getName(), intent.getComponent().getClassName());
        PaintingTaskActivity painting = (PaintingTaskActivity) AppDriver.start(intent);
        await(() -> painting.currentTask != null && ((ImageView) painting.z).getDrawable() != null);
        return painting;
    }

    @Test
    public void aHalfPaintedAndANewTaskShowTheirPictureAndPaintedShare() throws Exception {
        serve();
        // clearAllTables and the save run on their own thread, and join waits for them, so the
        // state for half exists before the list screen starts.
        Thread save = new Thread(() -> {
            AppDatabase.Companion.getInstance().clearAllTables();
            DatabaseHolder.saveExecuteState(new ExecuteState("half", ExecuteStatus.Processing.name(), 100L, "0,3", 4));
        });
        save.start();
        save.join();
        PaintingTaskListActivity main = (PaintingTaskListActivity) AppDriver.start(
                PaintingTaskListActivity.createIntent(AppDriver.app(), PaintingTaskListActivity.TAB_MY_WORKS));
        // Refresh fetches the mocked list. Waiting for the brief of new, the second entry, means
        // both briefs are cached before the My Works pages read them.
        PaintingTaskRepository.Companion.getInstance().refresh();
        await(() -> PaintingTaskRepository.Companion.getBrief("new") != null);
        // Advances the main looper by 100 ms so UI work posted by the list screen runs before the
        // fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LocalTaskContainerFragment myWorks = (LocalTaskContainerFragment) main.getSupportFragmentManager().findFragmentByTag("MyWorks");
        // Page 0 is the in-progress list. Only half has a saved state, so exactly one row is
        // expected.
        LocalTaskListFragment inProgress = (LocalTaskListFragment) myWorks.pagerAdapter.getFragmentAt(0);
        await(() -> inProgress.adapter.getItemCount() == 1);

        inProgress.mRvPaintingTaskList.getChildAt(0).performClick();
        PaintingTaskActivity half = open(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertEquals("half", half.currentTask.getId());
        assertEquals(50, half.progressBar.getProgress());
        assertTrue(AppDriver.visibleTexts(half).contains("50%"));

        FragmentActivity host = main;
        // The detail sheet is shown on the list activity's fragment manager. The task new has no
        // saved state, so this checks a task that has never been painted.
        TaskDetailFragment detail = TaskDetailFragment.Companion.newInstance("new", PaintingTaskRepository.Companion.getBrief("new"));
        detail.show(host.getSupportFragmentManager(), "detail");
        await(() -> detail.currentTask != null);
        // Continue on a task with nothing stored still starts painting. Idling lets the click's
        // activity start reach the shadow before getNextStartedActivity reads it.
        detail.requireView().findViewById(R.id.tv_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaintingTaskActivity fresh = open(shadowOf(host).getNextStartedActivity());
        assertEquals(0, fresh.progressBar.getProgress());
        assertTrue(AppDriver.visibleTexts(fresh).contains("0%"));
        assertEquals(View.VISIBLE, fresh.z.getVisibility());
    }

    @Test
    public void aRecommendedTaskOfNoStoredListShowsTheBriefItsRowHandsOver() throws Exception {
        serve();
        FragmentActivity host = (FragmentActivity) AppDriver.start(PaintingTaskListActivity.createIntent(AppDriver.app()));
        PaintingTaskRepository.Companion.getInstance().refresh();
        await(() -> PaintingTaskRepository.Companion.getBrief("half") != null);
        // Showing the sheet for half makes it request /tasks/half/recommend, which the dispatcher
        // answers with the single rec entry.
        TaskDetailFragment detail = TaskDetailFragment.Companion.newInstance("half", PaintingTaskRepository.Companion.getBrief("half"));
        detail.show(host.getSupportFragmentManager(), "detail");
        await(() -> detail.getRecommendAdapter() != null && detail.getRecommendAdapter().getItemCount() > 0);
        RecyclerView list = detail.getRecommendList();
        // Measuring and laying out the recycler by hand at 480x1600 makes it bind rows, so
        // getChildAt(0) exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaintingTaskActivity painting = open(shadowOf(host).getNextStartedActivity());
        assertEquals("rec", painting.taskId);
        // rec was never put in TaskBriefStore. Its preview request showing up in requested
        // confirms the screen used the brief handed over by the clicked row.
        assertNull(PaintingTaskRepository.TaskBriefStore.getTaskBrief("rec"));
        await(() -> requested.contains("/img/rec.png"));
    }

    @Test
    public void withoutATaskIdThePageCloses() throws Exception {
        // A null task id makes the activity finish during start, so no task is ever loaded.
        PaintingTaskActivity painting = (PaintingTaskActivity) AppDriver.start(
                PaintingTaskActivity.createIntent(RuntimeEnvironment.getApplication(), (String) null, "list"));
        assertTrue(painting.isFinishing());
        assertNull(painting.currentTask);
    }
}
