package com.ixvonix.lib;

import android.view.View;

/**
 * Hears a tap on a child view (one of the adapter's child click ids) of a BaseQuickAdapter item:
 * the adapter, the tapped view and the item's position.
 */
public interface ItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
