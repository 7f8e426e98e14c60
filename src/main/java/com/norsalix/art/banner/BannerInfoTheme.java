package com.norsalix.art.banner;

import java.io.Serializable;

/**
 * A banner that promotes another app: its picture and text, the app's package and the diamonds
 * given once that app has been opened from the banner. Passed to OpenGpDialog as its "bannerInfo"
 * argument.
 */
public class BannerInfoTheme implements Serializable {

    public String id;
    public String imageUrl;
    public String description;
    public String packageName;
    public int rewardCount;
}
