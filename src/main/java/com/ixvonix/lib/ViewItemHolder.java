/*
 * A concrete BaseViewHolder for a given item view; it adds no behavior beyond passing the view to
 * the base constructor.
 */
package com.ixvonix.lib;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewItemHolder extends BaseViewHolder {
    public ViewItemHolder(@NotNull View view) {
        super(view);
    }
}
