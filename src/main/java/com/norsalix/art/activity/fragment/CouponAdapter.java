/*
 * Binds the coupons list to RecyclerView rows. getItemCount sizes the list from coupons.
 * onCreateViewHolder inflates one item_vip_coupon row and keeps its two text views in a
 * CouponViewHolder. onBindViewHolder fills them for each position. The list is read at bind time,
 * so after coupons is replaced the owner must notify the adapter before the rows change.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.VipCoupon;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The VIP coupons the player holds, one card each: the plan it discounts (type 0 yearly, 1
 * monthly, 2 weekly) and when it was received. A tap on a card reports its coupon to the listener.
 */
public final class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    /** Hears a tap on a coupon. */
    public interface OnCouponClickListener {
        void onCouponClick(@NonNull VipCoupon coupon);
    }

    private final LayoutInflater inflater;

    /**
     * Public and mutable. It starts empty, so the adapter shows no rows until a list is assigned.
     */
    @NonNull
    public List<VipCoupon> coupons = new ArrayList<>();

    /**
     * May stay null, and taps are then ignored. It is read at tap time, so a listener set after
     * binding still applies.
     */
    public OnCouponClickListener listener;

    public CouponAdapter(@NonNull Context context) {
        // The inflater is taken once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself; the parent only supplies
        // the row's layout params.
        return new CouponViewHolder(inflater.inflate(R.layout.item_vip_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        VipCoupon coupon = coupons.get(position);
        int type = coupon.getCouponType();
        // Any type other than 0 or 1 falls to weekly, so 2 and 5 both show weekly.
        holder.plan.setText(type == 0 ? R.string.yearly : type == 1 ? R.string.monthly : R.string.weekly);
        // The timestamp is taken as milliseconds since the epoch and formatted in the device
        // locale's medium date style.
        holder.date.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(coupon.getTimestamp())));
        // The lambda captures this position's coupon, so a recycled row gets a fresh click handler
        // with its new coupon on each bind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCouponClick(coupon);
            }
        });
    }

    /** One coupon card. */
    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, not on every bind.
         */
        final TextView plan;
        final TextView date;

        CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            plan = itemView.findViewById(R.id.tv_coupon_plan);
            date = itemView.findViewById(R.id.tv_coupon_date);
        }
    }
}
