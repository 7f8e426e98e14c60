package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.SkuPurchase;
import com.paint.by.number.pixel.art.coloring.pages.R;

// An offer of a coin pack: its buy button starts the store purchase of the pack (unless it was
// bought while the dialog is open) and logs the click under the dialog's event prefix.
public final class CoinOfferDialog extends BaseDialogFragment {
    public static final String KEY_EVENT_PREFIX = "key_event_prefix";
    public boolean purchased;
    public String eventPrefix = "CoinOffer_Window";
    public BillingViewModel billingViewModel;

    public static CoinOfferDialog newInstance(String eventPrefix) {
        CoinOfferDialog dialog = new CoinOfferDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EVENT_PREFIX, eventPrefix);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString(KEY_EVENT_PREFIX) != null) {
            eventPrefix = arguments.getString(KEY_EVENT_PREFIX);
        }
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.coin_offer_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_buy).setOnClickListener(new ClickDispatcher(this, 20));
        // The store confirms a purchase by its product id; the pack counts as bought from then on.
        billingViewModel.purchaseState.observe(getViewLifecycleOwner(), productId -> {
            if ("5.99usd_2000coins".equals(productId)) {
                purchased = true;
                dismissAllowingStateLoss();
            }
        });
    }

    /** Opens the store's purchase sheet for the pack; nothing happens once detached. */
    public final void purchase(SkuPurchase purchase) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            billingViewModel.launchPurchase(activity, purchase.sku, purchase.type);
        }
    }
}
