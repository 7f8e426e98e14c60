package com.norsalix.art.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The rewards of a theme, opened from the theme's detail page with the theme's id.
public final class ThemeRewardActivity extends AppCompatActivity {
    public static final String EXTRA_THEME_ID = "extra_theme_id";
    public String themeId;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.theme_reward_activity);
        themeId = getIntent().getStringExtra(EXTRA_THEME_ID);
    }
}
