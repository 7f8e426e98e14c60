/* The reward card that flies in when a constellation is redeemed; a click on it runs the listener, which opens the won task. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstellationsRewardTaskAnimationView extends FrameLayout {
    public ConstellationsRewardTaskAnimationView(Context context) {
        this(context, null);
    }

    public ConstellationsRewardTaskAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Runnable listener) {
        setOnClickListener(v -> listener.run());
    }
}
