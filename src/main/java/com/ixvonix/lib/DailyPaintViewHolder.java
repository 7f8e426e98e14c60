package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.paint.by.number.pixel.art.coloring.pages.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A daily painting row of the Halloween badge list: the task card, its day, a lock until the
 * task is unlocked, and for days still to come an "upcoming" mark with the day it arrives.
 */
public final class DailyPaintViewHolder extends ExhibitionAdapter.BriefViewHolder {
    public final View contentView;
    public final AppCompatTextView upcomingView;
    public final AppCompatTextView updateTimeView;
    public final AppCompatTextView dateView;
    public final AppCompatImageView lockView;
    public final Lazy<SimpleDateFormat> dateFormat = LazyKt.lazy(() -> new SimpleDateFormat("MMM d", Locale.ENGLISH));
    public final Lazy<SimpleDateFormat> updateDateFormat = LazyKt.lazy(() -> new SimpleDateFormat("MM/dd", Locale.getDefault()));

    public DailyPaintViewHolder(View itemView, ExhibitionAdapter.TaskActionCallback listener) {
        super(itemView, listener, 0);
        contentView = itemView.findViewById(R.id.cl_container);
        upcomingView = itemView.findViewById(R.id.tv_upcoming);
        updateTimeView = itemView.findViewById(R.id.tv_update_time);
        dateView = itemView.findViewById(R.id.tv_date);
        lockView = itemView.findViewById(R.id.iv_lock);
    }
}
