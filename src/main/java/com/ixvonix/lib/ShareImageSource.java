/*
 * subscribe finds the task's finished-image path and decodes that image mutable. It adds the
 * watermark if the fragment's iv_watermark is visible, writes share.jpg into cacheDir/share and
 * records it in shareFile. It then posts the chooser to the main thread, logs the share and
 * completes. A missing or undecodable image goes to emitter.onError, while a folder or write
 * failure is thrown out of subscribe. The file name is fixed, so each share overwrites the last
 * file.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.norsalix.art.model.PaintingTask;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.jvm.internal.Ref;

/**
 * Shares a task's finished picture from its detail page (run off the main thread): the finished
 * image, with the watermark while the page still shows it, is saved as a JPEG in the app's share
 * folder (kept in shareFile) and offered through the system chooser, opened on the main thread;
 * the share is logged with the task's type. A task without a finished image fails.
 */
public final class ShareImageSource implements CompletableOnSubscribe {
    private final Activity activity;
    private final Ref.ObjectRef<Object> shareFile;
    private final Fragment fragment;
    private final int taskType;
    private final PaintingTask task;

    public ShareImageSource(Activity activity, Ref.ObjectRef<Object> shareFile, Fragment fragment, int taskType,
                            PaintingTask task) {
        this.activity = activity;
        this.shareFile = shareFile;
        this.fragment = fragment;
        this.taskType = taskType;
        this.task = task;
    }

    /**
     * Returns false when the fragment has no view or its layout lacks iv_watermark, so that share
     * gets no watermark.
     */
    private boolean isWatermarkShown() {
        View page = fragment.getView();
        View watermark = page == null ? null : page.findViewById(R.id.iv_watermark);
        return watermark != null && watermark.getVisibility() == View.VISIBLE;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        File finished = new File(PaintingTask.getFinishedImagePath(activity, task.getId()));
        // The isFile check skips decoding a missing path, and the null check below then sends the
        // error either way.
        Bitmap bitmap = finished.isFile() ? BitmapFactory.decodeFile(finished.getPath(), options) : null;
        if (bitmap == null) {
            // The method returns right after onError, so the emitter never gets onComplete for
            // this share.
            emitter.onError(new IOException("no finished image for task " + task.getId()));
            return;
        }
        if (isWatermarkShown()) {
            WatermarkHelper.drawWatermark(activity, bitmap);
        }
        File folder = new File(activity.getCacheDir(), "share");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            // This throw happens before the try below, so the bitmap is recycled here or it would
            // never be freed.
            bitmap.recycle();
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, "share.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            bitmap.recycle();
        }
        shareFile.element = file;
        Uri uri = FileProvider.getUriForFile(activity, ViewUtils.getFileProviderAuthority(activity), file);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        // startActivity has to run on the main thread, so it is posted, and onComplete below may
        // come before the chooser opens.
        activity.runOnUiThread(() -> activity.startActivity(chooser));
        Bundle bundle = new Bundle();
        bundle.putString("from", "detail");
        bundle.putInt("task_type", taskType);
        Analytics.logEvent("Share_onClick", bundle);
        // Only reached once the file is written, the chooser is posted and the event is logged.
        emitter.onComplete();
    }
}
