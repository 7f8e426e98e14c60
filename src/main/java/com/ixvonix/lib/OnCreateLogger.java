/*
 * Zero-argument callback for the finished-task screen that may show the daily quest reward and
 * then logs the screen's onCreate analytics event with card, source and first-picture details.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTask;

public final class OnCreateLogger extends Lambda implements Function0 {
    public final TaskFinishedWithRecommendListActivity activity;
    public final String cardName;
    public final boolean firstPic;
    public final String from;
    public final PaintingTask task;

    public OnCreateLogger(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, PaintingTask paintingTask, String str, String str2, boolean z) {
        super(0);
        this.activity = taskFinishedWithRecommendListActivity;
        this.task = paintingTask;
        this.cardName = str;
        this.from = str2;
        this.firstPic = z;
    }

    @Override
    public final Object invoke() {
        // The reward is shown only when the diamond reward feature is on and the iabDiamond flag
        // is true; a null flag throws NullPointerException.
        if (AppFeatureFlags.isDiamondRewardEnabled()) {
            Boolean bool = AdConfig2.iabDiamond;
            Intrinsics.checkNotNullExpressionValue(bool, "iabDiamond");
            if (bool.booleanValue()) {
                this.activity.showDailyQuestReward(this.task);
                Intrinsics.checkNotNullParameter(this.task, "task");
            }
        }
        Analytics.AnalyticsEvent tracker = Analytics.tracker;
        boolean z = TaskFinishedWithRecommendListActivity.isFinishFlag;
        // The event name is the activity's analytics page plus "_onCreate", so page "finish" gives
        // "finish_onCreate".
        String eventName = this.activity.getAnalyticsPage() + "_onCreate";
        Bundle bundle = new Bundle();
        bundle.putString("category", this.activity.subtitleText);
        bundle.putString("cardName", this.cardName);
        bundle.putString("from", this.from);
        bundle.putBoolean("firstpic", this.firstPic);
        Intrinsics.checkNotNullParameter(this.task, "task");
        // segmented is always logged as "off" here.
        bundle.putString("segmented", "off");
        Analytics.AnalyticsEvent.logEventWithBundle(bundle, eventName);
        // Returns Unit because callers treat this as a Kotlin function with no result.
        return Unit.INSTANCE;
    }
}
