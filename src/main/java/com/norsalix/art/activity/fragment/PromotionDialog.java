/*
 * Shows the promotion layout and keeps a static flag that follows the dialog's start and stop. The
 * close click goes to ClickDispatcher with this dialog and the number 12.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.ixvonix.lib.ClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A promotion; isShowing is set while it is shown, and its close button clears it and closes.
public final class PromotionDialog extends BaseDialogFragment {
    /**
     * Static, so one flag is shared by every instance and can be read without a dialog reference.
     */
    public static boolean isShowing;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.promotion_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_close).setOnClickListener(new ClickDispatcher(this, 12));
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Set on each start, including when the app returns to the foreground with the dialog
        // still open.
        isShowing = true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        // Cleared on every stop, so the flag is also false while the app sits in the background
        // with the dialog open.
        isShowing = false;
    }
}
