package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.norsalix.art.model.PaintingTask;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shares a finished picture: its finished image is copied to the app's share folder and offered
 * to other apps through the system chooser; the share is logged with the page it came from.
 */
public final class TaskShareHelper {

    private TaskShareHelper() {
    }

    public static void share(Activity activity, PaintingTask task, String from) {
        Intent intent;
        try {
            intent = shareIntent(activity, PaintingTask.getFinishedImagePath(activity, task.getId()), "share.jpg");
        } catch (IOException | IllegalArgumentException e) {
            ToastHelper.makeText(activity, R.string.toast_message_share_fail, 0).show();
            return;
        }
        activity.startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        Analytics.logEvent("Share_onClick", bundle);
    }

    /** A chooser that sends a copy of the image at path, named name, from the share folder. */
    static Intent shareIntent(Context context, String path, String name) throws IOException {
        File folder = new File(context.getCacheDir(), "share");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File copy = new File(folder, name);
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        Uri uri = FileProvider.getUriForFile(context, ViewUtils.getFileProviderAuthority(context), copy);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(send, null);
    }
}
