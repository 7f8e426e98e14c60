package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.norsalix.art.model.ModuleEvent;

/**
 * The rewards row of an event module: shows how many of the event's rewards were claimed. Its
 * event is observed through the module's view model (TaskDispatcher kind 16), which hands each
 * new reading to showRewards.
 */
public class DailyRewardsItemView extends AppCompatTextView {
    public static final int DEFAULT_VALUE = 0;

    public DailyRewardsItemView(@NonNull Context context) {
        super(context);
    }

    public DailyRewardsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the number of rewards claimed in this event. */
    public void showRewards(@NonNull ModuleEvent event) {
        setText(String.valueOf(event.getClaimedRewardSet().size()));
    }
}
