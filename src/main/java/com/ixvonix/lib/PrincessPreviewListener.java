/* Watches a PrincessEventTaskView's preview load: a failed load leaves the placeholder picture in the slot instead of an empty one. */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.PrincessEventTaskView;
import com.paint.by.number.pixel.art.coloring.pages.R;

public final class PrincessPreviewListener implements RequestListener<Drawable> {
    /**
     * Owner of the preview image view that the failure fallback writes to.
     */
    private final PrincessEventTaskView view;

    public PrincessPreviewListener(PrincessEventTaskView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The placeholder replaces whatever the failed request left in the preview view.
        view.previewView.setImageResource(R.drawable.placeholder_image);
        // Returning true marks the failure as handled, so Glide does not pass it on to the
        // target's own failure handling.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // Returning false lets Glide set the loaded image on the target as usual.
        return false;
    }
}
