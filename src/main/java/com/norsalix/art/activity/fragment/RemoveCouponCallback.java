package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ParamChecks;
import com.ixvonix.lib.Lambda;
import com.ixvonix.lib.OneArgFunction;
import com.ixvonix.lib.UnitValue;
import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;

/**
 * Runs on each purchase result. Only true removes the coupon; false keeps it.
 */
public final class RemoveCouponCallback extends Lambda implements OneArgFunction {
    public final VipCoupon coupon;
    public final VipCouponDialog dialog;

    public RemoveCouponCallback(VipCoupon vipCoupon, VipCouponDialog vipCouponDialog) {
        super(1);
        this.coupon = vipCoupon;
        this.dialog = vipCouponDialog;
    }

	@Override
	public Object invoke(Object bool) {
        Boolean bool2 = (Boolean) bool;
        // A null result fails here before any coupon is removed.
        ParamChecks.checkNotNullValue(bool2, "it");
        if (bool2.booleanValue()) {
            // The coupon is removed from the shared list before the reload, so the dialog shows
            // the shortened list.
            VipCouponList.Companion.getVipCouponList().remove(this.coupon);
            int i = VipCouponDialog.DEFAULT_POSITION;
            this.dialog.loadCoupons();
        }
        return UnitValue.NULL;
    }
}
