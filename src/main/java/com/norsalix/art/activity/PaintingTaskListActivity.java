package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.BaseTabFragment;
import com.ixvonix.lib.TaskTab;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;
import com.paint.by.number.pixel.art.coloring.pages.R;

/* loaded from: classes.dex */
// The main screen: a tab bar over the page of the chosen tab (Discover, My Works); tapping the
// tab in front tells the reselect listener, which scrolls its page back to the top.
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
        tabDiscover.setOnClickListener(new ActionClickListener(8, this, TaskTab.DISCOVER));
        tabMyWorks.setOnClickListener(new ActionClickListener(8, this, TaskTab.MY_WORKS));
        tabReselectListener = () -> {
            Fragment page = getSupportFragmentManager().findFragmentByTag(currentTab.trackName);
            if (page instanceof BaseTabFragment) {
                ((BaseTabFragment) page).scrollToTop();
            }
        };
        switchTab(TAB_MY_WORKS.equals(getIntent().getStringExtra(EXTRA_TAB)) ? TaskTab.MY_WORKS : TaskTab.DISCOVER);
    }

    public final void switchTab(TaskTab tab) {
        currentTab = tab;
        boolean myWorks = tab == TaskTab.MY_WORKS;
        tabDiscover.setSelected(!myWorks);
        tabMyWorks.setSelected(myWorks);
        tabDiscover.setTextColor(ContextCompat.getColor(this, !myWorks ? R.color.tab_selected : R.color.tab_normal));
        tabMyWorks.setTextColor(ContextCompat.getColor(this, myWorks ? R.color.tab_selected : R.color.tab_normal));
        // The tab's page is made on first use, then kept and only hidden while the other tab shows.
        FragmentManager fm = getSupportFragmentManager();
        Fragment page = fm.findFragmentByTag(tab.trackName);
        FragmentTransaction tx = fm.beginTransaction();
        for (Fragment other : fm.getFragments()) {
            if (other instanceof BaseTabFragment && other != page) {
                tx.hide(other);
            }
        }
        if (page == null) {
            Fragment created = myWorks ? new LocalTaskContainerFragment() : new DiscoverFragment();
            // My Works opens on the sub-page the intent names ("key_move_to_subpage_int"; none: the first).
            if (myWorks) {
                created.setArguments(getIntent().getExtras());
            }
            tx.add(R.id.fragment_container, created, tab.trackName);
        } else {
            tx.show(page);
        }
        tx.commitNow();
    }
}
