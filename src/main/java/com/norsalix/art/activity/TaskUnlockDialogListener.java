/*
 * Stores the module page, the task the dialog was opened for and a fragment manager, all fixed at
 * construction. onWatch passes that same task to ModuleDetailActivity.unlockTask, so one listener
 * instance serves exactly one task.
 */
package com.norsalix.art.activity;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.fragment.WatchAdUnlockDialog;
import com.norsalix.art.model.PaintingTaskBrief;

/** The module page's "watch an ad to unlock" answer: watching starts the task's unlock ad. */
public final class TaskUnlockDialogListener implements WatchAdUnlockDialog.OnWatchListener {
    public final ModuleDetailActivity activity;
    public final PaintingTaskBrief task;
    public final FragmentManager fragmentManager;

    public TaskUnlockDialogListener(ModuleDetailActivity activity, PaintingTaskBrief task, FragmentManager fragmentManager) {
        this.activity = activity;
        this.task = task;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onWatch() {
        // The task comes from construction rather than from the page at click time, so a later
        // change on the page does not change which task gets unlocked.
        activity.unlockTask(task);
    }
}
