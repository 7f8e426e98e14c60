package com.norsalix.art;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import com.ixvonix.lib.Analytics;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Pair;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as Android would: starts activities by intent and follows what they start. */
public final class AppDriver {
    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The MAIN/LAUNCHER intent of the manifest. */
    public static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Starts the intent's activity, then each app activity started from it, and returns the last one shown. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Activity shown = null;
        for (int i = 0; isAppActivity(intent) && i < 10; i++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            if (!activity.isFinishing() || shown == null) {
                shown = activity;
            }
            intent = shadowOf(app()).getNextStartedActivity();
        }
        return shown;
    }

    /** Whether the intent opens one of the app's own activities (not a permission request or a chooser). */
    public static boolean isAppActivity(Intent intent) {
        return intent != null && intent.getComponent() != null
                && app().getPackageName().equals(intent.getComponent().getPackageName());
    }

    /** Taps the view with this id name as a finger would (only a shown, enabled view), then follows any activity the tap started. */
    public static Activity click(Activity activity, String idName) throws ClassNotFoundException {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + activity);
        }
        if (!view.isShown() || !view.isEnabled()) {
            System.out.println("Not tapped (hidden or disabled): " + idName);
            return activity;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        return isAppActivity(next) ? start(next) : activity;
    }

    /** The texts of the visible text views under the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main looper until the condition holds (work on other threads comes back through it). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Stores the task as wholly painted (one section), as the painting screen would. */
    public static void paint(String id) {
        Completable.fromRunnable(() -> {
            PaintingTask task = new PaintingTask(id);
            task.sectionCount = 1;
            task.addExecutedSection(0);
            task.checkExecuteStatus();
        }).subscribeOn(Schedulers.io()).blockingAwait();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The parameters of the last analytics event of this name. */
    public static String lastParams(String event) {
        List<Pair<String, String>> records = Analytics.AnalyticsEvent.getRecords();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (event.equals(records.get(i).getFirst())) {
                return records.get(i).getSecond();
            }
        }
        fail("not logged: " + event);
        return null;
    }

    /** A paged list holding these briefs, loaded at once on the calling thread. */
    public static PagedList<PaintingTaskBrief> pagedList(List<PaintingTaskBrief> items) {
        PositionalDataSource<PaintingTaskBrief> source = new PositionalDataSource<PaintingTaskBrief>() {
            @Override
            public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<PaintingTaskBrief> callback) {
                callback.onResult(items, 0, items.size());
            }

            @Override
            public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<PaintingTaskBrief> callback) {
                callback.onResult(Collections.emptyList());
            }
        };
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build();
        return new PagedList.Builder<>(source, config).setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build();
    }
}
