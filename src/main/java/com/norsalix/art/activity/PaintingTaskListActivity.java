package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.TaskTab;
import com.paint.by.number.pixel.art.coloring.pages.R;

/* loaded from: classes.dex */
// The main screen: a tab bar over the page of the chosen tab (Discover, My Works); tapping the
// tab in front tells the reselect listener (its page scrolls back, for example).
public final class PaintingTaskListActivity extends AppCompatActivity {
    public TextView tabDiscover;
    public TextView tabMyWorks;
    public TaskTab currentTab;
    public TabReselectListener tabReselectListener;
    /** Set when the player submitted a rating from the rating dialog. */
    public boolean ratingSubmitted;
    /** The animation that plays when a picture is collected; hidden when done. */
    public LottieAnimationView collectAnimation;
    public static final String EXTRA_TAB = "extra_tab";
    public static final String TAB_MY_WORKS = "my_works";
    public static final int REQUEST_CODE = 1001;

    // Told that the tab in front was tapped again.
    public interface TabReselectListener {
        void onTabReselected();
    }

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
        collectAnimation = findViewById(R.id.collect_animation);
        tabDiscover.setOnClickListener(v -> selectTab(TaskTab.DISCOVER));
        tabMyWorks.setOnClickListener(v -> selectTab(TaskTab.MY_WORKS));
        switchTab(TAB_MY_WORKS.equals(getIntent().getStringExtra(EXTRA_TAB)) ? TaskTab.MY_WORKS : TaskTab.DISCOVER);
    }

    private void selectTab(TaskTab tab) {
        if (currentTab == tab) {
            if (tabReselectListener != null) {
                tabReselectListener.onTabReselected();
            }
        } else {
            switchTab(tab);
        }
    }

    public final void switchTab(TaskTab tab) {
        currentTab = tab;
        boolean myWorks = tab == TaskTab.MY_WORKS;
        tabDiscover.setSelected(!myWorks);
        tabMyWorks.setSelected(myWorks);
        tabDiscover.setTextColor(ContextCompat.getColor(this, !myWorks ? R.color.tab_selected : R.color.tab_normal));
        tabMyWorks.setTextColor(ContextCompat.getColor(this, myWorks ? R.color.tab_selected : R.color.tab_normal));
    }
}
