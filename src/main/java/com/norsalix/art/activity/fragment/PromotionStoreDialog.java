/*
 * A store sheet for one in-app product, SKU. Callers can check shouldShow and build the sheet with
 * newInstance, which stores the opening source. onViewCreated takes the activity-wide
 * BillingViewModel, shows a fallback price text, and replaces it whenever the observed price map
 * holds SKU. The buy button starts the purchase of that same SKU. Opening the sheet and each buy
 * click are logged with the stored source.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.HashUtils;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The diamond store sheet: shows the diamond pack with its store price (or "unavailable" while the
// store has none) and starts its purchase through billing; closing only dismisses.
public final class PromotionStoreDialog extends BaseDialogFragment {
    public static final String TAG = "PromotionStoreDialog";
    public static final String EXTRA_FROM = "extra_from";
    /**
     * One key serves both the price lookup and the purchase call, so they always refer to the same
     * product.
     */
    public static final String SKU = "5.99usd_2000coins";

    public BillingViewModel billingViewModel;

    /**
     * The source string travels in the arguments, so it is restored with the fragment after
     * recreation.
     */
    public static PromotionStoreDialog newInstance(String from) {
        PromotionStoreDialog dialog = new PromotionStoreDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FROM, from);
        dialog.setArguments(bundle);
        return dialog;
    }

    /** Whether the store may be offered: in-app billing is on and sells diamonds. */
    public static boolean shouldShow(Context context) {
        // A null context gives false. iabDiamond is compared with Boolean.TRUE.equals, so a null
        // value counts as off.
        return context != null && !AdConfig2.disableIAB && Boolean.TRUE.equals(AdConfig2.iabDiamond);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.promotion_store_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws if the sheet was built without arguments. A missing EXTRA_FROM
        // key yields a null source that is still logged.
        String from = requireArguments().getString(EXTRA_FROM);
        // Scoped to the activity, so this sheet shares the billing state and price map with the
        // other screens of that activity.
        billingViewModel = new ViewModelProvider(requireActivity()).get(BillingViewModel.class);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        // Shown until a price map containing SKU arrives, and kept when the store never provides
        // one.
        tvPrice.setText(R.string.promotion_store_unavailable);
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed and resume
        // on a new view.
        billingViewModel.inAppPrices.observe(getViewLifecycleOwner(), prices -> {
            // A null map, or one without the SKU key, leaves the current text untouched.
            if (prices != null && prices.get(SKU) != null) {
                tvPrice.setText(prices.get(SKU).price);
            }
        });
        view.findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // "inapp" marks a one-time product, as opposed to a subscription.
            billingViewModel.launchPurchase(requireActivity(), SKU, "inapp");
            Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("from", from), "PromotionStore_Buy_onClick");
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        // Logged each time the view is created, so a recreated sheet logs again.
        Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("from", from), "PromotionStore_onCreate");
    }
}
