/*
 * Receives the result of a Glide bitmap load and finishes a pending notification with it. On
 * failure, the stored icon becomes the large icon if it is a BitmapDrawable. On success, the
 * loaded bitmap becomes either a big picture or the large icon. The choice depends on whether
 * NotificationHelper.currentRequestTag still equals the tag this target was created with. In both
 * failure and success the builder is built and shown once through the helper under
 * notificationTag.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.Nullable;

public final class NotificationIconTarget extends CustomTarget {
    public final String requestTag;
    public final NotificationHelper notifier;
    public final Drawable icon;
    public final String notificationTag;
    public final NotificationCompat.Builder notificationBuilder;

    public NotificationIconTarget(String requestTag, Drawable icon, NotificationCompat.Builder notificationBuilder, NotificationHelper notifier, String notificationTag) {
        this.requestTag = requestTag;
        this.icon = icon;
        this.notificationBuilder = notificationBuilder;
        this.notifier = notifier;
        this.notificationTag = notificationTag;
    }

    /**
     * Nothing is held that needs releasing, and no notification is shown when a load is cleared.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable drawable) {
        String tag = NotificationHelper.TAG;
        FileUtils.appendAndLog(LogText.newBuilder("onLoadFailed "), NotificationHelper.currentRequestTag, tag);
        Drawable iconDrawable = this.icon;
        // Only a BitmapDrawable yields a bitmap. Any other drawable, or a null icon, leaves the
        // large icon unset, and the notification is still shown.
        BitmapDrawable bitmapDrawable = iconDrawable instanceof BitmapDrawable ? (BitmapDrawable) iconDrawable : null;
        Bitmap bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
        if (bitmap != null) {
            this.notificationBuilder.setLargeIcon(bitmap);
        }
        this.notifier.showNotification(this.notificationBuilder.build(), this.notificationTag);
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast assumes the load was requested as a Bitmap. Any other resource type fails here
        // before anything is shown.
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        String tag = NotificationHelper.TAG;
        StringBuilder message = LogText.newBuilder("onResourceReady ");
        String currentTag = NotificationHelper.currentRequestTag;
        FileUtils.appendAndLog(message, currentTag, tag);
        // If currentRequestTag and requestTag are both "a", the loaded bitmap becomes the big
        // picture and the stored icon the large icon. If the current tag has moved on to "b", the
        // bitmap is only set as the large icon. areEqual treats two nulls as equal.
        if (Intrinsics.areEqual(currentTag, this.requestTag)) {
            Drawable iconDrawable = this.icon;
            BitmapDrawable bitmapDrawable = iconDrawable instanceof BitmapDrawable ? (BitmapDrawable) iconDrawable : null;
            Bitmap iconBitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
            Logger2.log(tag, "onResourceReady icon " + iconBitmap);
            if (iconBitmap != null) {
                this.notificationBuilder.setLargeIcon(iconBitmap);
            }
            Logger2.log(tag, "onResourceReady resource " + bitmap);
            NotificationCompat.Builder builder = this.notificationBuilder;
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            builder.setStyle(bigPictureStyle);
        } else {
            Logger2.log(tag, "onResourceReady setLargeIcon icon " + bitmap);
            this.notificationBuilder.setLargeIcon(bitmap);
        }
        // Reached on both branches, so every ready resource produces exactly one shown
        // notification.
        this.notifier.showNotification(this.notificationBuilder.build(), this.notificationTag);
    }
}
