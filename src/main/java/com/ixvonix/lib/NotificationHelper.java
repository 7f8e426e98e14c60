package com.ixvonix.lib;

import android.app.Notification;
import android.app.Person;

public final class NotificationHelper {

    /**
     * A static forwarder to Notification.Builder.addPerson.
     */
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
