package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.RewardsInfo;
import com.norsalix.art.model.TaskStatusEnum;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.Collection;

/**
 * The daily tasks of the task sheet: each task's reward (hints, ad tickets) and its button, which
 * reads go, claim or done by the task's status. Taps on the child views added with
 * addChildClickViewIds go to childClickListener.
 */
public final class TaskAdapter extends BaseQuickAdapter<ItemTaskInfo, BaseViewHolder> {

    @Nullable
    public ItemChildClickListener childClickListener;

    public TaskAdapter() {
        super(R.layout.item_task_sheet_task);
        setOnItemChildClickListener((adapter, view, position) -> {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(this, view, position);
            }
        });
    }

    /** Shows these tasks in place of the ones shown; null shows none. */
    public void setItems(Collection<ItemTaskInfo> tasks) {
        setList(tasks);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemTaskInfo item) {
        RewardsInfo rewards = item.getRewards();
        holder.setText(R.id.tv_reward, getContext().getString(R.string.task_sheet_reward,
                rewards != null ? rewards.getHint() : 0, rewards != null ? rewards.getAdcard() : 0));
        int status = item.getStatus();
        int label = status == TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.getValue() ? R.string.task_sheet_claim
                : status == TaskStatusEnum.TASK_STATUS_COMPLETED.getValue() ? R.string.task_sheet_done : R.string.task_sheet_go;
        holder.setText(R.id.tv_operator, label);
        holder.getView(R.id.tv_operator).setEnabled(status != TaskStatusEnum.TASK_STATUS_COMPLETED.getValue());
    }
}
