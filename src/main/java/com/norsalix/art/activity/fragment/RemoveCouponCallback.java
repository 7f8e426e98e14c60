/*
 * Purchase-result callback. On a true result it removes the used coupon from the shared coupon
 * list and has the dialog rebuild its grid; a false result changes nothing.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;

public final class RemoveCouponCallback extends Lambda implements Function1 {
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
        // A null emission throws here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool2, "it");
        if (bool2.booleanValue()) {
            VipCouponList.Companion.getVipCouponList().remove(this.coupon);
            int i = VipCouponDialog.DEFAULT_POSITION;
            // loadCoupons re-reads and re-sorts the shared list, so the removal above must happen
            // first.
            this.dialog.loadCoupons();
        }
        return Unit.INSTANCE;
    }
}
