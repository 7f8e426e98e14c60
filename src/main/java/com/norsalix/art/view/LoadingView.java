/* A full-cover loading overlay: a dimmed frame with a spinner in the middle that turns while the view is shown; it swallows touches so nothing behind it is clicked while loading. */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingView extends FrameLayout {
    private final ProgressBar spinner;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        }
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        spinner.setVisibility(visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /** Whether the spinner is turning: only while the overlay is shown. */
    boolean isAnimating() {
        return getVisibility() == View.VISIBLE && spinner.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getVisibility() == View.VISIBLE || super.onTouchEvent(event);
    }
}
