package com.ixvonix.lib;

import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of on/off rows. Each row's holder keeps its state and shows it on its view (checked and
 * activated); a click on the row flips it (OnClickDispatcher kind 23).
 */
public final class ToggleListAdapter {

    /** One on/off row. */
    public static final class ToggleHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public boolean checked;

        public ToggleHolder(View itemView) {
            super(itemView);
        }

        /** Shows the current state on the row's view. */
        public void refresh() {
            itemView.setActivated(checked);
            if (itemView instanceof Checkable) {
                ((Checkable) itemView).setChecked(checked);
            }
        }
    }
}
