/*
 * WebView that reports every touch event to a touch-detection utility before normal dispatch.
 * Before it is destroyed, it removes itself from its parent and drops all of its child views.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;


import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;

public class TrackedWebView extends WebView {
    public TrackedWebView(@NotNull Context context) {
        // Building on the application context keeps the view from holding on to an Activity
        // context.
        super(context.getApplicationContext());
    }

    @Override
    public void destroy() {
        // Detaching from the parent first keeps a destroyed WebView out of the view hierarchy.
        ViewParent viewParent = this.getParent();
        ViewGroup parent = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
        if (parent != null) {
            parent.removeView(this);
        }

        this.removeAllViews();
        super.destroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!true) {
            this.setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
