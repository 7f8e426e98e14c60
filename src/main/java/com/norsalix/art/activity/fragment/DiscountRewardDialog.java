/*
 * Inflates the discount reward layout as a dialog fragment and, once the view exists, gives the
 * close button a ClickDispatcher built from this fragment and the code 4; productKey is a public
 * field that nothing in this class reads.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.ClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A discount reward for the product productKey: its close button logs the click and closes.
public final class DiscountRewardDialog extends DialogFragment {
    public String productKey;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the dialog framework adds the returned view itself.
        return inflater.inflate(R.layout.discount_reward_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Wired here rather than in onCreateView so the call runs on the finished view hierarchy.
        view.findViewById(R.id.tv_close).setOnClickListener(new ClickDispatcher(this, 4));
    }
}
