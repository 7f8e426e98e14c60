package com.norsalix.art.activity.fragment;

import kotlin.coroutines.Continuation;

import com.norsalix.art.model.VipCouponList;

/**
 * The card event's use-a-coupon offer; its companion answers whether the player holds a VIP
 * coupon to use.
 */
public final class CardEventUseCouponDialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Suspending check (it never suspends): true when the stored coupon list is not empty. arg
         * is not read; HasCouponContinuation re-enters with null.
         */
        public final Object hasCoupon(Object arg, Continuation<?> continuation) {
            return !VipCouponList.Companion.getVipCouponList().getCouponList().isEmpty();
        }
    }
}
