package com.ixvonix.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 5: the task of the detail dialog has loaded: it becomes the dialog's task, its picture (the
 * finished one, or the progress so far) is shown, the buttons follow its state (finished: share,
 * download and video; otherwise continue), its animation loads and the replay starts.
 */
public final class PaintingTaskObserver implements Observer<PaintingTask> {
    private final int kind;
    private final Activity activity;
    private final TaskDetailFragment fragment;

    public PaintingTaskObserver(int kind, Activity activity, TaskDetailFragment fragment) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PaintingTask task) {
        fragment.setCurrentTask(task);
        if (task == null || fragment.getView() == null) {
            return;
        }
        String finished = PaintingTask.getFinishedImagePath(activity, task.getId());
        String path = new File(finished).exists() ? finished : PaintingTask.getPreviewPath(activity, task.getId());
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            fragment.setFinishedBitmapRef(new WeakReference<>(bitmap));
            fragment.getIvPreviewAnimation().setImageBitmap(bitmap);
        }
        boolean done = task.getExecuteStatus() == ExecuteStatus.Done;
        int doneVisibility = done ? View.VISIBLE : View.GONE;
        fragment.getTvContinue().setVisibility(done ? View.GONE : View.VISIBLE);
        fragment.getTvDownloadImage().setVisibility(doneVisibility);
        fragment.getTvDownloadVideo().setVisibility(doneVisibility);
        if (fragment.getTvShare() != null) {
            fragment.getTvShare().setVisibility(doneVisibility);
        }
        fragment.updateButtonVisibility();
        fragment.loadLottieAnimation(task.getId());
        fragment.onTaskLoaded(task);
    }
}
