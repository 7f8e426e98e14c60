package com.ixvonix.lib;

/**
 * The app's switches for ads, purchases and features, as the screens read them. Nothing is
 * purchased here: isPurchased stays false until a purchase is made.
 */
public final class AdConfig2 {
    public static boolean enabled = true;
    public static boolean isAdEnabled = true;
    public static boolean debugEnabled = false;
    public static boolean rewardedEnabled = true;
    public static boolean isPurchased = false;
    public static boolean disableIAB = false;
    public static Boolean iabDiamond = Boolean.TRUE;
    public static Boolean enableAchievement = Boolean.TRUE;
    public static boolean doubleHints = false;
    public static boolean enableAdTicket = false;
    public static boolean enableCollect = true;
    public static boolean enableCollection = true;
    public static boolean showCollect = true;
    public static boolean enableLogIn = false;
    public static boolean enableNewEventTab = false;
    public static boolean enableSkin = true;
    public static boolean enableTreasureChest = false;
    public static boolean enableWaterMarkAD = false;
    public static boolean fullscreenDetailDialog = false;
    public static boolean halloweenStore = false;
    public static boolean isEnterAdRecordEnabled = false;
    public static boolean paintAnimEffect = true;
    public static boolean promoShown = false;
    public static boolean showVideoAdLabel = true;
    public static boolean switchAutoChangeColor = true;
    public static boolean ugcEnabled = false;
    public static boolean enableModule = true;
    public static boolean enableBadgeQuest = false;
    public static boolean enableVoting = false;
    /** The seasonal story events (Mother's Day and the like) are off in this build. */
    public static Boolean enableFestivalEvent = Boolean.FALSE;

    private AdConfig2() {
    }
}
