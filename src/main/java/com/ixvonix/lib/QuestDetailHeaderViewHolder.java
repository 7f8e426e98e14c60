/*
 * Holds the header row's views for a badge quest detail list. Each view is looked up once by id
 * when the holder is made, so binding code can fill them without searching again. The quest id is
 * the only field that is not final and can be reassigned after creation; the showOtherBadge flag
 * and the listener are fixed at construction.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The header row of a badge quest's detail list: the quest's banner and badge, its texts, its
 * progress, its two rewards and the link to other badges (shown when showOtherBadge).
 */
public final class QuestDetailHeaderViewHolder extends RecyclerView.ViewHolder {
    public String questId;
    public final boolean showOtherBadge;
    public final QuestDetailAdapter.QuestDetailListener listener;
    public final AppCompatImageView bannerImage;
    public final AppCompatImageView badgeImage;
    public final TextView titleText;
    public final TextView descriptionText;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView totalText;
    public final View progressGroup;
    public final View rewardTitleView;
    public final View rewardDividerView;
    /**
     * Each of the two rewards has three views: its container, its icon and its label.
     */
    public final View firstRewardLayout;
    public final View firstRewardIcon;
    public final TextView firstRewardText;
    public final View secondRewardLayout;
    public final View secondRewardIcon;
    public final TextView secondRewardText;
    /**
     * Looked up whatever showOtherBadge holds; the flag only records whether the link is meant to
     * show.
     */
    public final View otherBadgeView;

    /**
     * findViewById returns null when the inflated layout lacks an id, so such a field ends up null
     * instead of failing here.
     */
    public QuestDetailHeaderViewHolder(View view, boolean showOtherBadge, QuestDetailAdapter.QuestDetailListener listener) {
        super(view);
        this.showOtherBadge = showOtherBadge;
        this.listener = listener;
        bannerImage = view.findViewById(R.id.iv_banner);
        badgeImage = view.findViewById(R.id.iv_badge);
        titleText = view.findViewById(R.id.tv_title);
        descriptionText = view.findViewById(R.id.tv_description);
        progressBar = view.findViewById(R.id.progress_bar);
        progressText = view.findViewById(R.id.tv_progress);
        totalText = view.findViewById(R.id.tv_total);
        progressGroup = view.findViewById(R.id.group_progress);
        rewardTitleView = view.findViewById(R.id.tv_reward_title);
        rewardDividerView = view.findViewById(R.id.view_reward_divider);
        firstRewardLayout = view.findViewById(R.id.layout_first_reward);
        firstRewardIcon = view.findViewById(R.id.iv_first_reward);
        firstRewardText = view.findViewById(R.id.tv_first_reward);
        secondRewardLayout = view.findViewById(R.id.layout_second_reward);
        secondRewardIcon = view.findViewById(R.id.iv_second_reward);
        secondRewardText = view.findViewById(R.id.tv_second_reward);
        otherBadgeView = view.findViewById(R.id.tv_other_badge);
    }
}
