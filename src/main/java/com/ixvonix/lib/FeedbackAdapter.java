/*
 * Shows the feedback reasons as checkable rows built in code and keeps the chosen ones in a set.
 * onCreateViewHolder makes an unchecked row. onBindViewHolder sets its text, check state and check
 * mark from selectedItems and sends taps to toggle. toggle flips the reason's membership, rebinds
 * the row and passes the new count to clickListener. items starts empty, so the caller must set it
 * before any row shows.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The feedback reasons as a checkable list. A tap toggles the reason in selectedItems and tells
 * clickListener how many are selected.
 */
public final class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ReasonHolder> {
    public final Context context;
    public List<FeedbackItem> items = Collections.emptyList();
    /**
     * LinkedHashSet keeps the selected reasons in tap order, and membership goes by FeedbackItem's
     * equals and hashCode.
     */
    public final Set<FeedbackItem> selectedItems = new LinkedHashSet<>();
    public FeedbackItemListener clickListener;

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    /** One reason row: a checkable text. */
    public static final class ReasonHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public ReasonHolder(CheckedTextView text) {
            super(text);
            this.text = text;
        }
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView text = new CheckedTextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Turns 12dp into pixels with the screen density, so at density 3 the padding is 36px on
        // each side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        // A new row starts unchecked; binding swaps in the checked drawable when the reason is
        // selected.
        text.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        return new ReasonHolder(text);
    }

    @Override
    public void onBindViewHolder(ReasonHolder holder, int position) {
        FeedbackItem item = items.get(position);
        holder.text.setText(item.resId);
        holder.text.setChecked(selectedItems.contains(item));
        holder.text.setCheckMarkDrawable(selectedItems.contains(item) ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // Reads the holder's position when the tap happens, not the one captured at bind time, so
        // a row that moved since binding still toggles its own reason.
        holder.text.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
    }

    /** Selects or unselects the reason at position and reports the new count. */
    public final void toggle(int position) {
        // Drops NO_POSITION (-1) and any position past the end of a list that has since shrunk.
        if (position < 0 || position >= items.size()) {
            return;
        }
        FeedbackItem item = items.get(position);
        // remove returns false when the reason was absent, so one call both unselects and tells
        // whether to add; with an empty set the reason is added and the count becomes 1.
        if (!selectedItems.remove(item)) {
            selectedItems.add(item);
        }
        // Rebinds only this row, so its check mark follows the new state.
        notifyItemChanged(position);
        if (clickListener != null) {
            clickListener.onSelectionChanged(selectedItems.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
