package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.paint.by.number.pixel.art.coloring.pages.R;

/* loaded from: classes.dex */
// The main screen: a tab bar over the page of the chosen tab (Discover, My Works).
public final class PaintingTaskListActivity extends AppCompatActivity {
    public TextView tabDiscover;
    public TextView tabMyWorks;
    public int currentTab;
    public boolean ratingSubmitted;
    public static final String EXTRA_TAB = "extra_tab";
    public static final String TAB_MY_WORKS = "my_works";
    public static final int REQUEST_CODE = 1001;

    public static Intent createIntent(Context context) {
        return new Intent(context, PaintingTaskListActivity.class);
    }

    // Opens the main screen on the named tab (TAB_MY_WORKS; any other name: Discover).
    public static Intent createIntent(Context context, String tab) {
        return createIntent(context).putExtra(EXTRA_TAB, tab);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_painting_task_list);
        tabDiscover = findViewById(R.id.tab_discover);
        tabMyWorks = findViewById(R.id.tab_my_works);
        tabDiscover.setOnClickListener(v -> switchTab(0));
        tabMyWorks.setOnClickListener(v -> switchTab(1));
        switchTab(TAB_MY_WORKS.equals(getIntent().getStringExtra(EXTRA_TAB)) ? 1 : 0);
    }

    public final void switchTab(int tab) {
        currentTab = tab;
        tabDiscover.setSelected(tab == 0);
        tabMyWorks.setSelected(tab == 1);
        tabDiscover.setTextColor(ContextCompat.getColor(this, tab == 0 ? R.color.tab_selected : R.color.tab_normal));
        tabMyWorks.setTextColor(ContextCompat.getColor(this, tab == 1 ? R.color.tab_selected : R.color.tab_normal));
    }
}
