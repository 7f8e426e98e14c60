/*
 * Builds and shares a badge poster in one pass of invoke. The badge is loaded synchronously as a
 * bitmap and set as the background of a freshly inflated poster layout. PosterTarget.draw renders
 * the layout to a bitmap, and saveToGallery stores it and returns its content Uri. Only that Uri,
 * or null after any failure, reaches the UI thread, which shows the share-failed toast or opens a
 * send chooser.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

/**
 * Shares a badge event poster (run on a background dispatcher): the badge picture is loaded, drawn
 * into the poster layout, saved to the pictures collection and handed to a share chooser on the
 * main thread. A failure tells the user.
 */
public final class SharePosterTask implements Function2<Object, Object, Object> {
    private final Activity activity;
    private final String url;

    public SharePosterTask(Activity activity, String url, @Nullable Object unused) {
        this.activity = activity;
        this.url = url;
    }

    /** Saves the bitmap as a PNG in the pictures collection; null when it cannot be stored. */
    @Nullable
    public static Uri saveToGallery(ContentResolver resolver, Bitmap bitmap, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // insert creates the media row first; a null Uri means no row exists, so nothing is
        // written.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        // The stream closes on every path; a null stream or a compress that reports failure yields
        // null instead of the Uri.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            return uri;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Uri uri = null;
        try {
            // submit(600, 800).get() blocks until Glide finishes, so this must run off the main
            // thread. Any failure in loading, inflating, drawing or saving lands in the catch and
            // leaves uri null.
            Bitmap badge = Glide.with(activity.getApplicationContext()).asBitmap().load(url).submit(600, 800).get();
            View poster = LayoutInflater.from(activity).inflate(R.layout.layout_badge_event_poster, null, false);
            poster.setBackground(new BitmapDrawable(activity.getResources(), badge));
            uri = saveToGallery(activity.getContentResolver(), PosterTarget.draw(poster), "badge_poster_" + System.currentTimeMillis());
        } catch (Exception e) {
            uri = null;
        }
        // The lambda needs an effectively final copy because uri is reassigned above.
        final Uri shared = uri;
        activity.runOnUiThread(() -> {
            if (shared == null) {
                ToastHelper.makeText(activity, R.string.toast_message_share_fail, 0).show();
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, shared);
            // The read grant lets the app chosen in the chooser open the content Uri.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, null));
        });
        return Unit.INSTANCE;
    }
}
