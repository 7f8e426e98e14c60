/*
 * Each click switches the fragment's pager to page 3 at once, without a smooth scroll.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;

/**
 * Click of a My Works tab; kind 6 is the upload tab (page 3).
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    public final LocalTaskContainerFragment fragment;
    public final int kind;

    public FragmentActionClickListener(LocalTaskContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The kind is checked only on a click, so a wrong kind is accepted at construction and
        // throws later.
        if (kind != 6) {
            throw new IllegalStateException("FragmentActionClickListener: unknown kind " + kind);
        }
        fragment.pager.setCurrentItem(3, false);
    }
}
