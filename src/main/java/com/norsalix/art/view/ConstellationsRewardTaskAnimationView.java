/* The reward card that flies in when a constellation is redeemed: a dark mask, a light behind the card, the card's back and front (the won task's picture), the constellation's name and a "color" hint; a click on it runs the listener, which opens the won task. */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonix.lib.Constellation;
import com.ixvonix.lib.ImageLoader;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

public class ConstellationsRewardTaskAnimationView extends FrameLayout {
    public final View maskView;
    public final View lightView;
    public final View cardBackView;
    public final ImageView cardFrontView;
    public final TextView titleView;
    public final TextView actionView;
    private PaintingTaskBrief taskBrief;

    public ConstellationsRewardTaskAnimationView(Context context) {
        this(context, null);
    }

    public ConstellationsRewardTaskAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int card = (int) (240 * getResources().getDisplayMetrics().density);
        maskView = new View(context);
        maskView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lightView = new View(context);
        lightView.setBackgroundColor(Color.argb(0x66, 0xFF, 0xF1, 0x76));
        addView(lightView, new LayoutParams(card + card / 4, card + card / 4, Gravity.CENTER));
        cardBackView = new View(context);
        cardBackView.setBackgroundResource(R.drawable.bg_card);
        addView(cardBackView, new LayoutParams(card, card, Gravity.CENTER));
        cardFrontView = new ImageView(context);
        cardFrontView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cardFrontView, new LayoutParams(card, card, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        actionView = new TextView(context);
        actionView.setTextColor(Color.WHITE);
        actionView.setText(R.string.events_color);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    public void setListener(Runnable listener) {
        setOnClickListener(v -> listener.run());
    }

    /** The constellation won: its name is the card's title. */
    public void setConstellation(Constellation constellation) {
        String name = constellation.name();
        titleView.setText(name.charAt(0) + name.substring(1).toLowerCase(java.util.Locale.US));
    }

    /** The task won: its picture is the card's front. */
    public void setTask(PaintingTaskBrief brief) {
        this.taskBrief = brief;
        ImageLoader.loadImage(cardFrontView, brief != null ? brief.getPreview(false, false) : null, null);
    }

    public PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }
}
