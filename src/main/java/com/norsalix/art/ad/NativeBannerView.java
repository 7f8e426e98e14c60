/* A native ad row in task lists: a container for the ad and a loading mark while it is asked for. No ad network fills here, so a load ends at once with the row hidden. */
package com.norsalix.art.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.norsalix.art.view.ItemLoadingView;

public class NativeBannerView extends FrameLayout {
    public ViewGroup adContainer;
    public View loadingView;
    public NativeAd nativeAd;
    /** Whether the view asks for a new ad by itself when it is attached again; list rows turn it off and load on bind. */
    public boolean autoRefresh = true;

    public NativeBannerView(Context context) {
        this(context, null);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adContainer = new FrameLayout(context);
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        loadingView = new ItemLoadingView(context);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** Asks for a native ad; with no fill the old ad is dropped and the row hides. */
    public void loadAd(Context context) {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        adContainer.removeAllViews();
        loadingView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRefresh && nativeAd == null) {
            loadAd(getContext());
        }
    }
}
