/*
 * Acts as the subscriber that ends a GIF share Completable. Both onComplete and onError go through
 * hideProgress, which searches the fragment's current view for progress_view. onError also reports
 * the throwable, shows a toast through the activity and sends an analytics event.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.paint.by.number.pixel.art.coloring.pages.R;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Ends a page's GIF share: the page's progress view is hidden either way; a failure says the share
 * failed and is logged.
 */
public final class ShareGifObserver implements CompletableObserver {
    private final Activity activity;
    private final Fragment fragment;

    public ShareGifObserver(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    private void hideProgress() {
        View page = fragment.getView();
        // getView returns null once the fragment's view is gone, so the lookup is skipped instead
        // of throwing.
        View progress = page == null ? null : page.findViewById(R.id.progress_view);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * The Disposable is not kept, so the share cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.logException(e);
        hideProgress();
        ToastHelper.makeText(activity, R.string.toast_message_share_fail, 0).show();
        Bundle bundle = new Bundle();
        bundle.putString("type", "Share gif failed");
        Analytics.logEvent("ErrorMessage_onCreate", bundle);
    }
}
