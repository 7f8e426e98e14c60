package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a task grid: each cell gets the horizontal spacing on its left and right and
 * the vertical spacing above and below (negative values pull cells together). A cell spanning the
 * whole row of a GridLayoutManager (a header or footer) gets none.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int verticalSpacing;
    private final int horizontalSpacing;

    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    /** Horizontal spacing only. */
    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing) {
        this(spanCount, 0, horizontalSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (layoutManager instanceof GridLayoutManager && position != RecyclerView.NO_POSITION
                && ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(position) >= spanCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
    }
}
