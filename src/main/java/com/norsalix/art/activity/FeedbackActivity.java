/*
 * Shows a feedback screen whose reason list and support address are fixed once per process by the
 * build flavor flags read in the static initializer. onCreate binds the layout and hands the
 * shared reason list to a FeedbackAdapter that has a FeedbackItemListener attached. It also leaves
 * the submit button disabled. sendFeedbackEmail builds an email intent from an address, subject
 * and body and launches it through startActivitySafely, showing a toast if no app can take it. The
 * title, built from the English app name and the "%s Feedback" pattern, is computed lazily on
 * first use.
 */
package com.norsalix.art.activity;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.ClickDispatcher1;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.FeedbackAdapter;
import com.ixvonix.lib.FeedbackItem;
import com.ixvonix.lib.FeedbackItemListener;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("AppBundleLocaleChanges")
public final class FeedbackActivity extends BaseActivity {
    /**
     * Support address picked by the flavor flags in the static block; several flavors map to the
     * same address.
     */
    @NotNull
    public static final String feedbackEmail;
    /**
     * Reason items shown in the list. One instance is shared by every FeedbackActivity and is
     * assigned to the adapter as is, not copied.
     */
    @NotNull
    public static final List<FeedbackItem> feedbackReasons;
    /**
     * Bound in onCreate to the reward_notify view; tvRewardTotalCoinCount is bound there to the
     * coin-count text.
     */
    public RewardNotifyView rewardNotifyView;
    public AppCompatTextView tvRewardTotalCoinCount;

    /**
     * Kotlin Lazy holding the English title; the constructor shows how it is built.
     */
    @NotNull
    public final Lazy title$delegate;
    public FeedbackAdapter adapter;
    public RecyclerView recyclerView;
    public AppCompatTextView tvSubmit;

    static {
        String str;
        List item;
        // Flags are tested in this order and the first true one picks the address. If a build sets
        // two flags, the earlier branch wins; for example, a jigsaw build never reaches the
        // coloring checks.
        if (AppFeatureFlags.isJigsawFlavor()) {
            str = "helpdesk.one@support.example";
        } else if (AppFeatureFlags.isColoringFlavor1()) {
            str = "helpdesk.two@support.example";
        } else if (AppFeatureFlags.isColoringFlavor2()) {
            str = "helpdesk.three@support.example";
        } else if (AppFeatureFlags.isColoringFlavor3()) {
            str = "helpdesk.four@support.example";
        } else if (AppFeatureFlags.isColoringFlavor4() || AppFeatureFlags.isColoringFlavor5()) {
            str = "helpdesk.five@support.example";
        } else if (AppFeatureFlags.isColoringFlavor6()) {
            str = "helpdesk.two@support.example";
        } else if (AppFeatureFlags.isColoringFlavor7()) {
            str = "helpdesk.three@support.example";
        } else if (AppFeatureFlags.isColoringFlavor8() || AppFeatureFlags.isColoringFlavor9()) {
            str = "helpdesk.six@support.example";
        } else if (AppFeatureFlags.isColoringFlavor10() || AppFeatureFlags.isColoringFlavor11()) {
            str = "helpdesk.three@support.example";
        } else if (AppFeatureFlags.isColoringFlavor12()) {
            str = "helpdesk.six@support.example";
        } else if (AppFeatureFlags.isColoringFlavor13()) {
            str = "helpdesk.three@support.example";
        } else if (AppFeatureFlags.isColoringFlavor14() || AppFeatureFlags.isColoringFlavor15() || AppFeatureFlags.isColoringFlavor16()) {
            str = "helpdesk.four@support.example";
        } else if (AppFeatureFlags.isColoringFlavor17() || AppFeatureFlags.isColoringFlavor18()) {
            str = "helpdesk.two@support.example";
        } else if (AppFeatureFlags.isColoringFlavor19()) {
            str = "helpdesk.four@support.example";
        } else if (AppFeatureFlags.isColoringFlavor20() || AppFeatureFlags.isColoringFlavor21()) {
            str = "helpdesk.two@support.example";
        } else if (AppFeatureFlags.isColoringFlavor22() || AppFeatureFlags.isColoringFlavor23()) {
            str = "helpdesk.three@support.example";
        } else if (AppFeatureFlags.isBasicFeedbackFlavor()) {
            str = "";
        } else if (AppFeatureFlags.isColoringFlavor24() || AppFeatureFlags.isColoringFlavor25()) {
            str = "helpdesk.four@support.example";
        } else {
            // Last fallbacks: flavors 26 and 27 share one address and 28 has another. A build
            // matching no flag gets an empty string.
            str = AppFeatureFlags.isColoringFlavor26() || AppFeatureFlags.isColoringFlavor27() ? "helpdesk.three@support.example" : AppFeatureFlags.isColoringFlavor28() ? "helpdesk.five@support.example" : "";
        }
        feedbackEmail = str;
        // The reason list comes from a separate chain, where the basic-feedback check comes first
        // instead of near the end as in the address chain. The basic list has 5 items.
        if (AppFeatureFlags.isBasicFeedbackFlavor()) {
            item = CollectionsKt.listOf(new FeedbackItem[]{new FeedbackItem(R.string.feedback_pics_not_enough, false), new FeedbackItem(R.string.feedback_pics_not_attractive, false), new FeedbackItem(R.string.feedback_too_many_ads, false), new FeedbackItem(R.string.feedback_crash_anr, true), new FeedbackItem(R.string.feedback_others, true)});
        } else if (AppFeatureFlags.isJigsawFlavor()) {
            // Jigsaw builds without subscriptions drop the two subscription reasons, giving 7
            // items instead of 9. Both jigsaw lists include the missing-pieces reason.
            if (AppFeatureFlags.isJigsawNoSubscriptionFlavor()) {
                item = CollectionsKt.listOf(new FeedbackItem[]{new FeedbackItem(R.string.feedback_pics_not_enough, false), new FeedbackItem(R.string.feedback_pics_not_attractive, false), new FeedbackItem(R.string.feedback_too_many_ads, false), new FeedbackItem(R.string.feedback_ad_not_reward, true), new FeedbackItem(R.string.feedback_crash_anr, true), new FeedbackItem(R.string.feedback_jigsaw_pieces_missing, true), new FeedbackItem(R.string.feedback_others, true)});
            } else {
                item = CollectionsKt.listOf(new FeedbackItem[]{new FeedbackItem(R.string.feedback_pics_not_enough, false), new FeedbackItem(R.string.feedback_pics_not_attractive, false), new FeedbackItem(R.string.feedback_too_many_ads, false), new FeedbackItem(R.string.feedback_subscription_price_too_high, false), new FeedbackItem(R.string.feedback_ad_not_reward, true), new FeedbackItem(R.string.feedback_have_ad_after_subscribe, true), new FeedbackItem(R.string.feedback_crash_anr, true), new FeedbackItem(R.string.feedback_jigsaw_pieces_missing, true), new FeedbackItem(R.string.feedback_others, true)});
            }
        } else if (AppFeatureFlags.isColoringFlavor5() || AppFeatureFlags.isColoringFlavor6() || AppFeatureFlags.isColoringFlavor10() || AppFeatureFlags.isColoringFlavor11() || AppFeatureFlags.isColoringFlavor9() || AppFeatureFlags.isColoringFlavor8() || AppFeatureFlags.isColoringFlavor14() || AppFeatureFlags.isColoringFlavor13() || AppFeatureFlags.isColoringFlavor18()) {
            // This group of coloring flavors gets 8 items, using the hint variant of the ad-reward
            // reason and no subscription reasons.
            item = CollectionsKt.listOf(new FeedbackItem[]{new FeedbackItem(R.string.feedback_pics_not_enough, false), new FeedbackItem(R.string.feedback_pics_not_attractive, false), new FeedbackItem(R.string.feedback_too_many_ads, false), new FeedbackItem(R.string.feedback_no_promotional_pics, true), new FeedbackItem(R.string.feedback_ad_not_reward_hint, true), new FeedbackItem(R.string.feedback_crash_anr, true), new FeedbackItem(R.string.feedback_progress_cannot_save, true), new FeedbackItem(R.string.feedback_others, true)});
        } else {
            // mutableListOf is used here, unlike the listOf branches, because the next step may
            // append to it.
            item = CollectionsKt.mutableListOf(new FeedbackItem[]{new FeedbackItem(R.string.feedback_pics_not_enough, false), new FeedbackItem(R.string.feedback_pics_not_attractive, false), new FeedbackItem(R.string.feedback_too_many_ads, false), new FeedbackItem(R.string.feedback_subscription_price_too_high, false), new FeedbackItem(R.string.feedback_ad_not_reward, true), new FeedbackItem(R.string.feedback_have_ad_after_subscribe, true), new FeedbackItem(R.string.feedback_crash_anr, true), new FeedbackItem(R.string.feedback_progress_cannot_save, true), new FeedbackItem(R.string.feedback_others, true)});
            // Except for flavors 12 and 7, the promotional-pictures reason is appended after
            // "others", so the list grows from 9 to 10 items.
            if (!AppFeatureFlags.isColoringFlavor12() && !AppFeatureFlags.isColoringFlavor7()) {
                item.add(new FeedbackItem(R.string.feedback_no_promotional_pics, true));
            }
        }
        feedbackReasons = item;
    }

    /**
     * Only sets up the lazy title. Its lambda runs on the first access of title$delegate, after
     * the activity has a base context, since resources can't be read while the activity is still
     * being constructed.
     */
    public FeedbackActivity() {
        final class FeedbackTitleSupplier extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Builds a copy of the current configuration with only an English locale, so the
                // app name resolves in English whatever the device locale. The activity's own
                // configuration stays unchanged.
                LocaleList list = new LocaleList(Locale.ENGLISH);
                Configuration configuration = new Configuration(FeedbackActivity.this.getResources().getConfiguration());
                configuration.setLocales(list);
                // The English app name is the single argument for the "%s Feedback" pattern.
                return LogText.format(new Object[]{FeedbackActivity.this.createConfigurationContext(configuration).getString(R.string.app_name)}, 1, "%s Feedback", "format(...)");
            }

            public FeedbackTitleSupplier() {
                super(0);
            }
        }
        this.title$delegate = LazyKt.lazy(new FeedbackTitleSupplier());
    }

    /**
     * Each touch is first reported to DetectTouchUtils, then dispatched normally, so the return
     * value is the default one.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * The SEND intent carries the address, subject and body as extras. The SENDTO mailto: selector
     * limits the apps that can resolve it to mail handlers.
     */
    public final void sendFeedbackEmail(String email, String title, String content) {
        Intent selector = new Intent();
        selector.setAction("android.intent.action.SENDTO");
        selector.setData(Uri.parse("mailto:"));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
        intent.putExtra("android.intent.extra.SUBJECT", title);
        intent.putExtra("android.intent.extra.TEXT", content);
        intent.setSelector(selector);
        // startActivity throws when no app matches the intent. Any exception here ends in the
        // no-email-app toast instead of a crash.
        try {
            startActivitySafely(this, intent);
        } catch (Exception e) {
            ToastHelper.Companion.makeText(this, R.string.toast_message_no_email_app, 0).show();
        }
    }

    /**
     * Binds views in a set order: the list and adapter come first so items can be loaded, then the
     * submit button, then the two reward views.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_feedback);
        View findViewById = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_close)");
        ((AppCompatImageView) findViewById).setOnClickListener(new ClickDispatcher1(this, 11));
        View findViewById2 = findViewById(R.id.rv_item_list);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.rv_item_list)");
        this.recyclerView = (RecyclerView) findViewById2;
        RecyclerView rvList = this.recyclerView;
        // 1 is VERTICAL and false keeps the normal order, so reasons read top to bottom in list
        // order.
        rvList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        FeedbackAdapter adapter2 = new FeedbackAdapter(this);
        this.adapter = adapter2;
        adapter2.clickListener = new FeedbackItemListener(this);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        recyclerView2.setAdapter(adapter2);
        FeedbackAdapter adapter4 = this.adapter;
        if (adapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        List<FeedbackItem> list = feedbackReasons;
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing selectedItems before swapping in the items means the list opens with nothing
        // selected. notifyDataSetChanged then redraws every row.
        adapter4.selectedItems.clear();
        adapter4.items = list;
        adapter4.notifyDataSetChanged();
        View findViewById3 = findViewById(R.id.tv_submit);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_submit)");
        this.tvSubmit = (AppCompatTextView) findViewById3;
        // Submit starts disabled; nothing in this method enables it.
        this.tvSubmit.setEnabled(false);
        AppCompatTextView appCompatTextView = this.tvSubmit;
        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubmit");
            throw null;
        }
        appCompatTextView.setOnClickListener(new ClickDispatcher2(this, 15));
        View findViewById4 = findViewById(R.id.reward_notify);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.reward_notify)");
        this.rewardNotifyView = (RewardNotifyView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_reward_total_coin_count);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tv_reward_total_coin_count)");
        this.tvRewardTotalCoinCount = (AppCompatTextView) findViewById5;
    }

    /**
     * Logs the call, returns quietly for a null intent, and lets BrandSafetyUtils inspect the
     * intent before startActivity. Exceptions from startActivity reach the caller, which is why
     * sendFeedbackEmail wraps this call in a try.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
