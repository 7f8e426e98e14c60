/*
 * Inflates the ad break layout, keeps its loading view and sends claim clicks to a shared
 * ClickDispatcher with this dialog and kind 24. The host sets listener on the public field to
 * receive the claim.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.DialogButtonListener;
import com.paint.by.number.pixel.art.coloring.pages.R;

// An ad break: its claim button tells the listener (unless loadingView shows) and logs the click.
public final class AdsBreakDialog extends DialogFragment {
    /**
     * Looked up in onViewCreated; while it is visible a claim click does not reach the listener.
     */
    public View loadingView;
    public DialogButtonListener listener;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.ads_break_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        loadingView = view.findViewById(R.id.loading_view);
        // Kind 24 selects this dialog's claim handling inside the shared dispatcher.
        view.findViewById(R.id.tv_claim).setOnClickListener(new ClickDispatcher(this, 24));
    }
}
