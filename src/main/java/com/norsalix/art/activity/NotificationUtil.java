package com.norsalix.art.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.NotificationHelper;

/**
 * Local notifications of rewards and push tasks: each opens the launcher screen with its kind in
 * "EXTRA_LOCAL_PUSH_INFO", on the "local_push" channel, and is recorded as the analytics event
 * "local_push" (so the event report lists the push tasks that ran).
 */
public final class NotificationUtil {
    public static final String CHANNEL_ID = "local_push";
    public static final String EXTRA_LOCAL_PUSH_INFO = "EXTRA_LOCAL_PUSH_INFO";

    private NotificationUtil() {
    }

    /** Posts the notification of a gift kind (one per kind). */
    public static void activityNotify2256(String kind, Context context) {
        post(context, kind, kind);
    }

    /** Posts a notification that opens the app with this push info, under this tag. */
    public static void post(Context context, String tag, String pushInfo) {
        Context app = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Rewards", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(app, SplashActivity.class).putExtra(EXTRA_LOCAL_PUSH_INFO, pushInfo);
        PendingIntent open = PendingIntent.getActivity(app, tag.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        CharSequence title = app.getApplicationInfo().loadLabel(app.getPackageManager());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(app.getApplicationInfo().icon != 0 ? app.getApplicationInfo().icon : android.R.drawable.star_on)
                .setContentTitle(title)
                .setContentText(pushInfo)
                .setContentIntent(open)
                .setAutoCancel(true);
        new NotificationHelper(app).showNotification(builder.build(), tag);
        Bundle params = new Bundle();
        params.putString("tag", tag);
        params.putString("info", pushInfo);
        Analytics.logEvent("local_push", params);
    }
}
