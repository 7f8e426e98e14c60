package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.io.FilesKt;

/**
 * Shares a task's animation (kind 8; run off the main thread): its GIF is copied to the app's
 * share folder under the task id and offered to other apps through the system chooser, opened on
 * the main thread; the share is logged. A task without a GIF fails.
 */
public final class GifShareSource implements CompletableOnSubscribe {
    private final int kind;
    private final String gifPath;
    private final Activity activity;
    private final PaintingTask task;

    public GifShareSource(int kind, String gifPath, Activity activity, PaintingTask task) {
        this.kind = kind;
        this.gifPath = gifPath;
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws IOException {
        if (kind != 8) {
            return;
        }
        if (gifPath == null || !new File(gifPath).isFile()) {
            emitter.onError(new FileNotFoundException("no animation for task " + task.getId()));
            return;
        }
        File folder = new File(activity.getCacheDir(), "share");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File copy = FilesKt.copyTo(new File(gifPath), new File(folder, task.getId() + ".gif"), true, 8192);
        Uri uri = FileProvider.getUriForFile(activity, ViewUtils.getFileProviderAuthority(activity), copy);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/gif")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        activity.runOnUiThread(() -> activity.startActivity(chooser));
        Bundle bundle = new Bundle();
        bundle.putString("type", "gif");
        Analytics.logEvent("Share_onClick", bundle);
        emitter.onComplete();
    }
}
