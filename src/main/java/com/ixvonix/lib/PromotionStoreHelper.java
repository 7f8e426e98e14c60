package com.ixvonix.lib;

/**
 * Records the promotion pages' own events: a page opened with no plan asked for, so that it
 * showed its default plan.
 */
public final class PromotionStoreHelper {

    public static final Companion Companion = new Companion();

    private PromotionStoreHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void onDefaultPlanSelected() {
            Analytics.logEvent("ChristmasPage_default_plan");
        }
    }
}
