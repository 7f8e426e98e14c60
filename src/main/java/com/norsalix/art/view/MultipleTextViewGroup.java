/*
 * Lays out word buttons left to right and wraps them onto new lines, with one spacing value for
 * the gap between words, the gap between lines and each word's padding. setWords copies the list
 * and calls refresh, which rebuilds one TextView per word. onMeasure and onLayout then walk the
 * children in the same order with the same wrap test, so the height measured matches the lines
 * laid out.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalix.art.model.HotWord;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tappable words (search suggestions) that wraps onto new lines as needed. Set words,
 * then refresh() to show them; a tap reports the word's index to the item click listener.
 */
public class MultipleTextViewGroup extends ViewGroup {
    public interface OnMultipleTVItemClickListener {
        void onMultipleTVItemClick(View view, int position);
    }

    /**
     * getWords hands out this list itself, not a copy.
     */
    private List<HotWord> words = new ArrayList<>();
    private OnMultipleTVItemClickListener itemClickListener;
    /**
     * 8dp converted to pixels once in the constructor; for example, at density 2.0 it is 16px.
     */
    private final int spacing;

    public MultipleTextViewGroup(Context context) {
        this(context, null);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    public List<HotWord> getWords() {
        return words;
    }

    public void setWords(List<HotWord> words) {
        // A null list becomes empty, so refresh removes every word.
        this.words = words == null ? new ArrayList<>() : new ArrayList<>(words);
        refresh();
    }

    public void setOnMultipleTVItemClickListener(OnMultipleTVItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Rebuilds one text view per word. */
    public void refresh() {
        removeAllViews();
        for (int i = 0; i < words.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(words.get(i).text);
            textView.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            // The index is fixed when the view is built, so the listener gets the word's position
            // in the list as it was at the last refresh.
            final int index = i;
            textView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onMultipleTVItemClick(v, index);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An unspecified width sets no limit, so every word stays on one line.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a word wider than the row on a line by itself rather than
            // leaving an empty line first. With maxWidth 200, spacing 8 and widths 120 and 90, the
            // first word ends at x = 128; 128 + 90 = 218 > 200, so the second word wraps.
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // The gap added after the last word is subtracted back out, so the width never
            // includes trailing spacing.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Adds the last line's height, with no spacing below it.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Uses the same rule as onMeasure, shifted by the left padding, so words break at the
            // same points as in the measured height.
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += lineHeight + spacing;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
