/*
 * Runs a save as a Completable. invoke builds it from an ActionDispatcher with code 12, the
 * fragment and the activity. The work is subscribed on the io scheduler so it leaves the calling
 * thread, and observed on the main thread so the callbacks can touch views and show toasts.
 * Success and failure both end the fragment's progress and show a toast; failure also reports the
 * exception and logs an analytics event.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.ixvonix.lib.ActionDispatcher;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.CrashReporter;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saves the detail page's animated picture (its GIF) to the public Downloads folder, off the main
 * thread (ActionDispatcher kind 12 copies it). The page's progress ends either way, and the user
 * is told whether it was saved; a failure is logged.
 */
public final class ShareImageAction implements Function0<Unit> {
    private final Activity activity;
    private final TaskDetailFragment fragment;

    public ShareImageAction(Activity activity, TaskDetailFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // onSubscribe ignores the Disposable, so nothing cancels the save; it always ends in
        // onComplete or onError below.
        Completable.create(new ActionDispatcher(12, fragment, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        fragment.hideProgress();
                        ToastHelper.makeText(activity, R.string.toast_message_download_complete, 0).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Order on failure: report the exception, hide progress, toast, then log
                        // an ErrorMessage_onCreate event of type "Download gif failed".
                        CrashReporter.logException(e);
                        fragment.hideProgress();
                        ToastHelper.makeText(activity, R.string.toast_message_download_fail, 0).show();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "Download gif failed");
                        Analytics.logEvent("ErrorMessage_onCreate", bundle);
                    }
                });
        // Returns at once, before the save ends, so the caller gets no result here.
        return Unit.INSTANCE;
    }
}
