/*
 * Settings screen that binds one of three layouts and configures each row from stored preferences,
 * feature flags and remote config. It then attaches click and switch listeners. Many views are
 * nullable because a layout may omit them, so each use is guarded. Later visibility rules for the
 * remove-ads row in onCreate override earlier ones. A preference listener is registered in
 * onCreate and removed in onDestroy. Cache clearing starts ClearCacheWorker on the IO dispatcher.
 * The worker deletes files through deleteFolderAndGetSize and then shows ClearCacheToast.
 * onRequestPermissionsResult also calls clearCache when the matching request is granted.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.CheckedChangeHandler;
import com.ixvonix.lib.ClassReferences;
import com.ixvonix.lib.CloudSaveManager;
import com.ixvonix.lib.ContentPaths;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import com.ixvonix.lib.CrashReporter;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.JobKt;
import com.ixvonix.lib.Logger2;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.SavedGamesHelper;
import com.ixvonix.lib.SettingsActionClickListener;
import com.ixvonix.lib.SettingsContactClickListener;
import com.ixvonix.lib.SettingsDialogClickListener;
import com.ixvonix.lib.SettingsNavigationClickListener;
import com.ixvonix.lib.SettingsPageClickListener;
import com.ixvonix.lib.SettingsPreferenceListener;
import com.ixvonix.lib.SettingsSwitchListener;
import com.ixvonix.lib.SettingsToggleListener;
import com.ixvonix.lib.SwitchChangeHandler;
import kotlin.NoWhenBranchMatchedException;
import com.ixvonix.lib.WidgetViewModel;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.ad.BannerAdView;
import com.norsalix.art.activity.fragment.DismissCallbackDialog;
import com.norsalix.art.model.VipCouponList;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Keeps the effect analytics event from being logged more than once per activity instance when
     * setupAnimEffect runs again.
     */
    public boolean animEffectTracked;
    public int state;
    @Nullable
    public AppCompatImageView vipThumb;
    @Nullable
    public AppCompatImageView removeAdsArrow;
    @Nullable
    public AppCompatTextView remainCouponsLabel;
    @Nullable
    public AppCompatImageView remainCouponsArrow;
    @Nullable
    public View sectionDivider;
    @Nullable
    public SwitchCompat musicSwitch;

    public BillingViewModel billingViewModel;

    /**
     * These About rows are dereferenced without null checks, so every layout chosen in onCreate
     * must contain their ids.
     */
    public AppCompatTextView clearCacheButton;
    public AppCompatTextView rateUsButton;
    public AppCompatTextView contactUsButton;
    public AppCompatTextView privacyPolicyButton;
    public AppCompatTextView termsButton;
    public AppCompatTextView logOutButton;
    public AppCompatTextView versionLabel;

    @Nullable
    public Toolbar toolbar;
    @Nullable
    public AppCompatImageView backButton;
    @Nullable
    public AppCompatTextView skinLabel;
    @Nullable
    public AppCompatImageView skinThumb;
    @Nullable
    public AppCompatTextView highlightAreasLabel;
    @Nullable
    public AppCompatImageView highlightAreasThumb;
    @Nullable
    public SwitchCompat vibrationSwitch;
    @Nullable
    public AppCompatTextView autoChangeColorLabel;
    @Nullable
    public SwitchCompat autoChangeColorSwitch;
    @Nullable
    public AppCompatTextView doubleHintsLabel;

    @Nullable
    public SwitchCompat doubleHintsSwitch;
    @Nullable
    public AppCompatTextView starsLabel;
    @Nullable
    public SwitchCompat starsSwitch;
    @Nullable
    public AppCompatTextView orientationLabel;

    @Nullable
    public View widgetTips;
    @Nullable
    public AppCompatTextView widgetLabel;

    @Nullable
    public SwitchCompat orientationSwitch;
    @Nullable
    public SwitchCompat showCompleteSwitch;
    @Nullable
    public AppCompatTextView effectLabel;
    @Nullable
    public LottieAnimationView effectThumb;
    @Nullable
    public AppCompatTextView removeAdsLabel;

    /**
     * The providers are read only when getValue is first called, so constructing the activity does
     * not touch the view-model store.
     */
    @NotNull
    public final ViewModelLazy<WidgetViewModel> widgetViewModel;
    @NotNull
    public final SettingsPreferenceListener prefsListener;

    /**
     * The lazy holder, preference listener and dismiss callback are all built here because they
     * are final fields.
     */
    public SettingsActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        widgetViewModel = new ViewModelLazy<>(ClassReferences.of(WidgetViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(this));
        prefsListener = new SettingsPreferenceListener(this);
        // On a positive dialog result, starts a cloud upload with the device dialog, tagged with
        // the settings source string.
        callbackListener = result -> {
            if (result) {
                CloudSaveManager.uploadWithDeviceDialog(
                        SettingsActivity.this,
                        "type_settings"
                );
            }
        };
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained before setContentView; its subscription state decides the remove-ads row below.
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);

        // Find the views by their ids
        setContentView(AppFeatureFlags.isColorizeStyle() ? R.layout.activity_settings_colorize : AppFeatureFlags.isGroupedStyle() ? R.layout.activity_settings_grouped : R.layout.activity_settings);
        backButton = findViewById(R.id.iv_back);
        toolbar = findViewById(R.id.toolbar);

        skinLabel = (AppCompatTextView) findViewById(R.id.tv_skin);
        skinThumb = (AppCompatImageView) findViewById(R.id.iv_skin_thumb);

        highlightAreasLabel = (AppCompatTextView) findViewById(R.id.tv_highlight_areas);
        highlightAreasThumb = (AppCompatImageView) findViewById(R.id.iv_highlight_areas_thumb);

        final AppCompatTextView vibrationLabel = (AppCompatTextView) findViewById(R.id.tv_vibration);
        vibrationSwitch = (SwitchCompat) findViewById(R.id.vibration_switch);

        autoChangeColorLabel = (AppCompatTextView) findViewById(R.id.tv_auto_change_color);
        autoChangeColorSwitch = (SwitchCompat) findViewById(R.id.auto_change_color_switch);

        doubleHintsLabel = findViewById(R.id.tv_double_hints);
        doubleHintsSwitch = findViewById(R.id.switch_double_hints);

        starsLabel = (AppCompatTextView) findViewById(R.id.tv_stars);
        starsSwitch = (SwitchCompat) findViewById(R.id.switch_stars);

        orientationLabel = (AppCompatTextView) findViewById(R.id.tv_orientation);
        widgetLabel = (AppCompatTextView) findViewById(R.id.tv_widget);
        widgetTips = findViewById(R.id.widget_tips);
        orientationSwitch = (SwitchCompat) findViewById(R.id.switch_orientation);

        final AppCompatTextView showCompleteLabel = (AppCompatTextView) findViewById(R.id.tv_show_complete);
        showCompleteSwitch = (SwitchCompat) findViewById(R.id.switch_show_complete);

        effectLabel = findViewById(R.id.tv_effect);
        effectThumb = findViewById(R.id.tv_effect_thumb);

        removeAdsLabel = (AppCompatTextView) findViewById(R.id.tv_remove_ads);
        vipThumb = findViewById(R.id.iv_vip_thumb);
        removeAdsArrow = findViewById(R.id.iv_remove_ads_go);

        remainCouponsLabel = (AppCompatTextView) findViewById(R.id.tv_remain_coupons);
        remainCouponsArrow = findViewById(R.id.iv_remain_coupons_go);

        sectionDivider = findViewById(R.id.section_divider);
        final AppCompatTextView musicLabel = (AppCompatTextView) findViewById(R.id.tv_music);
        musicSwitch = (SwitchCompat) findViewById(R.id.music_switch);
        clearCacheButton = findViewById(R.id.tv_clear_cache);
        rateUsButton = findViewById(R.id.tv_rate_us);
        contactUsButton = findViewById(R.id.tv_contact_us);
        privacyPolicyButton = findViewById(R.id.tv_private_policy);
        termsButton = findViewById(R.id.tv_terms_of_service);
        logOutButton = findViewById(R.id.tv_log_out);
        versionLabel = findViewById(R.id.tv_version);

        if (backButton != null) {
            backButton.setOnClickListener(new SettingsNavigationClickListener(this, 0));
        }

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new SettingsContactClickListener(this, 0));
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeButtonEnabled(true);
            if (AppFeatureFlags.isGroupedStyle() || AppFeatureFlags.isColorizeStyle()) {
                actionBar.setElevation(0f);
            }
        }

        // The skin row stays in the layout's default visibility unless the skin flag is on.
        if (AdConfig2.enableSkin) {
            if (skinLabel != null) {
                skinLabel.setVisibility(View.VISIBLE);
            }

            if (skinLabel != null) {
                skinLabel.setOnClickListener(new SettingsPageClickListener(this, 2));
            }

            if (skinThumb != null) {
                skinThumb.setVisibility(View.VISIBLE);
            }
            Context context = getApplicationContext();
            // A missing value reads as 0 (default skin). Stored 0 and 1 pick thumbnails, and any
            // other value calls putInt with 0 for the key and leaves the thumbnail unchanged.
            switch (PrefsHelper.getInt(0,
                    "prefSkin", context)) {
                case 0:
                    if (skinThumb != null) {
                        skinThumb.setImageResource(R.drawable.img_settings_skin_default);
                    }
                    break;
                case 1:
                    if (skinThumb != null) {
                        skinThumb.setImageResource(R.drawable.img_settings_skin_halloween);
                    }
                    break;
                default:
                    PrefsHelper.putInt(0, "prefSkin", context);
                    break;
            }
        }

        // Each setup method reads its preference and sets the switch state before attaching its
        // listener, so the initial setChecked does not trigger a change callback.
        setupHighlightArea();
        setupVibration();
        setupAutoChangeColor();
        setupDoubleHints();
        setupStars();

        // The orientation row is hidden in every case here.
        if (orientationSwitch != null) {
            orientationSwitch.setVisibility(View.GONE);
        }
        if (orientationLabel != null) {
            orientationLabel.setVisibility(View.GONE);
        }
        setupShowComplete();

        {
            //enable/disable music
            boolean musicFlow = PrefsHelper.getBoolean(this, "prefPlayMusic", false);
            if (musicSwitch != null) {
                // Checked state is set before the listener below is attached, so restoring the
                // stored value is not reported as a change.
                musicSwitch.setChecked(musicFlow);
            }

            if (musicSwitch != null) {
                musicSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
            }
        }

        {
            // While a mini game is active, the effect row is hidden and its animation is never
            // loaded.
            boolean isInMiniGame = PaintingApplication.isInMiniGame;
            if (!isInMiniGame) {
                setupAnimEffect();
            } else {
                if (effectLabel != null) {
                    effectLabel.setVisibility(View.GONE);
                }
                if (effectThumb != null) {
                    effectThumb.setVisibility(View.GONE);
                }
            }
        }

        // vip sub
        if (billingViewModel.isSubscribed()) {
            if (vipThumb != null) {
                vipThumb.setVisibility(View.VISIBLE);
            }
            if (removeAdsArrow != null) {
                removeAdsArrow.setVisibility(View.GONE);
            }
        } else {
            if (removeAdsLabel != null) {
                removeAdsLabel.setOnClickListener(new SettingsPageClickListener(this, 0));
            }
            if (vipThumb != null) {
                vipThumb.setVisibility(View.GONE);
            }
            if (removeAdsArrow != null) {
                removeAdsArrow.setVisibility(View.VISIBLE);
            }
        }

        // Each block below can hide the row again. For example, a subscriber with store tabs
        // enabled, store on and the event started gets the arrow made visible again at the
        // new-event-tab step unless hideRemoveAdsArrow removes it at the end.
        if (AdConfig2.disableIAB) {
            if (removeAdsLabel != null) {
                removeAdsLabel.setVisibility(View.GONE);
            }

            if (vipThumb != null) {
                vipThumb.setVisibility(View.GONE);
            }

            if (removeAdsArrow != null) {
                removeAdsArrow.setVisibility(View.GONE);
            }
        }

        // The store override or remote config with remove-ads disabled hides the whole row.
        if (PaintingApplication.storeOverride
                || !FirebaseRemoteConfigManager.RemoteConfigSnapshot.getDefault().isRemoveAdsEnabled()) {
            if (removeAdsLabel != null) {
                removeAdsLabel.setVisibility(View.GONE);
            }

            if (vipThumb != null) {
                vipThumb.setVisibility(View.GONE);
            }

            if (removeAdsArrow != null) {
                removeAdsArrow.setVisibility(View.GONE);
            }
        }

        if (remainCouponsLabel != null) {
            // The coupons row appears only while the coupon list is non-empty; the list is fetched
            // separately for the label and the arrow.
            remainCouponsLabel.setVisibility(VipCouponList.Companion.getVipCouponList()
                    .getCouponList().isEmpty() ? View.GONE : View.VISIBLE);
        }

        if (remainCouponsArrow != null) {
            remainCouponsArrow.setVisibility(VipCouponList.Companion.getVipCouponList()
                    .getCouponList().isEmpty() ? View.GONE : View.VISIBLE);
        }

        if (remainCouponsLabel != null) {
            remainCouponsLabel.setOnClickListener(new SettingsNavigationClickListener(this, 1));
        }

        // about us
        clearCacheButton.setOnClickListener(new SettingsActionClickListener(this, 1));
        rateUsButton.setOnClickListener(new SettingsDialogClickListener(this, 1));
        contactUsButton.setOnClickListener(new SettingsContactClickListener(this, 1));
        privacyPolicyButton.setOnClickListener(new SettingsPageClickListener(this, 1));
        termsButton.setOnClickListener(new SettingsNavigationClickListener(this, 2));
        versionLabel.setOnClickListener(new SettingsActionClickListener(this, 2));
        logOutButton.setOnClickListener(new SettingsActionClickListener(this, 0));

        // If the package lookup fails, the version row is hidden instead of showing an empty
        // label.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionLabel.setText(getString(R.string.version_n, packageInfo.versionName));
        } catch (Exception e) {
            versionLabel.setVisibility(View.GONE);
        }

        BannerAdView adView = (BannerAdView) findViewById(R.id.ad_view);
        if (adView != null) {
            // The banner follows the activity lifecycle as an observer, so it is notified of the
            // lifecycle events without explicit calls here.
            getLifecycle().addObserver(adView);
        }

        if (widgetLabel != null) {
            widgetLabel.setVisibility(AppFeatureFlags.isWidgetEnabled() ? View.VISIBLE : View.GONE);
        }

        if (widgetTips != null) {
            // Forces the widget view model to be created; the value itself is not used here.
            widgetViewModel.getValue();
            // The tip shows only while widgets are enabled and the stored widget-page preference
            // is still false.
            widgetTips.setVisibility(
                    AppFeatureFlags.isWidgetEnabled()
                            && !PrefsHelper.getBoolean(this, "prefIsOpenWidgetPage", false)
                            ? View.VISIBLE : View.GONE);
        }

        if (widgetLabel != null) {
            widgetLabel.setOnClickListener(new SettingsDialogClickListener(this, 0));
        }

        // With store tabs enabled, remove-ads visibility is recomputed. The store must be enabled,
        // and either the override is set or the store event has started. This replaces every
        // earlier decision for the label and arrow, though not the VIP badge.
        if (AdConfig2.enableNewEventTab) {
            boolean enableStore = FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance(this).isStoreEnabled();
            // hide store item in  settings when store event is not started
            boolean topTabSettingVisible = enableStore && (PaintingApplication
                    .storeOverride || FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance(this).isStoreEventStarted());
            if (removeAdsLabel != null) {
                removeAdsLabel.setVisibility(topTabSettingVisible ? View.VISIBLE : View.GONE);
            }

            if (removeAdsArrow != null) {
                removeAdsArrow.setVisibility(topTabSettingVisible ? View.VISIBLE : View.GONE);
            }
        }

        // Logged after the visibility rules above, so it reflects the row's final state.
        if (removeAdsLabel != null && removeAdsLabel.getVisibility() == View.VISIBLE) {
            Analytics.AnalyticsEvent.logEvent(Analytics.instance,
                    "setting_store_onCreate");
        }

        if ((Boolean) AppFeatureFlags.hideRemoveAdsArrow.getValue()) {
            if (removeAdsArrow != null) {
                removeAdsArrow.setVisibility(View.GONE);
            }
        }

        // Paired with the unregister call in onDestroy so the listener does not outlive the
        // activity.
        PrefsHelper.registerListener(this, prefsListener);

        Analytics.AnalyticsEvent.logEvent(Analytics.instance, "Settings_onCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PrefsHelper.unregisterListener(this, prefsListener);
    }

    @Override
    public final void finish() {
        // The result is set to OK however the screen is closed, so the caller cannot tell back
        // from other exits.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * Assigned in the constructor; used as the dismiss listener of a dialog to start a cloud
     * upload when the result is true.
     */
    @NotNull
    public final DismissCallbackDialog.DismissListener callbackListener;

    public final void setupAnimEffect() {
        if (effectLabel != null) {
            effectLabel.setOnClickListener(new SettingsActionClickListener(this, 3));
        }

        String assetNameListStr = getResources().getString(R.string.settings_asset_folder_name);

        Boolean ae = AdConfig2.paintAnimEffect;
        String effectFile;
        // The stored thumbnail preference falls back to the remote ad config value when it has
        // never been set.
        boolean effectPref = PrefsHelper.getBoolean(this,
                "prefAnimEffectThumbnail", ae);
        if (!effectPref) {
            // Off and on states use different animation files from string resources; the images
            // for both come from the same asset folder.
            effectFile = getResources().getString(R.string.settings_effect_off_file);
        } else if (effectPref) {
            effectFile = getResources().getString(R.string.settings_effect_on_file);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        if (effectThumb != null) {
            effectThumb.setAnimation(effectFile);
            effectThumb.setImageAssetsFolder(assetNameListStr);
            effectThumb.playAnimation();
        }

        if (!animEffectTracked) {
            animEffectTracked = true;
            Analytics.AnalyticsEvent.logEvent(Analytics.instance,
                    "SettingsPaintAnimEffect_onCreate");
        }
    }

    public final void setupAutoChangeColor() {
        Boolean asac = AdConfig2.switchAutoChangeColor;
        if (asac) {
            if (autoChangeColorLabel != null) {
                autoChangeColorLabel.setVisibility(View.VISIBLE);
            }
            if (autoChangeColorSwitch != null) {
                autoChangeColorSwitch.setVisibility(View.VISIBLE);
            }
            if (autoChangeColorSwitch != null) {
                // With the remote flag, the switch reflects remote config; otherwise the stored
                // preference, defaulting to on.
                boolean useAutoColorFlow = AppFeatureFlags.isRemoteAutoChangeColor()
                        ? FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance(this).isAutoChangeColorEnabled(this)
                        : PrefsHelper.getBoolean(
                        this,
                        "prefAutoChangeColor",
                        true);
                autoChangeColorSwitch.setChecked(useAutoColorFlow);
            }

            if (autoChangeColorSwitch != null) {
                autoChangeColorSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
            }
        } else {
            if (autoChangeColorLabel != null) {
                autoChangeColorLabel.setVisibility(View.GONE);
            }
            if (autoChangeColorSwitch != null) {
                autoChangeColorSwitch.setVisibility(View.GONE);
            }
        }
    }

    public final void setupDoubleHints() {
        Boolean isDh = AdConfig2.doubleHints;
        // Row and switch are shown only when the double-hints flag is set; the stored state
        // defaults to on.
        if (isDh) {
            if (doubleHintsSwitch != null) {
                doubleHintsSwitch.setVisibility(View.VISIBLE);
            }
            if (doubleHintsLabel != null) {
                doubleHintsLabel.setVisibility(View.VISIBLE);
            }

            {
                boolean dhFlow = PrefsHelper.getBoolean(this,
                        "prefShowDoubleHints", true);
                if (doubleHintsSwitch != null) {
                    doubleHintsSwitch.setChecked(dhFlow);
                }
            }
            if (doubleHintsSwitch != null) {
                doubleHintsSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
            }
        } else {
            if (doubleHintsSwitch != null) {
                doubleHintsSwitch.setVisibility(View.GONE);
            }
            if (doubleHintsLabel != null) {
                doubleHintsLabel.setVisibility(View.GONE);
            }
        }

    }

    public final void setupStars() {
        Boolean isEfx = AdConfig2.enableTreasureChest;
        // The stars row follows the treasure-chest flag; its stored state defaults to on.
        if (isEfx) {
            if (starsSwitch != null) {
                starsSwitch.setVisibility(View.VISIBLE);
            }
            if (starsLabel != null) {
                starsLabel.setVisibility(View.VISIBLE);
            }

            {
                boolean dhFlow = PrefsHelper.getBoolean(this,
                        "prefShowStarsAnimation", true);
                if (starsSwitch != null) {
                    starsSwitch.setChecked(dhFlow);
                }
            }
            if (starsSwitch != null) {
                starsSwitch.setOnCheckedChangeListener(new SwitchChangeHandler(this, 1));
            }
        } else {
            if (starsSwitch != null) {
                starsSwitch.setVisibility(View.GONE);
            }
            if (starsLabel != null) {
                starsLabel.setVisibility(View.GONE);
            }
        }
    }

    public final void clearCache() {
        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            // Starts at 0; the worker adds kilobytes to it and the toast reads the total.
            Ref.IntRef clearSize = new Ref.IntRef();
            File contentDirectory = new File(ContentPaths.getContentDir(this));
            // A standalone Job is used, so the worker is not cancelled when the activity is
            // destroyed and keeps deleting in the background.
            kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
            BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearCacheWorker(contentDirectory, SettingsActivity.this, clearSize, null));
        } catch (IOException e) {
            CrashReporter.report(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch is first reported to the touch-detection utility, then normal dispatch decides
        // whether it is consumed.
        DetectTouchUtils.activityOnTouch("bolts", ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored. Otherwise the
        // cache is cleared only when the first result equals PERMISSION_GRANTED (0).
        if (requestCode == 1001 && !(grantResults.length == 0)) {
            if (grantResults[0] == 0) {
                clearCache();
            }
        }
    }

    public final void setupHighlightArea() {
        if (highlightAreasLabel != null) {
            highlightAreasLabel.setOnClickListener(new SettingsNavigationClickListener(this, 3));
        }

        Context context = getApplicationContext();
        // A missing value reads as 3, which is one of the handled patterns. Stored 1, 3 and 4 pick
        // thumbnails, and any other value (say 2) calls putInt with 3 and leaves the layout's
        // image.
        switch (PrefsHelper.getInt(3, "prefHighlightAreaPattern", context)) {
            case 1:
                if (highlightAreasThumb != null) {
                    highlightAreasThumb.setImageResource(R.drawable.icon_settings_highlight_area_gray);
                }
                break;
            case 3:
                if (highlightAreasThumb != null) {
                    highlightAreasThumb.setImageResource(R.drawable.icon_settings_highlight_area_grid_blue);
                }
                break;
            case 4:
                if (highlightAreasThumb != null) {
                    highlightAreasThumb.setImageResource(R.drawable.icon_settings_highlight_area_grid_pink);
                }
                break;
            default:
                PrefsHelper.putInt(3, "prefHighlightAreaPattern", context);
                break;
        }
    }

    public final void setupVibration() {
        {
            // The stored value defaults to off when the preference has never been written.
            boolean isVibFlow = PrefsHelper.getBoolean(this, "prefFinishedVibration", false);
            if (vibrationSwitch != null) {
                vibrationSwitch.setChecked(isVibFlow);

            }
        }
        if (vibrationSwitch != null) {
            vibrationSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Repeated on resume so the tip hides after the user returns from the widget page and the
        // preference changes.
        if (widgetTips != null) {
            widgetViewModel.getValue();
            widgetTips.setVisibility(
                    AppFeatureFlags.isWidgetEnabled()
                            && !PrefsHelper.getBoolean(this, "prefIsOpenWidgetPage", false)
                            ? View.VISIBLE : View.GONE);
        }

        // Log out shows only when it is not hidden by flag, login is enabled and Drive permission
        // is held; failing any one of the three hides it.
        logOutButton.setVisibility(
                AppFeatureFlags.isLogOutHidden()
                        || !CloudSaveManager.isLogInEnabled()
                        || !SavedGamesHelper.hasDrivePermission(this)
                        ? View.GONE : View.VISIBLE);
    }

    public final void setupShowComplete() {
        if (showCompleteSwitch != null) {
            // Defaults to off, so finished pictures are not shown in the library unless the user
            // turned this on.
            showCompleteSwitch.setChecked(PrefsHelper.getBoolean(this,
                    "prefShowCompleteInLibrary", false));
        }
        if (showCompleteSwitch != null) {
            showCompleteSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

    /**
     * Recursively deletes files under the given path and returns their total bytes. A plain file
     * returns its size, a folder returns the sum of its subtree, and a path that is neither
     * returns 0. Folders themselves are left in place, only files are deleted.
     */
    public static long deleteFolderAndGetSize(File file) {
        try {
            boolean isFile = file.isFile();
            long totalSize = 0L;
            if (isFile) {
                if (file.exists()) {
                    Logger2.log("SettingsActivity", "deleteFile " + file.getName());
                    try (FileInputStream fis = new FileInputStream(file)) {
                        // The size is the stream's available() count taken before deletion, and it
                        // is added whether or not delete() succeeds.
                        totalSize = 0L + fis.available();
                    }
                    file.delete();
                }
            } else {
                File[] fileList = file.listFiles();
                // A null listing, for a missing or unreadable path, counts as zero bytes.
                if (fileList == null) {
                    return 0L;
                }
                for (File subFile : fileList) {
                    totalSize += deleteFolderAndGetSize(subFile);
                }
            }
            return totalSize;
        } catch (Throwable th) {
            // Any failure, including IOException from opening the stream, propagates unchanged to
            // the caller.
            throw rethrow(th);
        }
    }
}
