package com.norsalix.art.view;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items of a GalleryRecyclerView: a holder rescales its item to where it now stands in the
 * carousel (DispatchRunnable6 kind 15 runs update once the item was laid out), full size in the
 * centre and the gallery's side scale one item-width away.
 */
public final class GalleryAdapter {

    private GalleryAdapter() {
    }

    public static class GalleryHolder extends RecyclerView.ViewHolder {

        public GalleryHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void update() {
            ViewParent parent = itemView.getParent();
            int width = itemView.getWidth();
            if (!(parent instanceof GalleryRecyclerView) || width == 0) {
                return;
            }
            GalleryRecyclerView gallery = (GalleryRecyclerView) parent;
            float offset = ((itemView.getLeft() + itemView.getRight()) / 2f - gallery.getWidth() / 2f) / width;
            float scale = gallery.scaleFor(offset);
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);
        }
    }
}
