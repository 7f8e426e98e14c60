package com.norsalix.art.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AppBillingConfig;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.ClickDispatcher2;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The store shown as a dialog: remove-ads for sale through the store's purchase sheet, the terms
// of service link (a browser, or a toast when there is none) and a close button.
public final class DialogStylePromotionStoreActivity extends AppCompatActivity {
    public static final int $stable = 8;
    public BillingViewModel billingViewModel;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dialog_style_promotion_store);
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        findViewById(R.id.tv_remove_ads).setOnClickListener(v ->
                billingViewModel.launchPurchase(this, AppBillingConfig.REMOVE_ADS_SKUS.get(0), "inapp"));
        findViewById(R.id.tv_terms_of_service).setOnClickListener(new ClickDispatcher2(this, 14));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }
}
