/*
 * Robolectric checks the shared store base, the event store, the event props store and the
 * promotion pages' plan cards. No billing store is reachable, so buying leaves the purchase prefs
 * and results unchanged. BasePromotionStoreActivity.eventStoreActive is static and set while an
 * event props store is open; @After clears it so no test inherits an open store. recorded looks
 * for an event name among the Analytics records. product builds a ProductDetails from JSON so that
 * real price data can be fed to a screen.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AppBillingConfig;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.SubscriptionPlan;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.paint.by.number.pixel.art.coloring.pages.R;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.ProductDetailsInfo;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store screens' base, the event props store and the promotion pages' plan cards. */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    @After
    public void noEventStoreLeftOpen() {
        BasePromotionStoreActivity.eventStoreActive = false;
    }

    /**
     * Each record pairs an event name with a second string; only the first is compared.
     */
    private static boolean recorded(String name) {
        for (Pair<String, String> record : Analytics.AnalyticsEvent.getRecords()) {
            if (name.equals(record.getFirst())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eventStoreShowsTheStoredPropsAndWithoutAStoreStaysLimited() throws Exception {
        // The count is stored before the screen starts, so the screen must read it on open.
        PrefsHelper.putInt(7, "prefEventsPropsCount", org.robolectric.RuntimeEnvironment.getApplication());
        EventStoreActivity activity = Robolectric.buildActivity(EventStoreActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_props_count);
        // The count text fills in after setup returns, so it is awaited rather than read at once.
        await(() -> "7".contentEquals(count.getText()));
        assertTrue(recorded("EventStoreActivity_show"));
        // it opens with the monthly plan chosen
        assertEquals("9.99usd_month_discount", activity.getSelectedProductId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_month_selected).getVisibility());
        // buying unlimited props needs the store, which is not there: nothing is unlocked
        activity.findViewById(R.id.tv_props_unlimited).performClick();
        activity.findViewById(R.id.tv_subscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefsHelper.getBoolean(activity, "prefIsUnlimitedPropsCount", false));
        assertEquals("7", count.getText().toString());
    }

    @Test
    public void eventStoreShowsUnlimitedPropsOnceTheFlagIsSet() throws Exception {
        EventStoreActivity activity = Robolectric.buildActivity(EventStoreActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_props_count);
        // Both prefs change after the screen is open, and the infinity sign shows even with a
        // count of 3, so the screen follows pref changes and the unlimited flag wins.
        PrefsHelper.putBoolean(activity, "prefIsUnlimitedPropsCount", true);
        PrefsHelper.putInt(3, "prefEventsPropsCount", activity);
        await(() -> "\u221e".contentEquals(count.getText()));
        // The flag is put back so no later test starts with unlimited props.
        PrefsHelper.putBoolean(activity, "prefIsUnlimitedPropsCount", false);
    }

    @Test
    public void eventPropsStoreOpensAndWithoutAStoreBuysNothing() {
        EventPropsStoreActivity activity = Robolectric.buildActivity(EventPropsStoreActivity.class).setup().get();
        assertTrue(recorded("EventPropsStore_show"));
        // Opening an event props store sets the shared flag.
        assertTrue(BasePromotionStoreActivity.eventStoreActive);
        activity.findViewById(R.id.tv_event_props_unlock_all).performClick();
        activity.findViewById(R.id.tv_event_props_card_events).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BillingViewModel.hasPurchased(activity));
        // With no store, the view model reports a failed purchase as FALSE and no purchase is
        // recorded.
        assertEquals(Boolean.FALSE, activity.billingViewModel.purchaseResult.getValue());
    }

    @Test
    public void eventPropsStoreTermsOpenInABrowser() {
        EventPropsStoreActivity activity = Robolectric.buildActivity(EventPropsStoreActivity.class).setup().get();
        activity.findViewById(R.id.tv_terms_of_service).performClick();
        // The terms row starts an ACTION_VIEW intent on the terms page address.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://docs.example/coloring_kids_terms.html", started.getDataString());
    }

    @Test
    public void closingAnEventStoreEndsItsRouting() {
        org.robolectric.android.controller.ActivityController<EventPropsStoreActivity> controller =
                Robolectric.buildActivity(EventPropsStoreActivity.class).setup();
        assertTrue(BasePromotionStoreActivity.eventStoreActive);
        // Destroying the screen clears the flag that create set.
        controller.pause().stop().destroy();
        assertFalse(BasePromotionStoreActivity.eventStoreActive);
    }

    @Test
    public void halloweenSaleRunsFromOctober20ThroughNovember2() {
        // Only the date is set, and the time of day is kept from now; the four checks take the day
        // before the start, the first day, the last day and the day after, so both ends of the
        // range are inclusive.
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.OCTOBER, 19);
        assertFalse(HalloweenActivityInterval.Companion.isInHalloweenIAPInterval(day));
        day.set(2026, Calendar.OCTOBER, 20);
        assertTrue(HalloweenActivityInterval.Companion.isInHalloweenIAPInterval(day));
        day.set(2026, Calendar.NOVEMBER, 2);
        assertTrue(HalloweenActivityInterval.Companion.isInHalloweenIAPInterval(day));
        day.set(2026, Calendar.NOVEMBER, 3);
        assertFalse(HalloweenActivityInterval.Companion.isInHalloweenIAPInterval(day));
    }

    @Test
    public void everyPlanSellsASubscriptionTheStoreKnows() {
        // Each plan's SKU must be one the billing config lists as a subscription.
        for (SubscriptionPlan plan : SubscriptionPlan.values()) {
            assertTrue(plan.name(), AppBillingConfig.SUBSCRIPTION_SKUS.contains(BasePromotionStoreActivity.subscriptionSku(plan)));
        }
        assertEquals("4.99usd_week", BasePromotionStoreActivity.subscriptionSku(SubscriptionPlan.WEEKLY));
        assertEquals("39.99usd_year", BasePromotionStoreActivity.subscriptionSku(SubscriptionPlan.YEARLY_DISCOUNT_3999));
    }

    @Test
    public void pricesAreFormattedInTheirCurrency() {
        assertEquals("$12.00", BasePromotionStoreActivity.formatPrice("USD", 12f));
        // An unknown currency code or a null one gives an empty string.
        assertEquals("", BasePromotionStoreActivity.formatPrice("not a currency", 12f));
        assertEquals("", BasePromotionStoreActivity.formatPrice(null, 12f));
    }

    /** A product as the store would describe it (the billing library builds these from its JSON). */
    private static ProductDetailsInfo product(String id, long micros, String price) throws Exception {
        // ProductDetails offers no public constructor, so its private one taking the product JSON
        // is called through reflection.
        java.lang.reflect.Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        // Prices are given in micros, so 9990000 stands for 9.99 and 5000000 for 5.00.
        return new ProductDetailsInfo(constructor.newInstance("{\"productId\":\"" + id + "\",\"type\":\"inapp\","
                + "\"title\":\"t\",\"name\":\"n\",\"description\":\"d\",\"oneTimePurchaseOfferDetails\":"
                + "{\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"" + price + "\"}}"));
    }

    @Test
    public void storePricesReachTheScreensPriceCallback() throws Exception {
        EventStoreActivity activity = Robolectric.buildActivity(EventStoreActivity.class).setup().get();
        HashMap<String, ProductDetailsInfo> products = new HashMap<>();
        products.put("9.99usd_month_discount", product("9.99usd_month_discount", 9990000L, "$9.99"));
        products.put("4.99usd_week", product("4.99usd_week", 5000000L, "$5.00"));
        // Publishing the map drives the screen's price callback, which fills the monthly card's
        // normal price.
        activity.billingViewModel.skuDetailMap.setValue(products);
        shadowOf(Looper.getMainLooper()).idle();
        TextView monthly = activity.findViewById(R.id.view_subscribe_monthly).findViewById(R.id.tv_price_normal);
        assertEquals("$9.99", monthly.getText().toString());
        // the yearly plan's original price is 52 weeks of the weekly plan
        assertEquals("$260.00", BasePromotionStoreActivity.getYearlyOriginalPrice(activity, "USD"));
        assertEquals("", BasePromotionStoreActivity.getYearlyOriginalPrice(activity, "EUR"));
        activity.billingViewModel.skuDetailMap.setValue(new HashMap<>());
    }

    private static String subscribeText(android.app.Activity page) {
        return ((TextView) page.findViewById(R.id.tv_subscribe_button_text)).getText().toString();
    }

    @Test
    public void thePromotionPagesShowEveryPlanCardAndChoosingOneChangesThePlanAndItsButton() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Settings > Remove ads: the yearly plan is chosen, the other cards can still be seen and tapped.
        ChristmasPromotionActivity christmas = Robolectric.buildActivity(ChristmasPromotionActivity.class,
                ChristmasPromotionActivity.Launcher.createIntent(app, false, null, null, "settings", 0)).setup().get();
        assertEquals(SubscriptionPlan.YEARLY, christmas.selectedPlan);
        assertEquals(christmas.getString(R.string.christmas_promotion_store_btn_subscribe_year), subscribeText(christmas));
        View week = christmas.findViewById(R.id.layout_plan_week);
        assertTrue(week.isShown());
        // Tapping the week card switches the plan to WEEKLY and the button to the plain subscribe
        // text.
        week.performClick();
        assertEquals(SubscriptionPlan.WEEKLY, christmas.selectedPlan);
        assertEquals(christmas.getString(R.string.christmas_promotion_btn_subscribe), subscribeText(christmas));
        assertTrue(week.findViewById(R.id.cl_week_selected).isShown());
        assertTrue(christmas.findViewById(R.id.layout_plan_year).isShown());

        // The Christmas store: the monthly card shows beside the chosen yearly one.
        ChristmasPromotionStoreActivity store = Robolectric.buildActivity(ChristmasPromotionStoreActivity.class,
                new Intent(app, ChristmasPromotionStoreActivity.class).putExtra("immediate_result", true)).setup().get();
        assertEquals(store.getString(R.string.christmas_promotion_store_btn_subscribe_year), subscribeText(store));
        View month = store.findViewById(R.id.layout_plan_month);
        assertTrue(month.isShown());
        // Choosing the monthly card changes the button text and the renewal description to the
        // monthly ones.
        month.performClick();
        assertTrue(month.findViewById(R.id.cl_month_selected).isShown());
        assertEquals(store.getString(R.string.christmas_promotion_store_btn_subscribe), subscribeText(store));
        assertEquals(store.getString(R.string.promotion_store_subscribe_button_description_monthly),
                ((TextView) store.findViewById(R.id.iv_subscribe_renewal_description)).getText().toString());
        assertTrue(store.findViewById(R.id.hint_plan12).isShown());

        // The Halloween page from unlock_all: the remove-ads card stays hidden while no flag binds it.
        AdConfig2.halloweenStore = true;
        try {
            HalloweenPromotionActivity halloween = Robolectric.buildActivity(HalloweenPromotionActivity.class,
                    ChristmasPromotionActivity.Launcher.createIntent(app, false, null, null, "unlock_all", 56)).setup().get();
            assertFalse(halloween.findViewById(R.id.remove_ad).isShown());
            assertEquals(halloween.getString(R.string.christmas_promotion_store_btn_subscribe_year), subscribeText(halloween));
            View halloweenMonth = halloween.findViewById(R.id.layout_plan_month);
            assertTrue(halloweenMonth.isShown());
            halloweenMonth.performClick();
            assertEquals(SubscriptionPlan.MONTHLY_DISCOUNT, halloween.selectedPlan);
            assertTrue(halloweenMonth.findViewById(R.id.cl_month_selected).isShown());
            assertEquals(halloween.getString(R.string.christmas_promotion_btn_subscribe), subscribeText(halloween));
        } finally {
            AdConfig2.halloweenStore = false;
        }
    }
}
