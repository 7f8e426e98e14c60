package com.norsalix.art.activity;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.model.EventItem;

/** The debug panel's grants of game items: hints, and a card of a card event. */
public final class DeveloperViewModel {
    public static final int HINTS_PER_GRANT = 9;

    private final ComponentActivity activity;

    public DeveloperViewModel(ComponentActivity activity) {
        this.activity = activity;
    }

    /** Adds nine reward hints to the stored count (through the panel's own hint view model). */
    public void getHint() {
        HintRewardViewModel hints = new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(HintRewardViewModel.class);
        hints.addHints(HINTS_PER_GRANT);
    }

    /** Gives one card of this id in the event and says so. */
    public void getCardsOrCoupon(Activity activity, EventItem event, int cardId) {
        new CardEventViewModel().addCards(event.getId(), cardId, 1);
        ToastHelper.show("Card " + cardId + " of " + event.getId());
    }
}
