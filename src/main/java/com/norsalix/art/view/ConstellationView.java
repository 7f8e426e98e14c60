/* One constellation on the constellations event sky: dim while not yet drawn (status 0), lit when drawn (1), fully lit once redeemed (2). */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstellationView extends FrameLayout {
    private int status;

    public ConstellationView(Context context) {
        this(context, null);
    }

    public ConstellationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStatus(0);
    }

    public void setStatus(int status) {
        this.status = status;
        setAlpha(status == 0 ? 0.3f : status == 1 ? 0.7f : 1f);
    }

    public int getStatus() {
        return status;
    }
}
