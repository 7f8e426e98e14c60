/*
 * Full-screen ad activity that takes its ad id from the launching intent and asks the shared ad
 * manager to load an ad for that id each time it is destroyed. createIntent stores the id under
 * the extra key, and onCreate reads it back before the parent's setup runs. onDestroy finds a
 * context through a chain of fallbacks and passes it to the load call. Unlike the other
 * full-screen ad activity, it has no hook to turn the reload off.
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

public class FbFullScreenAdActivity extends BaseAdActivity {

    /**
     * Ad ID to display
     */
    private static final String EXTRA_AD_ID = "extra_ad_id";

    public String adId;

    public static Intent createIntent(Activity context, String adId) {
        Intent intent = new Intent(context, FbFullScreenAdActivity.class);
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
        // adId is read before super.onCreate, so it is already set while the parent's setup runs;
        // it is null if the intent carried no extra.
        adId = getIntent().getStringExtra(EXTRA_AD_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager adManager = AdManager.getInstance();
        // Prefer the held context, then the provider's, then the application's own.
        WeakReference<Context> contextRef = AppContextProvider.contextRef;
        Context context;
        // get() returns null once the referenced context has been collected, so a missing
        // reference and an emptied one both fall through to the provider.
        if (contextRef == null || (context = contextRef.get()) == null) {
            context = AppContextProvider.getContext();
        }
        if (context == null) {
            PaintingApplication.Companion companion = PaintingApplication.Companion;
            context = PaintingApplication.appContext;
            // When all three sources are empty, this throws a NullPointerException and loadAd is
            // never reached.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        adManager.loadAd(context, adId, false);
    }
}
