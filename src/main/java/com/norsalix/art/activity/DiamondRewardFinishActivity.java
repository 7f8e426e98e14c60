/*
 * Shows the reward screen after a daily quest step (a positive KEY_FINISH_COUNT) or after a box
 * (count 0), and credits either diamonds or hints depending on getRewardMode. onCreate reads the
 * level and count from the intent, picks a layout, binds views, fills texts from baseReward and
 * the progress, creates both view models and builds an animation sequence. onStart starts that
 * sequence and onStop cancels it. completeReward credits the reward at most once through
 * rewardClaimed, sets the result intent and finishes. The ad helper's active flag follows onResume
 * and onPause, and the helper is released in onDestroy.
 */
package com.norsalix.art.activity;

import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.AdButtonClickListener;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdHelpers;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.DailyQuestRewards;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DispatchRunnable;
import com.ixvonix.lib.GiftAnimatorListener;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.HintRewardViewModelFactory;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.RewardAdHelper;
import com.ixvonix.lib.RewardObserver;
import com.ixvonix.lib.RewardUpdateListener;
import com.ixvonix.lib.RotateUpdateListener;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.ZoomUpdateListener;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiamondRewardFinishActivity extends BaseActivity {
    /**
     * Reward mode value returned by getRewardMode when diamonds are credited; the other value, 1,
     * credits hints.
     */
    public static final int MODE_DIAMOND = 0;

    @NotNull
    public final RewardAdHelper adHelper = (RewardAdHelper) AdHelpers.rewardAdHelper.getValue();

    @Nullable
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvSubtitle;
    @Nullable
    public AppCompatImageView ivAnimationGift;
    @Nullable
    public AppCompatImageView ivAnimationLight;
    @Nullable
    public AppCompatImageView ivAnimationDiamond;
    @Nullable
    public AppCompatTextView tvDescription;
    @Nullable
    public AppCompatTextView tvRewardCount;
    @Nullable
    public AppCompatTextView tvX3;
    @Nullable
    public AppCompatTextView tvNextLevel;
    public AppCompatTextView tvAd;
    public AppCompatImageView ivClose;
    @Nullable
    public ConstraintLayout nextContainer;
    @Nullable
    public TextView tvProgress;
    @Nullable
    public ProgressBar dailyProgress;
    @Nullable
    public LottieAnimationView lottieProgress;
    public LoadingView loadingAd;
    @Nullable
    public AppCompatTextView tvDiamondCount;
    @Nullable
    public ConstraintLayout diamondAddContainer;
    @Nullable
    public TextView tvCompleteDescription;

    /**
     * Replaced in onCreate by DailyQuestRewards.rewardForLevel for the intent level, so 5 only
     * holds before onCreate runs.
     */
    public int baseReward = 5;
    public int currentLevel;
    /**
     * Zero means the box path: no progress UI and the PaintingBox analytics prefix.
     */
    public int finishCount;
    public boolean rewardPending;
    /**
     * Set by completeReward after the first credit, so later calls and back presses do not credit
     * again.
     */
    public boolean rewardClaimed;

    public DiamondViewModel diamondViewModel;
    public HintRewardViewModel hintViewModel;

    /**
     * Switched to "PaintingBox" in onCreate when finishCount is 0, before the onCreate event is
     * logged.
     */
    @NotNull
    public String analyticsPrefix = "DailyTask";
    /**
     * Built in onCreate and driven by onStart and onStop, so it must exist before the first
     * onStart.
     */
    public AnimatorSet animatorSet;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // A missing extra gives level 0, which matches no entry in the target table below.
        currentLevel = getIntent().getIntExtra("KEY_LEVEL", 0);
        baseReward = DailyQuestRewards.rewardForLevel(currentLevel);
        finishCount = getIntent().getIntExtra("KEY_FINISH_COUNT", 0);
        // The level is saved only for quest completions, not for the box path.
        if (finishCount > 0) {
            PrefsHelper.putInt(currentLevel, "prefDailyQuestLevel");
        }

        int layoutResId;
        // If any of the three flags is on, the source picks the layout. A missing KEY_FROM counts
        // as FROM_DAILY_QUEST, so only an explicit "FROM_CHEST" gives the chest layout.
        if (AppFeatureFlags.isQuestLayoutEnabled() || AppFeatureFlags.isQuestLayoutVariantEnabled()
                || AppFeatureFlags.isQuestLayoutExperimentEnabled()) {
            String from = getIntent().getStringExtra("KEY_FROM");
            layoutResId = Intrinsics.areEqual(from == null ? "FROM_DAILY_QUEST" : from, "FROM_CHEST")
                    ? R.layout.activity_chest_reward_finish
                    : R.layout.activity_daily_quest_reward_finish;
        } else {
            layoutResId = R.layout.activity_diamond_reward_finish;
        }

        setContentView(layoutResId);
        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        ivAnimationGift = findViewById(R.id.iv_animation_gift);
        ivAnimationLight = findViewById(R.id.iv_animation_light);
        ivAnimationDiamond = findViewById(R.id.iv_animation_diamond);

        tvDescription = findViewById(R.id.tv_description);
        tvRewardCount = findViewById(R.id.tv_reward_count);
        tvX3 = findViewById(R.id.tv_x3);
        tvNextLevel = findViewById(R.id.tv_next_level);
        tvAd = findViewById(R.id.tv_ad);

        ivClose = findViewById(R.id.iv_close);
        nextContainer = findViewById(R.id.next);
        tvProgress = findViewById(R.id.tv_progress);
        dailyProgress = findViewById(R.id.daily_progress);
        lottieProgress = findViewById(R.id.lottie_progress);
        loadingAd = findViewById(R.id.loading_ad);

        diamondAddContainer = findViewById(R.id.cl_diamond_add_container);
        tvDiamondCount = findViewById(R.id.tv_diamond_count);
        tvCompleteDescription = findViewById(R.id.tv_complete_description);

        if (diamondAddContainer != null) {
            diamondAddContainer.setBackgroundResource(R.drawable.bg_diamond);
        }

        if (diamondAddContainer != null) {
            diamondAddContainer.setVisibility(getRewardMode() == MODE_DIAMOND
                    ? View.VISIBLE
                    : View.GONE);
        }

        if (ivAnimationDiamond != null) {
            ivAnimationDiamond.setImageResource(
                    getRewardMode() == MODE_DIAMOND
                            ? R.drawable.img_congratulations_diamonds
                            : R.drawable.img_congratulations_hints
            );
        }

        // The label matches tvX3 below: triple in diamond mode, double in hint mode.
        tvAd.setText(getRewardMode() == MODE_DIAMOND
                ? R.string.daily_quest_triple
                : R.string.daily_quest_double
        );
        tvAd.setOnClickListener(new AdButtonClickListener(this, 10));
        ivClose.setOnClickListener(new CloseClickListener(this, 12));

        // Goal count for the current stage. With the four-step flag, levels 1, 3, 5 and 7 map to
        // 3, 5, 7 and 10. Without it, levels 3 and 5 map to 5 and 10. For example, with the flag,
        // level 3 and finishCount 3 give a progress bar with max 5 and progress 3, and
        // tv_next_level formatted with 2.
        int targetCount = -1;
        if (finishCount > 0) {
            if (AppFeatureFlags.isFourStepQuestEnabled()) {
                if (currentLevel == 1) {
                    targetCount = 3;
                } else if (currentLevel == 3) {
                    targetCount = 5;
                } else if (currentLevel == 5) {
                    targetCount = 7;
                } else if (currentLevel == 7) {
                    targetCount = 10;
                }
            } else {
                if (currentLevel == 3) {
                    targetCount = 5;
                } else if (currentLevel == 5) {
                    targetCount = 10;
                }
            }
            // The event name is the current prefix followed by "_RewardsWindow_onCreate", and the
            // level goes in the "type" parameter.
            String eventName = LogText.appendAll(new StringBuilder(), analyticsPrefix,
                    "_RewardsWindow_onCreate");
            Bundle params = new Bundle();
            params.putString("type", LogText.withPrefix("level_").append(currentLevel).toString());
            Analytics.AnalyticsEvent.logEventWithParams(params, eventName);

            tvSubtitle.setVisibility(View.VISIBLE);
            if (nextContainer != null) {
                nextContainer.setVisibility(View.VISIBLE);
            }
            if (tvNextLevel != null) {
                tvNextLevel.setText(HtmlCompat.fromHtml(
                        getString(R.string.tv_next_level, (targetCount - finishCount)), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            if (tvProgress != null) {
                tvProgress.setText(getString(R.string.m_over_n, finishCount, targetCount));
            }
            if (dailyProgress != null) {
                dailyProgress.setMax(targetCount);
            }
            if (dailyProgress != null) {
                dailyProgress.setProgress(finishCount);
            }
            if (lottieProgress != null) {
                // Only counts 3 and 5 have their own animation file; any other count uses the _10
                // file.
                switch (finishCount) {
                    case 3:
                        lottieProgress.setAnimation("daily_quest_progress_3.zip");
                        break;
                    case 5:
                        lottieProgress.setAnimation("daily_quest_progress_5.zip");
                        break;
                    default:
                        lottieProgress.setAnimation("daily_quest_progress_10.zip");
                        break;
                }
                lottieProgress.playAnimation();
            }
            // Only counts 3 and 5 change this text, with arguments 2 and 5. Other counts keep
            // whatever the layout holds.
            if (finishCount == 3) {
                if (tvCompleteDescription != null) {
                    tvCompleteDescription.setText(getString(R.string.daily_quest_complete_description_in_progress,
                            2));
                }
            } else if (finishCount == 5) {
                if (tvCompleteDescription != null) {
                    tvCompleteDescription.setText(getString(R.string.daily_quest_complete_description_in_progress,
                            5));
                }
            }
        } else {
            // Box path: the subtitle is formatted with 500 and the progress container is hidden.
            tvSubtitle.setText(getString(R.string.daily_quest_finish, 500));
            if (nextContainer != null) {
                nextContainer.setVisibility(View.GONE);
            }
            analyticsPrefix = "PaintingBox";
            Analytics.AnalyticsEvent.logSimpleEvent(Analytics.reporter, analyticsPrefix + "_RewardsWindow_onCreate");
        }

        // Runs only on the plain diamond layout, that is, when none of the three layout flags is
        // on.
        if (!AppFeatureFlags.isQuestLayoutEnabled()
                && !AppFeatureFlags.isQuestLayoutVariantEnabled()
                && !AppFeatureFlags.isQuestLayoutExperimentEnabled()) {
            if (tvTitle != null) {
                tvTitle.post(new DispatchRunnable(this, 9));
            }
        }

        if (tvDescription != null) {
            tvDescription.setText(getString(R.string.add_n, baseReward));
        }
        if (tvRewardCount != null) {
            tvRewardCount.setText(getString(R.string.multiply_n, baseReward));
        }
        // For example, baseReward 5 shows "+15" in diamond mode and "+10" in hint mode.
        if (tvX3 != null) {
            tvX3.setText(getRewardMode() == MODE_DIAMOND
                    ? LogText.withChar('+').append(baseReward * 3).toString()
                    : LogText.withChar('+').append(baseReward * 2).toString());
        }

        // ViewModelProvider scopes both models to this activity. completeReward later credits
        // through one of them, depending on the mode.
        DiamondViewModelFactory factory = new DiamondViewModelFactory(this.getApplication());
        diamondViewModel = new ViewModelProvider(this, factory).get(DiamondViewModel.class);
        diamondViewModel.diamondCount.observe(this, new RewardObserver(this, 3));
        HintRewardViewModelFactory hintFactory = new HintRewardViewModelFactory(getApplication());
        hintViewModel = new ViewModelProvider(this, hintFactory).get(HintRewardViewModel.class);

        // Starting state for the animations. The description, light and diamond views start at
        // scale 0, so they stay hidden until the animator listeners scale them.
        if (ivAnimationGift != null) {
            ivAnimationGift.setVisibility(View.VISIBLE);
        }
        if (ivAnimationGift != null) {
            ivAnimationGift.setTranslationY(0f);
        }
        if (ivAnimationGift != null) {
            ivAnimationGift.setScaleY(0.9f);
        }
        if (tvDescription != null) {
            tvDescription.setScaleX(0f);
        }
        if (tvDescription != null) {
            tvDescription.setScaleY(0f);
        }
        if (ivAnimationLight != null) {
            ivAnimationLight.setScaleX(0f);
        }
        if (ivAnimationLight != null) {
            ivAnimationLight.setScaleY(0f);
        }
        if (ivAnimationDiamond != null) {
            ivAnimationDiamond.setScaleX(0f);
        }
        if (ivAnimationDiamond != null) {
            ivAnimationDiamond.setScaleY(0f);
        }

        // The set runs 1000 ms oscillating 0→1→0→1→0, then a 500 ms zoom, then a 2500 ms linear
        // loop. A repeat count of -1 means the loop repeats forever, so the set never ends on its
        // own and relies on onStop to cancel it.
        ValueAnimator vibrateAnim = ValueAnimator.ofFloat(0f, 1f, 0f, 1f, 0f);
        vibrateAnim.addUpdateListener(new RewardUpdateListener(this, 1));
        vibrateAnim.addListener(new GiftAnimatorListener(this));
        vibrateAnim.setDuration(1000);

        ValueAnimator zoomAnim = ValueAnimator.ofFloat(0f, 1f);
        zoomAnim.addUpdateListener(new ZoomUpdateListener(this, 1));
        zoomAnim.setDuration(500);

        ValueAnimator loopAnim = ValueAnimator.ofFloat(0f, 1f);
        loopAnim.addUpdateListener(new RotateUpdateListener(this, 2));
        loopAnim.setDuration(2500);
        loopAnim.setInterpolator(new LinearInterpolator());
        loopAnim.setRepeatCount(-1);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(vibrateAnim, zoomAnim, loopAnim);

        adHelper.attach(this, null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Starting again after a cancel in onStop replays the sequence from the first animator.
        animatorSet.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        animatorSet.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        RewardAdHelper adHelper = this.adHelper;
        boolean resumed = true;
        // The helper's active flag stays true only between onResume and onPause.
        adHelper.active = resumed;
    }


    @Override
    public final void onPause() {
        super.onPause();
        this.adHelper.active = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        adHelper.release();
    }

    /**
     * Credits rewardAmount to the view model for the current mode only the first time, then always
     * sets the result extra and finishes. For example, a back press before any claim with
     * baseReward 5 in diamond mode adds 5 diamonds and returns KEY_DIAMOND_COUNT=5 with RESULT_OK.
     * A second call credits nothing but still overwrites the result with its own amount.
     */
    public final void completeReward(int rewardAmount) {
        if (!rewardClaimed) {
            switch (getRewardMode()) {
                case MODE_DIAMOND:
                    diamondViewModel.addDiamonds(rewardAmount);
                    break;
                case 1:
                    hintViewModel.addHints(rewardAmount);
                    break;
            }
            rewardClaimed = true;
        }

        switch (getRewardMode()) {
            case MODE_DIAMOND:
                Intent diamondResult = new Intent();
                diamondResult.putExtra("KEY_DIAMOND_COUNT", rewardAmount);
                setResult(RESULT_OK, diamondResult);
                break;
            case 1:
                Intent hintResult = new Intent();
                hintResult.putExtra("KEY_HINT_COUNT", rewardAmount);
                setResult(RESULT_OK, hintResult);
                break;
        }

        // Skips a second finish when the activity is already closing.
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Every finish, including the one from completeReward, uses the fade transition.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    @Override
    public final void onBackPressed() {
        // Leaving by back before any claim still grants the unmultiplied baseReward.
        if (rewardClaimed) {
            finish();
        } else {
            completeReward(baseReward);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch is passed to DetectTouchUtils with the tag "bolts" before normal dispatch;
        // the return value comes only from the normal dispatch.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    public static int getRewardMode() {
        // Read on every call, so the mode can differ between calls if AdConfig2.iabDiamond changes
        // while the screen is open.
        boolean iabDiamond = AdConfig2.iabDiamond.booleanValue();
        return iabDiamond ? MODE_DIAMOND : 1;
    }
}
