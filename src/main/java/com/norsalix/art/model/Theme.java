package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A theme as the server sends it: title, description, the days it runs (as shown), its banner
 * picture and the rewards for finishing its pictures.
 */
public final class Theme {
    public String id;
    public String title;
    public String description;
    public String displayDuration;
    public String bannerImage;
    public List<ThemeReward> rewardList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    /**
     * The rewards this user can get: hints only without VIP (VIP hints are unlimited), ad tickets
     * only while none is held, event props only while a card event collects them.
     */
    public List<ThemeReward> getRewardList(boolean notVip, boolean noTicket, boolean collecting) {
        List<ThemeReward> list = new ArrayList<>();
        if (rewardList == null) {
            return list;
        }
        for (ThemeReward reward : rewardList) {
            boolean wanted = reward.rewardType == ThemeReward.TYPE_HINT ? notVip
                    : reward.rewardType == ThemeReward.TYPE_AD_TICKET ? noTicket
                    : reward.rewardType == ThemeReward.TYPE_PROPS && collecting;
            if (wanted) {
                list.add(reward);
            }
        }
        return list;
    }
}
