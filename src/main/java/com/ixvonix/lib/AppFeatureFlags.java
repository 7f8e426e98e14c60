/*
 * Each flag is answered by looking its name up in one set that holds a single entry. Apart from
 * isMainVariant, every method that consults the set therefore gives false. Four flags are Kotlin
 * Lazy values that make the same lookup once, on their first read, and keep the result. Two
 * methods skip the set and read static fields on the application on every call, so their answers
 * can change while the app runs.
 */
package com.ixvonix.lib;

import com.norsalix.art.PaintingApplication;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The build's feature and flavour flags, by name. This build is the main variant: that flag is
 * on and every other is off. Lite mode and the placeholder-click switch follow the
 * application's flags of the same meaning.
 */
public final class AppFeatureFlags {
    /**
     * The set is private and nothing in this class adds or removes names, so its contents are
     * fixed once the class has loaded. The synchronized wrapper puts every contains call under its
     * lock. Names must match exactly, case included.
     */
    private static final Set<String> ON = Collections.synchronizedSet(new HashSet<>(Collections.singleton("isMainVariant")));

    /**
     * LazyKt.lazy runs the lookup the first time value is read and caches the answer; these four
     * all cache false.
     */
    public static final Lazy<Boolean> compactTopView = LazyKt.lazy(() -> isOn("compactTopView"));
    public static final Lazy<Boolean> hideRemoveAdsArrow = LazyKt.lazy(() -> isOn("hideRemoveAdsArrow"));
    public static final Lazy<Boolean> keepCountdownSpace = LazyKt.lazy(() -> isOn("keepCountdownSpace"));
    /**
     * Like the other Lazy flags, this is computed at most once, so a change to the set after the
     * first read would not show here.
     */
    public static final Lazy<Boolean> tabTypefaceEnabled = LazyKt.lazy(() -> isOn("tabTypefaceEnabled"));

    private AppFeatureFlags() {
    }

    /**
     * A String key is matched with equals, so "isMainVariant" is the one name that returns true.
     */
    private static boolean isOn(String name) {
        return ON.contains(name);
    }

    /**
     * Not in the set, so it returns false.
     */
    public static boolean disablesLongPress() {
        return isOn("disablesLongPress");
    }

    /**
     * feature01 through feature22 all name strings that are not in the set, so each returns false.
     */
    public static boolean feature01() {
        return isOn("feature01");
    }

    public static boolean feature02() {
        return isOn("feature02");
    }

    public static boolean feature03() {
        return isOn("feature03");
    }

    public static boolean feature04() {
        return isOn("feature04");
    }

    /**
     * Returns false. A caller that branches on it always takes the off path in this build.
     */
    public static boolean feature05() {
        return isOn("feature05");
    }

    public static boolean feature06() {
        return isOn("feature06");
    }

    public static boolean feature07() {
        return isOn("feature07");
    }

    public static boolean feature08() {
        return isOn("feature08");
    }

    public static boolean feature09() {
        return isOn("feature09");
    }

    /**
     * Returns false; each featureNN method is checked on its own, with no link between them.
     */
    public static boolean feature10() {
        return isOn("feature10");
    }

    public static boolean feature11() {
        return isOn("feature11");
    }

    public static boolean feature12() {
        return isOn("feature12");
    }

    public static boolean feature13() {
        return isOn("feature13");
    }

    public static boolean feature14() {
        return isOn("feature14");
    }

    public static boolean feature15() {
        return isOn("feature15");
    }

    /**
     * Returns false, like every numbered feature flag.
     */
    public static boolean feature16() {
        return isOn("feature16");
    }

    public static boolean feature17() {
        return isOn("feature17");
    }

    public static boolean feature18() {
        return isOn("feature18");
    }

    public static boolean feature19() {
        return isOn("feature19");
    }

    /**
     * Returns false.
     */
    public static boolean feature21() {
        return isOn("feature21");
    }

    public static boolean feature22() {
        return isOn("feature22");
    }

    /**
     * The branding flag is absent from the set, so it returns false.
     */
    public static boolean hasOwnBranding() {
        return isOn("hasOwnBranding");
    }

    public static boolean hasTopTips() {
        return isOn("hasTopTips");
    }

    public static boolean hideAchievedTab() {
        return isOn("hideAchievedTab");
    }

    public static boolean hideCollectionTab() {
        return isOn("hideCollectionTab");
    }

    public static boolean hideExtraTabs() {
        return isOn("hideExtraTabs");
    }

    public static boolean hideSyncDetails() {
        return isOn("hideSyncDetails");
    }

    public static boolean hidesDoneLabel() {
        return isOn("hidesDoneLabel");
    }

    /**
     * Returns false; this is a plain set lookup and has no side effects.
     */
    public static boolean isAchieveOn() {
        return isOn("isAchieveOn");
    }

    public static boolean isActive() {
        return isOn("isActive");
    }

    public static boolean isAdTicketAutoSelectEnabled() {
        return isOn("isAdTicketAutoSelectEnabled");
    }

    /**
     * Each Greek-letter flavour check (alpha, beta, gamma, delta and the rest) returns false,
     * since only the main-variant name is present.
     */
    public static boolean isAlphaFlavor() {
        return isOn("isAlphaFlavor");
    }

    public static boolean isBadgeOn() {
        return isOn("isBadgeOn");
    }

    public static boolean isBasicFeedbackFlavor() {
        return isOn("isBasicFeedbackFlavor");
    }

    public static boolean isBetaFlavor() {
        return isOn("isBetaFlavor");
    }

    public static boolean isBlocked() {
        return isOn("isBlocked");
    }

    public static boolean isChristmasStoreEnabled() {
        return isOn("isChristmasStoreEnabled");
    }

    public static boolean isClassicMode() {
        return isOn("isClassicMode");
    }

    public static boolean isCollectLimited() {
        return isOn("isCollectLimited");
    }

    public static boolean isCollectionDisabled() {
        return isOn("isCollectionDisabled");
    }

    /**
     * isColoringFlavor1 through isColoringFlavor28 are separate lookups, and each gives false; the
     * numbers in their names are matched as exact text, so "isColoringFlavor1" never matches
     * "isColoringFlavor10".
     */
    public static boolean isColoringFlavor1() {
        return isOn("isColoringFlavor1");
    }

    public static boolean isColoringFlavor10() {
        return isOn("isColoringFlavor10");
    }

    public static boolean isColoringFlavor11() {
        return isOn("isColoringFlavor11");
    }

    public static boolean isColoringFlavor12() {
        return isOn("isColoringFlavor12");
    }

    public static boolean isColoringFlavor13() {
        return isOn("isColoringFlavor13");
    }

    public static boolean isColoringFlavor14() {
        return isOn("isColoringFlavor14");
    }

    public static boolean isColoringFlavor15() {
        return isOn("isColoringFlavor15");
    }

    public static boolean isColoringFlavor16() {
        return isOn("isColoringFlavor16");
    }

    public static boolean isColoringFlavor17() {
        return isOn("isColoringFlavor17");
    }

    public static boolean isColoringFlavor18() {
        return isOn("isColoringFlavor18");
    }

    public static boolean isColoringFlavor19() {
        return isOn("isColoringFlavor19");
    }

    public static boolean isColoringFlavor2() {
        return isOn("isColoringFlavor2");
    }

    public static boolean isColoringFlavor20() {
        return isOn("isColoringFlavor20");
    }

    public static boolean isColoringFlavor21() {
        return isOn("isColoringFlavor21");
    }

    public static boolean isColoringFlavor22() {
        return isOn("isColoringFlavor22");
    }

    public static boolean isColoringFlavor23() {
        return isOn("isColoringFlavor23");
    }

    public static boolean isColoringFlavor24() {
        return isOn("isColoringFlavor24");
    }

    /**
     * Returns false, as the other coloring flavours do.
     */
    public static boolean isColoringFlavor25() {
        return isOn("isColoringFlavor25");
    }

    public static boolean isColoringFlavor26() {
        return isOn("isColoringFlavor26");
    }

    public static boolean isColoringFlavor27() {
        return isOn("isColoringFlavor27");
    }

    public static boolean isColoringFlavor28() {
        return isOn("isColoringFlavor28");
    }

    public static boolean isColoringFlavor3() {
        return isOn("isColoringFlavor3");
    }

    public static boolean isColoringFlavor4() {
        return isOn("isColoringFlavor4");
    }

    public static boolean isColoringFlavor5() {
        return isOn("isColoringFlavor5");
    }

    public static boolean isColoringFlavor6() {
        return isOn("isColoringFlavor6");
    }

    public static boolean isColoringFlavor7() {
        return isOn("isColoringFlavor7");
    }

    public static boolean isColoringFlavor8() {
        return isOn("isColoringFlavor8");
    }

    public static boolean isColoringFlavor9() {
        return isOn("isColoringFlavor9");
    }

    /**
     * Returns false.
     */
    public static boolean isColorizeDailyEnabled() {
        return isOn("isColorizeDailyEnabled");
    }

    public static boolean isColorizeStyle() {
        return isOn("isColorizeStyle");
    }

    public static boolean isCompactLayout() {
        return isOn("isCompactLayout");
    }

    public static boolean isCompactSpacing() {
        return isOn("isCompactSpacing");
    }

    public static boolean isCouponEnabled() {
        return isOn("isCouponEnabled");
    }

    public static boolean isDailyBadgeEnabled() {
        return isOn("isDailyBadgeEnabled");
    }

    public static boolean isDailyTaskBannerEnabled() {
        return isOn("isDailyTaskBannerEnabled");
    }

    public static boolean isDarkStyle() {
        return isOn("isDarkStyle");
    }

    public static boolean isDeltaFlavor() {
        return isOn("isDeltaFlavor");
    }

    public static boolean isDiamondRewardEnabled() {
        return isOn("isDiamondRewardEnabled");
    }

    public static boolean isDiscountVariant() {
        return isOn("isDiscountVariant");
    }

    /**
     * Despite its name, this reads the string "isEnabled" from the set like any other flag, and so
     * returns false.
     */
    public static boolean isEnabled() {
        return isOn("isEnabled");
    }

    public static boolean isEpsilonFlavor() {
        return isOn("isEpsilonFlavor");
    }

    public static boolean isEtaFlavor() {
        return isOn("isEtaFlavor");
    }

    /**
     * isEventOnA, B and C are three separate names; all three return false.
     */
    public static boolean isEventOnA() {
        return isOn("isEventOnA");
    }

    public static boolean isEventOnB() {
        return isOn("isEventOnB");
    }

    public static boolean isEventOnC() {
        return isOn("isEventOnC");
    }

    public static boolean isEventPropsStoreEnabled() {
        return isOn("isEventPropsStoreEnabled");
    }

    public static boolean isExploreDisabled() {
        return isOn("isExploreDisabled");
    }

    public static boolean isExploreEntryHidden() {
        return isOn("isExploreEntryHidden");
    }

    public static boolean isExploreIconHidden() {
        return isOn("isExploreIconHidden");
    }

    public static boolean isExploreLinkHidden() {
        return isOn("isExploreLinkHidden");
    }

    public static boolean isExploreMoreDisabled() {
        return isOn("isExploreMoreDisabled");
    }

    public static boolean isExploreMoreOff() {
        return isOn("isExploreMoreOff");
    }

    /**
     * The explore-related methods (disabled, off, hidden entry, icon, link and text, more
     * disabled, more off) each look up their own name, and every one of them returns false.
     */
    public static boolean isExploreOff() {
        return isOn("isExploreOff");
    }

    public static boolean isExploreTextHidden() {
        return isOn("isExploreTextHidden");
    }

    public static boolean isFeatureEnabled() {
        return isOn("isFeatureEnabled");
    }

    public static boolean isFlagOne() {
        return isOn("isFlagOne");
    }

    public static boolean isFlagTwo() {
        return isOn("isFlagTwo");
    }

    public static boolean isFourStepQuestEnabled() {
        return isOn("isFourStepQuestEnabled");
    }

    public static boolean isFullScreenTopLayout() {
        return isOn("isFullScreenTopLayout");
    }

    public static boolean isGammaFlavor() {
        return isOn("isGammaFlavor");
    }

    public static boolean isGpWatermarkEnabled() {
        return isOn("isGpWatermarkEnabled");
    }

    public static boolean isGroupedStyle() {
        return isOn("isGroupedStyle");
    }

    public static boolean isHalloweenPricingAltEnabled() {
        return isOn("isHalloweenPricingAltEnabled");
    }

    public static boolean isHalloweenPricingEnabled() {
        return isOn("isHalloweenPricingEnabled");
    }

    public static boolean isHighlightGuideMode() {
        return isOn("isHighlightGuideMode");
    }

    public static boolean isIotaFlavor() {
        return isOn("isIotaFlavor");
    }

    /**
     * The jigsaw checks (flavour, mode, no-subscription flavour, variant) are separate names, and
     * each gives false.
     */
    public static boolean isJigsawFlavor() {
        return isOn("isJigsawFlavor");
    }

    public static boolean isJigsawMode() {
        return isOn("isJigsawMode");
    }

    public static boolean isJigsawNoSubscriptionFlavor() {
        return isOn("isJigsawNoSubscriptionFlavor");
    }

    public static boolean isJigsawVariant() {
        return isOn("isJigsawVariant");
    }

    /**
     * This reads the application's static field on every call rather than through Lazy, so the
     * result follows any change to that field while the app runs.
     */
    public static boolean isLiteMode() {
        return PaintingApplication.isLiteMode;
    }

    public static boolean isLockIconEnabled() {
        return isOn("isLockIconEnabled");
    }

    public static boolean isLogOutHidden() {
        return isOn("isLogOutHidden");
    }

    /**
     * Of the methods that use the set, this is the one that returns true, because its name is the
     * set's one entry.
     */
    public static boolean isMainVariant() {
        return isOn("isMainVariant");
    }

    public static boolean isMediumFontVariant() {
        return isOn("isMediumFontVariant");
    }

    public static boolean isNewBadgeStyle() {
        return isOn("isNewBadgeStyle");
    }

    public static boolean isNewTagInset() {
        return isOn("isNewTagInset");
    }

    public static boolean isNewTagPadded() {
        return isOn("isNewTagPadded");
    }

    public static boolean isNewUser() {
        return isOn("isNewUser");
    }

    public static boolean isNightMode() {
        return isOn("isNightMode");
    }

    public static boolean isPartnerBuild() {
        return isOn("isPartnerBuild");
    }

    /**
     * Blocked comes from the set and is false; it is independent of isPlaceholderClickDisabled
     * below, which reads the application field, so the two can disagree.
     */
    public static boolean isPlaceholderClickBlocked() {
        return isOn("isPlaceholderClickBlocked");
    }

    /**
     * Read fresh on every call, like isLiteMode; it is not cached.
     */
    public static boolean isPlaceholderClickDisabled() {
        return PaintingApplication.placeholderClickDisabled;
    }

    public static boolean isPremiumVariant() {
        return isOn("isPremiumVariant");
    }

    public static boolean isPriceBreakdownEnabled() {
        return isOn("isPriceBreakdownEnabled");
    }

    public static boolean isPuzzleApp() {
        return isOn("isPuzzleApp");
    }

    public static boolean isQuestLayoutEnabled() {
        return isOn("isQuestLayoutEnabled");
    }

    public static boolean isQuestLayoutExperimentEnabled() {
        return isOn("isQuestLayoutExperimentEnabled");
    }

    public static boolean isQuestLayoutVariantEnabled() {
        return isOn("isQuestLayoutVariantEnabled");
    }

    /**
     * Returns false.
     */
    public static boolean isRemoteAutoChangeColor() {
        return isOn("isRemoteAutoChangeColor");
    }

    public static boolean isRemoveAdsDiscountEnabled() {
        return isOn("isRemoveAdsDiscountEnabled");
    }

    public static boolean isRemoveAdsEnabled() {
        return isOn("isRemoveAdsEnabled");
    }

    public static boolean isRestartConfirmEnabled() {
        return isOn("isRestartConfirmEnabled");
    }

    public static boolean isRestrictedMode() {
        return isOn("isRestrictedMode");
    }

    public static boolean isSimpleGuideMode() {
        return isOn("isSimpleGuideMode");
    }

    public static boolean isSimplifiedLayout() {
        return isOn("isSimplifiedLayout");
    }

    public static boolean isSpecialTagDisabled() {
        return isOn("isSpecialTagDisabled");
    }

    public static boolean isSpecialTagSuppressed() {
        return isOn("isSpecialTagSuppressed");
    }

    public static boolean isStandaloneFlavor() {
        return isOn("isStandaloneFlavor");
    }

    public static boolean isStaticPlaceholderEnabled() {
        return isOn("isStaticPlaceholderEnabled");
    }

    /**
     * Returns false, as do the other store switches (Christmas and event props).
     */
    public static boolean isSubscriptionStoreEnabled() {
        return isOn("isSubscriptionStoreEnabled");
    }

    public static boolean isTallLayout() {
        return isOn("isTallLayout");
    }

    public static boolean isTaskPreloadEnabled() {
        return isOn("isTaskPreloadEnabled");
    }

    public static boolean isTestVariant() {
        return isOn("isTestVariant");
    }

    public static boolean isThetaFlavor() {
        return isOn("isThetaFlavor");
    }

    public static boolean isTicketVariant() {
        return isOn("isTicketVariant");
    }

    public static boolean isTouchFeedbackDisabled() {
        return isOn("isTouchFeedbackDisabled");
    }

    public static boolean isUgcEnabled() {
        return isOn("isUgcEnabled");
    }

    public static boolean isUpdateTimeTracked() {
        return isOn("isUpdateTimeTracked");
    }

    public static boolean isUploadTabEnabled() {
        return isOn("isUploadTabEnabled");
    }

    /**
     * The watermark checks (enabled, premium, purchase flavour and the Gp watermark) all return
     * false.
     */
    public static boolean isWatermarkEnabled() {
        return isOn("isWatermarkEnabled");
    }

    public static boolean isWatermarkPremium() {
        return isOn("isWatermarkPremium");
    }

    public static boolean isWatermarkPurchaseFlavor() {
        return isOn("isWatermarkPurchaseFlavor");
    }

    public static boolean isWeeklyPlanHidden() {
        return isOn("isWeeklyPlanHidden");
    }

    public static boolean isWidgetEnabled() {
        return isOn("isWidgetEnabled");
    }

    public static boolean isZetaFlavor() {
        return isOn("isZetaFlavor");
    }

    /**
     * Returns false.
     */
    public static boolean shouldHideReplay() {
        return isOn("shouldHideReplay");
    }

    public static boolean showsWeeklyEquivalentPrice() {
        return isOn("showsWeeklyEquivalentPrice");
    }

    public static boolean useAlternativeTaskEntry() {
        return isOn("useAlternativeTaskEntry");
    }

    public static boolean useCustomTabFont() {
        return isOn("useCustomTabFont");
    }

    public static boolean useDailyTimestamp() {
        return isOn("useDailyTimestamp");
    }

    /**
     * Returns false, so callers that branch on this flag always take the path for when it is off.
     */
    public static boolean useLocalExecuteStates() {
        return isOn("useLocalExecuteStates");
    }

    public static boolean useScrollThresholdByPagerHeight() {
        return isOn("useScrollThresholdByPagerHeight");
    }

    public static boolean useWidgetBackIcon() {
        return isOn("useWidgetBackIcon");
    }

    public static boolean usesCenteredSearchStyle() {
        return isOn("usesCenteredSearchStyle");
    }

    public static boolean usesPurpleHighlight() {
        return isOn("usesPurpleHighlight");
    }

    /**
     * Returns false; usesPurpleHighlight is false too, so neither highlight flag is on here.
     */
    public static boolean usesWhiteHighlight() {
        return isOn("usesWhiteHighlight");
    }

}
