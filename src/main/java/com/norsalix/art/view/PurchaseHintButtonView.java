/*
 * Compound button that inflates a fixed layout into itself and fills its icon and label from two
 * resource ids given as XML attributes. All the constructors lead into the three-argument one.
 * That constructor reads the attributes, recycles the array, then inflates the layout and binds
 * the two child views.
 */
package com.norsalix.art.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.paint.by.number.pixel.art.coloring.pages.R;

public final class PurchaseHintButtonView extends FrameLayout {

    /**
     * Default-argument bridge: when the mask includes 2, attrs is replaced with null, and when it
     * includes 4, defStyleAttr is replaced with 0. For example, mask 6 from the one-argument
     * constructor drops both.
     */
    public PurchaseHintButtonView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PurchaseHintButtonView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PurchaseHintButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public PurchaseHintButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed to the superclass; it is used only when reading the styled
        // attributes below.
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PurchaseHintButtonView, defStyleAttr, 0);
        // Attribute index 0 is read as the icon and index 1 as the text; each is 0 when the
        // attribute is unset.
        int iconResId = a.getResourceId(0, 0);
        int textResId = a.getResourceId(1, 0);
        // The array is recycled right after the two reads, so it must not be used past this point.
        a.recycle();

        View content = LayoutInflater.from(getContext())
            .inflate(R.layout.layout_purchase_hints_button, this);
        View iconView = content.findViewById(R.id.icon);
        // A layout without these ids makes the check throw during construction, before either
        // cast.
        Intrinsics.checkNotNullExpressionValue(iconView, "content.findViewById(R.id.icon)");
        ImageView icon = (ImageView) iconView;
        View textView = content.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "content.findViewById(R.id.text)");
        TextView text = (TextView) textView;
        // The icon is always set, but the text is only replaced when a resource was given;
        // otherwise the layout's own text stays.
        icon.setImageResource(iconResId);
        if (textResId != 0) {
            text.setText(textResId);
        }
    }
}
