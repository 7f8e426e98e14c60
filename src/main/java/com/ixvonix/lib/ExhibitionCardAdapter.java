package com.ixvonix.lib;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.List;

/**
 * The Discover carousel: one card per exhibition task, showing its preview under the frame
 * (left, middle or right) the carousel sets as the card's foreground.
 */
public final class ExhibitionCardAdapter extends BaseQuickAdapter<ItemExhibitionInfo, BaseViewHolder> {

    /** The cards shown: the same list as data. */
    @NonNull
    public final List<ItemExhibitionInfo> items;

    public ExhibitionCardAdapter() {
        super(R.layout.item_exhibition_card);
        items = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemExhibitionInfo item) {
        ImageView preview = holder.getView(R.id.iv_preview);
        ImageLoader.loadImage(preview, item.getTaskInfo().preview, null);
        if (item.getForegroundResId() != 0) {
            holder.setImageResource(R.id.iv_foreground, item.getForegroundResId());
        } else {
            holder.setImageDrawable(R.id.iv_foreground, null);
        }
    }
}
