package com.ixvonix.lib;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.Achievement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The My Works tab's row of achievement badges. A tap on a badge goes to clickListener.
 */
public final class AchievementBadgeAdapter extends RecyclerView.Adapter<AchievementBadgeAdapter.BadgeHolder> {

    /** Told which badge was tapped. */
    public interface OnAchievementClickListener {
        void onAchievementClick(Achievement achievement);
    }

    public final Context context;
    public final List<Achievement> items = new ArrayList<>();
    public OnAchievementClickListener clickListener;

    /** Starts with the badges the user holds: each stored badge state above 0, by key. */
    public AchievementBadgeAdapter(Context context) {
        this.context = context;
        for (Map.Entry<String, Integer> state : new TreeMap<>(AchievementManager.readStates()).entrySet()) {
            if (state.getValue() > 0) {
                items.add(new Achievement(state.getKey()));
            }
        }
    }

    /** Shows these badges in place of the current ones. */
    public final void setItems(List<Achievement> achievements) {
        items.clear();
        items.addAll(achievements);
        notifyDataSetChanged();
    }

    /** One badge: its achievement key. */
    public static final class BadgeHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public BadgeHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @Override
    public BadgeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, parent.getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        return new BadgeHolder(text);
    }

    @Override
    public void onBindViewHolder(BadgeHolder holder, int position) {
        Achievement achievement = items.get(position);
        holder.text.setText(achievement.key);
        holder.text.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAchievementClick(achievement);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
