/*
 * RxJava Single observer for the finished page that turns the count of finished pictures into one
 * analytics event, or into a crash report when the count fails.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.activity.TaskFinishedActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** Logs the finished page's opening with the number of pictures finished so far. */
public final class TaskInfoLoadObserver implements SingleObserver<Integer> {
    public final TaskFinishedActivity activity;

    public TaskInfoLoadObserver(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is kept from the subscription, so the Single cannot be disposed from here.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Integer finishedCount) {
        Bundle bundle = new Bundle();
        bundle.putString("finished", String.valueOf(finishedCount));
        // The event name is the activity's prefix followed by "_onCreate", and the count travels
        // as a string.
        Analytics.logEvent(activity.getEventPrefix() + "_onCreate", bundle);
    }

    @Override
    public void onError(Throwable e) {
        // On error, no analytics event is logged; only the exception is reported.
        CrashReporter.logException(e);
    }
}
