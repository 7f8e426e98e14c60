package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Makes the temporary copy of a finished picture that sharing hands to other apps: the task's
 * finished image copied to "share_tmp.png" in the cache folder (MultiplexCallback kind 22 runs it
 * off the main thread for the finished page).
 */
public final class TmpGenerator {

    public static final String TMP_NAME = "share_tmp.png";

    @NotNull
    public final String taskId;
    /** The copy, once generate made it. */
    @Nullable
    public File tmpFile;

    public TmpGenerator(@NotNull String taskId) {
        this.taskId = taskId;
    }

    public void generate(@NotNull Activity activity) {
        File source = new File(PaintingTask.getFinishedImagePath(activity, taskId));
        File target = new File(activity.getCacheDir(), TMP_NAME);
        if (!source.exists()) {
            tmpFile = null;
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            tmpFile = target;
        } catch (IOException e) {
            Logger2.info("TmpGenerator", "generate " + taskId + " failed: " + e.getMessage());
            tmpFile = null;
        }
    }
}
