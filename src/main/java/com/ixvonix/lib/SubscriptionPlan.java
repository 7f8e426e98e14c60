package com.ixvonix.lib;

/**
 * The subscription plans the promotion stores offer. The store screens switch on the ordinal
 * (2 weekly; 0, 4 and 11 the yearly plans of the Christmas store; 4, 7, 8 and 9 those of the
 * Halloween page; 1, 6 and 12 the monthly plans), so the order is fixed; WEEKLY_DISCOUNT and
 * MONTHLY_COUPON, which no screen names, hold their places.
 */
public enum SubscriptionPlan {
    YEARLY,
    MONTHLY,
    WEEKLY,
    SVIP,
    YEARLY_DISCOUNT,
    WEEKLY_DISCOUNT,
    MONTHLY_DISCOUNT,
    YEARLY_DISCOUNT_3999,
    YEARLY_XMAS_DISCOUNT,
    YEARLY_XMAS_DISCOUNT_3999,
    MONTHLY_COUPON,
    YEARLY_DISCOUNT_TEST,
    MONTHLY_XMAS_DISCOUNT
}
