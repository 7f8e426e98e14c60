/* The Discover carousel: a horizontal list that snaps an item to the centre and shrinks the others toward mSelectedScale the further they are from it. */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryRecyclerView extends RecyclerView {
    private float mSelectedScale = 1f;
    private final LinearLayoutManager manager;

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(manager);
        new LinearSnapHelper().attachToRecyclerView(this);
        setClipToPadding(false);
    }

    /** The scale of an item one item-width or more away from the centre; the centred item is full size. */
    public void setMSelectedScale(float scale) {
        mSelectedScale = scale;
        applyScale();
    }

    /** The scale for a child whose centre lies this many of its widths from the list's centre. */
    float scaleFor(float offsetInWidths) {
        float f = Math.min(1f, Math.abs(offsetInWidths));
        return 1f - (1f - mSelectedScale) * f;
    }

    /** The adapter position of the child nearest the list's centre, or NO_POSITION with no children. */
    public int getCurrentPosition() {
        int centre = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    /** Puts the item at this position in the centre. */
    public void setDefaultPosition(int position) {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        int itemWidth = first != null ? first.getWidth() : 0;
        manager.scrollToPositionWithOffset(position, Math.max(0, (getWidth() - itemWidth) / 2));
        post(this::applyScale);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyScale();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyScale();
    }

    private void applyScale() {
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getWidth();
            if (w == 0) {
                continue;
            }
            float scale = scaleFor(((child.getLeft() + child.getRight()) / 2f - centre) / w);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /** Puts space pixels between items, and edgeSpace before the first and after the last. */
    public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public int space;
        public int edgeSpace;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
            outRect.left = position == 0 ? edgeSpace : space / 2;
            outRect.right = position == count - 1 ? edgeSpace : space / 2;
        }
    }
}
