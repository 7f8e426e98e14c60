package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.norsalix.art.view.GifLoadListener;

import java.util.Set;

/**
 * Plays an animated preview in a task row (kind 19: a GIF from the server; kind 26: the animation
 * saved for a finished task). The row joins the set of rows whose press plays the scale feedback.
 */
public final class GifPreviewLoader implements Runnable {
    private final int kind;
    private final ExhibitionAdapter.BriefViewHolder holder;
    private final String source;
    private final Set<Integer> loadedPositions;

    public GifPreviewLoader(int kind, ExhibitionAdapter.BriefViewHolder holder, String source, Set<Integer> loadedPositions) {
        this.kind = kind;
        this.holder = holder;
        this.source = source;
        this.loadedPositions = loadedPositions;
    }

    @Override
    public void run() {
        AppCompatImageView preview = holder.getPreviewView();
        if (!ViewUtils.isContextValid(preview.getContext())) {
            return;
        }
        RequestBuilder<GifDrawable> request = Glide.with(preview).asGif().load(source);
        if (holder.getLoadingView() != null) {
            request = request.addListener(new GifLoadListener(holder.getLoadingView()));
        }
        request.into(preview);
        int position = holder.getBindingAdapterPosition();
        if (kind == 19 && loadedPositions != null && position != RecyclerView.NO_POSITION) {
            loadedPositions.add(position);
        }
    }
}
