/*
 * Shows a check-in reward dialog that the user cannot cancel, whose layout depends on an integer
 * reward code and an optional preview image reference passed in through the fragment arguments.
 * Factory.newInstance stores both values. onViewCreated binds every child view, then switches on
 * the reward code to set texts, images and which views are visible, and for the two picture
 * rewards starts loadPreview. The AdLoader in controller is created with the fragment, has its
 * resumed flag set by onResume and onPause, is preloaded only for reward 3 and is destroyed with
 * the view. Each view creation logs an analytics event tagged with the name getRewardType gives
 * the code.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.IndexedClickListener;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.TaskRunner;
import com.ixvonix.lib.ViewUtils;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.view.ItemLoadingView;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckInRewardDialog extends BaseDialogFragment {
    /**
     * Default reward code used when there are no arguments; code 0 maps to "5hint" in
     * getRewardType and to the 7-day layout in onViewCreated.
     */
    public static final int NO_REWARD = 0;

    /**
     * Ad loader built in the constructor; its isResumed flag follows the fragment's resume state
     * and it is destroyed in onDestroyView.
     */
    @NotNull
    public AdLoader controller;
    /**
     * These view fields stay null until onViewCreated binds them, so anything that reads them,
     * including loadPreview, must run after that binding.
     */
    public ConstraintLayout clDoubleReward;
    public ConstraintLayout clRewardWeek;
    public AppCompatImageView ivRewardHint;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvSubtitle;
    public AppCompatTextView tvClaim;
    public AppCompatTextView tvColorIt;
    public AppCompatTextView tvClaimUnderline;

    public CardView cardPreviewContainer;
    public ItemLoadingView itemLoadingView;
    public AppCompatImageView ivPreview;
    public AppCompatTextView tvRewardPicDescription;
    public AppCompatImageView ivReward3Hint;
    public LoadingView loadingView;

    /**
     * Optional receiver for the claim outcome and for cancellation; it may be null, so callers
     * must check it first.
     */
    @Nullable
    public Listener listener;

    public static final class Factory {
        @NotNull
        public static CheckInRewardDialog newInstance(int reward, @Nullable String preview) {
            CheckInRewardDialog checkInRewardDialog = new CheckInRewardDialog();
            // Turning off cancellation means the back key and taps outside the dialog do not
            // dismiss it.
            checkInRewardDialog.setCancelable(false);

            // getRewardType, loadPreview and onViewCreated read the reward code and preview back
            // from these two keys; a null preview is stored as is.
            final Bundle args = new Bundle();
            args.putInt("key_reward", reward);
            args.putString("key_preview", preview);
            checkInRewardDialog.setArguments(args);
            return checkInRewardDialog;
        }
    }

    public interface Listener {
        void onClaimResult(boolean claimSuccessfully);
        void onCancel();
    }

    /**
     * Maps the stored reward code to the name sent as the analytics "type" parameter; missing
     * arguments read as 0 and give "5hint", and any code outside 0 to 5 gives an empty string, for
     * example 7 gives "".
     */
    public final String getRewardType() {
        Bundle arguments = getArguments();
        int reward = arguments != null ? arguments.getInt("key_reward") : 0;
        switch (reward) {
            case 0:
                return "5hint";
            case 1:
                return "10hint";
            case 2:
                return "VIP";
            case 3:
                return "hint";
            case 4:
                return "picture";
            case 5:
                return "special";
            default:
                return "";
        }
    }

    /**
     * Builds one ad loader per fragment instance from the placement id looked up for the check-in
     * reward location.
     */
    public CheckInRewardDialog() {
        controller = new AdLoader(AdManager.getPlacementId("ad_location_checkin_reward"), true);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE; setting it here in onCreate, before the dialog
        // is built, is what lets it take effect.
        setStyle(1, R.style.TransparentTheme);
        initDialog();
    }

    /**
     * Loads the preview into ivPreview with Glide and does nothing once the fragment is no longer
     * alive; ivPreview must already be bound because its size is read below.
     */
    public final void loadPreview() {
        if (!ViewUtils.isAlive(this)) {
            return;
        }

        Bundle arguments = getArguments();
        BaseRequestOptions manualRequestOptions = Glide.with(this)
                .load(arguments != null ? arguments.getString("key_preview") : null)
                .addListener(new RequestListener() {
            // Returning false lets Glide carry on with its normal failure handling, and the item
            // loading view stays visible.
            @Override
            public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
                return false;
            }

            // Hides the item loading view (8 is View.GONE) once the image is ready; returning
            // false still lets Glide place the image into ivPreview.
            @Override
            public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                final ItemLoadingView itemLoadingView = CheckInRewardDialog.this.itemLoadingView;
                // A null field means the views were never bound, which is reported as an
                // uninitialized property access.
                if (itemLoadingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemLoadingView");
                    throw null;
                } else {
                    itemLoadingView.setVisibility(8);
                    return false;
                }
            }
        });

        // Request the preview at no less than 512px on each side.
        int width = ivPreview.getWidth();
        // Before the first layout pass getWidth and getHeight return 0, so a call from
        // onViewCreated requests 512 by 512. A 300 by 800 view would give 512 by 800.
        if (width < 512) {
            width = 512;
        }

        int height = ivPreview.getHeight();
        if (height < 512) {
            height = 512;
        }

        // The cast back to RequestBuilder is needed because override is reached through the
        // BaseRequestOptions type here.
        RequestBuilder builder = (RequestBuilder) manualRequestOptions.override(width, height);
        builder.into(this.ivPreview);
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The dialog window is styled right after inflation when both the dialog and its window
        // exist; otherwise the styling is skipped.
        View view = inflater.inflate(R.layout.dialog_check_in_reward, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                LogText.styleWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The ad loader is released together with the view rather than when the fragment itself is
        // destroyed.
        controller.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the loader's resumed flag while the fragment is paused; onResume sets it back to
        // true.
        controller.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        controller.isResumed = true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without an attached activity this returns before any view is bound, so the fields stay
        // null and no listener, preload or analytics event is set up.
        final Context activity = getActivity();
        if (activity == null) {
            return;
        }

        // Each lookup is null-checked before the cast, so a layout missing one of these ids fails
        // here with the lookup named instead of failing later.
        View child = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.tv_title)");
        tvTitle = (AppCompatTextView)child;

        child = view.findViewById(R.id.tv_subtitle);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.tv_subtitle)");
        tvSubtitle = (AppCompatTextView)child;

        child = view.findViewById(R.id.iv_reward_hint);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_reward_hint)");
        ivRewardHint = (AppCompatImageView)child;

        child = view.findViewById(R.id.cl_reward_week);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.cl_reward_week)");
        clRewardWeek = (ConstraintLayout)child;

        child = view.findViewById(R.id.card_preview_container);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.card_preview_container)");
        cardPreviewContainer = (CardView)child;

        child = view.findViewById(R.id.item_loading);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.item_loading)");
        itemLoadingView = (ItemLoadingView)child;

        child = view.findViewById(R.id.iv_preview);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_preview)");
        ivPreview = (AppCompatImageView)child;

        child = view.findViewById(R.id.iv_3_hints);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_3_hints)");
        ivReward3Hint = (AppCompatImageView)child;

        child = view.findViewById(R.id.tv_claim);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.tv_claim)");
        tvClaim = (AppCompatTextView)child;

        child = view.findViewById(R.id.cl_double_reward);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.cl_double_reward)");
        clDoubleReward = (ConstraintLayout)child;

        child = view.findViewById(R.id.tv_color_it);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.tv_color_it)");
        tvColorIt = (AppCompatTextView)child;

        child = view.findViewById(R.id.tv_claim_underline);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.tv_claim_underline)");
        tvClaimUnderline = (AppCompatTextView)child;

        child = view.findViewById(R.id.tv_reward_pic_description);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.tv_reward_pic_description)");
        tvRewardPicDescription = (AppCompatTextView)child;

        child = view.findViewById(R.id.loading_view);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.loading_view)");
        loadingView = (LoadingView)child;

        // The task is posted to the title view instead of run now, so it runs later on the main
        // thread, after this method has returned.
        tvTitle.post(new TaskRunner(21, this, activity));

        // Missing arguments fall back to NO_REWARD, which selects the case 0 layout.
        int rewardType = NO_REWARD;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            rewardType = arguments.getInt("key_reward");
        }

        // Every case sets the subtitle and the visibility of the same nine views (0 is
        // View.VISIBLE, 8 is View.GONE). A code outside 0 to 5 matches no case and leaves the
        // layout's own defaults.
        switch (rewardType) {
            // Reward 1 matches reward 0's layout: a hint image with the standard claim label, but
            // with the 15-day subtitle and image.
            case 1:
                this.tvSubtitle.setText(this.getString(R.string.check_in_reward_15_days_subtitle));
                this.ivRewardHint.setImageResource(R.drawable.img_reward_15days);
                this.ivRewardHint.setVisibility(0);
                this.clRewardWeek.setVisibility(8);
                this.cardPreviewContainer.setVisibility(8);
                this.ivReward3Hint.setVisibility(8);
                this.tvClaim.setVisibility(0);
                this.tvClaim.setText(this.getString(R.string.daily_rewards_claim));
                this.clDoubleReward.setVisibility(8);
                this.tvColorIt.setVisibility(8);
                this.tvClaimUnderline.setVisibility(8);
                this.tvRewardPicDescription.setVisibility(0);
                break;
            // Reward 2 replaces the hint image with the weekly block and labels the claim button
            // with the activate string.
            case 2:
                this.tvSubtitle.setText(this.getString(R.string.check_in_reward_25_days_subtitle));
                this.ivRewardHint.setVisibility(8);
                this.clRewardWeek.setVisibility(0);
                this.cardPreviewContainer.setVisibility(8);
                this.ivReward3Hint.setVisibility(8);
                this.tvClaim.setVisibility(0);
                this.tvClaim.setText(this.getString(R.string.check_in_reward_activate));
                this.clDoubleReward.setVisibility(8);
                this.tvColorIt.setVisibility(8);
                this.tvClaimUnderline.setVisibility(8);
                this.tvRewardPicDescription.setVisibility(0);
                break;
            // Reward 3 hides the plain claim button and shows the double-reward block plus the
            // underlined claim text; it is the only case that makes clDoubleReward visible.
            case 3:
                this.tvSubtitle.setText(this.getString(R.string.check_in_reward_1_hint));
                this.ivRewardHint.setImageResource(R.drawable.img_reward_1hint);
                this.ivRewardHint.setVisibility(0);
                this.clRewardWeek.setVisibility(8);
                this.cardPreviewContainer.setVisibility(8);
                this.ivReward3Hint.setVisibility(8);
                this.tvClaim.setVisibility(8);
                this.clDoubleReward.setVisibility(0);
                this.tvColorIt.setVisibility(8);
                this.tvClaimUnderline.setVisibility(0);
                this.tvRewardPicDescription.setVisibility(0);
                break;
            // Reward 4 shows the preview card, the color-it button and an HTML-formatted
            // description, then starts the image load, which is safe because ivPreview was bound
            // above.
            case 4:
                this.tvSubtitle.setText(this.getString(R.string.check_in_reward_1_pic));
                this.ivRewardHint.setVisibility(8);
                this.clRewardWeek.setVisibility(8);
                this.cardPreviewContainer.setVisibility(0);
                this.ivReward3Hint.setVisibility(8);
                this.tvClaim.setVisibility(8);
                this.clDoubleReward.setVisibility(8);
                this.tvColorIt.setVisibility(0);
                this.tvClaimUnderline.setVisibility(0);
                this.tvRewardPicDescription.setVisibility(0);
                this.tvRewardPicDescription.setText(HtmlCompat.fromHtml(activity.getResources().getString(R.string.check_in_reward_pic_description), 0));
                this.loadPreview();
                break;
            // Reward 5 is the reward 4 layout plus the three-hint icon.
            case 5:
                this.tvSubtitle.setText(this.getString(R.string.check_in_reward_1_pic_3_hint));
                this.ivRewardHint.setVisibility(8);
                this.clRewardWeek.setVisibility(8);
                this.cardPreviewContainer.setVisibility(0);
                this.ivReward3Hint.setVisibility(0);
                this.tvClaim.setVisibility(8);
                this.clDoubleReward.setVisibility(8);
                this.tvColorIt.setVisibility(0);
                this.tvClaimUnderline.setVisibility(0);
                this.tvRewardPicDescription.setVisibility(0);
                this.tvRewardPicDescription.setText(HtmlCompat.fromHtml(activity.getResources().getString(R.string.check_in_reward_pic_description), 0));
                this.loadPreview();
                break;
            // Reward 0, also reached when arguments are missing, shows the 7-day image with the
            // standard claim label.
            case 0:
                this.tvSubtitle.setText(this.getString(R.string.check_in_reward_7_days_subtitle));
                this.ivRewardHint.setImageResource(R.drawable.img_reward_7days);
                this.ivRewardHint.setVisibility(0);
                this.clRewardWeek.setVisibility(8);
                this.cardPreviewContainer.setVisibility(8);
                this.ivReward3Hint.setVisibility(8);
                this.tvClaim.setVisibility(0);
                this.tvClaim.setText(this.getString(R.string.daily_rewards_claim));
                this.clDoubleReward.setVisibility(8);
                this.tvColorIt.setVisibility(8);
                this.tvClaimUnderline.setVisibility(8);
                this.tvRewardPicDescription.setVisibility(0);
        }

        // The plain claim button and the underlined claim text are given the same handler index,
        // 25; the double-reward block and the color-it button each get their own.
        this.tvClaim.setOnClickListener(new IndexedClickListener(this, 25));
        this.tvClaimUnderline.setOnClickListener(new IndexedClickListener(this, 25));
        this.clDoubleReward.setOnClickListener(new ClickDispatcher2(this, 24));
        this.tvColorIt.setOnClickListener(new IndexedClickListener(this, 28));

        // The reward code is read again from the arguments, with the same NO_REWARD fallback as
        // above.
        final int defaultReward = NO_REWARD;
        final Bundle arguments2 = this.getArguments();
        int rewardType2;
        if (arguments2 != null) {
            rewardType2 = arguments2.getInt("key_reward");
        } else {
            rewardType2 = defaultReward;
        }

        // Only reward 3 preloads an ad, which matches the only layout that shows clDoubleReward;
        // the preload is skipped if the activity has gone.
        if (rewardType2 == 3) {
            FragmentActivity activity2 = this.getActivity();
            if (activity2 != null) {
                controller.preload(activity2, null);
            }
        }

        // Logged once per view creation, so a recreated view logs the event again.
        Bundle eventParams = new Bundle();
        eventParams.putString("type", getRewardType());
        Analytics.AnalyticsEvent.logEvent(eventParams, "CheckinEvent_DailyReward_onCreate");
    }
}
