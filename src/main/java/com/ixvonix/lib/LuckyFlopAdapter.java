package com.ixvonix.lib;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.Collection;
import java.util.List;

/**
 * The Discover page's lucky-flop cards: a flipped card shows its task's preview, an unflipped one
 * its back.
 */
public final class LuckyFlopAdapter extends BaseQuickAdapter<PaintingTaskBrief, BaseViewHolder> {

    /** The cards shown: the same list as data. */
    @NonNull
    public final List<PaintingTaskBrief> items;

    public LuckyFlopAdapter() {
        super(R.layout.item_lucky_flop);
        items = data;
    }

    /** Shows these tasks in place of the ones shown. */
    public void setItems(@NonNull Collection<PaintingTaskBrief> tasks) {
        setList(tasks);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PaintingTaskBrief item) {
        ImageView preview = holder.getView(R.id.iv_preview);
        holder.setGone(R.id.iv_back, item.getFlipped());
        holder.setGone(R.id.iv_preview, !item.getFlipped());
        if (item.getFlipped()) {
            ImageLoader.loadImage(preview, item.preview, null);
        }
    }
}
