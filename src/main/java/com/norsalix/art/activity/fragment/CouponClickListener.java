/*
 * Handles a tap on a VIP coupon. A user who is not yet subscribed starts a discounted subscription
 * purchase picked by the coupon type, and the purchase result is watched so that a successful buy
 * removes the coupon and reloads the dialog's list. A user who is already subscribed only sees a
 * toast.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.model.VipCoupon;

import org.jetbrains.annotations.NotNull;

public final class CouponClickListener implements CouponAdapter.OnCouponClickListener {
    public final FragmentActivity activity;
    public final VipCouponDialog dialog;

    public CouponClickListener(FragmentActivity fragmentActivity, VipCouponDialog vipCouponDialog) {
        this.activity = fragmentActivity;
        this.dialog = vipCouponDialog;
    }

    @Override
	public void onCouponClick(@NotNull VipCoupon coupon) {
        // The view model is scoped to the activity, so this listener and other screens of that
        // activity share one billing instance and its purchaseResult.
        BillingViewModel billingViewModel = new ViewModelProvider(this.activity).get(BillingViewModel.class);
        if (!billingViewModel.isSubscribed()) {
            LiveData purchaseResult = billingViewModel.purchaseResult;
            VipCouponDialog dialog = this.dialog;
            RemoveCouponCallback removeCouponCallback = new RemoveCouponCallback(coupon, dialog);
            // The observer is tied to the dialog's view lifecycle, so it stops when the dialog
            // view is destroyed; each click adds a further observer.
            purchaseResult.observe(dialog.getViewLifecycleOwner(), new ObserverWrapper(removeCouponCallback));
            int couponType = coupon.getCouponType();
            // Type 0 maps to the yearly SKU, 1 to the monthly one and 2 to the weekly one; any
            // other type yields null, and no purchase is started.
            String subsSku = couponType != 0
                    ? couponType != 1 ? couponType != 2 ? null : "1.99usd_week_discount" : "3.99usd_month_discount"
                    : "8.99usd_year_discount";
            if (subsSku != null) {
                BillingViewModel.startPurchase(billingViewModel, this.activity, subsSku, "subs", null, 56);
                return;
            }
            return;
        }
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_already_subscribe, 0).show();
    }
}
