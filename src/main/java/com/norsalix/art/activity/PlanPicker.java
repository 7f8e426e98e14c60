package com.norsalix.art.activity;

/**
 * The subscription plan picker's listener: told when the player taps a plan.
 */
public final class PlanPicker {

    private PlanPicker() {
    }

    public interface Listener {
        void onPlanClicked();
    }
}
