package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.DatabaseHolder;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;

import java.io.File;

/**
 * The task detail dialog's delete confirmation: the task's painting (progress picture and
 * finished picture) is removed off the main thread, its stored state goes back to not started,
 * the click is recorded and the dialog closes.
 */
public final class DeleteConfirmListener implements DeleteConfirmDialog.Listener {
    private final Activity activity;
    private final TaskDetailFragment fragment;

    public DeleteConfirmListener(Activity activity, TaskDetailFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        PaintingTask task = fragment.currentTask;
        if (task != null) {
            String id = task.getId();
            android.content.Context context = activity.getApplicationContext();
            new Thread(() -> {
                String preview = PaintingTask.getPreviewPath(context, id);
                if (preview != null) {
                    new File(preview).delete();
                }
                new File(PaintingTask.getFinishedImagePath(context, id)).delete();
                DatabaseHolder.saveExecuteState(new ExecuteState(id, ExecuteStatus.None.name(), System.currentTimeMillis(), "", 0));
            }).start();
        }
        Bundle bundle = new Bundle();
        bundle.putString("button", "delete");
        Analytics.logEventWithParams(bundle, "MyWorks" + fragment.getStatusSuffix() + "_onClick");
        fragment.dismissAllowingStateLoss();
    }
}
