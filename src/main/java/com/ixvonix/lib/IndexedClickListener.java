/*
 * One OnClickListener class serves several buttons. The constructor stores a kind and two untyped
 * slots, and onClick switches on the kind and casts the slots to the objects that kind expects.
 * Kinds 8, 25 and 28 then log an analytics event and dismiss their dialog. A kind paired with
 * slots of the wrong types fails with a ClassCastException on tap.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Click listener whose kind picks what a tap does. 1: takes the tap and does nothing, so it does
 * not reach the views below; 8: closes the lucky-flop card; 25 (claim) and 28 (color the reward
 * picture): claim the check-in reward and close the reward dialog.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Kind 8 reads this as the task brief, which may be null; kinds 25 and 28 read it as the
     * check-in dialog.
     */
    public final Object target;
    /**
     * Only kind 8 reads this, as the lucky-flop dialog to dismiss.
     */
    public final Object argument;

    public IndexedClickListener(int kind) {
        this(kind, null, null);
    }

    public IndexedClickListener(Object target, int kind) {
        this(kind, target, null);
    }

    public IndexedClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1:
                return;
            case 8: {
                PaintingTaskBrief brief = (PaintingTaskBrief) this.target;
                LuckyFlopDialogFragment fragment = (LuckyFlopDialogFragment) this.argument;
                // A null brief counts as not rare, so the reward-card event name is logged.
                Analytics.logEvent(HashUtils.bundleOf("button", "close"),
                        brief != null && brief.isRare ? "Discover_Flop_Result_RareCard_onClick" : "Discover_Flop_RewardCard_onClick");
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 25:
            case 28: {
                CheckInRewardDialog dialog = (CheckInRewardDialog) this.target;
                // The claim result goes out before logging and dismissal; with no listener the
                // dialog still logs and closes.
                CheckInRewardDialog.Listener listener = dialog.listener;
                if (listener != null) {
                    listener.onClaimResult(true);
                }
                android.os.Bundle bundle = HashUtils.bundleOf("type", dialog.getRewardType());
                // Kinds 25 and 28 share this path and differ only in the logged button value.
                bundle.putString("button", this.kind == 25 ? "claim" : "color_it");
                Analytics.logEvent(bundle, "CheckinEvent_DailyReward_onClick");
                dialog.dismissAllowingStateLoss();
                return;
            }
            default:
                // Any kind outside 1, 8, 25 and 28 fails on its first tap, not at construction.
                throw new IllegalArgumentException("unknown click kind " + this.kind);
        }
    }
}
