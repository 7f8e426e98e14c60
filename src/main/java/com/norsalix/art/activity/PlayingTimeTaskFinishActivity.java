/*
 * Shows the result screen for a finished playing-time task. It reads the elapsed time and the
 * diamond reward from the launching intent, fills the description, reward and next-level texts,
 * and gives the double-reward, claim and close controls listeners that are built with this
 * activity. During creation it shows a rewarded ad for the "playing_time" key if one is already
 * loaded, or else asks AdManager to load one, and then logs an analytics event with the time. The
 * button pulse animator is built in onCreate, started in onStart and cancelled in onStop, so
 * onCreate must run before either of those. The inner countdown timer reads the resume flag and
 * hides the shared loading view, while showRewardAnimation and claimDiamondReward both act on the
 * same reward count.
 */
package com.norsalix.art.activity;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AchievementLevel;
import com.ixvonix.lib.AchievementLevels;
import com.ixvonix.lib.PlayingTimeLoadTimer;
import com.ixvonix.lib.UsageStats;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ButtonPulseListener;
import com.ixvonix.lib.ButtonPulseUpdateListener;
import com.ixvonix.lib.ClaimClickListener;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.FinishClickListener;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.NotifyAnimListener;
import com.ixvonix.lib.NotifyAnimUpdateListener;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.ViewModelFactory;
import com.ixvonix.lib.ClickDispatcher2;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.ixvonix.lib.AdManager;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayingTimeTaskFinishActivity extends BaseActivity {
    /**
     * The placement list is looked up once, when the class loads; onCreate passes it to
     * AdManager.loadAd only when no "playing_time" ad is already loaded.
     */
    @NotNull
    public static final List<AdLocation> AD_LOCATIONS = AdLocations.getAdLocations("ad_location_playing_time");
    /**
     * The view fields below are bound in onCreate, and every read goes through a check that calls
     * Intrinsics.throwUninitializedProperty, so using them before setContentView throws instead of
     * returning null.
     */
    public ConstraintLayout clContainer;
    public AppCompatTextView tvFinishDescription;
    public AppCompatTextView tvRewardText;
    public AppCompatTextView tvNextLevel;
    public ConstraintLayout clDoubleRewardBtn;
    public AppCompatTextView tvClaimButton;
    public AppCompatImageView ivClose;
    public AppCompatTextView tvDiamondRewardNotifyView;
    public Group group;
    public LoadingView loadingAdView;
    public DiamondViewModel diamondViewModel;
    /**
     * Comes from the "extra_time" extra and is 0 when the extra is absent; it fills the title, is
     * compared against the achievement level times and is logged as the analytics "count".
     */
    public int playingTime;
    /**
     * Comes from the "extra_reward" extra and is 0 when absent; it fills the reward hint and the
     * notice text, and claimDiamondReward passes it to the view model.
     */
    public int rewardCount;
    /**
     * True between onStart and onStop.
     */
    public boolean isStarted;
    public ValueAnimator btnAnimator;
    /**
     * True between onResume and onPause; the countdown timer checks it on every tick and at the
     * end, and when it is false the timer hides the loading view and stops instead of showing an
     * ad.
     */
    public boolean isActivityResumed;
    public boolean rewardClaimed;
    @Nullable
    public PlayingTimeLoadTimer loadTimer;
    @NotNull
    public final TaskCountDownTimer countdownTimer = new TaskCountDownTimer();

    /**
     * Static so the inner timer can call it with the outer instance; GONE makes the view stop
     * taking layout space, and the call throws if it runs before onCreate has bound loadingAdView.
     */
    public static final void hideLoadingAd(PlayingTimeTaskFinishActivity playingTimeTaskFinishActivity) {
        View loadingView = playingTimeTaskFinishActivity.loadingAdView;

        if (loadingView == null) {
            Intrinsics.throwUninitializedProperty("loadingAdView");
            throw null;
        }

        loadingView.setVisibility(View.GONE);
    }

    /**
     * Passes rewardCount to the view model created in onCreate, so calling it earlier throws
     * because diamondViewModel is still null; with no reward extra the amount passed is 0.
     */
    public final void claimDiamondReward() {
        DiamondViewModel viewModel = diamondViewModel;

        if (viewModel == null) {
            Intrinsics.throwUninitializedProperty("diamondViewModel");
            throw null;
        }

        viewModel.addDiamonds(rewardCount);
    }

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 for both the enter and exit animation resources turns off the window
        // transition after finishing.
        overridePendingTransition(0, 0);
    }

    /**
     * Switches from the reward dialog to the diamond notice: it clears the container background,
     * hides the content group, and resets the notice view's scale to 1 and its translation to 0 so
     * that a repeated call starts from the same state.
     */
    public final void showRewardAnimation() {
        ConstraintLayout constraintLayout = clContainer;

        if (constraintLayout == null) {
            Intrinsics.throwUninitializedProperty("clContainer");
            throw null;
        }

        constraintLayout.setBackgroundColor(0);
        Group contentGroup = group;

        if (contentGroup == null) {
            Intrinsics.throwUninitializedProperty("group");
            throw null;
        }

        contentGroup.setVisibility(View.GONE);
        // The count is read once; the add_n string is formatted with it, so a reward of 30 puts 30
        // into that text.
        int i = rewardCount;
        AppCompatTextView appCompatTextView = tvDiamondRewardNotifyView;

        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedProperty("tvDiamondRewardNotifyView");
            throw null;
        }

        appCompatTextView.setVisibility(View.VISIBLE);
        appCompatTextView = tvDiamondRewardNotifyView;

        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedProperty("tvDiamondRewardNotifyView");
            throw null;
        }

        appCompatTextView.setScaleX(1.0F);
        appCompatTextView = tvDiamondRewardNotifyView;

        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedProperty("tvDiamondRewardNotifyView");
            throw null;
        }

        appCompatTextView.setScaleY(1.0F);
        appCompatTextView = tvDiamondRewardNotifyView;

        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedProperty("tvDiamondRewardNotifyView");
            throw null;
        }

        appCompatTextView.setTranslationX(0.0F);
        appCompatTextView = tvDiamondRewardNotifyView;

        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedProperty("tvDiamondRewardNotifyView");
            throw null;
        }

        appCompatTextView.setTranslationY(0.0F);
        appCompatTextView = tvDiamondRewardNotifyView;

        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedProperty("tvDiamondRewardNotifyView");
            throw null;
        }

        appCompatTextView.setText((CharSequence) this.getString(R.string.add_n, (Object) i));
        // Runs a 0 to 1 value over 500 ms after a 2000 ms delay, so the notice sits unchanged for
        // two seconds before the update listener receives any values; both listeners are given
        // this activity.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.addUpdateListener(new NotifyAnimUpdateListener(this, 4));
        valueAnimator.addListener(new NotifyAnimListener(this));
        valueAnimator.setDuration(500L);
        valueAnimator.setStartDelay(2000L);
        valueAnimator.start();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a fixed set of system UI visibility flags on the decor view before any content is
        // set.
        getWindow().getDecorView().setSystemUiVisibility(2053);
        this.playingTime = this.getIntent().getIntExtra("extra_time", 0);
        this.rewardCount = this.getIntent().getIntExtra("extra_reward", 0);
        // The layout must be set before the findViewById calls below; each result is checked for
        // null, so a missing id fails here rather than at a later use.
        this.setContentView(R.layout.activity_playing_time_task_finish);
        View containerView = this.findViewById(R.id.cl_container);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(R.id.cl_container)");
        this.clContainer = (ConstraintLayout) containerView;
        View descriptionView = this.findViewById(R.id.tv_finish_description);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "findViewById(R.id.tv_finish_description)");
        this.tvFinishDescription = (AppCompatTextView) descriptionView;
        View rewardTextView = this.findViewById(R.id.tv_reward_text);
        Intrinsics.checkNotNullExpressionValue(rewardTextView, "findViewById(R.id.tv_reward_text)");
        this.tvRewardText = (AppCompatTextView) rewardTextView;
        View nextLevelRaw = this.findViewById(R.id.tv_finish_next_level);
        Intrinsics.checkNotNullExpressionValue(nextLevelRaw, "findViewById(R.id.tv_finish_next_level)");
        this.tvNextLevel = (AppCompatTextView) nextLevelRaw;
        View doubleRewardView = this.findViewById(R.id.cl_double_reward);
        Intrinsics.checkNotNullExpressionValue(doubleRewardView, "findViewById(R.id.cl_double_reward)");
        this.clDoubleRewardBtn = (ConstraintLayout) doubleRewardView;
        View claimView = this.findViewById(R.id.tv_claim);
        Intrinsics.checkNotNullExpressionValue(claimView, "findViewById(R.id.tv_claim)");
        this.tvClaimButton = (AppCompatTextView) claimView;
        // The button icon and text views are kept only in locals, so nothing outside onCreate can
        // reach them.
        View appCompatImageView = this.findViewById(R.id.iv_btn_icon);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "findViewById(R.id.iv_btn_icon)");
        AppCompatImageView imageIconView = (AppCompatImageView) appCompatImageView;
        View appCompatTextView = this.findViewById(R.id.tv_btn_text);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "findViewById(R.id.tv_btn_text)");
        AppCompatTextView btnText = (AppCompatTextView) appCompatTextView;
        View closeView = this.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.iv_close)");
        this.ivClose = (AppCompatImageView) closeView;
        View diamondView = this.findViewById(R.id.tv_reward_diamond_count);
        Intrinsics.checkNotNullExpressionValue(diamondView, "findViewById(R.id.tv_reward_diamond_count)");
        this.tvDiamondRewardNotifyView = (AppCompatTextView) diamondView;
        View groupView = this.findViewById(R.id.group);
        Intrinsics.checkNotNullExpressionValue(groupView, "findViewById(R.id.group)");
        this.group = (Group) groupView;
        View loadingView = this.findViewById(R.id.loading_ad);
        Intrinsics.checkNotNullExpressionValue(loadingView, "findViewById(R.id.loading_ad)");
        this.loadingAdView = (LoadingView) loadingView;

        AppCompatTextView finishDescriptionView = this.tvFinishDescription;
        if (finishDescriptionView == null) {
            Intrinsics.throwUninitializedProperty("tvFinishDescription");
            throw null;
        }

        finishDescriptionView.setText((CharSequence) this.getString(R.string.playing_time_task_finish_title, new Object[]{this.playingTime}));
        // Find the first achievement level above the current playing time
        Iterator<AchievementLevel> achievementTimeIterator = AchievementLevels.levels.iterator();
        Object achievementTime = null;

        AchievementLevel achievementLevel;

        // Stops at the first level, in list order, whose time is strictly greater than
        // playingTime. For example, with level times 10, 30 and 60 and playingTime 30, the match
        // is 60 because 30 is not greater than 30. When no level qualifies, achievementTime stays
        // null.
        while (true) {
            if (!achievementTimeIterator.hasNext()) {
                achievementLevel = null;

                break;
            }

            achievementLevel = achievementTimeIterator.next();

            if (achievementLevel.time > this.playingTime) {
                achievementTime = achievementLevel;

                break;
            }
        }

        AchievementLevel achievementLevelRaw = (AchievementLevel) achievementTime;

        // When a higher level exists, the text joins the next-level label, " : " and the
        // next-level string filled with that level's time and parsed as HTML in legacy mode, so
        // the string resource may carry inline markup.
        if (achievementLevelRaw != null) {
            AppCompatTextView nextLevelView = this.tvNextLevel;

            if (nextLevelView == null) {
                Intrinsics.throwUninitializedProperty("tvNextLevel");
                throw null;
            }

            nextLevelView.setVisibility(View.VISIBLE);
            int nextLevel = achievementLevelRaw.time;
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append((CharSequence) this.getString(R.string.achievement_next_level));
            sb.append((CharSequence) " : ");
            sb.append(HtmlCompat.fromHtml(this.getResources().getString(R.string.playing_time_task_finish_next, new Object[]{nextLevel}), HtmlCompat.FROM_HTML_MODE_LEGACY));
            AppCompatTextView nextLevelViewRaw = this.tvNextLevel;

            if (nextLevelViewRaw == null) {
                Intrinsics.throwUninitializedProperty("tvNextLevel");
                throw null;
            }

            nextLevelViewRaw.setText((CharSequence) sb);
        } else {
            // With no higher level the view becomes INVISIBLE rather than GONE, so it still keeps
            // its space in the layout.
            AppCompatTextView nextLevelViewRawRaw = this.tvNextLevel;

            if (nextLevelViewRawRaw == null) {
                Intrinsics.throwUninitializedProperty("tvNextLevel");
                throw null;
            }

            nextLevelViewRawRaw.setVisibility(View.INVISIBLE);
        }

        AppCompatTextView appCompatTextViewRaw = this.tvRewardText;

        if (appCompatTextViewRaw == null) {
            Intrinsics.throwUninitializedProperty("tvRewardText");
            throw null;
        }

        appCompatTextViewRaw.setText((CharSequence) this.getString(R.string.achievement_finish_get_hint_animation, new Object[]{this.rewardCount}));
        ConstraintLayout constraintLayout = this.clDoubleRewardBtn;

        if (constraintLayout == null) {
            Intrinsics.throwUninitializedProperty("clDoubleRewardBtn");
            throw null;
        }

        // Each control's listener is built with this activity, so it can act on the activity's
        // state and views.
        constraintLayout.setOnClickListener(new ClickDispatcher2(this, 18));
        AppCompatTextView appCompatTextView3 = this.tvClaimButton;

        if (appCompatTextView3 == null) {
            Intrinsics.throwUninitializedProperty("tvClaimButton");
            throw null;
        }

        appCompatTextView3.setOnClickListener(new ClaimClickListener(this, 21));
        AppCompatImageView appCompatImageView2 = this.ivClose;

        if (appCompatImageView2 == null) {
            Intrinsics.throwUninitializedProperty("ivClose");
            throw null;
        }

        appCompatImageView2.setOnClickListener(new FinishClickListener(this, 15));
        // Animates a value from 1 to 1.1 and back. With a 400 ms duration, one repeat and a 500 ms
        // start delay, each start plays two 400 ms cycles after half a second.
        this.btnAnimator = ValueAnimator.ofFloat(1.0F, 1.1F, 1.0F);
        Intrinsics.checkNotNullExpressionValue((Object) this.btnAnimator, "ofFloat(1f, 1.1f, 1f)");
        ValueAnimator valueAnimator = this.btnAnimator;

        if (valueAnimator == null) {
            Intrinsics.throwUninitializedProperty("btnAnimator");
            throw null;
        }

        valueAnimator.addUpdateListener(new ButtonPulseUpdateListener(this, 3));
        Animator animator = (Animator) this.btnAnimator;

        if (animator == null) {
            Intrinsics.throwUninitializedProperty("btnAnimator");
            throw null;
        }

        animator.addListener((Animator.AnimatorListener) (new ButtonPulseListener(this)));
        ValueAnimator valueAnimator1 = this.btnAnimator;

        if (valueAnimator1 == null) {
            Intrinsics.throwUninitializedProperty("btnAnimator");
            throw null;
        }

        valueAnimator1.setDuration(400L);
        valueAnimator1 = (ValueAnimator) this.btnAnimator;

        if (valueAnimator1 == null) {
            Intrinsics.throwUninitializedProperty("btnAnimator");
            throw null;
        }

        valueAnimator1.setRepeatCount(1);
        valueAnimator1 = (ValueAnimator) this.btnAnimator;

        if (valueAnimator1 == null) {
            Intrinsics.throwUninitializedProperty("btnAnimator");
            throw null;
        }

        valueAnimator1.setStartDelay(500L);
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        ViewModelFactory factory = new ViewModelFactory(application);
        // The provider is scoped to this activity, so a recreation caused by a configuration
        // change gets back the same DiamondViewModel instance.
        this.diamondViewModel = new ViewModelProvider(this, factory).get(DiamondViewModel.class);
        AdManager adManager = AdManager.instance;
        // A "playing_time" ad that is already loaded is shown at once; otherwise loading starts
        // with AD_LOCATIONS.
        if (AdManager.isLoaded("playing_time")) {
            RewardAdManager.show(this, "playing_time", true, 4);
        } else {
            AdManager.loadAd(adManager, this, "playing_time", AD_LOCATIONS);
        }

        Bundle countBundle = new Bundle();
        // The time is logged as a string under "count".
        countBundle.putString("count", String.valueOf(this.playingTime));
        Analytics.Companion.logEvent(countBundle, "TimeSpend_CoinBonus_onCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so their callbacks cannot touch the views of a destroyed
        // activity; loadTimer may be null, hence the check.
        this.countdownTimer.cancel();
        CountDownTimer countDownTimer = this.loadTimer;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isActivityResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isActivityResumed = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Restarts the pulse each time the screen becomes visible; onStop cancels it, so it does
        // not keep running while the screen is hidden.
        this.isStarted = true;
        ValueAnimator valueAnimator = this.btnAnimator;

        if (valueAnimator == null) {
            Intrinsics.throwUninitializedProperty("btnAnimator");
            throw null;
        }

        valueAnimator.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.isStarted = false;
        ValueAnimator valueAnimator = this.btnAnimator;

        if (valueAnimator == null) {
            Intrinsics.throwUninitializedProperty("btnAnimator");
            throw null;
        }

        valueAnimator.cancel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Reports every touch to DetectTouchUtils under the "bolts" tag and then returns the
        // result of normal dispatch unchanged.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }

    // Polls every 700 ms, for up to 7 seconds, until the rewarded ad is ready to show
    final class TaskCountDownTimer extends CountDownTimer {
        @Override
        public final void onTick(long millisUntilFinished) {
            // Each tick first checks that the activity is still in front and, if it is not, hides
            // the loading view and stops. Otherwise, once the ad is ready it is shown, an
            // "ad_hint" use is recorded, the loading view is hidden and the timer is cancelled, so
            // a run shows the ad at most once. A tick on which the ad is not ready does nothing.
            if (!PlayingTimeTaskFinishActivity.this.isActivityResumed) {
                PlayingTimeTaskFinishActivity.hideLoadingAd(PlayingTimeTaskFinishActivity.this);
                this.cancel();
            } else if (RewardAdManager.isReady("playing_time")) {
                RewardAdManager.showLoaded("playing_time", true, 4);
                UsageStats.record("ad_hint");
                PlayingTimeTaskFinishActivity.hideLoadingAd(PlayingTimeTaskFinishActivity.this);
                this.cancel();
            }

        }

        @Override
        public final void onFinish() {
            // This is the last check after the full period. If the activity is still in front, a
            // ready ad is shown; if the ad is not ready, the reward-fail toast appears and an "Ad
            // is not ready" error is logged. The loading view is hidden in every branch.
            if (!PlayingTimeTaskFinishActivity.this.isActivityResumed) {
                PlayingTimeTaskFinishActivity.hideLoadingAd(PlayingTimeTaskFinishActivity.this);
                this.cancel();
            } else {
                if (RewardAdManager.isReady("playing_time")) {
                    RewardAdManager.showLoaded("playing_time", true, 4);
                    UsageStats.record("ad_hint");
                } else {
                    ToastHelper.Companion.makeText(PlayingTimeTaskFinishActivity.this, R.string.toast_message_reward_fail, 0).show();
                    Bundle bundle = HashUtils.bundleOf("type", "Ad is not ready");
                    Analytics.Companion.logEvent(bundle, "ErrorMessage_onCreate");
                }

                PlayingTimeTaskFinishActivity.hideLoadingAd(PlayingTimeTaskFinishActivity.this);
                this.cancel();
            }

        }

        TaskCountDownTimer() {
            // A total of 7000 ms in 700 ms steps gives about ten ticks before onFinish runs.
            super(7000L, 700L);
        }
    }
}
