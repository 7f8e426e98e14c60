/*
 * Opens AchievementActivity when a badge in the My Works badge strip is tapped, then logs a click
 * event. The activity supplies the Intent's context and the fragment starts it, so the launch goes
 * through the fragment's startActivity. LocalTaskContainerFragment creates one of these in
 * onViewCreated and sets it as the badge adapter's click listener.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AchievementBadgeAdapter;
import com.ixvonix.lib.Analytics;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.model.Achievement;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class AchievementClickListener implements AchievementBadgeAdapter.OnAchievementClickListener {
    public final LocalTaskContainerFragment fragment;
    public final FragmentActivity activity;

    public AchievementClickListener(FragmentActivity fragmentActivity, LocalTaskContainerFragment localTaskContainerFragment) {
        this.fragment = localTaskContainerFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onAchievementClick(@NotNull Achievement achievement) {
        LocalTaskContainerFragment localTaskContainerFragment = this.fragment;
        FragmentActivity fragmentActivity = this.activity;
        // The not-null check throws if the listener was built without an activity, before any
        // Intent is made.
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        Intent intent = new Intent(fragmentActivity, AchievementActivity.class);
        intent.putExtra("key_achievement_type", (Serializable) null);
        startFragmentActivity(localTaskContainerFragment, intent);
        Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "MyWorks_Honor_onClick");
    }

    /**
     * Starts the Intent from the given fragment, so the fragment must still be attached. A null
     * Intent returns without starting anything. Otherwise the Intent is passed to
     * BrandSafetyUtils.detectAdClick just before the start.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
