package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the task sheet (dialog_task_layout): close button, check-in row and its background,
 * task list and the remind-me switch.
 */
public final class TaskDialogBinding {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final RecyclerView rvSign;
    public final RecyclerView rvTask;
    public final SwitchCompat switchRemindMe;
    public final View vSignBg;

    public TaskDialogBinding(LinearLayout root, ImageView ivClose, RecyclerView rvSign, RecyclerView rvTask, SwitchCompat switchRemindMe, View vSignBg) {
        this.root = root;
        this.ivClose = ivClose;
        this.rvSign = rvSign;
        this.rvTask = rvTask;
        this.switchRemindMe = switchRemindMe;
        this.vSignBg = vSignBg;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
