/* Hides a list item's loading mark once its animated preview has loaded, or failed to load. A
 * task row's listener also adds the row's position to the rows whose press plays the scale
 * feedback once the animation shows. A banner's listener also falls back to the banner's still
 * picture when the animation fails, and tells the banner's callback how the load ended (1 shown,
 * 0 failed). A still preview's load is heard the same way. */
package com.norsalix.art.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GifLoadListener<T> implements RequestListener<T> {
    private final View loadingView;
    private final ImageView fallbackView;
    private final String fallbackUrl;
    private final Function1<? super Integer, Unit> callback;
    private final RecyclerView.ViewHolder row;
    private final Set<Integer> shownPositions;

    public GifLoadListener(View loadingView) {
        this.loadingView = loadingView;
        this.fallbackView = null;
        this.fallbackUrl = null;
        this.callback = null;
        this.row = null;
        this.shownPositions = null;
    }

    /** For a task row (its loading mark, animation_view). */
    public GifLoadListener(RecyclerView.ViewHolder row, Set<Integer> shownPositions) {
        this.loadingView = row.itemView.findViewById(R.id.animation_view);
        this.fallbackView = null;
        this.fallbackUrl = null;
        this.callback = null;
        this.row = row;
        this.shownPositions = shownPositions;
    }

    /** For a carousel banner (its loading mark and picture views, iv_banner_img). */
    public GifLoadListener(RecyclerView.ViewHolder holder, String fallbackUrl, Function1<? super Integer, Unit> callback) {
        this.loadingView = holder.itemView.findViewById(R.id.animation_view);
        this.fallbackView = holder.itemView.findViewById(R.id.iv_banner_img);
        this.fallbackUrl = fallbackUrl;
        this.callback = callback;
        this.row = null;
        this.shownPositions = null;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (fallbackView != null && fallbackUrl != null && !fallbackUrl.isEmpty()) {
            Glide.with(fallbackView).load(fallbackUrl).into(fallbackView);
        }
        if (callback != null) {
            callback.invoke(0);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource,
                                   boolean isFirstResource) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.invoke(1);
        }
        if (row != null && shownPositions != null && row.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            shownPositions.add(row.getBindingAdapterPosition());
        }
        return false;
    }
}
