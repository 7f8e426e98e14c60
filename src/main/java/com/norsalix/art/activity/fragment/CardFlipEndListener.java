/*
 * Reveals the result of a card flip once the flip animation ends. CardFlipRunnable attaches it
 * with the fragment, the reward flag and the task brief. Only onAnimationEnd does any work, and it
 * reads and changes views through the fragment's public binding and its imageLoaded flag, which
 * the Glide listener set earlier. In order, it shows the result views, records reward task ids in
 * preferences, launches FlopRecordBlock in the parent view model's scope, logs an ordinary or rare
 * analytics event, and runs CallbackDispatcher work off the main thread.
 */
package com.norsalix.art.activity.fragment;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelKt;

import com.ixvonix.lib.ActionCompletable;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BaseCompletable;
import com.ixvonix.lib.CallbackDispatcher;
import kotlinx.coroutines.BuildersKt;
import com.ixvonix.lib.EmptyAnimationListener;
import com.ixvonix.lib.FlopRecordBlock;
import com.ixvonix.lib.DiscoverViewModel;
import com.ixvonix.lib.ObserveOnCompletable;
import com.ixvonix.lib.PrefsHelper;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public final class CardFlipEndListener implements Animator.AnimatorListener {
    public final LuckyFlopDialogFragment fragment;
    public final boolean isRewardTask;
    /**
     * May be null; every use below checks for null first, except in the rare branch, which is
     * reached only when it is non-null.
     */
    public final PaintingTaskBrief cardInfo;

    public CardFlipEndListener(LuckyFlopDialogFragment fragment, boolean isRewardTask,
                               PaintingTaskBrief cardInfo) {
        this.fragment = fragment;
        this.isRewardTask = isRewardTask;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        View cardView = fragment.binding.cardView;
        // 封面图加载完成 -> 隐藏加载图标
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.loadingView");
        // binding.cardView stays visible when the cover has not finished loading, which includes a
        // failed load that left imageLoaded false; otherwise it is hidden.
        cardView.setVisibility(fragment.imageLoaded ? View.GONE : View.VISIBLE);
        // 显示关闭按钮
        View xClose = fragment.binding.coinIcon;
        Intrinsics.checkNotNullExpressionValue(xClose, "binding.ivClose");
        xClose.setVisibility(View.VISIBLE);
        Group gpText = fragment.binding.group;
        Intrinsics.checkNotNullExpressionValue(gpText, "binding.gpText");
        gpText.setVisibility(View.VISIBLE);
        // 奖励任务或稀有卡牌
        if (isRewardTask || (cardInfo != null && cardInfo.isRare())) {
            // Reached for reward tasks even when the card is not rare; isRare is only asked when
            // cardInfo is non-null.
            View tvTip = fragment.binding.buttonText;
            Intrinsics.checkNotNullExpressionValue(tvTip, "binding.tvRareTip");
            tvTip.setVisibility(View.VISIBLE);
            View ivRareTag = fragment.binding.backgroundImage;
            Intrinsics.checkNotNullExpressionValue(ivRareTag, "binding.ivRareTag");
            ivRareTag.setVisibility(View.VISIBLE);
            if (isRewardTask) {
                // 奖励任务
                View ivBonus = fragment.binding.animationView;
                Intrinsics.checkNotNullExpressionValue(ivBonus, "binding.ivBonus");
                ivBonus.setVisibility(View.VISIBLE);
                View tvTip2 = fragment.binding.subtitleText;
                Intrinsics.checkNotNullExpressionValue(tvTip2, "binding.tvTip");
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                tvTip2.setVisibility(View.INVISIBLE);
                // 标签换成奖励标签
                fragment.binding.backgroundImage.setImageResource(R.drawable.reward_tag);
                // The preference write is made only when the parent view model resolves, which
                // needs a parent fragment; missing or blank ids are skipped.
                if ((DiscoverViewModel) fragment.parentViewModel.getValue() != null) {
                    String id = cardInfo != null ? cardInfo.getId() : null;
                    if (id != null && !StringsKt.isBlank(id)) {
                        // Read-modify-write of the whole set: the stored set is read, the id is
                        // added and the set is saved back, so an id already present leaves it
                        // unchanged.
                        HashSet<String> prefRewardTaskIds = PrefsHelper.getStringSet("prefRewardTaskIds");
                        prefRewardTaskIds.add(id);
                        PrefsHelper.putStringSet("prefRewardTaskIds", prefRewardTaskIds);
                    }
                }
            }
        }
        DiscoverViewModel parentViewModel = (DiscoverViewModel) fragment.parentViewModel.getValue();
        if (parentViewModel != null) {
            String id;
            // A missing brief or id is passed as an empty string, so the record block is launched
            // whenever the view model exists.
            if (cardInfo == null || (id = cardInfo.getId()) == null) {
                id = "";
            }
            // Launched in the view model's scope, so the coroutine is tied to the view model's
            // lifetime, not to this dialog's.
            BuildersKt.launch(ViewModelKt.getViewModelScope(parentViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlopRecordBlock(parentViewModel, id, null));
        }
        // Reward tasks that are not rare also fall into the ordinary branch; cardName is put as
        // null when there is no brief.
        if (!(cardInfo != null && cardInfo.isRare())) {
            Bundle bundle = new Bundle();
            bundle.putString("cardName", cardInfo != null ? cardInfo.getId() : null);
            Analytics.AnalyticsEvent.logEventWithParams(bundle, "Discover_Flop_OrdinaryCard_onCreate");
        } else {
            fragment.getClass();
            Animation animation = new AlphaAnimation(1.0f, 0.3f);
            // Three repeats in REVERSE mode give four 1000 ms passes (fade to 0.3, back, fade
            // again, back), so the pulse lasts about 4 s and ends at full opacity.
            animation.setRepeatCount(3);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setDuration(1000);
            animation.setAnimationListener(new EmptyAnimationListener());
            fragment.binding.closeIcon.startAnimation(animation);
            Bundle bundle = new Bundle();
            // cardInfo is non-null here because this branch is taken only when isRare() returned
            // true.
            bundle.putString("cardName", cardInfo.getId());
            Analytics.AnalyticsEvent.logEventWithParams(bundle, "Discover_Flop_Result_RareCard_onCreate");
        }
        PaintingTaskBrief cardInfo = this.cardInfo;
        if (cardInfo != null) {
            fragment.getClass();
            // The dispatcher work is subscribed on the io scheduler and its completion is observed
            // on the main thread, where EmptyCompletableObserver discards it.
            BaseCompletable completable = new ActionCompletable(new CallbackDispatcher(cardInfo, 0))
                    .subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            new ObserveOnCompletable(completable, mainScheduler).subscribe(new EmptyCompletableObserver());
        }
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

}
