/* The star button of the constellations event: a click draws a constellation (onStarClick) while enabled; a long press asks for a reward video (onRewardVideoRequest) to earn another draw. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstellationsStarView extends FrameLayout {
    public interface Listener {
        void onStarClick();

        void onRewardVideoRequest();
    }

    private Listener listener;

    public ConstellationsStarView(Context context) {
        this(context, null);
    }

    public ConstellationsStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null && isEnabled()) {
                listener.onStarClick();
            }
        });
        setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onRewardVideoRequest();
            }
            return true;
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refresh();
    }

    /** Redraws the star: full while it can be pressed, faded while not. */
    public void refresh() {
        setAlpha(isEnabled() ? 1f : 0.5f);
        invalidate();
    }
}
