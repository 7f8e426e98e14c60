package com.ixvonix.lib;

/**
 * The daily quest's base reward per level (the number of pictures finished that day): 5 at level
 * 1, 10 at 3, 15 at 5, 20 at 7 and 30 at 10; any other level (such as the painting box, level 0)
 * gets 5.
 */
public final class DailyQuestRewards {

    private DailyQuestRewards() {
    }

    public static int rewardForLevel(int level) {
        switch (level) {
            case 3:
                return 10;
            case 5:
                return 15;
            case 7:
                return 20;
            case 10:
                return 30;
            default:
                return 5;
        }
    }
}
