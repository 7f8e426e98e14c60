/*
 * Shows a subscription store with weekly, monthly and two alternative yearly plan cards, plus an
 * optional remove-ads card. initViews inflates the layout, binds every view and wires the click
 * listeners. It then picks the initial plan from the "highlight_sku" extra or a default yearly
 * plan, and records in preferences that the promotion was shown. productsCallback writes store
 * prices into the views bound by initViews, so prices must arrive after initViews has run.
 * selectPlan swaps each card between its normal and selected variant and records the chosen plan.
 * LaunchHelper decides from flags, preferences and remote config whether the promotion should be
 * opened.
 */
package com.norsalix.art.activity;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.ActivityLiveDataObserver;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.CloudSaveManager;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.HalloweenPromotionBannerObserver;
import com.ixvonix.lib.HalloweenPromotionClickListener;
import com.ixvonix.lib.HalloweenPromotionLinkClickListener;
import com.ixvonix.lib.HalloweenPromotionNavClickListener;
import com.ixvonix.lib.PlanClickListener;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.PromotionStoreHelper;
import com.ixvonix.lib.RemoveAdsClickListener;
import com.ixvonix.lib.ResourcesKt;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.SubscriptionPlan;
import com.ixvonix.lib.SwitchRunnable;
import com.ixvonix.lib.TaskListViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.ixvonix.lib.TypefaceCache;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.PromotionRemoveAdsView;
import com.norsalix.art.view.StoreBannerView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HalloweenPromotionActivity extends BasePromotionStoreActivity {
    /**
     * Static and shared across instances. While it is true, LaunchHelper.shouldShowPromotion
     * returns false.
     */
    public static boolean promotionDismissed;
    public AppCompatTextView tvTopTitle;
    public AppCompatTextView tvTopTitleShadow;
    public AppCompatTextView tvDate;
    /**
     * Each plan card holds a normal and a selected variant. selectPlan shows one of them for every
     * visible card and hides both variants of the yearly card that is not in use.
     */
    public View weeklyPlan;
    public View yearlyPlan;
    public View monthlyPlan;
    public View yearlyPlanHalloween;
    public View weeklyPlanNormal;
    public View weeklyPlanSelected;
    public AppCompatTextView tvWeeklyPlanPriceNormal;
    public AppCompatTextView tvWeeklyPlanPriceSelected;
    public View yearlyPlanNormal;
    public View yearlyPlanSelected;
    public AppCompatTextView tvYearlyPlanPriceNormal;
    public AppCompatTextView tvYearlyPlanPriceSelected;
    public AppCompatTextView tvYearlyPlanOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanOriginalPriceSelected;
    public View yearlyPlanHalloweenNormal;
    public View yearlyPlanHalloweenSelected;
    public AppCompatTextView tvYearlyPlanHalloweenPriceNormal;
    public AppCompatTextView tvYearlyPlanHalloweenPriceSelected;
    public AppCompatTextView tvYearlyPlanHalloweenOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanHalloweenOriginalPriceSelected;
    public View monthlyPlanNormal;
    public View monthlyPlanSelected;
    public AppCompatTextView tvMonthlyPlanPriceNormal;
    public AppCompatTextView tvMonthlyPlanPriceSelected;
    /**
     * Found with findViewById inside the monthly card, so these can be null when that layout lacks
     * them; every use checks for null first.
     */
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceNormal;
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceSelected;
    /**
     * Bound only when one of four remove-ads or Halloween pricing flags is set. The price branches
     * that touch it check flags from the same set.
     */
    public PromotionRemoveAdsView removeAdView;
    public AppCompatTextView tvSubscribeBtnText;
    public AppCompatTextView tvSubscribeBtnDescription;
    public AppCompatTextView tvSubscribeRenewalDescription;
    public View planContentWeek;
    public View planContentMonth;
    public View planContentYear;
    public AppCompatImageView ivCloseBtn;
    /**
     * Looked up by resource name at runtime. When no view is found it stays null, no banner
     * observers are registered, and finish skips the removal.
     */
    @Nullable
    public StoreBannerView storeBannerView;
    /**
     * Bound only when the weekly plan is hidden and the identifier resolves; otherwise these stay
     * null and no per-day price is written.
     */
    @Nullable
    public AppCompatTextView tvMonthlyPriceDaysNormal;
    @Nullable
    public AppCompatTextView tvMonthlyPriceDaysSelected;
    /**
     * The plan last passed to selectPlan. It is assigned after the view updates, including for
     * plans that selectPlan's switch does not handle.
     */
    public SubscriptionPlan selectedPlan;
    // Shows the Halloween yearly plan instead of the regular yearly plan
    public boolean useHalloweenYearlyPlan = HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()
            || AppFeatureFlags.isHalloweenPricingEnabled() || AppFeatureFlags.isHalloweenPricingAltEnabled();

    /**
     * Entries are matched by product id and unknown ids are ignored. Each id writes only its own
     * views, so map order does not matter. The subscribe description is written by two ids, but
     * their opposite useHalloweenYearlyPlan checks let only one of them write.
     */
    @NotNull
    public final BasePromotionStoreActivity.ProductsCallback productsCallback = new BasePromotionStoreActivity.ProductsCallback() {
        @Override
        public final void onPricesLoaded(@NotNull HashMap<String, ProductPrice> map) {
            HalloweenPromotionActivity activity = HalloweenPromotionActivity.this;
            for (Map.Entry<String, ProductPrice> entry : map.entrySet()) {
                String key = entry.getKey();
                ProductPrice value = entry.getValue();
                switch (key) {
                    case "4.99usd_week":
                        activity.tvWeeklyPlanPriceNormal.setText(value.getPrice());
                        activity.tvWeeklyPlanPriceSelected.setText(value.getPrice());
                        break;
                    case "9.99usd_month_discount":
                        activity.tvMonthlyPlanPriceNormal.setText(value.getPrice());
                        activity.tvMonthlyPlanPriceSelected.setText(value.getPrice());
                        // The per-day text is skipped when the micros amount is null; the plain
                        // price above is still set.
                        if (value.getPriceAmountMicros() != null) {
                            Object[] os = new Object[1];
                            Long l = value.getPriceAmountMicros();
                            // price per day of a 30 day month
                            os[0] = l / 1000000.0 / 30.0;
                            String s = LogText.format(os, 1, "%.2f", "format(...)");
                            AppCompatTextView daysSelected = activity.tvMonthlyPriceDaysSelected;
                            if (daysSelected != null) {
                                // The currency symbol is prepended to the formatted amount before
                                // it is inserted into the one_day string.
                                daysSelected.setText(activity.getResources().getString(R.string.one_day,
                                        value.getCurrencySymbol() + s));
                            }
                            AppCompatTextView daysNormal = activity.tvMonthlyPriceDaysNormal;
                            if (daysNormal != null) {
                                daysNormal.setText(activity.getResources().getString(R.string.one_day,
                                        value.getCurrencySymbol() + s));
                            }
                        }
                        break;
                    case "6.99_remove_ads":
                        // Inside the Halloween IAP interval this price goes to the struck-through
                        // original slot. The current price is then filled from
                        // "5.99usd_removeads", and only when the remove-ads discount flag is on.
                        if (AppFeatureFlags.isRemoveAdsEnabled() || AppFeatureFlags.isRemoveAdsDiscountEnabled()
                                || AppFeatureFlags.isHalloweenPricingEnabled()
                                || AppFeatureFlags.isHalloweenPricingAltEnabled()) {
                            if (HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
                                activity.removeAdView.setOriginalPrice(value.getPrice());
                            } else {
                                activity.removeAdView.setPrice(value.getPrice());
                            }
                        }
                        break;
                    case "89.99usd_year": {
                        // Joins the price with the localized yearly suffix. The strike-through set
                        // in initViews then marks it as the pre-discount price.
                        String s = LogText.format(new Object[]{value.getPrice(),
                                activity.getString(R.string.yearly)}, 2, "%s%s", "format(...)");
                        activity.tvYearlyPlanOriginalPriceNormal.setText(s);
                        activity.tvYearlyPlanOriginalPriceSelected.setText(s);
                        break;
                    }
                    case "59.99usd_year_discount":
                        activity.tvYearlyPlanPriceNormal.setText(value.getPrice());
                        activity.tvYearlyPlanPriceSelected.setText(value.getPrice());
                        // Only the product for the yearly card actually shown writes the
                        // description, replacing the placeholder price set in initViews.
                        if (!activity.useHalloweenYearlyPlan) {
                            activity.tvSubscribeBtnDescription.setText(activity.getString(
                                    R.string.christmas_promotion_store_btn_subscribe_description, value.getPrice()));
                        }
                        break;
                    case "5.99usd_removeads":
                        if (AppFeatureFlags.isRemoveAdsDiscountEnabled()
                                && HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
                            activity.removeAdView.setPrice(value.getPrice());
                        }
                        break;
                    case "39.99usd_year":
                        activity.tvYearlyPlanHalloweenPriceNormal.setText(value.getPrice());
                        activity.tvYearlyPlanHalloweenPriceSelected.setText(value.getPrice());
                        // Mirror of the check in the "59.99usd_year_discount" branch: this branch
                        // writes the description only when the Halloween yearly card is in use.
                        if (activity.useHalloweenYearlyPlan) {
                            activity.tvSubscribeBtnDescription.setText(activity.getString(
                                    R.string.christmas_promotion_store_btn_subscribe_description, value.getPrice()));
                        }
                        break;
                    case "12.99usd_month": {
                        String s = LogText.format(new Object[]{value.getPrice(),
                                activity.getString(R.string.monthly)}, 2, "%s%s", "format(...)");
                        // The monthly original price views may be null, so each is checked before
                        // the joined price and monthly suffix are written.
                        AppCompatTextView originalNormal = activity.tvMonthlyPlanOriginalPriceNormal;
                        if (originalNormal != null) {
                            originalNormal.setText(s);
                        }
                        AppCompatTextView originalSelected = activity.tvMonthlyPlanOriginalPriceSelected;
                        if (originalSelected != null) {
                            originalSelected.setText(s);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    @Override
    @NotNull
    public final BasePromotionStoreActivity.ProductsCallback getProductsCallback() {
        return productsCallback;
    }

    /**
     * Returns the "from" extra, or null when there is no intent or no such extra. initViews
     * compares it against launch-time sources.
     */
    @Override
    @Nullable
    public final String getSource() {
        Intent intent = getIntent();
        return intent != null ? intent.getStringExtra("from") : null;
    }

    @Override
    public final void finish() {
        // Finishes first. When the launching intent asks for it, it then opens the task list,
        // copying all of this activity's extras onto that intent.
        super.finish();
        if (getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            safedkStartActivity(this, PaintingTaskListActivity.createIntent(this).putExtras(getIntent()));
        }
        // Detaches the banner from this activity's lifecycle, undoing the addObserver done in
        // initViews.
        StoreBannerView bannerView = this.storeBannerView;
        if (bannerView != null) {
            getLifecycle().removeObserver(bannerView);
        }
    }

    @Override
    public final void initViews() {
        setContentView(R.layout.activity_halloween_promotion);
        // Uses this activity as the ViewModel owner, so the later lookup for the banner gets the
        // same TaskListViewModel instance despite the new factory.
        if (AppFeatureFlags.isTaskPreloadEnabled()) {
            new ViewModelProvider(this, new TaskListViewModelFactory()).get(TaskListViewModel.class).taskListState
                    .observe(this, new ActivityLiveDataObserver(this, 1));
        }
        ivCloseBtn = findViewById(R.id.iv_close_btn);
        ivCloseBtn.setOnClickListener(new HalloweenPromotionNavClickListener(this, 0));
        ivCloseBtn.setImageResource(R.drawable.ic_back_premium_halloween_mirror);
        tvTopTitle = findViewById(R.id.tv_top_title);
        tvTopTitle.setTypeface(TypefaceCache.Companion.getTypeface(this, "Exo2-Black.ttf"));
        // The runnable is queued on the view's message queue, so it runs after initViews has
        // returned.
        tvTopTitle.post(new SwitchRunnable(this, 12));
        tvTopTitleShadow = findViewById(R.id.tv_top_title_shadow);
        tvTopTitleShadow.setTypeface(TypefaceCache.Companion.getTypeface(this, "Exo2-Black.ttf"));
        tvDate = findViewById(R.id.tv_date);
        planContentWeek = findViewById(R.id.cl_plan_content_week);
        planContentMonth = findViewById(R.id.cl_plan_content_month);
        planContentYear = findViewById(R.id.cl_plan_content_year);
        // The banner id is resolved by name, so layouts without a store_banner_view simply leave
        // the banner out.
        StoreBannerView bannerView = findViewById(ResourcesKt.getResourceIdentifier(getResources(), "store_banner_view", "id",
                getPackageName()));
        storeBannerView = bannerView;
        if (bannerView != null) {
            // The banner observer is tied to this activity's lifecycle, and the banner itself is
            // registered as a lifecycle observer; finish removes the latter.
            new ViewModelProvider(this, new TaskListViewModelFactory()).get(TaskListViewModel.class).taskListState
                    .observe(this, new HalloweenPromotionBannerObserver(this, bannerView, 0));
            getLifecycle().addObserver(bannerView);
        }

        weeklyPlan = findViewById(R.id.layout_plan_week);
        weeklyPlanNormal = weeklyPlan.findViewById(R.id.cl_week_normal);
        weeklyPlanSelected = weeklyPlan.findViewById(R.id.cl_week_selected);
        tvWeeklyPlanPriceNormal = weeklyPlan.findViewById(R.id.tv_price_normal);
        tvWeeklyPlanPriceSelected = weeklyPlan.findViewById(R.id.tv_price_selected);
        weeklyPlan.setOnClickListener(new HalloweenPromotionClickListener(this, 1));

        yearlyPlan = findViewById(R.id.layout_plan_year);
        yearlyPlanNormal = yearlyPlan.findViewById(R.id.cl_year_normal);
        yearlyPlanSelected = yearlyPlan.findViewById(R.id.cl_year_selected);
        tvYearlyPlanPriceNormal = yearlyPlan.findViewById(R.id.tv_price_normal);
        tvYearlyPlanPriceSelected = yearlyPlan.findViewById(R.id.tv_price_selected);
        tvYearlyPlanOriginalPriceNormal = yearlyPlan.findViewById(R.id.tv_original_price_normal);
        tvYearlyPlanOriginalPriceSelected = yearlyPlan.findViewById(R.id.tv_original_price_selected);
        yearlyPlan.setOnClickListener(new HalloweenPromotionLinkClickListener(this, 1));
        // The strike-through flag is ORed into the existing paint flags so flags already set stay
        // on.
        tvYearlyPlanOriginalPriceSelected.getPaint().setFlags(tvYearlyPlanOriginalPriceSelected.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvYearlyPlanOriginalPriceNormal.getPaint().setFlags(tvYearlyPlanOriginalPriceNormal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        yearlyPlanHalloween = findViewById(R.id.layout_plan_year_halloween);
        yearlyPlanHalloweenNormal = yearlyPlanHalloween.findViewById(R.id.cl_year_normal);
        yearlyPlanHalloweenSelected = yearlyPlanHalloween.findViewById(R.id.cl_year_selected);
        tvYearlyPlanHalloweenPriceNormal = yearlyPlanHalloween.findViewById(R.id.tv_price_normal);
        tvYearlyPlanHalloweenPriceSelected = yearlyPlanHalloween.findViewById(R.id.tv_price_selected);
        tvYearlyPlanHalloweenOriginalPriceNormal = yearlyPlanHalloween.findViewById(R.id.tv_original_price_normal);
        tvYearlyPlanHalloweenOriginalPriceSelected = yearlyPlanHalloween.findViewById(R.id.tv_original_price_selected);
        yearlyPlanHalloween.setOnClickListener(new HalloweenPromotionNavClickListener(this, 1));
        tvYearlyPlanHalloweenOriginalPriceSelected.getPaint().setFlags(tvYearlyPlanHalloweenOriginalPriceSelected.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvYearlyPlanHalloweenOriginalPriceNormal.getPaint().setFlags(tvYearlyPlanHalloweenOriginalPriceNormal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        monthlyPlan = findViewById(R.id.layout_plan_month);
        monthlyPlanNormal = monthlyPlan.findViewById(R.id.cl_month_normal);
        monthlyPlanSelected = monthlyPlan.findViewById(R.id.cl_month_selected);
        // The per-day views are used only when the weekly plan is hidden. An identifier of 0 means
        // the name did not resolve, so the lookup is skipped.
        if (AppFeatureFlags.isWeeklyPlanHidden()) {
            int daysSelectId = ResourcesKt.getResourceIdentifier(getResources(), "tv_price_days_select", "id", getPackageName());
            if (daysSelectId != 0) {
                tvMonthlyPriceDaysSelected = monthlyPlan.findViewById(daysSelectId);
            }
            int daysNormalId = ResourcesKt.getResourceIdentifier(getResources(), "tv_price_days_normal", "id", getPackageName());
            if (daysNormalId != 0) {
                tvMonthlyPriceDaysNormal = monthlyPlan.findViewById(daysNormalId);
            }
        }
        tvMonthlyPlanPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal);
        tvMonthlyPlanPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected);
        tvMonthlyPlanOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_original_price_normal);
        tvMonthlyPlanOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_original_price_selected);
        AppCompatTextView monthlyOriginalNormal = tvMonthlyPlanOriginalPriceNormal;
        if (monthlyOriginalNormal != null) {
            monthlyOriginalNormal.getPaint().setFlags(monthlyOriginalNormal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        AppCompatTextView monthlyOriginalSelected = tvMonthlyPlanOriginalPriceSelected;
        if (monthlyOriginalSelected != null) {
            monthlyOriginalSelected.getPaint().setFlags(monthlyOriginalSelected.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        monthlyPlan.setOnClickListener(new PlanClickListener(this, 12));

        // Visibility values here are View constants: 0 is VISIBLE, 4 is INVISIBLE, which keeps the
        // view's space, and 8 is GONE. Only one of the two yearly cards is visible.
        if (useHalloweenYearlyPlan) {
            yearlyPlan.setVisibility(4);
            yearlyPlanHalloween.setVisibility(0);
        } else {
            yearlyPlan.setVisibility(0);
            yearlyPlanHalloween.setVisibility(4);
        }
        // When the weekly plan is hidden, the weekly card is not touched and keeps the visibility
        // from the layout.
        if (!AppFeatureFlags.isWeeklyPlanHidden()) {
            weeklyPlan.setVisibility(0);
        }
        monthlyPlan.setVisibility(0);

        // Remove-ads wiring uses the same four flags that guard the "6.99_remove_ads" price
        // branch. The card's state follows the BillingViewModel's removeAdsState for as long as
        // this activity is alive.
        if (AppFeatureFlags.isRemoveAdsDiscountEnabled() || AppFeatureFlags.isHalloweenPricingEnabled()
                || AppFeatureFlags.isRemoveAdsEnabled() || AppFeatureFlags.isHalloweenPricingAltEnabled()) {
            removeAdView = findViewById(ResourcesKt.getResourceIdentifier(getResources(), "remove_ad", "id", getPackageName()));
            removeAdView.setOnClickListener(new RemoveAdsClickListener(this, 13));
            BillingViewModel billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
            LiveData removeAdsState = billingViewModel.removeAdsState;
            removeAdsState.observe(this, removeAdView.createObserver(billingViewModel));
        }

        ShimmerFrameLayout subscribeButton = findViewById(R.id.cl_subscribe_button);
        subscribeButton.setOnClickListener(new HalloweenPromotionClickListener(this, 2));
        tvSubscribeBtnText = findViewById(R.id.tv_subscribe_button_text);
        tvSubscribeBtnDescription = findViewById(R.id.iv_subscribe_description);
        tvSubscribeRenewalDescription = findViewById(R.id.iv_subscribe_renewal_description);
        // Placeholder price shown until productsCallback delivers the store price for the visible
        // yearly card.
        tvSubscribeBtnDescription.setText(getString(R.string.christmas_promotion_store_btn_subscribe_description,
                useHalloweenYearlyPlan ? "$39.99" : "$59.99"));
        AppCompatTextView termsOfService = findViewById(R.id.tv_terms_of_service);
        termsOfService.setOnClickListener(new HalloweenPromotionClickListener(this, 0));
        AppCompatTextView privacyPolicy = findViewById(R.id.tv_privacy_policy);
        privacyPolicy.setOnClickListener(new HalloweenPromotionLinkClickListener(this, 0));

        // Maps a product id passed by the caller to a plan to preselect. An unknown or missing id
        // leaves highlightPlan null and falls through to the default.
        String highlightSku = getIntent().getStringExtra("highlight_sku");
        SubscriptionPlan highlightPlan = null;
        if (highlightSku != null) {
            switch (highlightSku) {
                case "4.99usd_week":
                    highlightPlan = SubscriptionPlan.WEEKLY;
                    break;
                case "5.99usd_month_discount":
                    highlightPlan = SubscriptionPlan.MONTHLY_XMAS_DISCOUNT;
                    break;
                case "9.99usd_month_discount":
                    highlightPlan = SubscriptionPlan.MONTHLY_DISCOUNT;
                    break;
                case "59.99usd_year_discount":
                    highlightPlan = SubscriptionPlan.YEARLY_DISCOUNT;
                    break;
                case "39.99usd_year_xmas":
                    highlightPlan = SubscriptionPlan.YEARLY_XMAS_DISCOUNT_3999;
                    break;
                case "9.99usd_year_discount":
                    highlightPlan = SubscriptionPlan.YEARLY_XMAS_DISCOUNT;
                    break;
                case "39.99usd_year":
                    highlightPlan = SubscriptionPlan.YEARLY_DISCOUNT_3999;
                    break;
                default:
                    break;
            }
        }
        if (highlightPlan != null) {
            // selectPlan only changes the card views for the plan ordinals its switch handles; any
            // other plan is still recorded as selectedPlan.
            selectPlan(highlightPlan);
        } else {
            // The default selection is the yearly plan matching the visible yearly card, so the
            // preselected card is always one the user can see.
            PromotionStoreHelper.Companion.onDefaultPlanSelected();
            selectPlan(useHalloweenYearlyPlan ? SubscriptionPlan.YEARLY_DISCOUNT_3999 : SubscriptionPlan.YEARLY_DISCOUNT);
        }

        // Stores the time of this show and asks for a cloud sync of shared preferences, so the
        // timestamp is saved beyond this device.
        PrefsHelper.putLong(System.currentTimeMillis(), this, "prefLastChristmasPromotionTimestamp");
        CloudSaveManager.requestSync(this, "type_shared_preference");
        // A show coming from "first_open" or "openscreen" sets the flag that makes
        // LaunchHelper.shouldShowPromotion return false afterwards.
        if (Intrinsics.areEqual(getSource(), "first_open") || Intrinsics.areEqual(getSource(), "openscreen")) {
            PrefsHelper.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true);
        }
        // During the Halloween IAP interval, both title views get the Halloween text and the date
        // label is shown; otherwise the layout's defaults stay.
        if (HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
            tvTopTitle.setText(getString(R.string.halloween_promotion_store_premium));
            tvTopTitleShadow.setText(getString(R.string.halloween_promotion_store_premium));
            tvDate.setVisibility(0);
        }
    }

    @Override
    public final void onBackPressed() {
        // When the launching intent sets "disable_back", the back press is swallowed and the
        // screen stays open.
        if (!getIntent().getBooleanExtra("disable_back", false)) {
            super.onBackPressed();
        }
    }

    // Shows the selected state of the given plan and updates the subscribe button texts.
    public final void selectPlan(SubscriptionPlan plan) {
        // The switch uses the enum ordinal. Ordinal 2 shows the weekly state, ordinals 4, 7, 8 and
        // 9 the yearly state, and 6 the monthly state. Any other ordinal falls to default and
        // leaves every view unchanged.
        switch (plan.ordinal()) {
            case 2:
                weeklyPlanNormal.setVisibility(4);
                weeklyPlanSelected.setVisibility(0);
                // The card that is not selected shows its normal variant. For the yearly slot,
                // only the card matching useHalloweenYearlyPlan shows, while the other card's
                // variants stay invisible.
                yearlyPlanNormal.setVisibility(useHalloweenYearlyPlan ? 4 : 0);
                yearlyPlanSelected.setVisibility(4);
                yearlyPlanHalloweenNormal.setVisibility(useHalloweenYearlyPlan ? 0 : 4);
                yearlyPlanHalloweenSelected.setVisibility(4);
                monthlyPlanNormal.setVisibility(0);
                monthlyPlanSelected.setVisibility(4);
                // The extra description is removed (GONE) for the weekly and monthly plans and
                // shown only in the yearly branch.
                tvSubscribeBtnDescription.setVisibility(8);
                planContentWeek.setVisibility(0);
                planContentMonth.setVisibility(4);
                planContentYear.setVisibility(4);
                tvSubscribeBtnText.setText(getString(R.string.christmas_promotion_btn_subscribe));
                tvSubscribeRenewalDescription.setText(R.string.promotion_store_subscribe_button_description_weekly);
                break;
            case 4:
            case 7:
            case 8:
            case 9:
                weeklyPlanNormal.setVisibility(0);
                weeklyPlanSelected.setVisibility(4);
                yearlyPlanNormal.setVisibility(4);
                // In the yearly branch, the selected variant appears only on the yearly card
                // currently in use.
                yearlyPlanSelected.setVisibility(useHalloweenYearlyPlan ? 4 : 0);
                yearlyPlanHalloweenNormal.setVisibility(4);
                yearlyPlanHalloweenSelected.setVisibility(useHalloweenYearlyPlan ? 0 : 4);
                monthlyPlanNormal.setVisibility(0);
                monthlyPlanSelected.setVisibility(4);
                tvSubscribeBtnDescription.setVisibility(0);
                planContentWeek.setVisibility(4);
                planContentMonth.setVisibility(4);
                planContentYear.setVisibility(0);
                // The yearly button text depends on whether the weekly plan is hidden, which also
                // changes the number of plan cards shown.
                if (AppFeatureFlags.isWeeklyPlanHidden()) {
                    tvSubscribeBtnText.setText(getString(R.string.christmas_promotion_store_btn_subscribe_year_large));
                } else {
                    tvSubscribeBtnText.setText(getString(R.string.christmas_promotion_store_btn_subscribe_year));
                }
                tvSubscribeRenewalDescription.setText(R.string.promotion_store_subscribe_button_description_yearly);
                break;
            case 6:
                weeklyPlanNormal.setVisibility(0);
                weeklyPlanSelected.setVisibility(4);
                yearlyPlanNormal.setVisibility(useHalloweenYearlyPlan ? 4 : 0);
                yearlyPlanSelected.setVisibility(4);
                yearlyPlanHalloweenNormal.setVisibility(useHalloweenYearlyPlan ? 0 : 4);
                yearlyPlanHalloweenSelected.setVisibility(4);
                monthlyPlanNormal.setVisibility(4);
                monthlyPlanSelected.setVisibility(0);
                tvSubscribeBtnDescription.setVisibility(8);
                planContentWeek.setVisibility(4);
                planContentMonth.setVisibility(0);
                planContentYear.setVisibility(4);
                tvSubscribeBtnText.setText(getString(R.string.christmas_promotion_btn_subscribe));
                tvSubscribeRenewalDescription.setText(R.string.promotion_store_subscribe_button_description_monthly);
                break;
            default:
                break;
        }
        // Asks each of the four cards to lay out again after the visibility swaps above.
        weeklyPlan.requestLayout();
        yearlyPlan.requestLayout();
        monthlyPlan.requestLayout();
        yearlyPlanHalloween.requestLayout();
        this.selectedPlan = plan;
    }

    /**
     * Logs the call and returns without starting anything when the intent is null. Otherwise it
     * passes the intent to BrandSafetyUtils.detectAdClick with the tag "bolts" before starting it.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is reported to DetectTouchUtils before normal dispatch, and the result of
        // normal dispatch is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    @NotNull
    public final String getPageName() {
        return "ChristmasPage";
    }

    @Override
    public final void onPageSelected(int i) {
    }

    public static final class LaunchHelper {
        /**
         * Returns false at once when the new event tab is enabled but its promotion is disabled in
         * remote config. Otherwise it returns true only if the Halloween store is on, the
         * promotion was not dismissed, it was not already shown at launch, and remote config
         * enables it. For example, with the launch-shown preference set, the result is false
         * whatever the remote config says.
         */
        public static boolean shouldShowPromotion(@NotNull Context context) {
            boolean show = false;
            if (AdConfig2.enableNewEventTab) {
                if (!FirebaseRemoteConfigManager.RemoteConfigSnapshot.get(context).isNewEventTabPromotionEnabled()) {
                    return false;
                }
            }
            if (AdConfig2.halloweenStore && !HalloweenPromotionActivity.promotionDismissed
                    && !PrefsHelper.getBoolean(context, "prefHalloweenPromotionShownWhenLaunchApp", false)) {
                if (FirebaseRemoteConfigManager.RemoteConfigSnapshot.get(context).isHalloweenPromotionEnabled()) {
                    show = true;
                }
            }
            return show;
        }
    }
}
