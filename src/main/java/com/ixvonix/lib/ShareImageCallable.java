/*
 * call decodes the image at imagePath and, if the watermark is visible, draws it on that bitmap.
 * It writes the result to cacheDir/share/fileName and records the File in shareFile. It then
 * returns an ACTION_SEND chooser that holds a FileProvider URI for that file. Each failure along
 * the way leaves call as an exception for the caller's error path.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Ref;

/**
 * Makes the finished picture's share file (off the main thread): the finished image, with the
 * watermark while the page still shows it, saved as a JPEG of the given name in the app's share
 * folder (kept in shareFile); returns the chooser that sends it.
 */
public final class ShareImageCallable implements Callable<Intent> {
    public final String imagePath;
    public final String fileName;
    public final Ref.ObjectRef<Object> shareFile;
    public final PaintingTask task;
    public final TaskFinishedActivity activity;

    public ShareImageCallable(String imagePath, String fileName, Ref.ObjectRef<Object> shareFile, PaintingTask task,
                              TaskFinishedActivity activity) {
        this.imagePath = imagePath;
        this.fileName = fileName;
        this.shareFile = shareFile;
        this.task = task;
        this.activity = activity;
    }

    @Override
    public Intent call() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bitmap is decoded mutable so the watermark step can draw on this bitmap itself.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            throw new IOException("no finished image for task " + task.getId());
        }
        if (activity.ivWaterMark.getVisibility() == View.VISIBLE) {
            WatermarkHelper.drawWatermark(activity, bitmap);
        }
        File folder = new File(activity.getCacheDir(), "share");
        // mkdirs runs only when the folder is missing, and a failed create stops the work before
        // anything is written.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            // Recycling in finally frees the pixels even when compress or the stream throws, so
            // the bitmap must not be used after this line.
            bitmap.recycle();
        }
        // shareFile is set only after the JPEG has been fully written and the stream closed.
        shareFile.element = file;
        // The content URI, together with the read-grant flag, lets the receiving app open a file
        // in the app's private cache.
        Uri uri = FileProvider.getUriForFile(activity, ViewUtils.getFileProviderAuthority(activity), file);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With a null title the chooser shows its default heading.
        return Intent.createChooser(send, null);
    }
}
