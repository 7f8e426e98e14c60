/*
 * Shows a RecyclerView list of daily painting briefs in three row kinds: a large row for today's
 * brief, month header rows and per-day rows. getItemViewType picks the kind from the brief at each
 * position, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * it from the same brief. The brief list is replaced as a whole by updateOriginList. Month headers
 * also read two shared lookups, selectedKeys for the arrow and countsByKey for the done count,
 * both keyed by Pair(year, month) built from the brief's date strings. Assign itemListener and
 * dateListener before holders are created, because each holder keeps the listener it was given at
 * creation.
 */
package com.ixvonix.lib;

import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemLoadingView;
import com.norsalix.art.view.ProgressImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reuses the ExhibitionAdapter base, whose onBindViewHolder runs before this class's own binding.
 * Rows come from this class's own briefs list rather than any list held by the base.
 */
public final class DailyLegacyDetailAdapter extends ExhibitionAdapter {

    /**
     * The context used to inflate every row layout in onCreateViewHolder.
     */
    @NotNull
    public final Context context4;

    /**
     * Backing list of PaintingTaskBrief rows, in display order; getItemCount and getBriefAt read
     * it directly.
     */
    @NotNull
    public final ArrayList briefs = new ArrayList();

    /**
     * Pair(year, month) keys of month headers that show the up arrow. A header whose key is
     * absent shows the down arrow.
     */
    @NotNull
    public LinkedHashSet selectedKeys = new LinkedHashSet();

    /**
     * Done count per Pair(year, month), shown on the month header. A missing key is shown as
     * "0".
     */
    @NotNull
    public LinkedHashMap countsByKey = new LinkedHashMap();

    /**
     * Passed to TodayHolder and DateLabelHolder when they are created and returned by
     * currentListener. A holder that already exists keeps the listener it was built with.
     */
    @Nullable
    public ExhibitionAdapter.TaskActionCallback itemListener;

    /**
     * Passed to each MonthHolder at creation, so changing it later does not reach headers that
     * already exist.
     */
    @Nullable
    public DateClickListener dateListener;

    /**
     * Holds the views of one month header row. Each lookup is checked for null at once, so a
     * layout missing one of these ids fails when the holder is built, not when it is bound.
     */
    public static final class MonthHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final AppCompatTextView monthView;

        @NotNull
        public final AppCompatTextView yearView;

        @NotNull
        public final AppCompatTextView progressDoneView;

        @NotNull
        public final AppCompatTextView dayCountView;

        @NotNull
        public final AppCompatImageView arrowView;

        /**
         * Set on each bind to whether the header's Pair(year, month) is in selectedKeys; it picks
         * the arrow image.
         */
        public boolean selected;

        @Nullable
        public final DateClickListener dateListener;

        public MonthHolder(@NotNull View view, @Nullable DateClickListener dateListener) {
            super(view);
            this.dateListener = dateListener;
            View monthFound = view.findViewById(R.id.tv_month);
            Intrinsics.checkNotNullExpressionValue(monthFound, "itemView.findViewById(R.id.tv_month)");
            this.monthView = (AppCompatTextView) monthFound;
            View yearFound = view.findViewById(R.id.tv_year);
            Intrinsics.checkNotNullExpressionValue(yearFound, "itemView.findViewById(R.id.tv_year)");
            this.yearView = (AppCompatTextView) yearFound;
            View progressDoneFound = view.findViewById(R.id.tv_progress_done);
            Intrinsics.checkNotNullExpressionValue(progressDoneFound, "itemView.findViewById(R.id.tv_progress_done)");
            this.progressDoneView = (AppCompatTextView) progressDoneFound;
            View dayCountFound = view.findViewById(R.id.tv_day_count);
            Intrinsics.checkNotNullExpressionValue(dayCountFound, "itemView.findViewById(R.id.tv_day_count)");
            this.dayCountView = (AppCompatTextView) dayCountFound;
            View arrowFound = view.findViewById(R.id.iv_arrow);
            Intrinsics.checkNotNullExpressionValue(arrowFound, "itemView.findViewById(R.id.iv_arrow)");
            this.arrowView = (AppCompatImageView) arrowFound;
        }
    }

    /**
     * Row holder for a single day, built on the base brief holder with 0 as its third argument and
     * an extra text view for the day number.
     */
    public static final class DateLabelHolder extends ExhibitionAdapter.BriefViewHolder {

        @NotNull
        public final AppCompatTextView dateLabelView;

        public DateLabelHolder(@NotNull View view, @Nullable ExhibitionAdapter.TaskActionCallback taskActionCallback) {
            super(view, taskActionCallback, 0);
            View dateLabelFound = view.findViewById(R.id.tv_date_label);
            Intrinsics.checkNotNullExpressionValue(dateLabelFound, "itemView.findViewById(R.id.tv_date_label)");
            this.dateLabelView = (AppCompatTextView) dateLabelFound;
        }
    }

    /**
     * Holder for today's row: a preview image, month and day text, and the done, progress and mask
     * overlays that updateProgress switches.
     */
    public static final class TodayHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ImageView previewView;

        @NotNull
        public final TextView monthView;

        @NotNull
        public final TextView dayView;

        @NotNull
        public final AppCompatImageView doneLabel;

        @NotNull
        public final AppCompatImageView progressLabel;

        @NotNull
        public final AppCompatImageView maskView;

        /**
         * The looping wave animation on progressLabel. It is kept so the next updateProgress call
         * on this recycled holder can cancel it before starting another.
         */
        @Nullable
        private ObjectAnimator waveAnimator;

        @Nullable
        public final ExhibitionAdapter.TaskActionCallback listener;

        @NotNull
        public final ItemLoadingView animationView;

        public TodayHolder(@NotNull View view, @Nullable ExhibitionAdapter.TaskActionCallback taskActionCallback) {
            super(view);
            this.listener = taskActionCallback;
            View animationFound = view.findViewById(R.id.animation_view);
            Intrinsics.checkNotNullExpressionValue(animationFound, "itemView.findViewById(R.id.animation_view)");
            this.animationView = (ItemLoadingView) animationFound;
            View previewFound = view.findViewById(R.id.iv_preview);
            Intrinsics.checkNotNullExpressionValue(previewFound, "itemView.findViewById(R.id.iv_preview)");
            this.previewView = (ImageView) previewFound;
            View monthFound = view.findViewById(R.id.tv_month);
            Intrinsics.checkNotNullExpressionValue(monthFound, "itemView.findViewById(R.id.tv_month)");
            this.monthView = (TextView) monthFound;
            View dayFound = view.findViewById(R.id.tv_day);
            Intrinsics.checkNotNullExpressionValue(dayFound, "itemView.findViewById(R.id.tv_day)");
            this.dayView = (TextView) dayFound;
            View doneLabelFound = view.findViewById(R.id.iv_done_label);
            Intrinsics.checkNotNullExpressionValue(doneLabelFound, "itemView.findViewById(R.id.iv_done_label)");
            this.doneLabel = (AppCompatImageView) doneLabelFound;
            View progressLabelFound = view.findViewById(R.id.iv_progress_label);
            Intrinsics.checkNotNullExpressionValue(progressLabelFound, "itemView.findViewById(R.id.iv_progress_label)");
            this.progressLabel = (AppCompatImageView) progressLabelFound;
            View maskFound = view.findViewById(R.id.iv_mask);
            Intrinsics.checkNotNullExpressionValue(maskFound, "itemView.findViewById(R.id.iv_mask)");
            this.maskView = (AppCompatImageView) maskFound;
        }

        @SuppressLint({"ObjectAnimatorBinding"})
        public final void updateProgress(int progress, int piecesResId, boolean isRotate) {
            // In jigsaw mode an unfinished task never shows the done label.
            if (progress < 100 && AppFeatureFlags.isJigsawMode()) {
                this.doneLabel.setVisibility(View.GONE);
            } else if (progress >= 100 || (this.doneLabel instanceof ProgressImageView)) {
                this.doneLabel.setVisibility(View.VISIBLE);
                if (AppFeatureFlags.isJigsawMode() && !AppFeatureFlags.isClassicMode()) {
                    this.doneLabel.setImageResource(piecesResId);
                } else if (this.doneLabel instanceof ProgressImageView) {
                    AppCompatImageView doneImage = this.doneLabel;
                    ProgressImageView doneProgressView = (ProgressImageView) (doneImage instanceof ProgressImageView ? doneImage : null);
                    if (doneProgressView != null) {
                        doneProgressView.setProgress(progress);
                    }
                }
            } else {
                this.doneLabel.setVisibility(View.GONE);
            }
            if (this.progressLabel instanceof ProgressImageView) {
                AppCompatImageView progressImage = this.progressLabel;
                ProgressImageView progressView = (ProgressImageView) (progressImage instanceof ProgressImageView ? progressImage : null);
                if (progressView != null) {
                    // Cancelled on every call, even when no new animation starts, so a rebind to 0
                    // or 100 stops the previous wave.
                    if (this.waveAnimator != null) {
                        this.waveAnimator.cancel();
                        this.waveAnimator = null;
                    }
                    // Only 1 to 99 counts as in progress.
                    if (1 <= progress && progress < 100) {
                        progressView.setProgress(progress);
                        progressView.setVisibility(View.VISIBLE);
                        if (AppFeatureFlags.isJigsawMode()) {
                            float[] values = new float[2];
                            values[0] = 0.0f;
                            values[1] = 1.0f;
                            // Loops endlessly (repeat count -1), with one linear 0 to 1 sweep
                            // every 1000 ms. A new animator is started on every bind that reaches
                            // this point, replacing the one from the previous bind.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(this.progressLabel, "waveShiftRatio", values);
                            animator.setRepeatCount(-1);
                            animator.setDuration(1000);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.start();
                            this.waveAnimator = animator;
                            this.progressLabel.setImageResource(piecesResId);
                        }
                    } else {
                        progressView.setVisibility(View.GONE);
                    }
                }
            }
            // Outside jigsaw mode without classic mode, the mask is not touched here and keeps
            // whatever state it had.
            if (AppFeatureFlags.isJigsawMode() && !AppFeatureFlags.isClassicMode()) {
                if (isRotate) {
                    this.maskView.setVisibility(View.VISIBLE);
                    if (progress >= 100) {
                        this.maskView.setImageResource(R.drawable.img_jigsaw_done_rotate);
                    } else {
                        this.maskView.setImageResource(R.drawable.img_jigsaw_progress_rotate);
                    }
                } else {
                    this.maskView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Callback for date picks. Its meaning comes from whoever raises it, which this adapter does
     * not do itself.
     */
    public interface DateClickListener {
        void onDateClick(@NotNull String str, @NotNull String str2, boolean z);
    }

    public DailyLegacyDetailAdapter(@NotNull FragmentActivity fragmentActivity) {
        // Passes this adapter's fixed configuration to the base; only the activity varies per
        // instance.
        super(fragmentActivity, false, false, false, false, true, 0, false, 0, null, false, false, false, null, false, 30724);
        this.context4 = fragmentActivity;
    }

    @Override
    public final int getItemCount() {
        return this.briefs.size();
    }

    // 1: today's item, 2: month header, 3: date item
    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            PaintingTaskBrief firstBrief = getBriefAt(0);
            boolean isToday = false;
            if (firstBrief != null) {
                String dateYear = firstBrief.getDateYear();
                if (dateYear != null) {
                    int year = Integer.parseInt(dateYear);
                    String dateMonth = firstBrief.getDateMonth();
                    if (dateMonth != null) {
                        int month = Integer.parseInt(dateMonth);
                        String dateDay = firstBrief.getDateDay();
                        if (dateDay != null) {
                            int day = Integer.parseInt(dateDay);
                            Calendar now = Calendar.getInstance();
                            isToday = year == now.get(Calendar.YEAR)
                                    && month == now.get(Calendar.MONTH) + 1
                                    && day == now.get(Calendar.DAY_OF_MONTH);
                        }
                    }
                }
            }
            if (isToday) {
                return 1;
            }
        }
        PaintingTaskBrief brief = getBriefAt(position);
        // Task type 1000 marks a month header; anything else, including a missing brief, is a date
        // row.
        return (brief == null || brief.getTaskType() != 1000) ? 3 : 2;
    }

    @Override
    @Nullable
    public final ExhibitionAdapter.TaskActionCallback currentListener() {
        return this.itemListener;
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // selected starts true and is only cleared for a month header whose key is missing from
        // selectedKeys.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        boolean selected = true;
        // The base binding runs first, so the per-type code below overrides anything the base set
        // on the same views.
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof TodayHolder) {
            PaintingTaskBrief brief = getBriefAt(position);
            if (brief != null) {
                TodayHolder todayHolder = (TodayHolder) viewHolder;
                // Expects the date as year-month-day parts joined by "-". A month part of "03"
                // parses to 3 and picks months[2] from the month name array.
                List dateParts = StringsKt.split(brief.getDate(), new String[]{"-"}, false, 0);
                String month = (String) dateParts.get(1);
                String day = (String) dateParts.get(2);
                String[] months = todayHolder.itemView.getContext().getResources().getStringArray(R.array.month);
                String monthName = months[Integer.parseInt(month) - 1];
                todayHolder.monthView.setText(monthName);
                todayHolder.dayView.setText(day);
                // Width is 0 before the first layout pass, so the request then uses 512. A width
                // of 300 gives a 300 by 300 request and a width of 800 is capped at 512.
                int width = todayHolder.previewView.getWidth();
                int size = 512;
                if (width > 0) {
                    size = Math.min(todayHolder.previewView.getWidth(), 512);
                }
                if (ViewUtils.isContextValid(todayHolder.previewView.getContext())) {
                    ((RequestBuilder) Glide.with(todayHolder.previewView.getContext()).load(brief.getPreview(false, false)).addListener(new ThumbnailLoadListener(todayHolder)).override(size, size)).into(todayHolder.previewView);
                }
                todayHolder.itemView.setOnClickListener(new ClickHandler4(18, todayHolder, brief));
                // Done is shown as 100, Processing as the brief's own percentage and every other
                // status as 0.
                if (brief.getExecuteStatus() == ExecuteStatus.Done) {
                    todayHolder.updateProgress(100, brief.getJigsawPiecesResId(), brief.getJigsawIsRotate());
                } else if (brief.getExecuteStatus() == ExecuteStatus.Processing) {
                    todayHolder.updateProgress(brief.getPercentage(), brief.getJigsawPiecesResId(), brief.getJigsawIsRotate());
                } else {
                    todayHolder.updateProgress(0, brief.getJigsawPiecesResId(), brief.getJigsawIsRotate());
                }
            }
        } else if (viewHolder instanceof MonthHolder) {
            PaintingTaskBrief brief = getBriefAt(position);
            if (brief != null) {
                String date = brief.getDate();
                if (date != null) {
                    List dateParts = StringsKt.split(date, new String[]{"-"}, false, 0);
                    MonthHolder monthHolder = (MonthHolder) viewHolder;
                    String year = (String) dateParts.get(0);
                    String month = (String) dateParts.get(1);
                    Intrinsics.checkNotNullParameter(year, "year");
                    Intrinsics.checkNotNullParameter(month, "month");
                    String[] months = monthHolder.itemView.getContext().getResources().getStringArray(R.array.month);
                    monthHolder.monthView.setText(months[Integer.parseInt(month) - 1]);
                    monthHolder.yearView.setText(year);
                    // The year label is visible only when the month part is exactly "12"; a value
                    // like "012" would hide it.
                    monthHolder.yearView.setVisibility(Intrinsics.areEqual(month, "12") ? 0 : 8);
                    Calendar instance = Calendar.getInstance();
                    // Points the calendar at the first day of that month so getActualMaximum
                    // returns its day count. For example, month "02" of a leap year yields 29.
                    instance.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
                    AppCompatTextView dayCountView = monthHolder.dayCountView;
                    StringBuilder dayCount = LogText.create('/');
                    dayCount.append(instance.getActualMaximum(5));
                    dayCountView.setText(dayCount.toString());
                    monthHolder.itemView.setOnClickListener(new MonthClickHandler(monthHolder, year, month));
                    // Pair is looked up by value in selectedKeys, so it relies on Pair's
                    // equals and hashCode.
                    if (!this.selectedKeys.contains(new Pair(year, month))) {
                        selected = false;
                    }
                    monthHolder.selected = selected;
                    monthHolder.arrowView.setImageResource(monthHolder.selected ? R.drawable.ic_daily_legacy_up : R.drawable.ic_daily_legacy_down);
                    Integer count = (Integer) this.countsByKey.get(new Pair(year, month));
                    monthHolder.progressDoneView.setVisibility(View.VISIBLE);
                    AppCompatTextView progressDoneView = monthHolder.progressDoneView;
                    String countText;
                    if (count == null || (countText = count.toString()) == null) {
                        countText = "0";
                    }
                    progressDoneView.setText(countText);
                }
            }
        } else if (viewHolder instanceof DateLabelHolder) {
            DateLabelHolder dateLabelHolder = (DateLabelHolder) viewHolder;
            PaintingTaskBrief brief = getBriefAt(position);
            // The day label hides for a missing brief, a null day or a blank day, and otherwise
            // shows the day text.
            String dateDay = brief != null ? brief.getDateDay() : null;
            if (dateDay == null) {
                dateLabelHolder.dateLabelView.setVisibility(View.GONE);
            } else if (!StringsKt.isBlank(dateDay)) {
                dateLabelHolder.dateLabelView.setText(dateDay);
                dateLabelHolder.dateLabelView.setVisibility(View.VISIBLE);
            } else {
                dateLabelHolder.dateLabelView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 1 inflates today's layout, 2 the month header, and any other value the date row.
        if (viewType != 1) {
            if (viewType != 2) {
                View itemView = LayoutInflater.from(this.context4).inflate(R.layout.layout_daily_legacy_detail_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                return new DateLabelHolder(itemView, this.itemListener);
            }
            View monthItemView = LayoutInflater.from(this.context4).inflate(R.layout.layout_daily_legacy_detail_month, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(monthItemView, "itemView");
            return new MonthHolder(monthItemView, this.dateListener);
        }
        View todayItemView = LayoutInflater.from(this.context4).inflate(R.layout.layout_daily_legacy_detail_today, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(todayItemView, "itemView");
        return new TodayHolder(todayItemView, this.itemListener);
    }

    @Override
    public final void updateOriginList(@NotNull List<PaintingTaskBrief> list) {
        Intrinsics.checkNotNullParameter(list, "originList");
        // The list is copied entry by entry, so later changes to the caller's list do not reach
        // the adapter until this is called again. notifyDataSetChanged rebinds every row, since no
        // finer change set is worked out.
        this.briefs.clear();
        this.briefs.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    @Nullable
    public final PaintingTaskBrief getBriefAt(int position) {
        // Out-of-range positions, negative ones included, give null instead of throwing, and every
        // caller handles that null.
        try {
            return (PaintingTaskBrief) this.briefs.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public final boolean isStaggeredLayout() {
        return false;
    }
}
