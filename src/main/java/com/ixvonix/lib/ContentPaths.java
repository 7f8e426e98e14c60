package com.ixvonix.lib;

import android.content.Context;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * Where painting tasks keep their files: one folder per task id under the app's content folder
 * (content.zip as downloaded, previews and the executed artwork).
 */
public final class ContentPaths {
    private ContentPaths() {
    }

    @NotNull
    public static String getContentDir(@NotNull Context context) {
        return new File(context.getFilesDir(), "content").getPath();
    }

    @NotNull
    public static File getTaskDir(@NotNull Context context, @NotNull String taskId) {
        return new File(getContentDir(context), taskId);
    }
}
