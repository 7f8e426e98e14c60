package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.ixvonix.lib.DispatchRunnable;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Shown when a module event is finished: its title is painted with a gradient once laid out.
public final class ModuleEventFinishActivity extends AppCompatActivity {
    public TextView tvTitle;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.module_event_finish_activity);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.post(new DispatchRunnable(this, 10));
    }
}
