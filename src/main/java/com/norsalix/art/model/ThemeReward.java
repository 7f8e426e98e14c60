package com.norsalix.art.model;

/** One reward of a theme: its kind (0 hints, 1 ad tickets, 2 event props) and how many. */
public final class ThemeReward {
    public static final int TYPE_HINT = 0;
    public static final int TYPE_AD_TICKET = 1;
    public static final int TYPE_PROPS = 2;

    public int rewardType;
    public int rewardCount;

    public int getRewardType() {
        return rewardType;
    }

    public int getRewardCount() {
        return rewardCount;
    }
}
