package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.DailyGuideDialog;

/**
 * Click listener whose kind picks what a tap does. 21: the daily guide's close and go taps tell its
 * guide listener, then close the guide. 15/16: a quest header's first/second reward is claimed.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ViewClickDispatcher(Object target, int kind) {
        this(kind, target, null);
    }

    public ViewClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 21: {
                DailyGuideDialog dialog = (DailyGuideDialog) this.target;
                GuideListener listener = dialog.guideListener;
                if (listener != null) {
                    listener.onClose();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 15:
            case 16: {
                // a completed quest's first (15) or second (16) reward is claimed once: it is marked
                // claimed (and stored) and its slot turns off
                QuestDetailHeaderViewHolder holder = (QuestDetailHeaderViewHolder) this.target;
                PaintingTaskRenderer quest = (PaintingTaskRenderer) this.argument;
                boolean first = this.kind == 15;
                if (first) {
                    quest.firstRewardClaimed = 1;
                } else {
                    quest.secondRewardClaimed = 1;
                }
                quest.saveClaims();
                View slot = first ? holder.firstRewardLayout : holder.secondRewardLayout;
                slot.setOnClickListener(null);
                slot.setEnabled(false);
                (first ? holder.firstRewardIcon : holder.secondRewardIcon).setEnabled(false);
                (first ? holder.firstRewardText : holder.secondRewardText).setEnabled(false);
                return;
            }
            default:
                throw new IllegalArgumentException("unknown click kind " + this.kind);
        }
    }
}
