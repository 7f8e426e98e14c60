package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.OnClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The offer of unlimited hints: its purchase button starts the store purchase of the unlimited
// hints pack unless the player owns it already (then the dialog just closes on the store's word).
public final class UnlimitedHintDialog extends BaseDialogFragment {
    public static final String TAG = "UnlimitedHintDialog";
    public BillingViewModel mBillingViewModel;
    public boolean isPurchased;

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBillingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        isPurchased = mBillingViewModel.hasUnlimitedHints();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.unlimited_hint_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_purchase).setOnClickListener(new OnClickDispatcher(this, 20));
        mBillingViewModel.purchaseState.observe(getViewLifecycleOwner(), productId -> {
            if (mBillingViewModel.hasUnlimitedHints()) {
                isPurchased = true;
                dismissAllowingStateLoss();
            }
        });
    }
}
