package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.paint.by.number.pixel.art.coloring.pages.R;

import androidx.fragment.app.Fragment;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Opens the share chooser made for a picture, for a result (request code 112), and keeps it as
 * shareHandler until the page has handled that result; a failure hides the page's loading view
 * and says the share failed. For a page fragment whose share work completes by itself, the end
 * hides the fragment's progress view.
 */
public final class ShareImageObserver implements SingleObserver<Intent>, CompletableObserver {
    public static final int REQUEST_SHARE = 112;
    /** The share waiting for its result, or null. */
    public static Intent shareHandler;

    public final Activity activity;
    public final Fragment fragment;

    public ShareImageObserver(Activity activity) {
        this(activity, null);
    }

    public ShareImageObserver(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    private void hideProgress() {
        View page = fragment != null ? fragment.getView() : activity.getWindow().getDecorView();
        View progress = page == null ? null : page.findViewById(fragment != null ? R.id.progress_view : R.id.loading);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete() {
        hideProgress();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Intent chooser) {
        shareHandler = chooser;
        activity.startActivityForResult(chooser, REQUEST_SHARE);
        Analytics.logEvent("Share_onClick");
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.logException(e);
        hideProgress();
        ToastHelper.makeText(activity, R.string.toast_message_share_fail, 0).show();
        Bundle bundle = new Bundle();
        bundle.putString("type", "Share picture failed");
        Analytics.logEvent("ErrorMessage_onCreate", bundle);
    }
}
