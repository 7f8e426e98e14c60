/*
 * Lists config entries, one padded TextView row per key, built in code. Each row reads "key =
 * value", with the value looked up in configValues. The caller fills configKeys and configValues.
 * The row count follows configKeys only, so a key with no entry in the map shows as "key = null".
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The rows of the remote-config viewer: one line per key, "key = value", in the order of
 * configKeys.
 */
public final class FirebaseAdapter extends RecyclerView.Adapter<FirebaseAdapter.Row> {
    public final Context context;
    public final HashMap<Object, Object> configValues = new HashMap<>();
    public final List<Object> configKeys = new ArrayList<>();

    public FirebaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // Converts 8dp to pixels and rounds to whole pixels, so at density 2.75 the padding is
        // 22px.
        int padding = Math.round(DensityUtils.dpToPx(8f));
        text.setPadding(padding, padding, padding, padding);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(text);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Object key = configKeys.get(position);
        // String concatenation writes a null key or a missing value as "null" instead of failing.
        row.text.setText(key + " = " + configValues.get(key));
    }

    @Override
    public int getItemCount() {
        return configKeys.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView text;

        Row(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
