/*
 * Shows painting ids as plain text rows. The adapter keeps its own copy of the ids, makes a bare
 * TextView for each row, and on each bind writes the id and sets a click handler built from the
 * holder and that id.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The paintings that can move to this device, by id, one row each; a tap on a row tells the
 * listener which painting the player picked.
 */
public final class TransferListAdapter extends RecyclerView.Adapter<TransferListAdapter.ItemViewHolder> {
    /**
     * Filled by the constructor's addAll, so later changes to the caller's list do not reach the
     * rows.
     */
    public final List<String> paintingIds = new ArrayList<>();
    /**
     * Passed to every holder made in onCreateViewHolder, so the click handler can reach it through
     * the holder.
     */
    public final OnItemClickListener listener;

    // Told the painting id of the row tapped.
    public interface OnItemClickListener {
        void onItemClick(@Nullable String paintingId);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView idView;
        public OnItemClickListener listener;

        public ItemViewHolder(@NonNull TextView itemView, OnItemClickListener listener) {
            super(itemView);
            this.idView = itemView;
            this.listener = listener;
        }
    }

    public TransferListAdapter(List<String> paintingIds, OnItemClickListener listener) {
        this.paintingIds.addAll(paintingIds);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(new TextView(parent.getContext()), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String paintingId = paintingIds.get(position);
        holder.idView.setText(paintingId);
        // Set again on every bind because holders are recycled; each new handler carries the id of
        // the row now shown, not one from an earlier position. Kind 25 and the holder go to
        // ActionClickListener with that id.
        holder.itemView.setOnClickListener(new ActionClickListener(25, holder, paintingId));
    }

    @Override
    public int getItemCount() {
        return paintingIds.size();
    }
}
