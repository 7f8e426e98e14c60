package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.ixvonix.lib.DispatchRunnable8;
import com.ixvonix.lib.PaintingTaskRepository;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import java.io.File;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The painting screen of one task: started with the task's id and where it was opened from (and,
// for a task of a theme, the theme's key, name, text, preview and module); shows the painting and
// a progress bar with its percentage. Without a task id it closes. An opener that holds the task's
// brief hands it over with the intent (a recommend list's task is in no list the app keeps).
public final class PaintingTaskActivity extends AppCompatActivity {
    public static final String TAG = "PaintingTaskActivity";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_THEME_KEY = "extra_theme_key";
    public static final String EXTRA_THEME_NAME = "extra_theme_name";
    public static final String EXTRA_THEME_BRIEF = "extra_theme_brief";
    public static final String EXTRA_THEME_PREVIEW = "extra_theme_preivew";
    public static final String EXTRA_MODULE_KEY = "extra_module_key";
    public static final String EXTRA_BRIEF = "extra_brief";
    public static final Companion Companion = new Companion();

    /** The painting's view (ResourceValidationActivity looks it up by this name). */
    public View z;
    public ProgressBar progressBar;
    public TextView tvProgress;
    public String taskId;
    public String from;

    public static Intent createIntent(Context context, String taskId, String from) {
        Intent intent = new Intent(context, PaintingTaskActivity.class);
        intent.putExtra(EXTRA_ID, taskId);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    public static Intent createIntent(Context context, PaintingTaskBrief brief, String from) {
        return createIntent(context, brief.getId(), from).putExtra(EXTRA_BRIEF, brief);
    }

    public static Intent newIntent(Context context, PaintingTaskBrief brief, String from) {
        return createIntent(context, brief, from);
    }

    public static Intent createThemeIntent(Context context, PaintingTaskBrief brief, String from, String themeKey,
            String themeName, String themeBrief, String themePreview, String moduleKey) {
        return createThemeIntent(context, brief.getId(), from, themeKey, themeName, themeBrief, themePreview, moduleKey)
                .putExtra(EXTRA_BRIEF, brief);
    }

    /** Kotlin-style companion access to the intent factories. */
    public static final class Companion {
        private Companion() {
        }

        public Intent createIntent(Context context, PaintingTaskBrief brief, String from) {
            return PaintingTaskActivity.createIntent(context, brief, from);
        }

        public Intent startWithBrief(Context context, PaintingTaskBrief brief, String from) {
            return PaintingTaskActivity.createIntent(context, brief, from);
        }
    }

    public static Intent createThemeIntent(Context context, String taskId, String from, String themeKey,
            String themeName, String themeBrief, String themePreview, String moduleKey) {
        Intent intent = createIntent(context, taskId, from);
        intent.putExtra(EXTRA_THEME_KEY, themeKey);
        intent.putExtra(EXTRA_THEME_NAME, themeName);
        intent.putExtra(EXTRA_THEME_BRIEF, themeBrief);
        intent.putExtra(EXTRA_THEME_PREVIEW, themePreview);
        intent.putExtra(EXTRA_MODULE_KEY, moduleKey);
        return intent;
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.painting_task_activity);
        taskId = getIntent().getStringExtra(EXTRA_ID);
        from = getIntent().getStringExtra(EXTRA_FROM);
        z = findViewById(R.id.task_view);
        progressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
        if (TextUtils.isEmpty(taskId)) {
            finish();
            return;
        }
        String id = taskId;
        new Thread(() -> runOnUiThread(new DispatchRunnable8(20, this, PaintingTask.load(id), id))).start();
    }

    /** The task being painted, once loaded (startTask). */
    public com.norsalix.art.model.PaintingTask currentTask;

    /**
     * Shows the loaded task (DispatchRunnable8 kind 20): it becomes the screen's task, the task view
     * shows its finished picture where one is stored, else its brief's preview (the stored one, or
     * the one handed over when no stored list holds it), and the bar shows
     * the share of its sections already painted. A screen closed meanwhile shows nothing.
     */
    public void startTask(com.norsalix.art.model.PaintingTask task, String id) {
        if (isDestroyed()) {
            return;
        }
        currentTask = task;
        taskId = id;
        int percent = task.sectionCount > 0 ? Math.min(100, task.getExecutedSectionCount() * 100 / task.sectionCount) : 0;
        progressBar.setProgress(percent);
        tvProgress.setText(percent + "%");
        File finished = new File(PaintingTask.getFinishedImagePath(this, id));
        if (finished.exists()) {
            Glide.with(this).load(finished).into((ImageView) z);
            return;
        }
        PaintingTaskBrief handed = (PaintingTaskBrief) getIntent().getSerializableExtra(EXTRA_BRIEF);
        if (handed != null && PaintingTaskRepository.TaskBriefStore.getTaskBrief(id) == null) {
            Glide.with(this).load(handed.getPreview(false, false)).into((ImageView) z);
            return;
        }
        // The brief may come with the main list, which can still be loading (the screen restored on its own).
        PaintingTaskRepository.Companion.getTaskList().observe(this, resource -> {
            PaintingTaskBrief brief = PaintingTaskRepository.TaskBriefStore.getTaskBrief(id);
            if (brief != null) {
                Glide.with(this).load(brief.getPreview(false, false)).into((ImageView) z);
            }
        });
    }
}
