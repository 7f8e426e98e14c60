/*
 * Shows a subscription promotion screen with three plan cards (weekly, yearly and monthly), keeps
 * one card marked as chosen, and fills in store prices as they arrive. initViews binds the views
 * into fields, installs click handlers, picks the starting plan from the "highlight_sku" extra
 * (yearly when the extra is absent or unrecognised) and records a timestamp in preferences.
 * updatePlanSelection and priceListener both read the fields that initViews sets, so either one
 * throws an uninitialized-property exception if it runs first. priceListener matches each loaded
 * SKU to a card and writes its formatted price; with the price-breakdown flag on, it also writes a
 * per-week figure. Launcher.createIntent picks which store screen to open from event and feature
 * flags, and its final fallback branch targets this activity or the Halloween one and attaches the
 * extras that finish and onBackPressed read back.
 */
package com.norsalix.art.activity;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.ButtonClickListener;
import com.ixvonix.lib.ChristmasClickListener;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.CloudSaveManager;
import com.ixvonix.lib.DelayedAction;
import com.ixvonix.lib.TypefaceCache;
import com.ixvonix.lib.PlanClickListener;
import com.ixvonix.lib.SubscriptionPlan;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.ResourcesKt;
import com.ixvonix.lib.ServiceClickListener;
import com.ixvonix.lib.LogText;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.PaintingApplication;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies the layout through initViews, the price callback through getPriceListener and the page
 * name through getPageName to BasePromotionStoreActivity, and keeps the chosen plan in
 * selectedPlan.
 */
public final class ChristmasPromotionActivity extends BasePromotionStoreActivity {
   public static final int STABILITY_FLAGS;
   public static final int $stable = 0;
   /**
    * Bound in initViews, given the Exo2-Black typeface, and handed a DelayedAction through post.
    */
   public AppCompatTextView tvTopTitle;
   /**
    * Resolved by resource name rather than an R.id constant. updatePlanSelection shows this block
    * for weekly and monthly, and shows planContentSvip for yearly, leaving the other one
    * INVISIBLE.
    */
   public View planContentVip;
   public View planContentSvip;
   /**
    * Each plan card contains two overlapping child layouts, a normal one and a selected one, each
    * with its own price text. The card views weeklyPlan, yearlyPlan and monthlyPlan receive the
    * click listeners and get requestLayout after every selection change.
    */
   public View weeklyPlan;
   public View weeklyPlanNormal;
   public View weeklyPlanSelected;
   public AppCompatTextView tvWeeklyPlanPriceNormal;
   public AppCompatTextView tvWeeklyPlanPriceSelected;
   public View yearlyPlan;
   public View yearlyPlanNormal;
   public View yearlyPlanSelected;
   public AppCompatTextView tvYearlyPlanPriceNormal;
   public AppCompatTextView tvYearlyPlanPriceSelected;
   /**
    * Each holds one of two values. With the breakdown flag on, it is a per-week figure. With the
    * flag off, it is a value built by StoreIntents.formatPrice, which initViews strikes through.
    */
   public AppCompatTextView tvYearlyPlanOriginalPriceNormal;
   public AppCompatTextView tvYearlyPlanOriginalPriceSelected;
   public View monthlyPlan;
   public View monthlyPlanNormal;
   public View monthlyPlanSelected;
   public AppCompatTextView tvMonthlyPlanPriceNormal;
   public AppCompatTextView tvMonthlyPlanPriceSelected;
   /**
    * These two fields are looked up only when the price-breakdown flag is on, and the cast accepts
    * null, so they can stay null. priceListener skips them when null instead of throwing, unlike
    * the other views it writes.
    */
   @Nullable
   public AppCompatTextView tvMonthlyPlanOriginalPriceNormal;
   @Nullable
   public AppCompatTextView tvMonthlyPlanOriginalPriceSelected;
   /**
    * initViews sets a fixed yearly price text here, and priceListener rewrites it once the yearly
    * SKU's price loads. updatePlanSelection makes it VISIBLE only for yearly and GONE for the
    * other plans.
    */
   public AppCompatTextView tvSubscribeBtnDescription;
   public AppCompatTextView tvSubscribeRenewalDescription;
   public AppCompatTextView tvSubscribeBtnText;
   /**
    * Holds the last value passed to updatePlanSelection, assigned at its end even for an unmatched
    * case. Every path in initViews calls updatePlanSelection, so this field is non-null once
    * initViews returns.
    */
   public SubscriptionPlan selectedPlan;
   @NotNull
   public final BasePromotionStoreActivity.ProductsCallback priceListener = new BasePromotionStoreActivity.ProductsCallback() {
      @Override
      public final void onPricesLoaded(@NotNull HashMap<String, ProductPrice> map) {
         // A null map fails here before any view is touched.
         Intrinsics.checkNotNullParameter(map, "map");
         ChristmasPromotionActivity activity = ChristmasPromotionActivity.this;
         Iterator<Map.Entry<String, ProductPrice>> priceEntries = map.entrySet().iterator();
         // Each entry is handled independently, so a map holding only some SKUs updates only those
         // cards and leaves the others' text as it was.
         while (priceEntries.hasNext()) {
            Map.Entry<String, ProductPrice> entry = priceEntries.next();
            String sku = entry.getKey();
            ProductPrice priceInfo = entry.getValue();

            // A string switch compares the hash code first and then confirms with equals. A
            // different key with the same hash fails equals and falls through to break without
            // changing anything.
            switch (sku.hashCode()) {
               case 2112495386: // 12.99usd_month
                  if (sku.equals("12.99usd_month")) {
                     TextView monthlyPriceNormal = activity.tvMonthlyPlanPriceNormal;
                     // A null field here means initViews has not bound it yet, and the access
                     // throws instead of silently skipping the update.
                     if (monthlyPriceNormal == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceNormal");
                        throw null;
                     }
                     // The same formatted price goes into both the normal and the selected layout,
                     // so the text stays the same whichever layout is visible.
                     monthlyPriceNormal.setText(priceInfo.getFormattedPrice());

                     TextView monthlyPriceSelected = activity.tvMonthlyPlanPriceSelected;
                     if (monthlyPriceSelected == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceSelected");
                        throw null;
                     }
                     monthlyPriceSelected.setText(priceInfo.getFormattedPrice());

                     // With the breakdown flag on, the monthly card's original-price slots show
                     // the monthly price spread over 4 weeks.
                     if (AppFeatureFlags.isPriceBreakdownEnabled()) {
                        String currencyCode = priceInfo.getCurrencyCode();
                        Long priceMicros = priceInfo.getPriceAmountMicros();

                        Float weeklyPrice = null;
                        if (priceMicros != null) {
                           // Converts micros to units, then divides by 4. For example, 12990000
                           // micros gives 12.99, then 3.2475, which %.2f prints as 3.25. With no
                           // micros value, weeklyPrice stays null.
                           weeklyPrice = (priceMicros / 1000000.0f) / 4.0f;
                        }

                        Object[] args = new Object[]{currencyCode, weeklyPrice, activity.getString(R.string.weekly)};
                        // The "%s%.2f%s" pattern joins the currency code, the two-decimal amount
                        // and the weekly label. For example, a USD code and 3.2475 become USD3.25
                        // followed by the label text.
                        String weeklyFormattedPrice = LogText.format(args, 3, "%s%.2f%s", "format(...)");

                        // This view may be null when the flag was off during initViews, so the
                        // write is skipped rather than treated as an unbound field.
                        TextView monthlyOriginalNormal = activity.tvMonthlyPlanOriginalPriceNormal;
                        if (monthlyOriginalNormal != null) {
                           monthlyOriginalNormal.setText(weeklyFormattedPrice);
                        }

                        TextView monthlyOriginalSelected = activity.tvMonthlyPlanOriginalPriceSelected;
                        if (monthlyOriginalSelected != null) {
                           monthlyOriginalSelected.setText(weeklyFormattedPrice);
                        }
                     }
                  }
                  break;

               // The weekly SKU only updates the two price texts. It has no breakdown, original
               // price or description change.
               case -1506692057: // 4.99usd_week
                  if (sku.equals("4.99usd_week")) {
                     TextView weeklyPriceNormal = activity.tvWeeklyPlanPriceNormal;
                     if (weeklyPriceNormal == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPriceNormal");
                        throw null;
                     }
                     weeklyPriceNormal.setText(priceInfo.getFormattedPrice());

                     TextView weeklyPriceSelected = activity.tvWeeklyPlanPriceSelected;
                     if (weeklyPriceSelected == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPriceSelected");
                        throw null;
                     }
                     weeklyPriceSelected.setText(priceInfo.getFormattedPrice());
                  }
                  break;

               // The yearly SKU updates the most views: both prices, both original-price slots and
               // the subscribe description.
               case -111918205: // 89.99usd_year
                  if (sku.equals("89.99usd_year")) {
                     TextView yearlyPriceNormal = activity.tvYearlyPlanPriceNormal;
                     if (yearlyPriceNormal == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanPriceNormal");
                        throw null;
                     }
                     yearlyPriceNormal.setText(priceInfo.getFormattedPrice());

                     TextView yearlyPriceSelected = activity.tvYearlyPlanPriceSelected;
                     if (yearlyPriceSelected == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanPriceSelected");
                        throw null;
                     }
                     yearlyPriceSelected.setText(priceInfo.getFormattedPrice());

                     // The value in originalPrice fills both original-price slots of the yearly
                     // card. With the flag on, it is a per-week figure; otherwise it comes from
                     // StoreIntents.formatPrice using only the currency code.
                     String originalPrice;
                     if (AppFeatureFlags.isPriceBreakdownEnabled()) {
                        String currencyCode = priceInfo.getCurrencyCode();
                        Long priceMicros = priceInfo.getPriceAmountMicros();

                        Float weeklyPrice = null;
                        if (priceMicros != null) {
                           // Divides by 52 weeks. For example, 89990000 micros gives 89.99, then
                           // about 1.7306, shown as 1.73.
                           weeklyPrice = (priceMicros / 1000000.0f) / 52.0f;
                        }

                        Object[] args = new Object[]{currencyCode, weeklyPrice, activity.getString(R.string.weekly)};
                        originalPrice = LogText.format(args, 3, "%s%.2f%s", "format(...)");
                     } else {
                        // This branch uses only the currency code from priceInfo, not the amount.
                        originalPrice = BasePromotionStoreActivity.StoreIntents.formatPrice(activity, priceInfo.getCurrencyCode());
                     }

                     TextView tvYearlyPlanOriginalPriceNormal = activity.tvYearlyPlanOriginalPriceNormal;
                     if (tvYearlyPlanOriginalPriceNormal == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceNormal");
                        throw null;
                     }
                     tvYearlyPlanOriginalPriceNormal.setText(originalPrice);

                     TextView tvYearlyPlanOriginalPriceSelected = activity.tvYearlyPlanOriginalPriceSelected;
                     if (tvYearlyPlanOriginalPriceSelected == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceSelected");
                        throw null;
                     }
                     tvYearlyPlanOriginalPriceSelected.setText(originalPrice);

                     TextView tvSubscribeBtnDescription = activity.tvSubscribeBtnDescription;
                     if (tvSubscribeBtnDescription == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                        throw null;
                     }
                     // Puts the loaded yearly formatted price into the subscribe-description
                     // string, replacing the fixed text from initViews. The text is only visible
                     // while yearly is selected.
                     tvSubscribeBtnDescription.setText(activity.getString(R.string.christmas_promotion_store_btn_subscribe_description, priceInfo.getFormattedPrice()));
                  }
                  break;
            }
         }
      }
   };

   static {
      STABILITY_FLAGS = 0;
      new ChristmasPromotionActivity.Launcher();
   }

   @Override
   @NotNull
   public final BasePromotionStoreActivity.ProductsCallback getPriceListener() {
      // Returns the one final callback instance that was created together with this activity, so
      // every caller gets the same listener.
      return this.priceListener;
   }

   @Override
   @Nullable
   public final String getFrom() {
      Intent intent = this.getIntent();
      // Reads the "from" extra that Launcher.createIntent writes (it defaults to "vip"). Returns
      // null when there is no intent or the extra is missing.
      return intent != null ? intent.getStringExtra("from") : null;
   }

   @Override
   public final void finish() {
      PaintingApplication.Companion holder = PaintingApplication.Companion;
      // Finishes this activity first. Then, if the launching intent asked for it, starts the task
      // list with all of this intent's extras copied over, including that flag itself.
      super.finish();
      if (this.getIntent().getBooleanExtra("launch_task_list_activity", false)) {
         // Goes through startActivitySafely, so the task-list intent is also passed to the
         // brand-safety ad-click check before it starts.
         startActivitySafely(this, PaintingTaskListActivity.createIntent(this).putExtras(this.getIntent()));
      }
   }

   @Override
   public final void initViews() {
      // The layout is set first because every findViewById call below depends on it.
      this.setContentView(R.layout.activity_christmas_promotion);
      View closeButton = this.findViewById(R.id.iv_close_btn);
      // checkNotNullExpressionValue throws right away if the layout lacks this id, instead of
      // failing later at the cast.
      Intrinsics.checkNotNullExpressionValue(closeButton, "findViewById(R.id.iv_close_btn)");
      ((AppCompatImageView) closeButton).setOnClickListener(new ButtonClickListener(this, 0));
      View topTitle = this.findViewById(R.id.tv_top_title);
      Intrinsics.checkNotNullExpressionValue(topTitle, "findViewById(R.id.tv_top_title)");
      AppCompatTextView titleView = this.tvTopTitle = (AppCompatTextView) topTitle;
      // TypefaceCache supplies the font by asset name. The shadow text below gets the same font so
      // the two texts line up.
      titleView.setTypeface(TypefaceCache.Companion.getTypeface(this, "Exo2-Black.ttf"));
      View title = this.tvTopTitle;
      if (title == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
         throw null;
      }
      // post queues the DelayedAction on the title view instead of running it now, so it runs
      // after initViews has returned.
      title.post(new DelayedAction(this, 13));
      View titleShadow = this.findViewById(R.id.tv_top_title_shadow);
      Intrinsics.checkNotNullExpressionValue(titleShadow, "findViewById(R.id.tv_top_title_shadow)");
      ((AppCompatTextView) titleShadow).setTypeface(TypefaceCache.Companion.getTypeface(this, "Exo2-Black.ttf"));
      Resources resources = this.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "resources");
      // Looks up the VIP block through getResourceIdentifier by name against this package. If no
      // view is found, the not-null check throws.
      View vipContent = this.findViewById(ResourcesKt.getResourceIdentifier(resources, "cl_plan_content_vip", "id", this.getPackageName()));
      Intrinsics.checkNotNullExpressionValue(vipContent, "findViewById(resources.g…vip\", \"id\", packageName))");
      this.planContentVip = vipContent;
      Resources svipResources = this.getResources();
      Intrinsics.checkNotNullExpressionValue(svipResources, "resources");
      View svipContent = this.findViewById(ResourcesKt.getResourceIdentifier(svipResources, "cl_plan_content_svip", "id", this.getPackageName()));
      Intrinsics.checkNotNullExpressionValue(svipContent, "findViewById(resources.g…vip\", \"id\", packageName))");
      this.planContentSvip = svipContent;

      // The children and price texts of each card are looked up inside that card, not the whole
      // activity, because all three cards reuse ids such as tv_price_normal.
      View weekLayout = this.findViewById(R.id.layout_plan_week);
      Intrinsics.checkNotNullExpressionValue(weekLayout, "findViewById(R.id.layout_plan_week)");
      this.weeklyPlan = weekLayout;
      View weekNormal = weekLayout.findViewById(R.id.cl_week_normal);
      Intrinsics.checkNotNullExpressionValue(weekNormal, "weeklyPlan.findViewById(R.id.cl_week_normal)");
      this.weeklyPlanNormal = weekNormal;
      View planLayout = this.weeklyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
         throw null;
      }
      View weekSelected = planLayout.findViewById(R.id.cl_week_selected);
      Intrinsics.checkNotNullExpressionValue(weekSelected, "weeklyPlan.findViewById(R.id.cl_week_selected)");
      this.weeklyPlanSelected = weekSelected;
      planLayout = this.weeklyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
         throw null;
      }
      View weekPriceNormal = planLayout.findViewById(R.id.tv_price_normal);
      Intrinsics.checkNotNullExpressionValue(weekPriceNormal, "weeklyPlan.findViewById(R.id.tv_price_normal)");
      this.tvWeeklyPlanPriceNormal = (AppCompatTextView) weekPriceNormal;
      planLayout = this.weeklyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
         throw null;
      }
      View weekPriceSelected = planLayout.findViewById(R.id.tv_price_selected);
      Intrinsics.checkNotNullExpressionValue(weekPriceSelected, "weeklyPlan.findViewById(R.id.tv_price_selected)");
      this.tvWeeklyPlanPriceSelected = (AppCompatTextView) weekPriceSelected;
      planLayout = this.weeklyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
         throw null;
      }
      // Tapping the weekly card goes to ChristmasClickListener with the argument 0. The
      // privacy-policy link uses the same class with the argument 1.
      planLayout.setOnClickListener(new ChristmasClickListener(this, 0));

      View yearLayout = this.findViewById(R.id.layout_plan_year);
      Intrinsics.checkNotNullExpressionValue(yearLayout, "findViewById(R.id.layout_plan_year)");
      this.yearlyPlan = yearLayout;
      View yearNormal = yearLayout.findViewById(R.id.cl_year_normal);
      Intrinsics.checkNotNullExpressionValue(yearNormal, "yearlyPlan.findViewById(R.id.cl_year_normal)");
      this.yearlyPlanNormal = yearNormal;
      planLayout = this.yearlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
         throw null;
      }
      View yearSelected = planLayout.findViewById(R.id.cl_year_selected);
      Intrinsics.checkNotNullExpressionValue(yearSelected, "yearlyPlan.findViewById(R.id.cl_year_selected)");
      this.yearlyPlanSelected = yearSelected;
      planLayout = this.yearlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
         throw null;
      }
      View yearPriceNormal = planLayout.findViewById(R.id.tv_price_normal);
      Intrinsics.checkNotNullExpressionValue(yearPriceNormal, "yearlyPlan.findViewById(R.id.tv_price_normal)");
      this.tvYearlyPlanPriceNormal = (AppCompatTextView) yearPriceNormal;
      planLayout = this.yearlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
         throw null;
      }
      View yearPriceSelected = planLayout.findViewById(R.id.tv_price_selected);
      Intrinsics.checkNotNullExpressionValue(yearPriceSelected, "yearlyPlan.findViewById(R.id.tv_price_selected)");
      this.tvYearlyPlanPriceSelected = (AppCompatTextView) yearPriceSelected;
      planLayout = this.yearlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
         throw null;
      }
      // The yearly card always binds its original-price views, unlike the monthly card, because
      // both branches of priceListener write them.
      View yearOriginalNormal = planLayout.findViewById(R.id.tv_original_price_normal);
      Intrinsics.checkNotNullExpressionValue(yearOriginalNormal, "yearlyPlan.findViewById(…tv_original_price_normal)");
      this.tvYearlyPlanOriginalPriceNormal = (AppCompatTextView) yearOriginalNormal;
      planLayout = this.yearlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
         throw null;
      }
      View yearOriginalSelected = planLayout.findViewById(R.id.tv_original_price_selected);
      Intrinsics.checkNotNullExpressionValue(yearOriginalSelected, "yearlyPlan.findViewById(…_original_price_selected)");
      this.tvYearlyPlanOriginalPriceSelected = (AppCompatTextView) yearOriginalSelected;
      planLayout = this.yearlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
         throw null;
      }
      // The yearly card's click handler is a ClickDispatcher2 built with this activity and 11.
      planLayout.setOnClickListener(new ClickDispatcher2(this, 11));
      // Strike-through is applied only when the slot holds an original price, not a per-week one.
      // The strike-through bit is added to the paint's existing flags, so flags set earlier are kept.
      if (!AppFeatureFlags.isPriceBreakdownEnabled()) {
         TextView originalPriceView = this.tvYearlyPlanOriginalPriceSelected;
         if (originalPriceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceSelected");
            throw null;
         }
         // 16 = Paint.STRIKE_THRU_TEXT_FLAG
         originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | 16);
         originalPriceView = this.tvYearlyPlanOriginalPriceNormal;
         if (originalPriceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceNormal");
            throw null;
         }
         originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | 16);
      }

      // The monthly card follows the same normal/selected pattern as the other two cards.
      View monthLayout = this.findViewById(R.id.layout_plan_month);
      Intrinsics.checkNotNullExpressionValue(monthLayout, "findViewById(R.id.layout_plan_month)");
      this.monthlyPlan = monthLayout;
      View monthNormal = monthLayout.findViewById(R.id.cl_month_normal);
      Intrinsics.checkNotNullExpressionValue(monthNormal, "monthlyPlan.findViewById(R.id.cl_month_normal)");
      this.monthlyPlanNormal = monthNormal;
      planLayout = this.monthlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
         throw null;
      }
      View monthSelected = planLayout.findViewById(R.id.cl_month_selected);
      Intrinsics.checkNotNullExpressionValue(monthSelected, "monthlyPlan.findViewById(R.id.cl_month_selected)");
      this.monthlyPlanSelected = monthSelected;
      planLayout = this.monthlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
         throw null;
      }
      View monthPriceNormal = planLayout.findViewById(R.id.tv_price_normal);
      Intrinsics.checkNotNullExpressionValue(monthPriceNormal, "monthlyPlan.findViewById(R.id.tv_price_normal)");
      this.tvMonthlyPlanPriceNormal = (AppCompatTextView) monthPriceNormal;
      planLayout = this.monthlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
         throw null;
      }
      View monthPriceSelected = planLayout.findViewById(R.id.tv_price_selected);
      Intrinsics.checkNotNullExpressionValue(monthPriceSelected, "monthlyPlan.findViewById(R.id.tv_price_selected)");
      this.tvMonthlyPlanPriceSelected = (AppCompatTextView) monthPriceSelected;
      // The monthly original-price views are bound only when the breakdown flag is on. With the
      // flag off, both fields keep their null value.
      if (AppFeatureFlags.isPriceBreakdownEnabled()) {
         planLayout = this.monthlyPlan;
         if (planLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
            throw null;
         }
         // The cast has no not-null check, so a layout without this id leaves the field null
         // instead of throwing.
         this.tvMonthlyPlanOriginalPriceNormal = (AppCompatTextView) planLayout.findViewById(R.id.tv_original_price_normal);
         planLayout = this.monthlyPlan;
         if (planLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
            throw null;
         }
         this.tvMonthlyPlanOriginalPriceSelected = (AppCompatTextView) planLayout.findViewById(R.id.tv_original_price_selected);
      }

      planLayout = this.monthlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
         throw null;
      }
      // The monthly card's click handler is a PlanClickListener built with this activity and 11.
      planLayout.setOnClickListener(new PlanClickListener(this, 11));
      View subscribeButton = this.findViewById(R.id.cl_subscribe_button);
      Intrinsics.checkNotNullExpressionValue(subscribeButton, "findViewById(R.id.cl_subscribe_button)");
      ((ShimmerFrameLayout) subscribeButton).setOnClickListener(new ButtonClickListener(this, 1));
      View subscribeText = this.findViewById(R.id.tv_subscribe_button_text);
      Intrinsics.checkNotNullExpressionValue(subscribeText, "findViewById(R.id.tv_subscribe_button_text)");
      this.tvSubscribeBtnText = (AppCompatTextView) subscribeText;
      View subscribeDescription = this.findViewById(R.id.iv_subscribe_description);
      Intrinsics.checkNotNullExpressionValue(subscribeDescription, "findViewById(R.id.iv_subscribe_description)");
      // This field must be bound before the description text is set just below.
      this.tvSubscribeBtnDescription = (AppCompatTextView) subscribeDescription;
      View renewalDescription = this.findViewById(R.id.iv_subscribe_renewal_description);
      Intrinsics.checkNotNullExpressionValue(renewalDescription, "findViewById(R.id.iv_sub…ribe_renewal_description)");
      this.tvSubscribeRenewalDescription = (AppCompatTextView) renewalDescription;
      TextView descriptionView = this.tvSubscribeBtnDescription;
      if (descriptionView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
         throw null;
      }

      // Shows a fixed price in the description until the yearly SKU's price arrives; then
      // priceListener writes the store's formatted price here.
      descriptionView.setText(this.getString(R.string.christmas_promotion_store_btn_subscribe_description, new Object[]{"$59.99"}));
      View termsOfService = this.findViewById(R.id.tv_terms_of_service);
      Intrinsics.checkNotNullExpressionValue(termsOfService, "findViewById(R.id.tv_terms_of_service)");
      ((AppCompatTextView) termsOfService).setOnClickListener(new ServiceClickListener(this, 10));
      View privacyPolicy = this.findViewById(R.id.tv_privacy_policy);
      Intrinsics.checkNotNullExpressionValue(privacyPolicy, "findViewById(R.id.tv_privacy_policy)");
      ((AppCompatTextView) privacyPolicy).setOnClickListener(new ChristmasClickListener(this, 1));
      // Picks the starting selection. "12.99usd_month" selects monthly, "4.99usd_week" selects
      // weekly, and anything else, including a missing extra or the yearly SKU, selects yearly.
      String highlightSku = this.getIntent().getStringExtra("highlight_sku");
      if (highlightSku != null) {
         // The hash code only narrows the choice and equals confirms it. A different string with
         // the same hash takes the yearly branch.
         switch (highlightSku.hashCode()) {
            case 2112495386:
               if (highlightSku.equals("12.99usd_month")) {
                  this.updatePlanSelection(SubscriptionPlan.MONTHLY);
               } else {
                  this.updatePlanSelection(SubscriptionPlan.YEARLY);
               }
               break;
            case -1506692057:
               if (highlightSku.equals("4.99usd_week")) {
                  this.updatePlanSelection(SubscriptionPlan.WEEKLY);
               } else {
                  this.updatePlanSelection(SubscriptionPlan.YEARLY);
               }
               break;
            default:
               this.updatePlanSelection(SubscriptionPlan.YEARLY);
               break;
         }
      } else {
         this.updatePlanSelection(SubscriptionPlan.YEARLY);
      }

      // Saves the current time under "prefLastChristmasPromotionTimestamp" each time the views are
      // built.
      PrefsHelper.saveTimestamp(System.currentTimeMillis(), this, "prefLastChristmasPromotionTimestamp");
      CloudSaveManager.instance.getClass();
      // Called after the timestamp save, passing this activity and the "type_shared_preference"
      // type tag.
      CloudSaveManager.uploadWithDeviceDialog(this, "type_shared_preference");
   }

   @Override
   public final void onBackPressed() {
      // Back is ignored when the intent carries disable_back=true. A missing extra counts as
      // false, so back works by default.
      if (this.getIntent().getBooleanExtra("disable_back", false) != true) {
         PaintingApplication.Companion holder = PaintingApplication.Companion;
         super.onBackPressed();
      }
   }

   /**
    * Shows the chosen card's selected layout and the other cards' normal layouts, also switching
    * the VIP/SVIP block, the button text and the renewal text, then stores the plan. Hidden card
    * layouts use INVISIBLE (4) rather than GONE, so each still keeps its space in the card. Must
    * run after initViews, because every field it reads throws when unbound.
    */
   public final void updatePlanSelection(SubscriptionPlan selectPlan) {
      switch (selectPlan) {
         case WEEKLY: {
            View planView = this.weeklyPlanNormal;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
               throw null;
            }
            // INVISIBLE (4) hides the weekly normal layout, and the next step shows its selected
            // layout with VISIBLE (0).
            planView.setVisibility(4);
            planView = this.weeklyPlanSelected;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
               throw null;
            }
            planView.setVisibility(0);
            planView = this.yearlyPlanNormal;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
               throw null;
            }
            planView.setVisibility(0);
            planView = this.yearlyPlanSelected;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
               throw null;
            }
            planView.setVisibility(4);
            planView = this.monthlyPlanNormal;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
               throw null;
            }
            planView.setVisibility(0);
            planView = this.monthlyPlanSelected;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
               throw null;
            }
            planView.setVisibility(4);
            planView = this.tvSubscribeBtnDescription;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
               throw null;
            }
            // GONE (8) hides the description entirely, because it only appears for yearly.
            planView.setVisibility(8);
            planView = this.planContentVip;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("planContentVip");
               throw null;
            }
            // Weekly and monthly both show the VIP content block and hide the SVIP block.
            planView.setVisibility(0);
            planView = this.planContentSvip;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("planContentSvip");
               throw null;
            }
            planView.setVisibility(4);
            TextView textView = this.tvSubscribeBtnText;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
               throw null;
            }
            // Weekly and monthly share the same button label and differ only in the renewal text.
            textView.setText(this.getString(R.string.christmas_promotion_btn_subscribe));
            textView = this.tvSubscribeRenewalDescription;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
               throw null;
            }
            // The text is set by resource id, so no formatting argument is needed.
            textView.setText(R.string.promotion_store_subscribe_button_description_weekly);
            break;
         }
         case MONTHLY: {
            View planView = this.weeklyPlanNormal;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
               throw null;
            }
            planView.setVisibility(0);
            planView = this.weeklyPlanSelected;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
               throw null;
            }
            planView.setVisibility(4);
            planView = this.yearlyPlanNormal;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
               throw null;
            }
            planView.setVisibility(0);
            planView = this.yearlyPlanSelected;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
               throw null;
            }
            planView.setVisibility(4);
            planView = this.monthlyPlanNormal;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
               throw null;
            }
            // Monthly is the only case that hides monthlyPlanNormal and shows monthlyPlanSelected.
            planView.setVisibility(4);
            planView = this.monthlyPlanSelected;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
               throw null;
            }
            planView.setVisibility(0);
            planView = this.tvSubscribeBtnDescription;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
               throw null;
            }
            planView.setVisibility(8);
            planView = this.planContentVip;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("planContentVip");
               throw null;
            }
            planView.setVisibility(0);
            planView = this.planContentSvip;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("planContentSvip");
               throw null;
            }
            planView.setVisibility(4);
            TextView textView = this.tvSubscribeBtnText;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
               throw null;
            }
            textView.setText(this.getString(R.string.christmas_promotion_btn_subscribe));
            textView = this.tvSubscribeRenewalDescription;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
               throw null;
            }
            // This renewal text is the one difference from the weekly case apart from which card
            // is highlighted.
            textView.setText(R.string.promotion_store_subscribe_button_description_monthly);
            break;
         }
         case YEARLY: {
            View planView = this.weeklyPlanNormal;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
               throw null;
            }
            planView.setVisibility(0);
            planView = this.weeklyPlanSelected;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
               throw null;
            }
            planView.setVisibility(4);
            planView = this.yearlyPlanNormal;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
               throw null;
            }
            // The yearly case swaps the yearly pair and restores the other two cards to their
            // normal layouts.
            planView.setVisibility(4);
            planView = this.yearlyPlanSelected;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
               throw null;
            }
            planView.setVisibility(0);
            planView = this.monthlyPlanNormal;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
               throw null;
            }
            planView.setVisibility(0);
            planView = this.monthlyPlanSelected;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
               throw null;
            }
            planView.setVisibility(4);
            planView = this.tvSubscribeBtnDescription;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
               throw null;
            }
            // Yearly is the only plan that shows the subscribe description, which holds the yearly
            // price.
            planView.setVisibility(0);
            planView = this.planContentVip;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("planContentVip");
               throw null;
            }
            planView.setVisibility(4);
            planView = this.planContentSvip;
            if (planView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("planContentSvip");
               throw null;
            }
            // The SVIP block appears only for yearly.
            planView.setVisibility(0);
            TextView textView = this.tvSubscribeBtnText;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
               throw null;
            }
            // Yearly uses its own button label string, unlike weekly and monthly.
            textView.setText(this.getString(R.string.christmas_promotion_store_btn_subscribe_year));
            textView = this.tvSubscribeRenewalDescription;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
               throw null;
            }
            textView.setText(R.string.promotion_store_subscribe_button_description_yearly);
            break;
         }
         // An unmatched value changes no views, but selectedPlan is still set below.
         default:
            break;
      }

      // Each card is laid out again after the visibility of its children changed.
      View planLayout = this.weeklyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
         throw null;
      }
      planLayout.requestLayout();
      planLayout = this.yearlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
         throw null;
      }
      planLayout.requestLayout();
      planLayout = this.monthlyPlan;
      if (planLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
         throw null;
      }
      planLayout.requestLayout();
      // Set last, after every view reflects the new choice.
      this.selectedPlan = selectPlan;
   }

   /**
    * Logs the call and does nothing for a null intent. Otherwise it passes the intent to
    * BrandSafetyUtils.detectAdClick with the "bolts" tag, then starts it on the given context.
    */
   public static void startActivitySafely(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
         return;
      }
      BrandSafetyUtils.detectAdClick(intent, "bolts");
      context.startActivity(intent);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent me) {
      // Reports every touch to DetectTouchUtils first, then returns the normal dispatch result, so
      // touch handling itself is unchanged.
      DetectTouchUtils.activityOnTouch("bolts", me);
      return super.dispatchTouchEvent(me);
   }

   @Override
   @NotNull
   public final String getPageName() {
      // Returns a fixed page name through the base-class hook.
      return "ChristmasPage";
   }

   /**
    * Does nothing on this screen.
    */
   @Override
   public final void onTabSelected(int position) {
   }

   /**
    * Builds the intent for opening a promotion screen. Global event and feature flags, not the
    * arguments, choose which activity it targets.
    */
   public static final class Launcher {
      // Bits of defaultsMask mark parameters that take their default value
      public static Intent createIntent(Context context, boolean disableBack, String highlightSku, Intent extras, String from, int defaultsMask) {
         int stabilityFlags = ChristmasPromotionActivity.STABILITY_FLAGS;
         // Bit 8 clears highlightSku, bit 0x20 clears extras and bit 0x40 replaces from with
         // "vip". For example, a mask of 0x48 gives no highlight and from "vip". The disableBack
         // argument is never reset by the mask.
         if ((defaultsMask & 8) != 0) {
            highlightSku = null;
         }
         if ((defaultsMask & 0x20) != 0) {
            extras = null;
         }
         if ((defaultsMask & 0x40) != 0) {
            from = "vip";
         }
         Intrinsics.checkNotNullParameter(context, "context");
         // from must be non-null after the defaults are applied, so a null from with bit 0x40
         // clear throws here.
         Intrinsics.checkNotNullParameter(from, "from");
         Intent intent;
         // Checked in order: an active event store comes first, then the subscription-store flag,
         // then the Christmas-store flag, and last the Halloween-or-Christmas promotion choice.
         if (BasePromotionStoreActivity.eventStoreActive) {
            // Within an active event, the props store takes priority, then the new event tab, and
            // otherwise the Christmas promotion store.
            if (AppFeatureFlags.isEventPropsStoreEnabled()) {
               intent = new Intent(context, EventPropsStoreActivity.class);
            } else {
               Boolean enableNewEventTab = AdConfig2.enableNewEventTab;
               Intrinsics.checkNotNullExpressionValue(enableNewEventTab, "enableNewEventTab");
               if (enableNewEventTab) {
                  intent = new Intent(context, EventStoreActivity.class);
               } else {
                  intent = new Intent(context, ChristmasPromotionStoreActivity.class);
               }
            }
         } else if (AppFeatureFlags.isSubscriptionStoreEnabled()) {
            // StoreIntents.createStoreIntent builds this intent from the context and true. No
            // extras are added here.
            intent = BasePromotionStoreActivity.StoreIntents.createStoreIntent(context, true);
         } else if (AppFeatureFlags.isChristmasStoreEnabled()) {
            intent = new Intent(context, ChristmasPromotionStoreActivity.class);
            // Only immediate_result is attached in this branch.
            intent.putExtra("immediate_result", true);
         } else {
            // The disableBack, highlightSku, extras and from arguments are used only in this
            // fallback branch; the earlier branches leave them out of the intent.
            Boolean halloweenStore = AdConfig2.halloweenStore;
            Intrinsics.checkNotNullExpressionValue(halloweenStore, "halloweenStore");
            // AdConfig2.halloweenStore chooses HalloweenPromotionActivity over this activity, and
            // both get the same extras.
            Class<?> targetClass = halloweenStore.booleanValue() ? HalloweenPromotionActivity.class : ChristmasPromotionActivity.class;
            intent = new Intent(context, targetClass);
            intent.putExtra("immediate_result", true);
            intent.putExtra("disable_back", disableBack);
            intent.putExtra("from", from);
            // launch_task_list_activity starts out false, so finish does not open the task list
            // unless extras overrides it.
            intent.putExtra("launch_task_list_activity", false);
            if (highlightSku != null) {
               intent.putExtra("highlight_sku", highlightSku);
            }
            if (extras != null) {
               // putExtras runs last, so any key in extras replaces the value set above, such as
               // disable_back, from or launch_task_list_activity.
               intent.putExtras(extras);
            }
         }
         return intent;
      }

      /** The intent with every argument given. */
      public static Intent createIntent(Context context, boolean disableBack, String highlightSku, Intent extras, String from) {
         // With a mask of 0 every argument is used as given, so from must not be null.
         return createIntent(context, disableBack, highlightSku, extras, from, 0);
      }
   }

   /** The promotion intent (see Launcher.createIntent). */
   public static Intent newIntent(Context context, boolean disableBack, String highlightSku, Intent extras, String from) {
      // Passes a mask of 0, so no argument is defaulted. Depending on the flags, the intent may
      // target a different store activity.
      return Launcher.createIntent(context, disableBack, highlightSku, extras, from, 0);
   }
}
