package com.ixvonix.lib;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's quick adapters over BaseRecyclerViewAdapterHelper's: one item layout, the list shown
 * (data is the very list the library adapter holds) and an item-tap listener the screen sets.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, VH> {

    @NonNull
    public final List<T> data;

    @Nullable
    public ItemClickListener itemClickListener;

    protected BaseQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId, new ArrayList<>());
        data = getData();
        setOnItemClickListener((adapter, view, position) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, view, position);
            }
        });
    }
}
