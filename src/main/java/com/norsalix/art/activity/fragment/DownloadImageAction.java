/*
 * Runs as a Kotlin Function0 called from the task detail page. invoke reads the page's current
 * task and the watermark visibility on the calling thread. It then decodes, watermarks and stores
 * the bitmap on the io scheduler and reports back on the main thread. A null task, success and
 * error all call fragment.hideProgress. Anything thrown inside the callable, including the two
 * IOExceptions, arrives in onError.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.norsalix.art.model.PaintingTask;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.CrashReporter;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.WatermarkHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.File;
import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saves the detail page's finished picture to the device's pictures (off the main thread): the
 * finished image at half size, with the watermark while the page still shows it. The page's
 * progress ends either way, and the user is told whether it was saved; a failure is logged.
 */
public final class DownloadImageAction implements Function0<Unit> {
    private final Activity activity;
    private final TaskDetailFragment fragment;

    public DownloadImageAction(Activity activity, TaskDetailFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        PaintingTask task = fragment.currentTask;
        // With no task there is nothing to save, so the progress is hidden at once and the page
        // does not stay busy.
        if (task == null) {
            fragment.hideProgress();
            return Unit.INSTANCE;
        }
        // Read here on the calling thread, because views must not be touched from the io thread
        // that runs the callable.
        boolean watermark = fragment.getIvWaterMark().getVisibility() == View.VISIBLE;
        Single.fromCallable(() -> {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inMutable = true;
                    // inSampleSize 2 halves both sides, so a 2048x2048 image decodes to 1024x1024,
                    // a quarter of the pixels. RGB_565 uses 2 bytes a pixel instead of 4, so that
                    // bitmap takes about 2 MB.
                    options.inSampleSize = 2;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    File finished = new File(PaintingTask.getFinishedImagePath(activity, task.getId()));
                    // A missing file and a failed decode both leave bitmap null, and both end in
                    // the IOException below.
                    Bitmap bitmap = finished.isFile() ? BitmapFactory.decodeFile(finished.getPath(), options) : null;
                    if (bitmap == null) {
                        throw new IOException("no finished image for task " + task.getId());
                    }
                    if (watermark) {
                        WatermarkHelper.drawWatermark(activity, bitmap);
                    }
                    // insertImage returns the new item's content URI as a string, or null when
                    // storing fails. The task id becomes the title and the app name the
                    // description.
                    String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                            task.getId(), activity.getString(R.string.app_name));
                    // Recycled before the null check so the pixels are freed on both paths, since
                    // the bitmap is not used after insertImage.
                    bitmap.recycle();
                    if (saved == null) {
                        throw new IOException("the picture of task " + task.getId() + " was not stored");
                    }
                    return saved;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(String saved) {
                        fragment.hideProgress();
                        ToastHelper.makeText(activity, R.string.toast_message_download_complete, 0).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure goes to the crash log and to an analytics event whose type
                        // names the failed download.
                        CrashReporter.logException(e);
                        fragment.hideProgress();
                        ToastHelper.makeText(activity, R.string.toast_message_download_fail, 0).show();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "Download painting to SD card failed");
                        Analytics.logEvent("ErrorMessage_onCreate", bundle);
                    }
                });
        return Unit.INSTANCE;
    }
}
