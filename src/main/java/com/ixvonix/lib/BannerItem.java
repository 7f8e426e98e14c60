package com.ixvonix.lib;

/**
 * One banner of the Discover carousel, as the server describes it: its key, its type (which
 * decides its layout and what a tap does), the key it points to, its picture (still or
 * animated) and, for an app banner, the app it advertises.
 */
public class BannerItem {
    public final Info info;

    public BannerItem(Info info) {
        this.info = info;
    }

    public static final class Info {
        public String key;
        public int type;
        public String targetKey;
        public String imageUrl;
        public String gifUrl;
        public AppInfo appInfo = new AppInfo();
    }

    public static final class AppInfo {
        public String appId;
    }
}
