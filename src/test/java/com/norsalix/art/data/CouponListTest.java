/*
 * Adds subscription coupons to the stored list and sorts a copy with TimestampComparator the way
 * the coupon dialog does. It then removes one coupon by value. The assertions fix newest-first
 * ordering and that the stored list keeps insertion order.
 */
package com.norsalix.art.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norsalix.art.activity.fragment.TimestampComparator;
import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Subscription coupons kept in the preferences, newest first as the coupon dialog sorts them. */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {
    @Test
    public void couponsAreStoredSortedAndRemoved() {
        // The list is expected to start empty; the three additions below are the only coupons.
        assertTrue(VipCouponList.Companion.getVipCouponList().getCouponList().isEmpty());
        // Timestamps are added out of order (1000, 3000, 2000), so a correct sort has to reorder
        // them.
        VipCouponList.Companion.getVipCouponList().add(new VipCoupon(0, 1000L));
        VipCouponList.Companion.getVipCouponList().add(new VipCoupon(2, 3000L));
        VipCouponList.Companion.getVipCouponList().add(new VipCoupon(1, 2000L));

        List<VipCoupon> sorted = new ArrayList<>(VipCouponList.Companion.getVipCouponList().getCouponList());
        // Sorted newest first: 3000 at index 0, 2000, then 1000 at index 2.
        sorted.sort(new TimestampComparator<>());
        assertEquals(3000L, sorted.get(0).getTimestamp());
        assertEquals(1000L, sorted.get(2).getTimestamp());

        // A new object with the same type and timestamp is passed, so removal has to match by
        // value, not by identity.
        VipCouponList.Companion.getVipCouponList().remove(new VipCoupon(2, 3000L));
        List<VipCoupon> left = VipCouponList.Companion.getVipCouponList().getCouponList();
        assertEquals(2, left.size());
        // The list itself stays unsorted, so after removing the 3000 coupon the type-0 coupon
        // (1000) is still first.
        assertEquals(0, left.get(0).getCouponType());
    }
}
