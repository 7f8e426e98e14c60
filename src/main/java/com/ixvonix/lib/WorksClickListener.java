package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;

/**
 * Clicks of the My Works tab; kind 0 is the achievements "more" arrow (opens the achievements),
 * kind 1 the done tab (page 1), kind 2 the in-progress tab (page 0).
 */
public final class WorksClickListener implements View.OnClickListener {
    public final LocalTaskContainerFragment fragment;
    public final int kind;

    public WorksClickListener(LocalTaskContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (fragment.getActivity() != null) {
                    fragment.startActivity(new Intent(fragment.getActivity(), AchievementActivity.class));
                    Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "MyWorks_Honor_More_onClick");
                }
                return;
            case 1:
                fragment.pager.setCurrentItem(1, false);
                return;
            default:
                fragment.pager.setCurrentItem(0, false);
                return;
        }
    }
}
