package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.norsalix.art.view.GifLoadListener;

import java.util.Set;

/**
 * Plays a task's animated preview from the server in its list row (kind 19). Once it shows, the
 * row's loading mark goes and the row joins the set of rows whose press plays the scale feedback.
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
        Glide.with(preview).asGif().load(source).addListener(new GifLoadListener(holder, loadedPositions)).into(preview);
    }
}
