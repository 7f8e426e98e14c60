package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AppBillingConfig;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.DispatchRunnable6;
import com.ixvonix.lib.HashUtils;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A subscription offer shown as a dialog over the screen that opened it: a title (coloured once
// laid out), a subscribe button that opens the store's purchase sheet for the first subscription,
// and a close button that logs the close and leaves. The "from" extra names the opener.
public final class DialogStylePromotionActivity extends AppCompatActivity {
    public static final int $stable = 8;
    public static final int INITIAL_STATE = 0;
    public static final String EXTRA_FROM = "from";
    public TextView tvTopTitle;
    public BillingViewModel billingViewModel;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dialog_style_promotion);
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        tvTopTitle = findViewById(R.id.tv_top_title);
        tvTopTitle.post(new DispatchRunnable6(this, 7));
        findViewById(R.id.tv_subscribe).setOnClickListener(v -> {
            billingViewModel.launchPurchase(this, AppBillingConfig.SUBSCRIPTION_SKUS.get(0), "subs");
            Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("btn", "subscribe"), "DialogPromotion_onClick");
        });
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher2(this, 13));
    }

    public final void onCloseClicked() {
        Bundle bundle = HashUtils.bundleOf("btn", "close");
        bundle.putString("from", getIntent().getStringExtra(EXTRA_FROM));
        Analytics.AnalyticsEvent.logEvent(bundle, "DialogPromotion_onClick");
    }
}
