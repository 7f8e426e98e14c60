package com.norsalix.art.activity;

import com.norsalix.art.PaintingApplication;

/** Runs a local push task: a notification of the task (with its extra) that opens the app. */
public final class PushTaskExecutor {
    private PushTaskExecutor() {
    }

    public static void startLocalNotification(int id, String task, String extra) {
        if (task == null || PaintingApplication.appContext == null) {
            return;
        }
        String info = extra == null || extra.isEmpty() ? task : task + " " + extra;
        NotificationUtil.post(PaintingApplication.appContext, "push_task_" + id, info);
    }
}
