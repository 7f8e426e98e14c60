package com.norsalix.art.activity;

/**
 * Keys and kinds the debug panel passes on: intent extras of the painting screen, the card cap of
 * a card event, the gift kinds of the local reward notifications, and the reward dialogs' kinds
 * (RewardLoadingDialog's task_preview values).
 */
public final class Constants {
    public static final String KEY_NEED_TO_REPORT_EVENT = "key_need_to_report_event";
    public static final String KEY_THEME_INFO = "key_theme_info";
    public static final int MAX_CARDS_IN_BACK = 9;
    public static final String PUSH_DISCOVER_EXHIBITION_GIFT = "discover_exhibition_gift";
    public static final String PUSH_BONUS_GIFT = "bonus_gift";
    public static final String REWARD_FOR_UNLOCK = "unlock_pics";
    public static final String REWARD_FOR_HINT = "get_hint_when_painting";

    private Constants() {
    }
}
