/*
 * Serves the app's remote-config values from an in-memory map that the private constructor fills
 * once with bundled defaults. The typed getters (getString, getLong, getBoolean) read that map and
 * fall back to the caller's default when a key is absent or unusable. The flag methods fall back
 * to the bundled default instead. Every static accessor, on the class and on its nested holder,
 * returns the single INSTANCE, so all callers share one map. Nothing in this class writes to map
 * after construction, so the values stay the defaults unless other code changes the public map.
 */
package com.norsalix.art.utils;

import android.content.Context;

import com.ixvonix.lib.RecommendConfig;

import java.util.HashMap;

import kotlin.Pair;

/**
 * The app's remote config, kept on this machine: the bundled defaults are the values in force,
 * as nothing is fetched (receivedTime stays 0). It has no admin password and an admin version
 * above any build, so the debug and validation gates stay closed.
 */
public final class FirebaseRemoteConfigManager {
    /**
     * Created eagerly at class load, so the constructor has filled both maps before any accessor
     * can hand it out.
     */
    private static final FirebaseRemoteConfigManager INSTANCE = new FirebaseRemoteConfigManager();

    /** The one holder the callers reach the manager through. */
    public static final RemoteConfigSnapshot Companion = new RemoteConfigSnapshot();
    /**
     * All four holder names refer to one RemoteConfigSnapshot object.
     */
    public static final RemoteConfigSnapshot companion = Companion;
    public static final RemoteConfigSnapshot holder = Companion;
    public static final RemoteConfigSnapshot SNAPSHOT = Companion;

    /** The bundled defaults, by key. */
    public final HashMap<String, Object> defaults = new HashMap<>();
    /** The same map under the name some callers use. */
    public final HashMap<String, Object> defaultValues = defaults;
    /** The values in force: the defaults, overlaid by any received values. */
    public final HashMap<String, Object> map = new HashMap<>();
    /** When values were last received, in milliseconds since the epoch; 0 when never. */
    public long receivedTime;

    private FirebaseRemoteConfigManager() {
        // Values are stored as Long, Boolean or String objects; getLong and getBoolean accept both
        // the typed object and its text form.
        defaults.put("admin_version_code", Long.MAX_VALUE);
        defaults.put("admin_password", "");
        defaults.put("show_unlockimage_dialog", "off");
        defaults.put("vote_activity_duration", "{}");
        defaults.put("checkin_reward", "");
        defaults.put("yearly_subscription_freetrial_enable", Boolean.FALSE);
        defaults.put("Discover_Flop_Times", 3L);
        defaults.put("recommend_list_enable", Boolean.TRUE);
        defaults.put("recommend_page_enable", Boolean.TRUE);
        defaults.put("recommend_config", "");
        defaults.put("continue_ad_enable", Boolean.FALSE);
        defaults.put("continue_native_ad_enable", Boolean.FALSE);
        defaults.put("unlock_inter_enable", Boolean.FALSE);
        defaults.put("interstitial_enable", Boolean.FALSE);
        defaults.put("new_reward_window_style", Boolean.FALSE);
        defaults.put("long_reward_wait_enable", Boolean.FALSE);
        defaults.put("monthly_weekly_price_enable", Boolean.FALSE);
        defaults.put("store_enable", Boolean.TRUE);
        defaults.put("store_event_started", Boolean.FALSE);
        defaults.put("basic_gif_enable", Boolean.TRUE);
        defaults.put("all_event_banners_enable", Boolean.TRUE);
        defaults.put("auto_change_color", Boolean.TRUE);
        defaults.put("remove_ads_enable", Boolean.TRUE);
        defaults.put("new_event_tab_promotion_enable", Boolean.FALSE);
        defaults.put("halloween_promotion_enable", Boolean.FALSE);
        defaults.put("new_user_reward_enable", Boolean.FALSE);
        defaults.put("props_count_enable", Boolean.FALSE);
        defaults.put("card_name", "");
        defaults.put("default_category_key", "");
        defaults.put("add_widget_reward_type", "hint");
        defaults.put("add_widget_reward_count", 1L);
        // Copying after all puts makes map start equal to defaults. A put added below this line
        // would reach defaults but not map, and the getters would not see it.
        map.putAll(defaults);
    }

    public static FirebaseRemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The Context is ignored here and in the other overloads; each returns the same instance.
     */
    public static FirebaseRemoteConfigManager getInstance(Context context) {
        return INSTANCE;
    }

    public static FirebaseRemoteConfigManager fromContext(Context context) {
        return INSTANCE;
    }

    public static FirebaseRemoteConfigManager from(Context context) {
        return INSTANCE;
    }

    public static FirebaseRemoteConfigManager getDefault() {
        return INSTANCE;
    }

    /**
     * Returns the String.valueOf form, so a Boolean value comes back as "true" or "false". For
     * example, getString("checkin_reward", "x") returns "x" because the stored value is empty.
     */
    public String getString(String key, String defValue) {
        Object value = map.get(key);
        // An empty value counts as unset.
        return value == null || String.valueOf(value).isEmpty() ? defValue : String.valueOf(value);
    }

    /** The main-screen tab the Easter event's "GO" opens (a PaintingTaskListActivity tab name). */
    public String getEasterEventTab() {
        // No bundled default exists for easter_event_tab, so this yields "discover" unless the map
        // is changed.
        return getString("easter_event_tab", "discover");
    }

    public long getLong(String key, long defValue) {
        Object value = map.get(key);
        // Number values such as the Long defaults are read with longValue. Text is trimmed and
        // parsed, so " 5 " gives 5, while "5.0" or "abc" gives defValue.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? defValue : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = map.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Only a missing or empty value yields defValue. Any other text except "true" (in any
        // case) parses to false; for example, "yes" gives false.
        if (value == null || String.valueOf(value).isEmpty()) {
            return defValue;
        }
        return Boolean.parseBoolean(String.valueOf(value).trim());
    }

    /**
     * The fallback is true only when the bundled default is Boolean.TRUE; a key without a default
     * falls back to false. Since the defaults were copied into map, the stored Boolean is normally
     * returned directly.
     */
    private boolean flag(String key) {
        return getBoolean(key, Boolean.TRUE.equals(defaults.get(key)));
    }

    /** The recommend list's two numbers, from "first,second"; null when none is set. */
    public RecommendConfig load() {
        // For example, "3, 7" splits into two parts and gives RecommendConfig(3, 7). The empty
        // default splits into one part and gives null. "3,x" fails to parse and gives null. A
        // trailing comma, as in "3,7,", is dropped by split and still gives two parts.
        String value = getString("recommend_config", "");
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new RecommendConfig(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean isContinueEnabled() {
        return flag("continue_ad_enable");
    }

    /**
     * This reads the same key as isContinueEnabled, so the two always agree.
     */
    public boolean isContinueAdEnabled() {
        return flag("continue_ad_enable");
    }

    public boolean isContinueNativeAdEnabled() {
        return flag("continue_native_ad_enable");
    }

    public boolean isUnlockInterEnabled() {
        return flag("unlock_inter_enable");
    }

    public boolean isInterstitialEnabled() {
        return flag("interstitial_enable");
    }

    public boolean isNewRewardWindowStyle() {
        return flag("new_reward_window_style");
    }

    public boolean isLongRewardWaitEnabled() {
        return flag("long_reward_wait_enable");
    }

    public boolean isMonthlyWeeklyPriceEnabled() {
        return flag("monthly_weekly_price_enable");
    }

    public boolean isStoreEnabled() {
        return flag("store_enable");
    }

    public boolean isStoreEventStarted() {
        return flag("store_event_started");
    }

    public boolean isBasicGifEnabled() {
        return flag("basic_gif_enable");
    }

    public boolean isAllEventBannersEnabled() {
        return flag("all_event_banners_enable");
    }

    /**
     * The context is not used; the result depends only on the map.
     */
    public boolean isAutoChangeColorEnabled(Context context) {
        return flag("auto_change_color");
    }

    public boolean isRemoveAdsEnabled() {
        return flag("remove_ads_enable");
    }

    public boolean isNewEventTabPromotionEnabled() {
        return flag("new_event_tab_promotion_enable");
    }

    public boolean isHalloweenPromotionEnabled() {
        return flag("halloween_promotion_enable");
    }

    public boolean isPropsCountEnabled() {
        return flag("props_count_enable");
    }

    public boolean shouldShowNewUserReward() {
        return flag("new_user_reward_enable");
    }

    public String getCardName() {
        return getString("card_name", "");
    }

    public String getDefaultCategoryKey() {
        return getString("default_category_key", "");
    }

    /** The add-widget reward: its kind and its amount. */
    public Pair<String, Integer> getAddWidgetReward() {
        // The long count is narrowed to int by a cast. With the defaults this gives Pair("hint",
        // 1).
        return new Pair<>(getString("add_widget_reward_type", "hint"), (int) getLong("add_widget_reward_count", 1L));
    }

    /** The holder: reaches the one manager by any of the names the callers use. */
    public static final class RemoteConfigSnapshot {
        /**
         * Package-private: only this package creates holders. A holder keeps no state, and each of
         * its methods returns INSTANCE.
         */
        RemoteConfigSnapshot() {
        }

        public static FirebaseRemoteConfigManager getInstance() {
            return INSTANCE;
        }

        public static FirebaseRemoteConfigManager getInstance(Context context) {
            return INSTANCE;
        }

        public static FirebaseRemoteConfigManager from(Context context) {
            return INSTANCE;
        }

        public static FirebaseRemoteConfigManager load(Context context) {
            return INSTANCE;
        }

        public static FirebaseRemoteConfigManager get(Context context) {
            return INSTANCE;
        }

        public static FirebaseRemoteConfigManager current() {
            return INSTANCE;
        }

        public static FirebaseRemoteConfigManager getDefault() {
            return INSTANCE;
        }
    }

    /**
     * Static form for callers holding a Context; the context is ignored and the lookup goes to
     * INSTANCE.getBoolean.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return INSTANCE.getBoolean(key, defValue);
    }
}
