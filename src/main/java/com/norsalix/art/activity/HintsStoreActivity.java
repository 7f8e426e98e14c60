/*
 * Store screen for hint packs, ad removal and a weekly subscription. setupViews inflates the
 * layout and finds each product card and its price text. It then registers every card with
 * bindProduct under its product ID and type, "subs" or "inapp". When prices arrive, priceListener,
 * returned by getProductsCallback, writes each price into the view for its product ID. showLoading
 * and hideLoading toggle the loading view and its animation, and showRewardNotify plays a reward
 * notice with rewardCallback attached.
 */
package com.norsalix.art.activity;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonix.lib.ClickDispatcher0;
import com.ixvonix.lib.ClickDispatcher1;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.DispatchRunnable6;
import com.ixvonix.lib.TypefaceCache;
import com.ixvonix.lib.LoadingAnimationHelper;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.TouchConsumer;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HintsStoreActivity extends BasePromotionStoreActivity {
    public static final int defaultValue = 0;
    public static final int $stable = 0;
    public static final int INITIAL_STATE = 0;
    public View loadView;
    public RewardNotifyView rewardNotifyView;
    public TextView tvHintsUnlimitedPrice;
    public TextView tvRemoveAdPrice;
    public TextView tvHints12Price;
    public TextView tvHints50Price;
    public TextView tvWeeklyPlanPrice;

    @NotNull
    public final ProductsCallback priceListener = new ProductsCallback() {
        @Override
        public final void onPricesLoaded(@NotNull HashMap<String, ProductPrice> map) {
            Intrinsics.checkNotNullParameter(map, "map");
            final HintsStoreActivity that = HintsStoreActivity.this;
            for (Map.Entry<String, ProductPrice> entry : map.entrySet()) {
                String key = entry.getKey();
                ProductPrice productDetails = entry.getValue();
                // The continue in each case moves on to the next map entry.
                switch (key) {
                    case "29.99usd_unlimitedhints":
                        TextView tvHintsUnlimitedPrice = that.tvHintsUnlimitedPrice;
                        if (tvHintsUnlimitedPrice == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHintsPlanUnlimitedPrice");
                            throw null;
                        }
                        tvHintsUnlimitedPrice.setText(productDetails.getPrice());
                        continue;
                    case "5.99usd_50hints":
                        TextView tvHints50Price = that.tvHints50Price;
                        if (tvHints50Price == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHintsPlan50Price");
                            throw null;
                        }
                        tvHints50Price.setText(productDetails.getPrice());
                        continue;
                    case "0.99_12hints":
                        TextView tvHints12Price = that.tvHints12Price;
                        if (tvHints12Price == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHintsPlan12Price");
                            throw null;
                        }
                        tvHints12Price.setText(productDetails.getPrice());
                        continue;
                    case "6.99_remove_ads":
                        TextView tvRemoveAdPrice = that.tvRemoveAdPrice;
                        if (tvRemoveAdPrice == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mRemoveAdPrice");
                            throw null;
                        }
                        tvRemoveAdPrice.setText(productDetails.getPrice());
                        continue;
                    case "4.99usd_week":
                        TextView tvWeeklyPlanPrice = that.tvWeeklyPlanPrice;
                        if (tvWeeklyPlanPrice == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPrice");
                            throw null;
                        }
                        // Only the weekly plan goes through the price_per_week string resource,
                        // which takes the store price as its argument. The other products show the
                        // raw price text.
                        tvWeeklyPlanPrice.setText(that.getString(R.string.price_per_week, productDetails.getPrice()));
                        continue;
                    default: break;
                }
            }
        }
    };

    @NotNull
    public LoadingAnimationHelper purchaseManager = new LoadingAnimationHelper();

    @NotNull
    public final DispatchRunnable6 rewardCallback = new DispatchRunnable6(this, 9);

    @Override
    @NotNull
    public final String getPageName() {
        return "HintStore";
    }

    @Override
    @Nullable
    public final String getLogTag() {
        return "HintsStoreActivity";
    }

    /**
     * Product cards are found by ID first. The price texts inside those cards are searched only
     * within their own card, while the remove-ads price and the other controls are searched in the
     * whole layout.
     */
    @Override
    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility"})
    public final void setupViews() {
        setContentView(R.layout.activity_hints_store);
        // The close view is null-checked before its click listener is set, unlike the other views,
        // which go through checkNotNullExpressionValue.
        View findViewById = (ImageView) findViewById(R.id.close);
        View findViewById2 = findViewById(R.id.hint_unlimited);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.hint_unlimited)");
        View findViewById3 = findViewById(R.id.hint_12);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.hint_12)");
        View findViewById4 = findViewById(R.id.hint_50);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.hint_50)");
        View findViewById5 = findViewById(R.id.ad_hint);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.ad_hint)");
        View findViewById6 = findViewById(R.id.week);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.week)");
        View findViewById7 = findViewById(R.id.cl_remove_ad_container);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.cl_remove_ad_container)");
        View findViewById8 = findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.loading)");
        // The loading view is stored first because the next lines read it back through the field
        // to attach the touch listener.
        setLoadView(findViewById8);
        View loadView = this.loadView;
        if (loadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
        loadView.setOnTouchListener(new TouchConsumer(1));
        View findViewById9 = findViewById(R.id.reward_notify);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.reward_notify)");
        this.rewardNotifyView = (RewardNotifyView) findViewById9;
        View findViewById10 = findViewById6.findViewById(R.id.week_price);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "subscribe_weekly.findViewById(R.id.week_price)");
        this.tvWeeklyPlanPrice = (TextView) findViewById10;
        View findViewById11 = findViewById(R.id.tv_remove_ad_price);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.tv_remove_ad_price)");
        this.tvRemoveAdPrice = (TextView) findViewById11;
        View findViewById12 = findViewById3.findViewById(R.id.hint_12_price);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "hint_12.findViewById(R.id.hint_12_price)");
        this.tvHints12Price = (TextView) findViewById12;
        View findViewById13 = findViewById4.findViewById(R.id.hint_50_price);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "hint_50.findViewById(R.id.hint_50_price)");
        this.tvHints50Price = (TextView) findViewById13;
        View findViewById14 = findViewById2.findViewById(R.id.hint_unlimited_price);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "hint_unlimited.findViewB….id.hint_unlimited_price)");
        this.tvHintsUnlimitedPrice = (TextView) findViewById14;
        // The title is found by androidx.core's id, not this app's, and gets the Exo2-Black font
        // from TypefaceCache.
        TextView textView = (TextView) findViewById(androidx.core.R.id.title);
        textView.setTypeface(TypefaceCache.Companion.getTypeface(this, "Exo2-Black.ttf"));
        if (findViewById != null) {
            findViewById.setOnClickListener(new ClickDispatcher0(this, 15));
        }
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new ClickDispatcher1(this, 14));
        findViewById(R.id.tv_terms_of_service).setOnClickListener(new ClickDispatcher2(this, 17));
        // Each card is registered with its product ID and type: the weekly plan as subs and the
        // four one-time products as inapp. These are the same IDs that priceListener matches.
        bindProduct(findViewById6, "4.99usd_week", "subs", null);
        bindProduct(findViewById7, "6.99_remove_ads", "inapp", null);
        bindProduct(findViewById2, "29.99usd_unlimitedhints", "inapp", null);
        bindProduct(findViewById4, "5.99usd_50hints", "inapp", null);
        bindProduct(findViewById3, "0.99_12hints", "inapp", null);
        // The ad hint card is bound with no product ID, type or extra argument.
        bindProduct(findViewById5, null, null, null);
    }

    @Override
    @NotNull
    public final ProductsCallback getProductsCallback() {
        // Returns the same listener on every call, so prices always reach priceListener.
        return this.priceListener;
    }

    /**
     * 0 is VISIBLE. The overlay's spinner is found (attach) before it starts turning, and each show
     * starts it again.
     */
    @Override
    public final void showLoading() {
        View loadView = this.loadView;
        if (loadView != null) {
            loadView.setVisibility(0);
            this.purchaseManager.attach(this);
            this.purchaseManager.start(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
    }

    /**
     * 8 is GONE. The spinner stops each time the overlay hides, and the next showLoading starts
     * it again.
     */
    @Override
    public final void hideLoading() {
        View loadView = this.loadView;
        if (loadView != null) {
            loadView.setVisibility(8);
            this.purchaseManager.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
    }

    /**
     * Setter with a non-null check; setupViews uses it to store the loading view.
     */
    public final void setLoadView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.loadView = view;
    }

    /**
     * Makes the notice visible and fully opaque before setting the count and showing it, so it
     * appears even if an earlier call left it hidden or transparent. The argument is the count
     * shown.
     */
    @Override
    public final void showRewardNotify(int i) {
        RewardNotifyView rewardNotifyView = this.rewardNotifyView;
        if (rewardNotifyView != null) {
            rewardNotifyView.setVisibility(0);
            RewardNotifyView rewardNotifyView2 = this.rewardNotifyView;
            if (rewardNotifyView2 != null) {
                rewardNotifyView2.setAlpha(1.0f);
                RewardNotifyView rewardNotifyView3 = this.rewardNotifyView;
                if (rewardNotifyView3 != null) {
                    rewardNotifyView3.setNotifyCount(i);
                    RewardNotifyView rewardNotifyView4 = this.rewardNotifyView;
                    if (rewardNotifyView4 != null) {
                        rewardNotifyView4.showNotify(this.rewardCallback);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
    }

    @Override
    public final void onBackPressed() {
        // onClose runs before finish, so the base class handles the close while the activity is
        // still running, and then the activity ends.
        onClose();
        finish();
    }

    /**
     * Reports each touch to DetectTouchUtils before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
}
