/*
 * initViews builds the page, finds the two price labels and wires all clicks; getPriceListener
 * returns the callback that writes store prices into those labels. The labels are found in
 * initViews, so prices must arrive after it has run. Page name and the isEventStore flag are plain
 * constants for the base store class.
 */
package com.norsalix.art.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ActivityClickListener;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.HashMap;

/**
 * An event's props store: the unlock of all event pictures and the 50-card event pack, each
 * bought with a tap (ActivityClickListener), with their store prices, and the terms page.
 */
public final class EventPropsStoreActivity extends BasePromotionStoreActivity {

    public BillingViewModel billingViewModel;
    private TextView unlockAllPrice;
    private TextView cardEventsPrice;

    /**
     * Looks up two fixed product ids in the loaded prices; an id that is missing leaves its label
     * with its layout text.
     */
    private final ProductsCallback priceListener = new ProductsCallback() {
        @Override
        public void onPricesLoaded(@NonNull HashMap<String, ProductPrice> prices) {
            ProductPrice unlockAll = prices.get("19.99_unlock_all_event_pics");
            if (unlockAll != null) {
                unlockAllPrice.setText(unlockAll.getPrice());
            }
            ProductPrice cardEvents = prices.get("9.99_50cardevents");
            if (cardEvents != null) {
                cardEventsPrice.setText(cardEvents.getPrice());
            }
        }
    };

    @Override
    public void initViews() {
        setContentView(R.layout.activity_event_props_store);
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // ActivityClickListener picks its action by the number: 0 for terms, 1 for the unlock-all
        // label, 2 for the card-events label.
        findViewById(R.id.tv_terms_of_service).setOnClickListener(new ActivityClickListener(this, 0));
        unlockAllPrice = findViewById(R.id.tv_event_props_unlock_all);
        unlockAllPrice.setOnClickListener(new ActivityClickListener(this, 1));
        cardEventsPrice = findViewById(R.id.tv_event_props_card_events);
        cardEventsPrice.setOnClickListener(new ActivityClickListener(this, 2));
    }

    @Nullable
    @Override
    public ProductsCallback getPriceListener() {
        return priceListener;
    }

    @Override
    protected boolean isEventStore() {
        return true;
    }

    @Nullable
    @Override
    public String getPageName() {
        return "EventPropsStore";
    }

    /** Opens url in a browser; without one a toast says so. */
    public void openUrl(@NonNull String url) {
        try {
            // ACTION_VIEW on the parsed url; startActivity throws ActivityNotFoundException when
            // no installed app can open it, which the toast covers.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastHelper.makeText(this, R.string.toast_message_no_browser, ToastHelper.DEFAULT_VALUE).show();
        }
    }
}
