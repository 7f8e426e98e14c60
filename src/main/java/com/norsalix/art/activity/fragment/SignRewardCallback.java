package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.SignAdapter;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.SignStatusEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the check-in reward of a day was taken (the reward dialog of TaskListDialogFragment):
 * the day shows as checked in.
 */
public final class SignRewardCallback implements Function0<Unit> {

    public final ItemSignInfo item;
    public final SignAdapter adapter;
    public final int position;
    public final TaskListDialogFragment fragment;

    public SignRewardCallback(ItemSignInfo item, SignAdapter adapter, int position, TaskListDialogFragment fragment) {
        this.item = item;
        this.adapter = adapter;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        item.setStatus(SignStatusEnum.SIGN_STATUS_SIGNED.getValue());
        adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
