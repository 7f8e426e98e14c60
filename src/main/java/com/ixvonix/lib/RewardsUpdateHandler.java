package com.ixvonix.lib;

import androidx.appcompat.app.AppCompatActivity;

import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.view.DailyRewardsItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands each reading of an event module to its rewards row, while the row's screen is still open.
 */
public final class RewardsUpdateHandler implements Function1<ModuleEvent, Unit> {
    public final AppCompatActivity activity;
    public final DailyRewardsItemView itemView;

    public RewardsUpdateHandler(AppCompatActivity activity, DailyRewardsItemView itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public Unit invoke(ModuleEvent event) {
        if (event != null && !activity.isFinishing()) {
            itemView.showRewards(event);
        }
        return Unit.INSTANCE;
    }
}
