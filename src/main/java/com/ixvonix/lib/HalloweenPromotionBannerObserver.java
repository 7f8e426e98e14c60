/*
 * Passes each LiveData result unchanged to a BannerTaskFilter built around the promotion page's
 * banner view.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.BannerTaskFilter;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.view.StoreBannerView;

/**
 * Fills the Halloween promotion page's banner from each task-list result (see BannerTaskFilter).
 */
public final class HalloweenPromotionBannerObserver implements Observer<Object> {
    public final HalloweenPromotionActivity activity;
    public final BannerTaskFilter filter;
    public final int kind;

    public HalloweenPromotionBannerObserver(HalloweenPromotionActivity activity, StoreBannerView bannerView, int kind) {
        this.activity = activity;
        // The filter is built once for this observer, so every result goes to the same banner
        // view.
        this.filter = new BannerTaskFilter(bannerView);
        this.kind = kind;
    }

    @Override
    public void onChanged(Object result) {
        filter.invoke(result);
    }
}
