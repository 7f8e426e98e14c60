package com.ixvonix.lib;

import android.app.Notification;
import android.app.Person;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationHelper {

    /** The log tag of the app's notifications. */
    public static final String TAG = "NotificationHelper";

    /** The tag of the newest notification image request; an older request's image is not shown big. */
    public static String currentRequestTag;

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Posts the notification under its tag (one notification per tag; a newer one replaces it). */
    public void showNotification(Notification notification, String tag) {
        NotificationManagerCompat.from(context).notify(tag, 0, notification);
    }

    /**
     * A static forwarder to Notification.Builder.addPerson.
     */
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
