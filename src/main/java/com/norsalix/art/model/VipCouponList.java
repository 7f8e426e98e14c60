package com.norsalix.art.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norsalix.art.PaintingApplication;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The user's subscription coupons, kept as JSON in the app's preferences (key prefVipCouponList).
 * Adding or removing a coupon stores the list at once.
 */
public class VipCouponList {
    public static final String PREF_KEY = "prefVipCouponList";
    private static final String PREFS_NAME = "vip_coupons";

    @NotNull
    public List<VipCoupon> couponList = new ArrayList<>();

    @NotNull
    public List<VipCoupon> getCouponList() {
        return couponList;
    }

    public void add(@NotNull VipCoupon coupon) {
        couponList.add(coupon);
        save();
    }

    public boolean remove(@NotNull VipCoupon coupon) {
        boolean removed = couponList.remove(coupon);
        save();
        return removed;
    }

    private static SharedPreferences prefs() {
        return PaintingApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void save() {
        prefs().edit().putString(PREF_KEY, new Gson().toJson(this)).apply();
    }

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion: Companion.getVipCouponList(). */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The stored list; an empty list when none is stored or the stored text is unreadable.
         */
        @NotNull
        public VipCouponList getVipCouponList() {
            String json = prefs().getString(PREF_KEY, null);
            VipCouponList list = null;
            if (json != null) {
                try {
                    list = new Gson().fromJson(json, VipCouponList.class);
                } catch (RuntimeException e) {
                    list = null;
                }
            }
            if (list == null) {
                list = new VipCouponList();
            }
            if (list.couponList == null) {
                list.couponList = new ArrayList<>();
            }
            return list;
        }
    }
}
