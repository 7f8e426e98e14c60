package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows the animation saved for a finished task (kind 26) in its row, in place of the still
 * picture.
 */
public final class AnimGifLoader implements Runnable {
    private final int kind;
    private final ExhibitionAdapter.BriefViewHolder holder;
    private final String path;

    public AnimGifLoader(int kind, ExhibitionAdapter.BriefViewHolder holder, String path) {
        this.kind = kind;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void run() {
        AppCompatImageView preview = holder.getPreviewView();
        if (kind != 26 || !ViewUtils.isContextValid(preview.getContext())) {
            return;
        }
        Glide.with(preview).asGif().load(new File(path)).into(preview);
    }
}
