package com.ixvonix.lib;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Posted on the Christmas promotion page's title once it is laid out: paints the title with the
 * promotion's vertical gradient, top to bottom of its height.
 */
public final class DelayedAction implements Runnable {
    public final ChristmasPromotionActivity activity;
    public final int kind;

    public DelayedAction(ChristmasPromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        TextView title = activity.tvTopTitle;
        if (title == null) {
            return;
        }
        LinearGradient gradient = new LinearGradient(0f, 0f, 0f, title.getHeight(),
                new int[]{ContextCompat.getColor(activity, R.color.promotion_title_text_color_start),
                        ContextCompat.getColor(activity, R.color.promotion_title_text_color_end)},
                null, Shader.TileMode.CLAMP);
        title.getPaint().setShader(gradient);
        title.invalidate();
    }
}
