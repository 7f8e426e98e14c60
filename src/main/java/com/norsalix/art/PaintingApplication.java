package com.norsalix.art;

import android.app.Application;
import android.content.Context;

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

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
