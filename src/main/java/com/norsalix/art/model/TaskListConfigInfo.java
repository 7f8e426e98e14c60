package com.norsalix.art.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvonix.lib.CrashReporter;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.List;

/**
 * The daily tasks as the remote config's "task_list_config" JSON gives them.
 */
public class TaskListConfigInfo {
    public static final String KEY = "task_list_config";

    public List<ItemTaskInfo> tasks;

    /** The tasks of the remote config; null when there are none or the JSON cannot be read. */
    public static TaskListConfigInfo fromConfig(FirebaseRemoteConfigManager config) {
        String json = config.getString(KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, TaskListConfigInfo.class);
        } catch (RuntimeException e) {
            CrashReporter.logException(new RuntimeException("getTaskListConfig " + e.getMessage()));
            return null;
        }
    }
}
