/* The remove-ads offer on the promotion page: shows the price (and the struck-through original price), and once remove-ads is owned it shows as bought and takes no more clicks. */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.ixvonix.lib.BillingViewModel;

public class PromotionRemoveAdsView extends ConstraintLayout {
    private final TextView priceView;
    private final TextView originalPriceView;
    private boolean purchased;

    public PromotionRemoveAdsView(Context context) {
        this(context, null);
    }

    public PromotionRemoveAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout prices = new LinearLayout(context);
        prices.setOrientation(LinearLayout.VERTICAL);
        priceView = new TextView(context);
        originalPriceView = new TextView(context);
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        prices.addView(priceView);
        prices.addView(originalPriceView);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.endToEnd = LayoutParams.PARENT_ID;
        lp.topToTop = LayoutParams.PARENT_ID;
        lp.bottomToBottom = LayoutParams.PARENT_ID;
        addView(prices, lp);
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    public void setOriginalPrice(String price) {
        originalPriceView.setText(price);
    }

    /** An observer of the store's remove-ads state: true marks the offer as bought. */
    public Observer<Boolean> createObserver(BillingViewModel billingViewModel) {
        return owned -> {
            purchased = Boolean.TRUE.equals(owned);
            setEnabled(!purchased);
            setClickable(!purchased);
            setAlpha(purchased ? 0.5f : 1f);
        };
    }
}
