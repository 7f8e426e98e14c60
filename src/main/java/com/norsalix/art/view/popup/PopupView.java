package com.norsalix.art.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonix.lib.OnClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * A small popup with a message and a confirm button; the button tells the listener, which decides
 * whether the popup goes away.
 */
public class PopupView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public Listener listener;
    public final TextView messageView;
    public final TextView confirmView;

    // Hears the confirm button.
    public interface Listener {
        void onConfirm();
    }

    public PopupView(Context context) {
        this(context, null);
    }

    public PopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageView = new TextView(context);
        addView(messageView);
        confirmView = new TextView(context);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setText(R.string.click_ok);
        confirmView.setOnClickListener(new OnClickDispatcher(this, 22));
        addView(confirmView);
    }
}
