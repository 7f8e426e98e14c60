package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;

/**
 * Clicks of the My Works tab; kind 0 is the scroll-to-top button, kind 1 the collection tab
 * (page 2).
 */
public final class TabActionClickListener implements View.OnClickListener {
    public final LocalTaskContainerFragment fragment;
    public final int kind;

    public TabActionClickListener(LocalTaskContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.scrollToTop();
            Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "ScrollToTop_Button_onClick");
            return;
        }
        fragment.pager.setCurrentItem(2, false);
    }
}
