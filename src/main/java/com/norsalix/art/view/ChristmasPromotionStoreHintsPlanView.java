/* One plan card on the Christmas store page (12 hints, 50 hints, unlimited, by ad, remove ads): a frame whose price and action texts the page finds by id and fills. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ChristmasPromotionStoreHintsPlanView extends ConstraintLayout {
    public ChristmasPromotionStoreHintsPlanView(Context context) {
        this(context, null);
    }

    public ChristmasPromotionStoreHintsPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
