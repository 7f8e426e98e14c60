/*
 * Resumes HasCouponContinuation directly through invokeSuspend and checks that it returns TRUE
 * only while VipCouponList holds a coupon. It must be false when the list is empty, true after one
 * coupon is added, and false again once that coupon is removed.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;

import com.norsalix.art.AppDriver;
import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card event's coupon check, resumed through its continuation, follows the stored coupons. */
@RunWith(RobolectricTestRunner.class)
public class CardEventCouponCheckTest {
    @Test
    public void hasCouponFollowsStoredCoupons() {
        AppDriver.app();
        // The same continuation object is resumed three times, and each result reflects the coupon
        // list at that moment.
        HasCouponContinuation check = new HasCouponContinuation(CardEventUseCouponDialogFragment.Companion, null);
        assertEquals(Boolean.FALSE, check.invokeSuspend(Unit.INSTANCE));
        VipCoupon coupon = new VipCoupon(1, 1000L);
        VipCouponList.Companion.getVipCouponList().add(coupon);
        assertEquals(Boolean.TRUE, check.invokeSuspend(Unit.INSTANCE));
        VipCouponList list = VipCouponList.Companion.getVipCouponList();
        list.remove(list.getCouponList().get(0));
        assertEquals(Boolean.FALSE, check.invokeSuspend(Unit.INSTANCE));
    }
}
