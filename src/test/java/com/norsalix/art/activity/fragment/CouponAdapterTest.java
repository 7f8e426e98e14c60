/*
 * Binds CouponAdapter to a RecyclerView inside a bare Activity and lays it out at a fixed size so
 * every row is created. It then checks each row's plan label and that clicking a row hands that
 * row's VipCoupon to the listener.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.VipCoupon;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each held coupon shows the plan it discounts, and a tap hands that coupon to the listener. */
@RunWith(RobolectricTestRunner.class)
public class CouponAdapterTest {

    @Test
    public void couponsShowTheirPlanAndATapReportsTheCoupon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        CouponAdapter adapter = new CouponAdapter(activity);
        List<VipCoupon> tapped = new ArrayList<>();
        // The listener is a method reference that records each coupon handed to it.
        adapter.listener = tapped::add;
        VipCoupon monthly = new VipCoupon(1, 1_700_000_000_000L);
        // Per the asserts below, the first constructor argument sets the label, with 0 giving
        // yearly, 1 monthly and 2 weekly. The third coupon's second argument differs without
        // changing the label order.
        adapter.coupons = Arrays.asList(new VipCoupon(0, 1_700_000_000_000L), monthly, new VipCoupon(2, 1_600_000_000_000L));
        list.setAdapter(adapter);
        // Without this exact measure and layout the RecyclerView creates no children and
        // getChildCount returns 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // There is one child per coupon, in list order.
        assertEquals(3, list.getChildCount());
        assertEquals(activity.getString(R.string.yearly), text(list, 0));
        assertEquals(activity.getString(R.string.monthly), text(list, 1));
        assertEquals(activity.getString(R.string.weekly), text(list, 2));

        list.getChildAt(1).performClick();
        assertEquals(1, tapped.size());
        // assertSame proves the listener gets the exact monthly object bound to the row, not an
        // equal copy.
        assertSame(monthly, tapped.get(0));
    }

    private static String text(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.tv_coupon_plan)).getText().toString();
    }
}
