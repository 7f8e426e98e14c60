package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.ProductDetailsInfo;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.SubscriptionPlan;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The base of the store and promotion screens. On create it asks the screen to build its views
 * (initViews, setupViews or initUi, whichever it overrides), then hands the store's product
 * prices to the screen's price callback whenever they arrive. Product cards bound with
 * bindProduct or configHintPlan buy their product through BillingViewModel (the ad-hint card
 * shows a rewarded ad instead); hint packs add their hints once the store confirms the purchase.
 * Nothing is owned until the store confirms it, so without a store every purchase fails.
 */
public abstract class BasePromotionStoreActivity extends BaseActivity {

    private static final String TAG = "PromotionStore";

    /** True while an event store screen is open: store launches from it return to that store. */
    public static boolean eventStoreActive;
    /** The test variant's yearly-discount experiment (the discounted yearly plan as the default). */
    public static boolean yearlyDiscountTestEnabled;
    /** The products the store described last, for prices computed from other products. */
    private static final HashMap<String, ProductDetailsInfo> loadedProducts = new HashMap<>();

    /** Set by a screen once it has offered the purchase again after a failed one. */
    public boolean secondPurchaseShown;

    private BillingViewModel billing;
    @Nullable
    private Function1<? super Boolean, Unit> pendingPurchase;
    @Nullable
    private String pendingSku;

    /** A screen's price hooks: both get every delivery, each in its own form. */
    public abstract static class ProductsCallback {
        public void onPricesLoaded(@NonNull HashMap<String, ProductPrice> prices) {
        }

        public void onProductsLoaded(@NonNull HashMap<String, ProductDetailsInfo> products) {
        }
    }

    /** The outcome of a subscription purchase started with purchase(). */
    public interface PurchaseCallback {
        void onSuccess();

        void onError();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billing = new ViewModelProvider(this).get(BillingViewModel.class);
        if (isEventStore()) {
            eventStoreActive = true;
        }
        initViews();
        setupViews();
        initUi();
        billing.purchaseResult.observe(this, this::onPurchaseResult);
        billing.skuDetailMap.observe(this, this::deliverProducts);
        Bundle params = new Bundle();
        params.putString("from", getSource());
        logEvent("_show", params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isEventStore()) {
            eventStoreActive = false;
        }
    }

    // ---- hooks a screen overrides

    /** Whether this screen is an event's own store (its props and pictures). */
    protected boolean isEventStore() {
        return false;
    }

    /** Builds the screen's views (the screens use one of these three names). */
    public void initViews() {
    }

    public void setupViews() {
    }

    public void initUi() {
    }

    /** The screen's price callback, under the three names the screens use; null for none. */
    @Nullable
    public ProductsCallback getPriceListener() {
        return null;
    }

    @Nullable
    public ProductsCallback getProductsCallback() {
        return null;
    }

    @Nullable
    public ProductsCallback getPriceCallback() {
        return null;
    }

    /** Where the screen was opened from: the intent's "from" extra. */
    @Nullable
    public String getFrom() {
        Intent intent = getIntent();
        return intent != null ? intent.getStringExtra("from") : null;
    }

    @Nullable
    public String getSource() {
        return getFrom();
    }

    /** The screen's analytics name (the screens use one of these three names). */
    @Nullable
    public String getPageName() {
        return null;
    }

    @Nullable
    public String getScreenName() {
        return null;
    }

    @Nullable
    public String getAnalyticsName() {
        return null;
    }

    @Nullable
    public String getLogTag() {
        return null;
    }

    /** Tab hooks for store screens with tabs; these screens have none. */
    public void onTabSelected(int position) {
    }

    public void onPageSelected(int position) {
    }

    public void onTabChanged(int position) {
    }

    /** Shows and hides the screen's busy overlay while a purchase runs. */
    public void showLoading() {
    }

    public void hideLoading() {
    }

    /** Tells the player that count hints were added (the screens use either name). */
    public void showRewardNotify(int count) {
    }

    public void showHintAnimation(int count) {
    }

    /** Records that the player left the store without buying. */
    public void onClose() {
        Bundle params = new Bundle();
        params.putString("from", getSource());
        params.putBoolean("second_purchase_shown", secondPurchaseShown);
        logEvent("_close", params);
    }

    public void onStoreClosed() {
        onClose();
    }

    // ---- products and purchases

    /**
     * A tap on the card buys sku of type ("inapp" or "subs"); a card with no sku is the ad card,
     * which grants a hint for a watched rewarded ad.
     */
    public void bindProduct(@NonNull View card, @Nullable String sku, @Nullable String type, @Nullable Object extra) {
        card.setOnClickListener(v -> {
            if (sku == null || type == null) {
                showHintAd();
                return;
            }
            showLoading();
            launchPurchase(sku, type, ok -> {
                hideLoading();
                return Unit.INSTANCE;
            });
        });
    }

    public void configHintPlan(@NonNull View card, @Nullable String sku, @Nullable String type, @Nullable Object extra) {
        bindProduct(card, sku, type, extra);
    }

    /** A tap on the view buys sku; callback hears whether the store confirmed it. */
    public void setupPurchaseView(@Nullable View view, @NonNull String sku, @NonNull String type, @NonNull Function1<? super Boolean, Unit> callback) {
        if (view != null) {
            view.setOnClickListener(v -> launchPurchase(sku, type, callback));
        }
    }

    /**
     * Opens the store's purchase sheet for sku; callback hears true once the store confirms the
     * purchase, false when it cannot be made. Hint packs add their hints on success.
     */
    public void launchPurchase(@NonNull String sku, @NonNull String type, @NonNull Function1<? super Boolean, Unit> callback) {
        pendingPurchase = callback;
        pendingSku = sku;
        Bundle params = new Bundle();
        params.putString("sku", sku);
        params.putString("from", getSource());
        logEvent("_purchase", params);
        billing.launchPurchase(this, sku, type);
    }

    /** Buys plan's subscription; a failure shows errorMessage. entry says which button asked. */
    public void purchase(@NonNull SubscriptionPlan plan, int errorMessage, int entry, @NonNull PurchaseCallback callback) {
        String sku = subscriptionSku(plan);
        Log.d(TAG, "purchase " + plan + " (" + sku + ") from button " + entry);
        launchPurchase(sku, "subs", ok -> {
            if (ok) {
                callback.onSuccess();
            } else {
                ToastHelper.makeText(this, errorMessage, ToastHelper.DEFAULT_VALUE).show();
                callback.onError();
            }
            return Unit.INSTANCE;
        });
    }

    /** The subscription product each plan sells. */
    @NonNull
    public static String subscriptionSku(@NonNull SubscriptionPlan plan) {
        switch (plan) {
            case WEEKLY:
                return "4.99usd_week";
            case MONTHLY:
                return "12.99usd_month";
            case MONTHLY_DISCOUNT:
                return "9.99usd_month_discount";
            case MONTHLY_XMAS_DISCOUNT:
                return "5.99usd_month_discount";
            case YEARLY_DISCOUNT:
            case YEARLY_DISCOUNT_TEST:
                return "59.99usd_year_discount";
            case YEARLY_DISCOUNT_3999:
                return "39.99usd_year";
            case YEARLY_XMAS_DISCOUNT:
                return "9.99usd_year_discount";
            case YEARLY_XMAS_DISCOUNT_3999:
                return "39.99usd_year_xmas";
            default:
                return "89.99usd_year";
        }
    }

    private void onPurchaseResult(@Nullable Boolean result) {
        Function1<? super Boolean, Unit> callback = pendingPurchase;
        String sku = pendingSku;
        if (callback == null || result == null) {
            return;
        }
        pendingPurchase = null;
        pendingSku = null;
        boolean ok = result;
        if (ok) {
            int hints = hintsOf(sku);
            if (hints > 0) {
                grantHints(hints);
            }
        }
        callback.invoke(ok);
    }

    /** How many hints a hint pack adds; 0 for any other product. */
    static int hintsOf(@Nullable String sku) {
        if ("0.99_12hints".equals(sku)) {
            return 12;
        }
        if ("5.99usd_50hints".equals(sku) || "3.99_50hints".equals(sku)) {
            return 50;
        }
        return 0;
    }

    private void grantHints(int count) {
        new ViewModelProvider(this).get(HintRewardViewModel.class).addHints(count);
        showRewardNotify(count);
        showHintAnimation(count);
    }

    private void showHintAd() {
        RewardAdManager.show(new AdManager.AdListener() {
            @Override
            public void onAdFailedToLoad(@Nullable String error) {
                ToastHelper.makeText(BasePromotionStoreActivity.this, R.string.load_ad_fail, ToastHelper.DEFAULT_VALUE).show();
            }

            @Override
            public void onRewarded(int amount, @Nullable String type) {
                grantHints(1);
            }
        }, "hint", false);
    }

    private void deliverProducts(@Nullable HashMap<String, ProductDetailsInfo> products) {
        if (products == null) {
            return;
        }
        synchronized (loadedProducts) {
            loadedProducts.putAll(products);
        }
        ProductsCallback callback = getPriceListener();
        if (callback == null) {
            callback = getProductsCallback();
        }
        if (callback == null) {
            callback = getPriceCallback();
        }
        if (callback == null) {
            return;
        }
        HashMap<String, ProductPrice> prices = new HashMap<>();
        for (Map.Entry<String, ProductDetailsInfo> entry : products.entrySet()) {
            prices.put(entry.getKey(), new ProductPrice(entry.getValue()));
        }
        callback.onProductsLoaded(new HashMap<>(products));
        callback.onPricesLoaded(prices);
    }

    private void logEvent(String suffix, Bundle params) {
        String name = getPageName();
        if (name == null) {
            name = getScreenName();
        }
        if (name == null) {
            name = getAnalyticsName();
        }
        if (name == null) {
            name = getLogTag() != null ? getLogTag() : getClass().getSimpleName();
        }
        Analytics.logEvent(params, name + suffix);
    }

    // ---- prices

    /** amount in the currency, e.g. ("USD", 12f) gives "$12.00"; empty for an unknown currency. */
    @NonNull
    public static String formatPrice(@Nullable String currencyCode, float amount) {
        if (currencyCode == null) {
            return "";
        }
        try {
            String symbol = Currency.getInstance(currencyCode).getSymbol();
            return symbol + String.format(Locale.US, "%.2f", amount);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * The yearly plan's price before its discount: 52 weeks of the weekly plan, in the yearly
     * price's currency; empty until the store has described the weekly plan in that currency.
     */
    @NonNull
    public static String getYearlyOriginalPrice(@NonNull Context context, @Nullable String currencyCode) {
        ProductDetailsInfo weekly;
        synchronized (loadedProducts) {
            weekly = loadedProducts.get("4.99usd_week");
        }
        if (weekly == null || currencyCode == null || !currencyCode.equals(weekly.currencyCode())) {
            return "";
        }
        Long micros = weekly.priceMicros();
        return micros == null ? "" : formatPrice(currencyCode, micros / 1000000f * 52f);
    }

    /** The store screens' intents and prices, for the promotion pages. */
    public static final class StoreIntents {
        private static final String HINTS_STORE = "com.norsalix.art.activity.HintsStoreActivity";

        private StoreIntents() {
        }

        @NonNull
        public static String formatPrice(@NonNull Context context, @Nullable String currencyCode) {
            return getYearlyOriginalPrice(context, currencyCode);
        }

        /** The store of hint packs, remove-ads and the weekly plan. */
        @NonNull
        public static Intent createStoreIntent(@NonNull Context context, boolean immediateResult) {
            Intent intent = new Intent().setClassName(context, HINTS_STORE);
            intent.putExtra("immediate_result", immediateResult);
            return intent;
        }
    }
}
