package com.norsalix.art.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.ixvonix.lib.ClickDispatcher2;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The detail page of a category; its back button leaves the page.
public final class CategoryDetailActivity extends AppCompatActivity {
    public static final int $stable = 0;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.category_detail_activity);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher2(this, 10));
    }
}
