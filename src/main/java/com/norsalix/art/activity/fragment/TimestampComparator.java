/*
 * Orders coupons by descending timestamp by passing the second argument before the first; anything
 * that is not a coupon fails the cast.
 */
package com.norsalix.art.activity.fragment;

import kotlin.comparisons.ComparisonsKt;

import com.norsalix.art.model.VipCoupon;

import java.util.Comparator;

public final class TimestampComparator<T> implements Comparator {
	@Override
	public int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((VipCoupon) obj2).getTimestamp(), ((VipCoupon) obj).getTimestamp());
    }
}
