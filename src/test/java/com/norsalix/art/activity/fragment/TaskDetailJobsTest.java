package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdStateListener;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BillingViewModel;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The task detail jobs' dialogs: removing the watermark by an ad, and the remaining VIP coupons. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailJobsTest {
    private final FragmentActivity host = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();

    private View show(DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        idle();
        return dialog.requireView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String name) {
        return Analytics.AnalyticsEvent.getRecords().stream().anyMatch(record -> name.equals(record.getFirst()));
    }

    @Test
    public void removeMarkStartsTheAdOnlyFromWatchAdAndBothButtonsClose() {
        int[] shown = {0};
        AdStateListener listener = new AdStateListener() {
            public void onLoaded() { }
            public void onFailed() { }
            public void onShown() { shown[0]++; }
        };
        RemoveMarkDialog closed = new RemoveMarkDialog();
        closed.listener = listener;
        show(closed).findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(closed.isAdded());
        assertEquals(0, shown[0]);

        RemoveMarkDialog watched = new RemoveMarkDialog();
        watched.listener = listener;
        show(watched).findViewById(R.id.tv_watch_ad).performClick();
        idle();
        assertFalse(watched.isAdded());
        assertEquals(1, shown[0]);
        assertTrue(logged("RemoveMark_Dialog_onClick"));
    }

    @Test
    public void couponsListNewestFirstAndOnlyABoughtCouponIsRemoved() {
        VipCouponList.Companion.getVipCouponList().add(new VipCoupon(0, 1000L));
        VipCouponList.Companion.getVipCouponList().add(new VipCoupon(1, 3000L));
        VipCouponList.Companion.getVipCouponList().add(new VipCoupon(2, 2000L));
        VipCouponDialog dialog = new VipCouponDialog();
        View view = show(dialog);
        assertTrue(logged("RemainingVIP_show"));
        RecyclerView list = view.findViewById(R.id.rv_coupons_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, dialog.couponAdapter.getItemCount());
        assertEquals(3000L, dialog.couponAdapter.coupons.get(0).getTimestamp());
        assertEquals(1000L, dialog.couponAdapter.coupons.get(2).getTimestamp());

        // No store here: the tapped coupon's purchase fails and the coupon stays.
        list.getChildAt(0).performClick();
        idle();
        assertEquals(3, VipCouponList.Companion.getVipCouponList().getCouponList().size());
        assertEquals(3, dialog.couponAdapter.getItemCount());

        // The purchase the tap waits for lands: that coupon goes and the list reloads.
        BillingViewModel billing = new ViewModelProvider(host).get(BillingViewModel.class);
        billing.purchaseResult.setValue(true);
        idle();
        billing.purchaseResult.setValue(false);
        assertEquals(2, dialog.couponAdapter.getItemCount());
        assertEquals(2000L, dialog.couponAdapter.coupons.get(0).getTimestamp());

        view.findViewById(R.id.iv_back).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }
}
