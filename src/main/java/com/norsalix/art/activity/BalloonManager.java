package com.norsalix.art.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.Random;

import kotlin.jvm.functions.Function0;

/**
 * The balloon that carries free props onto the card event page: it rises from the bottom of the
 * screen at a random height of the lower half, floats up and away, and the end callback runs once
 * it is gone.
 */
public final class BalloonManager {
    private static final long DURATION_MS = 1200L;

    private final Activity activity;
    private final Random random = new Random();

    public BalloonManager(Activity activity) {
        this.activity = activity;
    }

    public void showRandomBalloonFlightEffect(final Function0<?> onEnd) {
        final ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            onEnd.invoke();
            return;
        }
        int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        final ImageView balloon = new ImageView(activity);
        balloon.setImageResource(R.drawable.top_gather_props_icon);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.START);
        root.addView(balloon, params);
        int width = Math.max(root.getWidth() - size, 1);
        int height = Math.max(root.getHeight(), size);
        balloon.setTranslationX(random.nextInt(width));
        balloon.setTranslationY(random.nextInt(Math.max(height / 2, 1)) * -1f);
        balloon.animate().translationYBy(-height).alpha(0f).setDuration(DURATION_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        root.removeView(balloon);
                        onEnd.invoke();
                    }
                });
    }
}
