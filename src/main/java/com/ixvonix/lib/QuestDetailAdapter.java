/*
 * Adapter for a quest detail list that puts a quest header at position 0, ahead of the inherited
 * task briefs, so each later position maps to brief index position minus one. Header binding fills
 * the title, progress and reward buttons from the current item. Task rows are bound by a
 * background coroutine per view holder. Those jobs are tracked in bindJobs, replaced when a holder
 * is rebound, and all cancelled when the adapter leaves its RecyclerView.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuestDetailAdapter extends ExhibitionAdapter {

    /**
     * The quest shown in the header and used to bind task rows; while it is null, header and task
     * binding skip their own step.
     */
    @Nullable
    public PaintingTaskRenderer item;
    public final boolean showHeader;

    @NotNull
    public final Context context;
    /**
     * Always true, so isStaggeredLayout always reports a staggered layout.
     */
    public final boolean enabled = true;
    @Nullable
    public QuestDetailListener questListener;
    /**
     * Maps each task view holder to the job currently binding it, so a recycled holder's old job
     * can be cancelled before new data arrives.
     */
    private final Map<RecyclerView.ViewHolder, Job> bindJobs = new HashMap<>();

    public QuestDetailAdapter(@NotNull Context context, @Nullable LifecycleOwner lifecycleOwner, boolean showHeader) {
        super(context, false, true, true, true, false, 0, false, 0, lifecycleOwner, false, false, false, null, true, 12704);
        this.context = context;
        this.showHeader = showHeader;
    }

    @Override
    public final int getItemCount() {
        // One extra slot for the header; for example, 5 briefs give 6 items.
        return super.getItemCount() + 1;
    }

    // The first position holds the quest header (view type 27).
    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 27 : super.getItemViewType(position);
    }

    @Nullable
    @Override
    public final PaintingTaskBrief getBriefAt(int i) {
        // Adapter positions include the header, so position 3 reads brief 2, and position 0 asks
        // the superclass for index -1.
        return super.getBriefAt(i - 1);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The superclass binds first, then the header or task specifics below are applied on top.
        super.onBindViewHolder(viewHolder, i);
        if (viewHolder instanceof QuestDetailHeaderViewHolder) {
            PaintingTaskRenderer paintingTaskRenderer = item;
            if (paintingTaskRenderer != null) {
                QuestDetailHeaderViewHolder headerHolder = (QuestDetailHeaderViewHolder) viewHolder;
                headerHolder.questId = paintingTaskRenderer.id;
                Context itemContext = headerHolder.itemView.getContext();
                // Images are skipped when the view's context is no longer alive; the text and
                // progress below are still set.
                if (ViewUtils.isAlive(itemContext)) {
                    Glide.with(itemContext).load(paintingTaskRenderer.imageUrl).into(headerHolder.bannerImage);
                    Glide.with(itemContext).load(paintingTaskRenderer.imageUrl).into(headerHolder.badgeImage);
                }
                headerHolder.titleText.setText(paintingTaskRenderer.title);
                headerHolder.descriptionText.setText(paintingTaskRenderer.description);
                int finished = paintingTaskRenderer.getFinishedCount();
                int total = paintingTaskRenderer.getTotalCount();
                // Max is the total and progress is the finished count; for example, 3 of 8 fills
                // three eighths of the bar.
                headerHolder.progressBar.setMax(total);
                headerHolder.progressBar.setProgress(finished);
                headerHolder.progressText.setText(String.valueOf(finished));
                headerHolder.totalText.setText(itemContext.getString(R.string.over_n, Integer.valueOf(total)));
                // The completed text color applies only under the new badge style, and only when
                // every task is finished.
                if (AppFeatureFlags.isNewBadgeStyle() && finished == total) {
                    headerHolder.totalText.setTextColor(
                            ResourcesKt.resolveColor(R.color.badge_quest_detail_complete_text_color, itemContext));
                }
                boolean completed = paintingTaskRenderer.isCompleted();
                headerHolder.progressGroup.setVisibility(completed ? View.GONE : View.VISIBLE);
                View rewardTitleView = headerHolder.rewardTitleView;
                // The reward title and divider may be absent from the layout, so each is shown
                // only when present.
                if (rewardTitleView != null) {
                    rewardTitleView.setVisibility(View.VISIBLE);
                }
                View rewardDividerView = headerHolder.rewardDividerView;
                if (rewardDividerView != null) {
                    rewardDividerView.setVisibility(View.VISIBLE);
                }
                // A zero or negative amount hides the reward slot entirely.
                if (paintingTaskRenderer.firstRewardAmount > 0) {
                    // A reward can be claimed once the quest is completed and it was not claimed yet.
                    boolean claimable = completed && paintingTaskRenderer.firstRewardClaimed == 0;
                    headerHolder.firstRewardLayout.setVisibility(View.VISIBLE);
                    headerHolder.firstRewardLayout.setEnabled(claimable);
                    headerHolder.firstRewardIcon.setEnabled(claimable);
                    headerHolder.firstRewardText.setEnabled(claimable);
                    headerHolder.firstRewardText.setText(itemContext.getString(R.string.multiply_n,
                            Integer.valueOf(paintingTaskRenderer.firstRewardAmount)));
                    // Only a claimable reward gets a click handler; for example, a completed quest
                    // with firstRewardClaimed 1 shows a disabled slot.
                    if (claimable) {
                        headerHolder.firstRewardLayout.setOnClickListener(
                                new ViewClickDispatcher(15, headerHolder, paintingTaskRenderer));
                    }
                } else {
                    headerHolder.firstRewardLayout.setVisibility(View.GONE);
                }
                // The second reward follows the same amount, claimable and click rules as the
                // first, with dispatcher code 16 instead of 15.
                if (paintingTaskRenderer.secondRewardAmount > 0) {
                    boolean claimable = completed && paintingTaskRenderer.secondRewardClaimed == 0;
                    headerHolder.secondRewardLayout.setVisibility(View.VISIBLE);
                    headerHolder.secondRewardLayout.setEnabled(claimable);
                    headerHolder.secondRewardIcon.setEnabled(claimable);
                    headerHolder.secondRewardText.setEnabled(claimable);
                    headerHolder.secondRewardText.setText(itemContext.getString(R.string.multiply_n,
                            Integer.valueOf(paintingTaskRenderer.secondRewardAmount)));
                    if (claimable) {
                        headerHolder.secondRewardLayout.setOnClickListener(
                                new ViewClickDispatcher(16, headerHolder, paintingTaskRenderer));
                    }
                } else {
                    headerHolder.secondRewardLayout.setVisibility(View.GONE);
                }
                // Checking the current visibility first means the show event is logged when the
                // badge turns visible, not on every rebind.
                if (headerHolder.otherBadgeView.getVisibility() != View.VISIBLE && headerHolder.showOtherBadge) {
                    headerHolder.otherBadgeView.setVisibility(View.VISIBLE);
                    Analytics.AnalyticsEvent.logEvent(Analytics.tracker, "ViewOtherBadgeTask_Show");
                }
                headerHolder.otherBadgeView.setOnClickListener(new HeaderClickListener(headerHolder, 1));
            }
        } else if (viewHolder instanceof QuestTaskViewHolder) {
            // Whatever job was binding an earlier item into this holder is removed and cancelled
            // before a new one starts, even when no new job follows.
            Job previousJob = bindJobs.remove(viewHolder);
            if (previousJob != null) {
                previousJob.cancel((CancellationException) null);
            }
            PaintingTaskRenderer paintingTaskRenderer = item;
            if (paintingTaskRenderer != null) {
                QuestTaskViewHolder taskViewHolder = (QuestTaskViewHolder) viewHolder;
                PaintingTaskBrief briefAt = getBriefAt(i);
                if (briefAt != null) {
                    // Binding runs on the IO dispatcher in a fresh scope with its own Job, not
                    // tied to a lifecycle; the returned Job is kept so it can be cancelled later.
                    bindJobs.put(viewHolder, BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), Dispatchers.getIO(), CoroutineStart.DEFAULT, new QuestTaskBindJob(paintingTaskRenderer, briefAt, taskViewHolder, null)));
                }
            }
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Types 2 and 3 share the task item layout; type 3 sets the holder's flag to true.
        if (viewType == 2 || viewType == 3) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_badge_quest_task_item, viewGroup, false);
            boolean z = true;
            if (viewType != 3) {
                z = false;
            }
            Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
            return new QuestTaskViewHolder(inflate, listener, z);
        } else if (viewType != 27) {
            return super.onCreateViewHolder(viewGroup, viewType);
        } else {
            View headerView = LayoutInflater.from(context).inflate(R.layout.layout_badge_quest_detail_header, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(headerView, "view");
            // The header holder receives showHeader and the current questListener, so reassigning
            // questListener later does not change what existing headers were given.
            return new QuestDetailHeaderViewHolder(headerView, showHeader, questListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Every outstanding bind job is cancelled and the map is cleared, so the map no longer
        // keeps detached holders reachable.
        for (Job job : bindJobs.values()) {
            job.cancel((CancellationException) null);
        }
        bindJobs.clear();
    }

    @Override
    public final boolean isStaggeredLayout() {
        return this.enabled;
    }

    @Override
    public final void updateOriginList(@NotNull List<PaintingTaskBrief> list) {
        Intrinsics.checkNotNullParameter(list, "originList");
        super.updateOriginList(list);
        // The whole list is refreshed because the header shifts every brief position by one.
        notifyDataSetChanged();
    }

    public interface QuestDetailListener {
        void onHeaderClick();

        void onTaskClick(int position);

        void onTaskLongClick(int position);

        void onRetry();

        void onScrollEnd();
    }
}
