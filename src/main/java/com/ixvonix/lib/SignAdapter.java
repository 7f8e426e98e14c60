package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.SignStatusEnum;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.Collection;

/**
 * The days of the check-in row in the task sheet: each day's background and reward icon, its
 * reward count (hints, else ad tickets), and signed days dimmed.
 */
public final class SignAdapter extends BaseQuickAdapter<ItemSignInfo, BaseViewHolder> {

    public SignAdapter() {
        super(R.layout.item_task_sign_day);
    }

    /** Shows these days in place of the ones shown; null shows none. */
    public void setItems(Collection<ItemSignInfo> days) {
        setList(days);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemSignInfo item) {
        if (item.ivBgResId != 0) {
            holder.setImageResource(R.id.iv_sign_bg, item.ivBgResId);
        }
        if (item.iconResId != 0) {
            holder.setImageResource(R.id.iv_sign_icon, item.iconResId);
        }
        int count = item.getHintCount() > 0 ? item.getHintCount() : item.getAdCount();
        holder.setText(R.id.tv_sign_count, getContext().getString(R.string.multiply_n, count));
        holder.itemView.setAlpha(item.getStatus() == SignStatusEnum.SIGN_STATUS_SIGNED.getValue() ? 0.5f : 1.0f);
    }
}
