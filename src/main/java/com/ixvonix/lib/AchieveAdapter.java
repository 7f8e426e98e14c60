package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.model.ItemDailyAchieveInfo;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.List;

/**
 * The daily calendar's achievements: each badge in colour once earned (grey before), its title
 * and the stamps collected towards it (finishCount, at most the badge's total).
 */
public final class AchieveAdapter extends BaseQuickAdapter<ItemDailyAchieveInfo, BaseViewHolder> {
    /** The host's fragment manager (the calendar's child fragments). */
    @NonNull
    public final FragmentManager fragmentManager;
    /** Daily pictures finished so far. */
    public int finishCount;

    public AchieveAdapter(@NonNull FragmentManager fragmentManager) {
        super(R.layout.item_daily_achieve);
        this.fragmentManager = fragmentManager;
    }

    public void setData(List<ItemDailyAchieveInfo> achievements) {
        setList(achievements);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemDailyAchieveInfo item) {
        holder.setImageResource(R.id.iv_badge, item.getFinished() ? item.resId : item.defaultResId);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_progress, Math.min(finishCount, item.getTotal()) + "/" + item.getTotal());
    }
}
