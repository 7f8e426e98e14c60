/*
 * Records a brief chosen in DailyImageDialog as the calendar dialog's pendingDate, then reports it
 * with its list index to the briefListener of the dialog's parent PaintingTaskFragment. As a
 * Kotlin Function1, invoke takes the brief as an untyped value and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

public final class BriefSelectionCallback extends Lambda implements Function1 {
    public final DailyCalendarDialog dialog;
    public final List<PaintingTaskBrief> briefs;

    @Override
    public final Object invoke(Object value) {
        PaintingTaskBrief taskInfo = (PaintingTaskBrief) value;
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        // pendingDate is set even when there is no PaintingTaskFragment parent, so the badge-data
        // observer in the dialog can still select the date.
        dialog.pendingDate = taskInfo.getDate();
        Fragment parentFragment = dialog.getParentFragment();
        PaintingTaskFragment taskFragment;
        if (parentFragment instanceof PaintingTaskFragment) {
            taskFragment = (PaintingTaskFragment) parentFragment;
        } else {
            taskFragment = null;
        }

        PaintingTaskFragment fragment = taskFragment;
        if (fragment != null) {
            PaintingTaskFragment.OnBriefSelectListener listener = fragment.briefListener;
            if (listener != null) {
                // indexOf gives the position of the first equal brief, or -1 if the brief is not
                // in the list passed at construction.
                listener.onBriefSelected(briefs.indexOf(taskInfo), taskInfo);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * The raw ArrayList is stored by reference, so later changes to it also affect indexOf.
     */
    public BriefSelectionCallback(DailyCalendarDialog dialog, ArrayList briefs) {
        super(1);
        this.dialog = dialog;
        this.briefs = briefs;
    }
}
