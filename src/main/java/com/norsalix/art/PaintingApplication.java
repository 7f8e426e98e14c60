package com.norsalix.art;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ixvonix.lib.AppContextProvider;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.lang.ref.WeakReference;

/* loaded from: classes.dex */
// The app's Application: keeps the application context and the process-wide flags that
// screens, adapters and views read.
public class PaintingApplication extends Application {
    public static Context appContext;
    public static boolean isInBackground;
    public static boolean isInMiniGame;
    public static boolean storeOverride;
    public static boolean isLowDevice;
    public static boolean isLiteMode;
    public static boolean isAnimationDisabled;
    public static boolean skipAnimations;
    public static boolean disableGifPreview;
    public static boolean isReplayDisabled;
    public static boolean isBillingSupported;
    public static boolean placeholderClickDisabled;

    /** The one holder of the application's statics, as the Kotlin-style callers reach it. */
    public static final Companion Companion = new Companion();

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AppContextProvider.contextRef = new WeakReference<>(appContext);
        registerActivityLifecycleCallbacks(new StartedActivities());
    }

    /** The recommend list under a task shows unless remote config turns it off. */
    public static boolean isRecommendListEnabled() {
        return FirebaseRemoteConfigManager.getInstance().getBoolean("recommend_list_enable", true);
    }

    /** Tasks that lead to the recommend page count unless remote config turns that page off. */
    public static boolean isRecommendPageEnabled() {
        return FirebaseRemoteConfigManager.getInstance().getBoolean("recommend_page_enable", true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Context getAppContext() {
            return appContext;
        }
    }

    /** Counts the started activities: with none, the app is in the background. */
    static final class StartedActivities implements ActivityLifecycleCallbacks {
        private int started;

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            isInBackground = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started = Math.max(0, started - 1);
            isInBackground = started == 0;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
