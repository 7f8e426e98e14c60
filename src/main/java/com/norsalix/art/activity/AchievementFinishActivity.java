/*
 * Activity that reads an achievement id from its launching intent, logs it and closes itself
 * during onCreate, with no enter or exit animation. IntentFactory decides whether the screen may
 * be used for an id and builds the launching intent. The badge animator's active flag follows
 * onResume and onPause, and onDestroy releases the animator.
 */
package com.norsalix.art.activity;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.ixvonix.lib.AchievementStore;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.BadgeAnimator;
import com.ixvonix.lib.BadgeAnimatorProvider;
import com.ixvonix.lib.Logger2;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchievementFinishActivity extends BaseActivity {

    /**
     * Fallback id read in onCreate when the intent carries no "extra_achievement_id", so an intent
     * not built by IntentFactory is read as id 0.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * Obtained from the provider's lazily created instance when the activity is constructed.
     */
    @NotNull
    public final BadgeAnimator badgeAnimator = (BadgeAnimator) BadgeAnimatorProvider.lazyInstance.getValue();

    public static final class IntentFactory {

        // Achievement 1 is left out in restricted mode
        public static boolean isEnabled(int i) {
            // The global ad flag is checked first, so with it off every id is rejected; e.g.
            // enabled and restricted gives false for 1 and true for 2, while enabled and
            // unrestricted gives true for any id.
            if (!AdConfig2.enabled) {
                return false;
            }
            if (AppFeatureFlags.isRestrictedMode()) {
                return i != 1;
            }
            return true;
        }

        @NotNull
        public static Intent createIntent(int i, @NotNull BaseActivity baseActivity) {
            Intrinsics.checkNotNullParameter(baseActivity, "context");
            // Flag 65536 is the no-animation flag named in the check message below, so the screen
            // appears without an enter transition.
            Intent addFlags = new Intent(baseActivity, (Class<?>) AchievementFinishActivity.class)
                    .putExtra("extra_achievement_id", i)
                    .addFlags(65536);
            Intrinsics.checkNotNullExpressionValue(addFlags, "Intent(context, Achievem\u2026AG_ACTIVITY_NO_ANIMATION)");
            return addFlags;
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so the exit transition is replaced by none, matching the
        // no-animation launch flag.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        View decorView = getWindow().getDecorView();
        // low profile, hidden navigation, immersive
        decorView.setSystemUiVisibility(2053);
        int intExtra = getIntent().getIntExtra("extra_achievement_id", DEFAULT_ID);
        LinkedHashMap achievements = AchievementStore.achievementMap;
        Logger2.log("AchievementFinishActivity", "achievement is null " + intExtra);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        badgeAnimator.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        badgeAnimator.active = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        badgeAnimator.active = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Touch events are reported before normal dispatch, whose result is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
