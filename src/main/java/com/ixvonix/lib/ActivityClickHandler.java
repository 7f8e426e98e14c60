/*
 * Handles the princess event's start button: logs the click, returns if everything is unlocked,
 * then picks a locked task view that has a brief, preferring a highlighted one, and asks the event
 * info to unlock its task. Success clears the view's lock, refreshes the buttons, logs the unlock
 * and shows the unlock dialog; refusal shows the guide dialog.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.PrincessEventGuideDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

/**
 * The princess event's start button (kind 8): with 300 hearts it unlocks the highlighted locked
 * task (else the first locked one, slots 1 to 6 then the hidden one) and offers to color it; with
 * fewer hearts it shows how hearts are earned. The click is logged either way.
 */
public final class ActivityClickHandler implements View.OnClickListener {
    public final int kind;
    public final PrincessEventFragment fragment;
    public final FragmentActivity activity;

    public ActivityClickHandler(int kind, PrincessEventFragment fragment, FragmentActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
        Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("button", "Start"), "PrincessEvent_onClick");
        if (info.isAllUnlocked()) {
            return;
        }
        PrincessEventTaskView chosen = null;
        // index % 7 maps 1 to 6 onto themselves and 7 onto 0, so slot 0 is checked last; the loop
        // ends at the first match.
        for (int index = 1; index <= 7 && chosen == null; index++) {
            PrincessEventTaskView taskView = fragment.getPrincessTaskView(index % 7);
            if (taskView != null && taskView.getLocked() && taskView.getHighlight() && taskView.getTaskBrief() != null) {
                chosen = taskView;
            }
        }
        // This second pass drops the highlight test and runs only if the first pass found nothing.
        for (int index = 1; index <= 7 && chosen == null; index++) {
            PrincessEventTaskView taskView = fragment.getPrincessTaskView(index % 7);
            if (taskView != null && taskView.getLocked() && taskView.getTaskBrief() != null) {
                chosen = taskView;
            }
        }
        // With no locked view holding a brief there is nothing to unlock, and no dialog is shown.
        if (chosen == null) {
            return;
        }
        PaintingTaskBrief brief = chosen.getTaskBrief();
        if (info.unlockTask(brief.getId())) {
            chosen.setLock(false);
            fragment.updateButtons();
            Bundle bundle = HashUtils.bundleOf("taskId", brief.getId());
            Analytics.AnalyticsEvent.logEvent(bundle, "PrincessEvent_Unlock");
            fragment.showUnlockDialog(brief.getId());
        } else if (fragment.isAdded()) {
            new PrincessEventGuideDialog().show(fragment.getChildFragmentManager(), "princess_event_guide");
        }
    }
}
