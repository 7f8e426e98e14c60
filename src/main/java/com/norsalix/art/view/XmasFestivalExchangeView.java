/*
 * Exchange card that reads counts and icon ids from XML attributes, inflates its layout, caches
 * eight child views and fills them once in the constructor. The three reward labels share one
 * format string, each with its own count. The reward icon starts as the hint icon, and the consume
 * label shows the raw cost. setIsUnlimitedHints later chooses between the diamond and hint rows
 * and the diamond-only row, and swaps the reward icon to match. getConsumeCount returns the cost
 * read during construction.
 */
package com.norsalix.art.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.paint.by.number.pixel.art.coloring.pages.R;

public final class XmasFestivalExchangeView extends ConstraintLayout {

    /**
     * These values come from the styled attributes. The labels are formatted only in the
     * constructor, so later writes to these fields change no text. setIsUnlimitedHints does read
     * hintCount and the two icon ids again.
     */
    public int consumeCount;
    public int hintCount;
    public int diamondRewardCount;
    public int diamondOnlyRewardCount;
    public int hintIconResId;
    public int diamondOnlyIconResId;
    /**
     * Child views are looked up once and reused by setIsUnlimitedHints; they are non-null after
     * construction.
     */
    public AppCompatImageView diamondIcon;
    public AppCompatTextView diamondText;
    public AppCompatImageView hintIcon;
    public AppCompatTextView hintText;
    public AppCompatImageView diamondOnlyIcon;
    public AppCompatTextView diamondOnlyText;
    public AppCompatImageView rewardIcon;
    public AppCompatTextView consumeText;

    public XmasFestivalExchangeView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Default-argument bridge: when the mask includes 2, attrs becomes null, and when it
        // includes 4, defStyleAttr becomes 0. Mask 4 from the two-argument constructor keeps attrs
        // and uses style 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public XmasFestivalExchangeView(Context context) {
        this(context, null, 0, 6, null);
    }

    public XmasFestivalExchangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public XmasFestivalExchangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike the sibling views, defStyleAttr is passed to the superclass here. The attribute
        // read below still ignores it.
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");

        // The two-argument form applies no default style, so any attribute missing from the XML
        // takes the default given in its read.
        TypedArray a =
            context.obtainStyledAttributes(attrs, R.styleable.XmasFestivalExchangeView);
        // The finally block recycles the array even if a read throws, for example on a value of
        // the wrong type.
        try {
            // Index map: 0 is the consume count, 3 the hint count, 2 the diamond reward, 5 the
            // diamond-only reward, 1 the hint icon and 4 the diamond-only icon. Every one of them
            // defaults to 0.
            consumeCount = a.getInteger(0, 0);
            hintCount = a.getInt(3, 0);
            diamondRewardCount = a.getInt(2, 0);
            diamondOnlyRewardCount = a.getInt(5, 0);
            hintIconResId = a.getResourceId(1, 0);
            diamondOnlyIconResId = a.getResourceId(4, 0);
        } finally {
            a.recycle();
        }

        // The layout is attached to this view, so the lookups below search its own children.
        LayoutInflater.from(context).inflate(R.layout.layout_xmas_festival_exchange, this, true);

        View iconView = findViewById(R.id.iv_reward_diamond_icon);
        // Each lookup is checked for null, so a layout missing any of the eight ids throws during
        // construction.
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(R.id.iv_reward_diamond_icon)");
        diamondIcon = (AppCompatImageView) iconView;

        View view = findViewById(R.id.tv_reward_diamond_text);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_reward_diamond_text)");
        diamondText = (AppCompatTextView) view;

        View iconView1 = findViewById(R.id.iv_reward_hint_icon);
        Intrinsics.checkNotNullExpressionValue(iconView1, "findViewById(R.id.iv_reward_hint_icon)");
        hintIcon = (AppCompatImageView) iconView1;

        View view1 = findViewById(R.id.tv_reward_hint_text);
        Intrinsics.checkNotNullExpressionValue(view1, "findViewById(R.id.tv_reward_hint_text)");
        hintText = (AppCompatTextView) view1;

        View iconView2 = findViewById(R.id.iv_reward_diamond_only_icon);
        Intrinsics.checkNotNullExpressionValue(iconView2, "findViewById(R.id.iv_reward_diamond_only_icon)");
        diamondOnlyIcon = (AppCompatImageView) iconView2;

        View view2 = findViewById(R.id.tv_reward_diamond_only_text);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.tv_reward_diamond_only_text)");
        diamondOnlyText = (AppCompatTextView) view2;

        View iconView3 = findViewById(R.id.iv_reward);
        Intrinsics.checkNotNullExpressionValue(iconView3, "findViewById(R.id.iv_reward)");
        rewardIcon = (AppCompatImageView) iconView3;

        View view3 = findViewById(R.id.tv_consume_text);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(R.id.tv_consume_text)");
        consumeText = (AppCompatTextView) view3;

        // One format string serves all three labels, and each call passes a single count. For
        // example, a diamond reward count of 5 and a hint count of 2 give two labels that differ
        // only in that number.
        int countText = R.string.achievement_task_list_get_hint_animation;
        diamondText.setText(context.getString(countText, new Object[]{diamondRewardCount}));

        hintText.setText(context.getString(countText, new Object[]{hintCount}));

        diamondOnlyText.setText(context.getString(countText, new Object[]{diamondOnlyRewardCount}));

        // The reward icon starts as the hint icon, which matches the branch of setIsUnlimitedHints
        // used for limited hints with a count above 0.
        rewardIcon.setImageResource(hintIconResId);

        // The cost is shown as a bare number with no format string; a consume count of 30 shows as
        // "30".
        consumeText.setText(String.valueOf(consumeCount));
    }

    /**
     * Returns the value read from attributes at construction; nothing in this view changes it
     * later.
     */
    public final int getConsumeCount() {
        return consumeCount;
    }

    /**
     * The diamond-only layout is chosen when hints are unlimited or when hintCount is 0. So
     * hintCount 0 with isUnlimitedHints false still hides the diamond and hint rows. Until this
     * method is called, every view keeps the visibility set in the layout.
     */
    public final void setIsUnlimitedHints(boolean isUnlimitedHints) {
        if (isUnlimitedHints || hintCount == 0) {
            diamondIcon.setVisibility(View.GONE);
            diamondText.setVisibility(View.GONE);
            hintIcon.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);

            diamondOnlyIcon.setVisibility(View.VISIBLE);
            diamondOnlyText.setVisibility(View.VISIBLE);
            // The reward icon follows the chosen row, so calling this again with the other case
            // switches the icon back.
            rewardIcon.setImageResource(diamondOnlyIconResId);
        } else {
            diamondIcon.setVisibility(View.VISIBLE);
            diamondText.setVisibility(View.VISIBLE);
            hintIcon.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);

            diamondOnlyIcon.setVisibility(View.GONE);
            diamondOnlyText.setVisibility(View.GONE);
            // This branch restores the constructor's starting icon, so calls can toggle between
            // the two looks any number of times.
            rewardIcon.setImageResource(hintIconResId);
        }
    }
}
