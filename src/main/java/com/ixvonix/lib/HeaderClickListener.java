package com.ixvonix.lib;

import android.view.View;

/** The "other badges" link of a quest header (kind 1): logged, then the screen opens the badge list. */
public final class HeaderClickListener implements View.OnClickListener {
    private final QuestDetailHeaderViewHolder holder;
    private final int kind;

    public HeaderClickListener(QuestDetailHeaderViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent(HashUtils.create("questId", holder.questId), "ViewOtherBadgeTask_onClick");
        if (holder.listener != null) {
            holder.listener.onHeaderClick();
        }
    }
}
