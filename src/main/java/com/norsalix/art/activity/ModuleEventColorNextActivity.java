package com.norsalix.art.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Shown after a task of a module event's group is finished: the group's name and how many of its
// tasks are done; its button opens the group's next task for painting.
public final class ModuleEventColorNextActivity extends AppCompatActivity {
    public static final String EXTRA_MODULE_KEY = "extra_module_key";
    public static final String EXTRA_NEXT_TASK_ID = "extra_next_task_id";
    public static final String EXTRA_GROUP_NAME = "extra_group_name";
    public static final String EXTRA_GROUP_FINISH_COUNT = "extra_group_finish_count";
    public static final String EXTRA_GROUP_TASK_COUNT = "extra_group_task_count";

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.module_event_color_next_activity);
        Intent intent = getIntent();
        String nextTaskId = intent.getStringExtra(EXTRA_NEXT_TASK_ID);
        ((TextView) findViewById(R.id.tv_group_name)).setText(intent.getStringExtra(EXTRA_GROUP_NAME));
        ((TextView) findViewById(R.id.tv_group_progress)).setText(getString(R.string.screens_group_progress,
                intent.getIntExtra(EXTRA_GROUP_FINISH_COUNT, 0), intent.getIntExtra(EXTRA_GROUP_TASK_COUNT, 0)));
        TextView colorNext = findViewById(R.id.tv_color_next);
        colorNext.setEnabled(nextTaskId != null);
        colorNext.setOnClickListener(v -> {
            startActivity(PaintingTaskActivity.createIntent(this, nextTaskId, "module_event"));
            finish();
        });
    }
}
