package com.norsalix.art.model;

/**
 * A discount coupon for a subscription: its type (0 yearly, 1 monthly, 2 weekly) and when it was
 * given, in milliseconds.
 */
public class VipCoupon {
    public int couponType;
    public long timestamp;

    public VipCoupon() {
    }

    public VipCoupon(int couponType, long timestamp) {
        this.couponType = couponType;
        this.timestamp = timestamp;
    }

    public int getCouponType() {
        return couponType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VipCoupon && ((VipCoupon) o).couponType == couponType && ((VipCoupon) o).timestamp == timestamp;
    }

    @Override
    public int hashCode() {
        return couponType * 31 + Long.hashCode(timestamp);
    }
}
