/*
 * Base full-screen ad activity. createIntent stores the ad id in the intent, and onCreate reads it
 * back into adId before the parent's setup. When shouldCloseOnDestroy allows it, onDestroy asks
 * the shared ad manager to load an ad for that id. The context for that call comes from a held
 * weak reference, then from the context provider, then from the application context. Subclasses
 * override the hook to skip the reload.
 */
package com.norsalix.art.ad;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.AppContextProvider;
import com.ixvonix.lib.BaseAdActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.PaintingApplication;

import java.lang.ref.WeakReference;

public class FullScreenAdActivity extends BaseAdActivity {

    /**
     * Ad ID to display
     */
    private static final String EXTRA_AD_ID = "extra_ad_id";

    public String adId;

    public static Intent createIntent(Activity activity, String adId) {
        Intent intent = new Intent(activity, FullScreenAdActivity.class);
        intent.putExtra(EXTRA_AD_ID, adId);
        return intent;
    }

    @Override
    public int getIconResId() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public String getAdTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the intent has no extra, adId is null, and that null is passed on to loadAd later.
        adId = getIntent().getStringExtra(EXTRA_AD_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The hook is checked after super.onDestroy, so the parent's teardown runs whatever the
        // subclass returns.
        if (shouldCloseOnDestroy()) {
            AdManager adManager = AdManager.getInstance();
            // Prefer the held context, then the provider's, then the application's own.
            WeakReference<Context> contextRef = AppContextProvider.contextRef;
            Context context;
            if (contextRef == null || (context = contextRef.get()) == null) {
                context = AppContextProvider.getContext();
            }
            if (context == null) {
                PaintingApplication.Companion companion = PaintingApplication.Companion;
                context = PaintingApplication.appContext;
                if (context == null) {
                    // With no context available from any source, this throws a
                    // NullPointerException and loadAd is never called.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            adManager.loadAd(context, adId, false);
        }
    }

    /**
     * Hook for subclasses. True means every destroy triggers the load, while an override that
     * returns false leaves the ad manager untouched.
     */
    public boolean shouldCloseOnDestroy() {
        return true;
    }

}
