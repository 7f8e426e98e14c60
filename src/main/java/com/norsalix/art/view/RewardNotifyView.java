/* A "+N" reward badge: shows a count, pops in, stays a moment and then tells its caller it is done. */
package com.norsalix.art.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RewardNotifyView extends FrameLayout {
    private static final long SHOW_MS = 1500L;
    private TextView countView;

    public RewardNotifyView(Context context) {
        this(context, null);
    }

    public RewardNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView countView() {
        if (countView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof TextView) {
                    countView = (TextView) getChildAt(i);
                    break;
                }
            }
            if (countView == null) {
                countView = new TextView(getContext());
                addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }
        return countView;
    }

    /** Sets the count the badge shows, as "+N". */
    public void setNotifyCount(int count) {
        countView().setText("+" + count);
    }

    /** Pops the badge in (scale up), then runs onEnd on the main thread after it has been seen. */
    public void playAnimation(Runnable onEnd) {
        setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, View.SCALE_X, 0.5f, 1f), ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.5f, 1f));
        set.setDuration(300L);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onEnd != null) {
                    postDelayed(onEnd, SHOW_MS);
                }
            }
        });
        set.start();
    }

    /** Shows the badge with its count and hands it to onDone (which hides or fades it) after a moment. */
    public void showNotify(Runnable onDone) {
        playAnimation(onDone);
    }
}
