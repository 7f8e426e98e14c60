package com.ixvonix.lib;

import android.view.View;

/**
 * Hears a tap on an item of a BaseQuickAdapter list: the adapter, the tapped view and the item's
 * position.
 */
public interface ItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
