package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The empty state of the quest detail page: a "try again" button that tells the listener to load
 * the quests again.
 */
public class QuestDetailView extends FrameLayout {
    public QuestDetailAdapter.QuestDetailListener listener;
    public final TextView retryView;

    public QuestDetailView(Context context) {
        this(context, null);
    }

    public QuestDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        retryView = new TextView(context);
        retryView.setText(R.string.click_try_again);
        retryView.setGravity(Gravity.CENTER);
        addView(retryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        retryView.setOnClickListener(new ClickDispatcher(this, 27));
    }
}
