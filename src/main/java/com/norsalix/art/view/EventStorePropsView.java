/* One product on the event store page: a text holding the product's price, dimmed and not clickable while locked. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EventStorePropsView extends AppCompatTextView {

    public EventStorePropsView(Context context) {
        this(context, null);
    }

    public EventStorePropsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the store's price text. */
    public void setPrice(String price) {
        setText(price);
    }

    /** A locked product can't be bought: it is dimmed and ignores clicks. */
    public void setLock(boolean locked) {
        setEnabled(!locked);
        setAlpha(locked ? 0.5f : 1f);
    }
}
