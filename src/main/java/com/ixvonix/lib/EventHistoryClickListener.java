/*
 * Opens an event history dialog from the event center screen when a view is clicked. Type 0 shows
 * the dialog built with false under the tag card_event_history, and any other type shows the one
 * built with true under theme_event_history. Both paths return without effect when the fragment is
 * not added to its host. That check keeps getChildFragmentManager and show from running on a
 * detached fragment.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.EventCenterFragment;
import com.norsalix.art.activity.fragment.EventHistoryDialog;

public final class EventHistoryClickListener implements View.OnClickListener {
    /**
     * 0 selects the card history dialog; every other value selects the theme history dialog.
     */
    public final int type;
    public final EventCenterFragment fragment;

    public EventHistoryClickListener(EventCenterFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Fragment fragment2 = this.fragment;
                String str = EventCenterFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (fragment2.isAdded()) {
                    String tag = EventHistoryDialog.TAG;
                    // The boolean passed to newInstance is the only difference between the two
                    // dialogs created in this listener.
                    BaseDialogFragment a2 = EventHistoryDialog.Companion.newInstance(false);
                    FragmentManager childFragmentManager = fragment2.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // The dialog goes into the child fragment manager under this tag, so the
                    // fragment manager can look it up by the tag later.
                    a2.show(childFragmentManager, "card_event_history");
                    return;
                }
                return;
            // Like case 0, this path ignores the click when the fragment is no longer attached
            // when the click arrives.
            default:
                Fragment fragment3 = this.fragment;
                String str2 = EventCenterFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                if (!fragment3.isAdded()) {
                    return;
                }
                String tag2 = EventHistoryDialog.TAG;
                BaseDialogFragment a3 = EventHistoryDialog.Companion.newInstance(true);
                FragmentManager childFragmentManager2 = fragment3.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                a3.show(childFragmentManager2, "theme_event_history");
                return;
        }
    }
}
