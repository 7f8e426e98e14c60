package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keys of the daily badge feature: the banner that stands for today's daily task is keyed
 * "daily_" followed by today's date (yyyyMMdd, device clock).
 */
public final class DailyBadgeConfig {
    private DailyBadgeConfig() {
    }

    public static String getTodayBannerKey() {
        return "daily_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
