/*
 * Screen that explains how to add the home-screen widget and offers two reward tiles, an ad tile
 * and a hint tile, whose selected state mirrors booleans stored in preferences. onCreate binds the
 * views and recolors the HTML step texts. It also seeds one LiveData per reward from preferences
 * into the activity-scoped AddWidgetViewModel and observes each, so each tile's selection follows
 * its value. showRewardAd opens a reward dialog only while the ad tile is selected; granting the
 * reward clears the stored flag and the LiveData, which deselects the tile through its observer.
 * Clicks on the tiles, the ad image and the back image go to listeners built with this activity
 * and fixed integer codes.
 */
package com.norsalix.art.activity;

import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AddWidgetViewModel;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.AddWidgetClickListener;
import com.ixvonix.lib.ClassReferences;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.ResourcesKt;
import com.ixvonix.lib.RewardViewModel;
import com.ixvonix.lib.RewardViewModelFactory;
import com.ixvonix.lib.ClickDispatcher2;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.RewardDialogFragment;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddWidgetActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public static final int $stable = 0;

    /**
     * Ad reward tile; its selected state is set by AdRewardChange and read by showRewardAd as the
     * availability test.
     */
    @Nullable
    public View adView;

    /**
     * Hint reward tile, selected while hintReward holds true.
     */
    @Nullable
    public View hintView;

    /**
     * Bound in onCreate and null-checked before use, since findViewById returns null when the
     * layout lacks the id and Class.cast passes null through.
     */
    @Nullable
    public AppCompatTextView step2Text, step3Text, widgetNameText;

    @Nullable
    public AppCompatImageView backImage, adImage;

    public boolean widgetOpened;

    /**
     * Resolves AddWidgetViewModel on first getValue from this activity's ViewModelStore, default
     * factory and creation extras. The instance therefore outlives configuration changes and is
     * the same one the reward callback reaches.
     */
    @NotNull
    public final ViewModelLazy viewModel = new ViewModelLazy(ClassReferences.of(AddWidgetViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(this));

    public final AddWidgetViewModel getViewModel() {
        return (AddWidgetViewModel) this.viewModel.getValue();
    }

    public final void showRewardAd() {
        boolean z;
        // The second element of the remote-config pair is the reward amount handed to the dialog.
        Pair s = FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance().getAddWidgetReward();
        View view = this.adView;
        // the reward dialog is only offered while the ad reward is still available
        if (view != null && view.isSelected()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            BaseDialogFragment dialog = RewardDialogFragment.Factory.newInstance("ad", ((Number) s.getSecond()).intValue(), new RewardDialogFragment.OnRewardListener() {
                @Override
                public final void onReward(int i, @NotNull String str) {
                    AddWidgetActivity addWidgetActivity = AddWidgetActivity.this;
                    Application application = addWidgetActivity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "application");
                    // A ViewModelProvider on this activity returns the same RewardViewModel each
                    // time the callback runs, so repeated rewards reach one instance.
                    RewardViewModelFactory factory = new RewardViewModelFactory(application);
                    new ViewModelProvider(addWidgetActivity, factory).get(RewardViewModel.class).addReward(i);
                    AddWidgetViewModel viewModel = AddWidgetActivity.this.getViewModel();
                    Intrinsics.checkNotNullParameter(addWidgetActivity, "activity");
                    // The stored flag is cleared before the LiveData, so a restart, which reseeds
                    // from preferences in onCreate, cannot offer the reward again. Setting the
                    // LiveData false then deselects adView via AdRewardChange, and later calls
                    // skip the dialog.
                    PrefsHelper.putBoolean(addWidgetActivity, "prefAddWidgetAdReward", false);
                    MutableLiveData<Boolean> mutableLiveData = viewModel.adReward;
                    // adReward is assigned in onCreate; the check covers a view model that has
                    // none yet.
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(Boolean.FALSE);
                    }
                }
            });
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            dialog.show(supportFragmentManager, "widget_ad_reward");
        }
        // Logged on every call, whether or not the dialog was shown.
        Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("Button", "ad"), "AddWidget_Reward_onClick");
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // The layout must be set before the findViewById calls below, which would otherwise all
        // return null.
        setContentView(R.layout.activity_add_widget);
        step2Text = AppCompatTextView.class.cast(findViewById(R.id.tv_step2));
        step3Text = AppCompatTextView.class.cast(findViewById(R.id.tv_step3));
        widgetNameText = AppCompatTextView.class.cast(findViewById(R.id.tv_widget_name));
        backImage = AppCompatImageView.class.cast(findViewById(R.id.iv_back));
        adView = findViewById(R.id.view_ad);
        hintView = findViewById(R.id.view_hint);
        adImage = AppCompatImageView.class.cast(findViewById(R.id.iv_ad));
        NestedScrollView view = (NestedScrollView) findViewById(R.id.view_scroll);
        if (view != null) {
            view.setOnScrollChangeListener(new androidx.core.view.inputmethod.CallbackAdapter(this, 22));
        }
        String string = getResources().getString(R.string.add_widget_step2_content);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026add_widget_step2_content)");
        String string2 = getResources().getString(R.string.add_widget_step2_content1);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026dd_widget_step2_content1)");
        String string3 = getString(R.string.add_widget_step_text_color);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.add_widget_step_text_color)");
        // Exact-case replacement of the literal color in the HTML markup with the themed color
        // string. E.g. a string holding "#D4448D" and a resource value "#112233" yields markup
        // using "#112233", while "#d4448d" would be left as is.
        String source = StringsKt.replace(string, "#D4448D", string3, false);
        String string4 = getString(R.string.add_widget_step_text_color);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.add_widget_step_text_color)");
        String source2 = StringsKt.replace(string2, "#D4448D", string4, false);
        // The back icon is swapped only when the flag is on and a drawable named ic_widget_back
        // exists; a zero identifier leaves the layout's image in place.
        if (AppFeatureFlags.useWidgetBackIcon()) {
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            int getResourceIdentifier = ResourcesKt.getResourceIdentifier(resources, "ic_widget_back", "drawable", getPackageName());
            if (getResourceIdentifier != 0) {
                AppCompatImageView appCompatImageView = this.backImage;
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(getResourceIdentifier);
                }
            }
        }
        Spanned fromHtml = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
        Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
        Spanned fromHtml2 = HtmlCompat.fromHtml(source2, HtmlCompat.FROM_HTML_MODE_LEGACY);
        Intrinsics.checkNotNullExpressionValue(fromHtml2, "fromHtml(source2, HtmlCo\u2026at.FROM_HTML_MODE_LEGACY)");
        AppCompatTextView appCompatTextView = this.step2Text;
        if (appCompatTextView != null) {
            appCompatTextView.setText(fromHtml);
        }
        AppCompatTextView appCompatTextView2 = this.step3Text;
        if (appCompatTextView2 != null) {
            appCompatTextView2.setText(fromHtml2);
        }
        String string5 = getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(R.string.app_name)");
        AppCompatTextView appCompatTextView3 = this.widgetNameText;
        if (appCompatTextView3 != null) {
            // The label is the app name plus " Widget"; e.g. an app name "Art" gives "Art Widget".
            appCompatTextView3.setText(new StringBuilder(string5).append(" Widget"));
        }
        AppCompatImageView appCompatImageView2 = this.backImage;
        if (appCompatImageView2 != null) {
            appCompatImageView2.setOnClickListener(new ClickDispatcher2(this, 7));
        }
        // A fresh LiveData is built on every onCreate from the stored flag, which defaults to
        // false, so preferences rather than the retained view model decide the tile state.
        // Observing with this activity delivers the current value once the activity is started,
        // which syncs adView.
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>(Boolean.valueOf(PrefsHelper.getBoolean(this, "prefAddWidgetAdReward", false)));
        getViewModel().adReward = mutableLiveData;
        mutableLiveData.observe(this, new LiveDataObserver(new AdRewardChange()));
        // Same seeding for the hint tile, from its own preference key.
        MutableLiveData<Boolean> mutableLiveData2 = new MutableLiveData<>(Boolean.valueOf(PrefsHelper.getBoolean(this, "prefAddWidgetHintReward", false)));
        getViewModel().hintReward = mutableLiveData2;
        mutableLiveData2.observe(this, new LiveDataObserver(new HintRewardChange()));
        View view2 = this.adView;
        if (view2 != null) {
            view2.setOnClickListener(new AddWidgetClickListener(this, 9));
        }
        View view3 = this.hintView;
        if (view3 != null) {
            view3.setOnClickListener(new AddWidgetClickListener(this, 6));
        }
        AppCompatImageView appCompatImageView3 = this.adImage;
        if (appCompatImageView3 != null) {
            appCompatImageView3.setOnClickListener(new AddWidgetClickListener(this, 7));
        }
        // Records that the widget page has been opened at least once.
        PrefsHelper.putBoolean(this, "prefIsOpenWidgetPage", true);
        Analytics.AnalyticsEvent.logEventDefault(Analytics.eventLogger, "AddWidget_Show");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Touch events are reported before normal dispatch, whose result is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Observer body for adReward: copies each new value onto adView's selected state.
     */
    final class AdRewardChange extends Lambda implements Function1 {
        AdRewardChange() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Boolean bool = (Boolean) obj;
            View view = AddWidgetActivity.this.adView;
            if (view != null) {
                // A null value throws a NullPointerException here instead of being unboxed.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                view.setSelected(bool);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer body for hintReward, mirroring each value onto hintView's selected state.
     */
    final class HintRewardChange extends Lambda implements Function1 {
        HintRewardChange() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Boolean bool = (Boolean) obj;
            View view = AddWidgetActivity.this.hintView;
            if (view != null) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                view.setSelected(bool);
            }
            return Unit.INSTANCE;
        }
    }
}
