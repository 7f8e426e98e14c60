package com.norsalix.art.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvonix.lib.AchievementBadgeAdapter;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.io.Serializable;

// The achievements (honor) page; opened from My Works with the achievement type to show first
// (none: all of them). Lists the badges the user holds, as My Works' badge row does.
public final class AchievementActivity extends AppCompatActivity {
    public static final String KEY_ACHIEVEMENT_TYPE = "key_achievement_type";
    public Serializable achievementType;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.achievement_activity);
        achievementType = getIntent().getSerializableExtra(KEY_ACHIEVEMENT_TYPE);
        RecyclerView list = findViewById(R.id.rv_achievement);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AchievementBadgeAdapter(this));
    }
}
