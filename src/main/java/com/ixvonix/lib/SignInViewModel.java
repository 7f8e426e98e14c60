package com.ixvonix.lib;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.TargetPageEnum;
import com.norsalix.art.model.TaskExecuteRecord;
import com.norsalix.art.model.TaskListConfigInfo;
import com.norsalix.art.model.TaskStatusEnum;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the task sheet: the check-in days (signs), the user's check-in progress (prefSignInfo),
 * the daily tasks of the remote config with their status from the stored execute records
 * (prefTaskExecuteRecord), and whether the sheet has anything to show (dismissLiveData false when
 * it has not).
 */
public class SignInViewModel extends AndroidViewModel {

    /** The user's check-in progress: days signed so far and the date (yyyy-MM-dd) of the last one. */
    public static class SignInfo {
        public int signedCount;
        public String lastSignDate = "";
    }

    public final MutableLiveData<List<ItemSignInfo>> signListLiveData = new MutableLiveData<>();
    /** The check-in days, the same LiveData as signListLiveData. */
    public final LiveData<List<ItemSignInfo>> signs = signListLiveData;
    public final MutableLiveData<Boolean> dismissLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ItemTaskInfo>> taskListLiveData = new MutableLiveData<>();
    /** The background of each check-in day by its index; the last day of the week looks special. */
    public final Map<Integer, Integer> signIconRes = new HashMap<>();
    public List<TaskExecuteRecord> taskExecuteRecord;

    public SignInViewModel(@NonNull Application application) {
        super(application);
        for (int day = 1; day <= 7; day++) {
            signIconRes.put(day, day == 7 ? R.drawable.bg_sign_day_last : R.drawable.bg_sign_day);
        }
    }

    /** The stored check-in progress; none stored reads as no day signed. */
    public SignInfo signInfo() {
        String json = PrefsHelper.getString("prefSignInfo");
        SignInfo info = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, SignInfo.class);
        return info != null ? info : new SignInfo();
    }

    /** Reads the execute records and the remote task list, and publishes the tasks with their status. */
    public void loadData() {
        String json = PrefsHelper.getString("prefTaskExecuteRecord");
        List<TaskExecuteRecord> records = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, new TypeToken<List<TaskExecuteRecord>>() { }.getType());
        taskExecuteRecord = records != null ? records : new ArrayList<>();
        TaskListConfigInfo config = TaskListConfigInfo.fromConfig(FirebaseRemoteConfigManager.getInstance());
        List<ItemTaskInfo> tasks = new ArrayList<>();
        if (config != null && config.tasks != null) {
            String today = DateUtils.getTodayDate();
            for (ItemTaskInfo task : config.tasks) {
                if (TargetPageEnum.TARGET_PAGE_RECOMMEND.getValue().equals(task.getTargetPage())
                        && !PaintingApplication.isRecommendPageEnabled()) {
                    continue;
                }
                task.setStatus(TaskStatusEnum.TASK_STATUS_DEFAULT.getValue());
                for (TaskExecuteRecord record : taskExecuteRecord) {
                    if (record.getTaskId() == task.getTaskId() && task.getTargetPage().equals(record.getTargetPage())) {
                        if (record.canReceiveReward) {
                            task.setStatus(TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.getValue());
                        } else if (today.equals(record.lastSignDate)) {
                            task.setStatus(TaskStatusEnum.TASK_STATUS_COMPLETED.getValue());
                        }
                        break;
                    }
                }
                tasks.add(task);
            }
        }
        List<ItemSignInfo> signs = signListLiveData.getValue();
        dismissLiveData.setValue(!tasks.isEmpty() || (signs != null && !signs.isEmpty()));
        taskListLiveData.setValue(tasks);
    }
}
