/*
 * Marks one task as completed when invoked and redraws its row in the task list. If the fragment
 * held in viewModel has a sign-in view model, it also records that the task's reward can no longer
 * be received, stamped with today's date. The whole record list is then saved to preferences. The
 * task, adapter, row position and fragment are captured at construction. invoke takes no arguments
 * and returns Unit.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixvonix.lib.DateUtils;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.SignInViewModel;
import com.ixvonix.lib.TaskAdapter;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.TaskExecuteRecord;
import com.norsalix.art.model.TaskStatusEnum;

import java.util.List;

public final class CompleteTaskAction extends Lambda implements Function0 {
    public final ItemTaskInfo taskInfo;
    public final TaskAdapter adapter;
    public final int position;
    public final TaskListDialogFragment viewModel;

    public CompleteTaskAction(ItemTaskInfo itemTaskInfo, TaskAdapter taskAdapter, int i, TaskListDialogFragment fragment) {
        // Arity 0 matches Function0: the callback takes no arguments.
        super(0);
        this.taskInfo = itemTaskInfo;
        this.adapter = taskAdapter;
        this.position = i;
        this.viewModel = fragment;
    }

    @Override
    public final Object invoke() {
        // The status is changed before notifyItemChanged so that the rebound row already sees the
        // completed value.
        this.taskInfo.setStatus(TaskStatusEnum.TASK_STATUS_COMPLETED.getValue());
        this.adapter.notifyItemChanged(this.position);
        TaskListDialogFragment fragment = this.viewModel;
        SignInViewModel signInViewModel = fragment.getSignViewModel();
        // Without a sign-in view model only the row is updated and nothing is persisted.
        if (signInViewModel != null) {
            int taskId = this.taskInfo.getTaskId();
            String targetPage = this.taskInfo.getTargetPage();
            Intrinsics.checkNotNullParameter(targetPage, "targetPage");
            List<TaskExecuteRecord> records = signInViewModel.taskExecuteRecord;
            if (records == null) {
                // The Kotlin helper always throws when the record list was never set, so the throw
                // null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("taskExecuteRecord");
                throw null;
            }
            // Find the stored record for this task and target page, if any
            TaskExecuteRecord found = null;
            // A record matches only when both the task id and the target page are equal, and the
            // first match wins. For example, task 3 on two different pages keeps two separate
            // records.
            for (TaskExecuteRecord record : records) {
                if (record.getTaskId() == taskId && Intrinsics.areEqual(record.getTargetPage(), targetPage)) {
                    found = record;
                    break;
                }
            }
            // An existing record is updated in place. Otherwise a new one is appended with the
            // reward flag false and the current date.
            if (found != null) {
                found.setCanReceiveReward(false);
                found.setLastSignDate(DateUtils.currentDate());
            } else {
                List<TaskExecuteRecord> list = signInViewModel.taskExecuteRecord;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("taskExecuteRecord");
                    throw null;
                }
                list.add(new TaskExecuteRecord(taskId, targetPage, false, DateUtils.currentDate()));
            }
            List<TaskExecuteRecord> saved = signInViewModel.taskExecuteRecord;
            if (saved == null) {
                Intrinsics.throwUninitializedPropertyAccessException("taskExecuteRecord");
                throw null;
            }
            // The full list, including this change, is written under the "prefTaskExecuteRecord"
            // key.
            PrefsHelper.putObject(saved, "prefTaskExecuteRecord");
        }
        return Unit.INSTANCE;
    }
}
