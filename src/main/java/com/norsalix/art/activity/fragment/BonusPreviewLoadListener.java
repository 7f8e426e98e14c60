/*
 * Glide calls this when the bonus preview load ends. On success the dialog's content becomes
 * visible and its loading spinner, looked up by id from the dialog's view, is hidden. On failure
 * the event "Bounes_FailedShow" is logged and the dialog closes, so no empty dialog stays on
 * screen.
 */
package com.norsalix.art.activity.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvonix.lib.Analytics;

/**
 * The bonus picture's preview load: once the picture is there the dialog's content shows; when it
 * cannot load, the failure is logged and the dialog closes.
 */
public final class BonusPreviewLoadListener implements RequestListener<Drawable> {
    public final BonusRewardDialogImpl dialog;
    public final View contentView;

    public BonusPreviewLoadListener(BonusRewardDialogImpl dialog, View contentView) {
        this.dialog = dialog;
        this.contentView = contentView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Analytics.logEvent(Analytics.appContext, "Bounes_FailedShow");
        dialog.dismissAllowingStateLoss();
        // Returning false leaves Glide to finish its usual failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        contentView.setVisibility(View.VISIBLE);
        // The dialog's view is null once it has been torn down, so the spinner lookup is guarded.
        View loading = dialog.getView() != null ? dialog.getView().findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.loading) : null;
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        // Returning false lets Glide set the drawable on the preview as usual.
        return false;
    }
}
