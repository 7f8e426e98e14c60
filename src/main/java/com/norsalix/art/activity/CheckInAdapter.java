package com.norsalix.art.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.view.CheckInDayView;

/**
 * The days of a check-in event (dayTotal of them, day 1 the event's first day, todayCount the day
 * it is now): checked-in days are kept in the app preferences; a tap checks in today, asks the
 * listener to make up a missed day, or shows a toast for a checked-in or future day.
 */
public final class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.DayViewHolder> {
    public static final String PREF_CHECKED_DAYS = "prefCheckInDays";
    public final Context context;
    public final View parentView;
    public final int dayTotal;
    public final int todayCount;
    public Listener listener;

    // Asked to make up a missed day (for example after a rewarded ad).
    public interface Listener {
        void onMakeUp(int dayCount);
    }

    public static final class DayViewHolder extends RecyclerView.ViewHolder {
        public final CheckInDayView dayView;

        public DayViewHolder(@NonNull CheckInDayView itemView) {
            super(itemView);
            dayView = itemView;
        }
    }

    public CheckInAdapter(@NonNull Context context, @NonNull View parentView, int dayTotal, int todayCount) {
        this.context = context;
        this.parentView = parentView;
        this.dayTotal = dayTotal;
        this.todayCount = todayCount;
    }

    public boolean isCheckedIn(int dayCount) {
        return PrefsHelper.getStringSet(context, PREF_CHECKED_DAYS).contains(String.valueOf(dayCount));
    }

    /** Records the day as checked in (today's, or a missed day made up) and redraws the days. */
    public void checkIn(int dayCount) {
        java.util.HashSet<String> days = PrefsHelper.getStringSet(context, PREF_CHECKED_DAYS);
        days.add(String.valueOf(dayCount));
        PrefsHelper.putStringSet(context, PREF_CHECKED_DAYS, days);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayViewHolder(new CheckInDayView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        int dayCount = position + 1;
        int status;
        if (isCheckedIn(dayCount)) {
            status = CheckInDayView.STATUS_CHECKED;
        } else if (dayCount == todayCount) {
            status = CheckInDayView.STATUS_TODAY;
        } else if (dayCount < todayCount) {
            status = CheckInDayView.STATUS_MISSED;
        } else {
            status = CheckInDayView.STATUS_FUTURE;
        }
        holder.dayView.bind(dayCount, status);
        holder.dayView.setOnClickListener(new ActionClickListener(7, this, parentView));
    }

    @Override
    public int getItemCount() {
        return dayTotal;
    }
}
