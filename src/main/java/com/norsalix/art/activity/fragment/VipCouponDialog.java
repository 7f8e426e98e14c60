/*
 * A full-screen dialog that lists the remaining VIP coupons in a two-column grid, newest first.
 * onViewCreated builds the adapter with a CouponClickListener that points back at this dialog,
 * then loadCoupons fills it from the shared coupon list. The same method runs again after a
 * successful purchase to refresh the grid. A show event is logged each time the view is created.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.Analytics;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.ClickDispatcher2;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipCouponDialog extends BaseDialogFragment {
    public static final int DEFAULT_POSITION = 0;
    public static final int $stable = 0;

    /**
     * Set in onViewCreated; loadCoupons throws if it is called before then.
     */
    public CouponAdapter couponAdapter;

    public final void loadCoupons() {
        // The shared list is read on every call, so coupons removed elsewhere disappear on the
        // next load.
        List<VipCoupon> couponList = VipCouponList.Companion.getVipCouponList().getCouponList();
        // Newest coupons first
        List<VipCoupon> sortedCoupons = CollectionsKt.sortedWith(couponList, new TimestampComparator<>());
        CouponAdapter adapter = this.couponAdapter;
        if (adapter != null) {
            // The whole list is replaced and the grid is fully redrawn.
            adapter.coupons = sortedCoupons;
            adapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedProperty("couponAdapter");
        throw null;
    }

    @Override
	public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.TransparentTheme);
        setupDialog();
    }

    @Override
	public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog attaches the returned view itself.
        return layoutInflater.inflate(R.layout.bg_fragment_coupons, viewGroup, false);
    }

    @Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // Without an activity no adapter is created, so a later loadCoupons call would throw.
        if (activity == null) {
            return;
        }
        view.findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher2(this, 27));
        CouponAdapter adapter = new CouponAdapter(activity);
        adapter.listener = new CouponClickListener(activity, this);
        this.couponAdapter = adapter;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_coupons_list);
        CouponAdapter currentAdapter = this.couponAdapter;
        if (currentAdapter != null) {
            recyclerView.setAdapter(currentAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            // Orientation 1 is vertical, so the two columns scroll up and down.
            gridLayoutManager.setOrientation(1);
            recyclerView.setLayoutManager(gridLayoutManager);
            loadCoupons();
            Analytics.AnalyticsEvent.logEvent(Analytics.instance, "RemainingVIP_show");
            return;
        }
        Intrinsics.throwUninitializedProperty("couponAdapter");
        throw null;
    }
}
