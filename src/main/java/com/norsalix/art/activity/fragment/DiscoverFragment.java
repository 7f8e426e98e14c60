/*
 * Builds the Discover tab: an exhibition carousel with a daily reward for two finished pictures,
 * and a lucky-flop list with a watch-ad button that appears when no flips are left. onCreateView
 * binds the views, attaches the two lazily built adapters and starts the view model's load job.
 * onViewCreated then observes the view model's flip count, exhibition list and lucky-flop tasks;
 * the first lucky-flop emission per view also subscribes to the task repository. Ad-gated actions
 * go through showRewardAd, whose callbacks run the follow-up only after the ad closes. Every
 * handler reads the binding field, which onCreateView sets.
 */
package com.norsalix.art.activity.fragment;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.ActionDispatcher;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdLoaders;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BaseTabFragment;
import com.ixvonix.lib.BooleanHolder;
import kotlinx.coroutines.BuildersKt;
import com.ixvonix.lib.DateUtils;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.DiscoverLoadJob;
import com.ixvonix.lib.DiscoverViewModel;
import com.ixvonix.lib.ExhibitionCardAdapter;
import com.ixvonix.lib.ExhibitionPacksObserver;
import com.ixvonix.lib.ExhibitionTasksObserver;
import com.ixvonix.lib.FragmentDiscoverLayoutBinding;
import com.ixvonix.lib.IndexedRunnable;
import com.ixvonix.lib.LuckyFlopAdapter;
import com.ixvonix.lib.OpenTaskAction;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.TaggedCallback;
import com.ixvonix.lib.ViewAnimUtils;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.GalleryRecyclerView;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoBlackTextView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Code here that reads binding, apart from resetScrollPosition, throws Kotlin's
 * UninitializedPropertyAccessException through Intrinsics.throwUninitializedProperty if it runs
 * before onCreateView has set the field.
 */
public final class DiscoverFragment extends BaseTabFragment {

    /**
     * Loader for the ad shown before opening a task that is not yet done (see openTaskDetail); its
     * isResumed flag follows onResume and onPause, and it is destroyed in onDestroyView.
     */
    @NotNull
    public final AdLoader interstitialLoader = (AdLoader) AdLoaders.interstitialLoader.getValue();
    /**
     * Loader for the ad behind the watch-ad button on the lucky-flop panel; it gets the same
     * lifecycle handling as interstitialLoader.
     */
    @NotNull
    public final AdLoader rewardLoader = (AdLoader) AdLoaders.rewardLoader.getValue();
    public boolean claimPending;
    public static final int initialScrollIndex;
    /**
     * Assigned in onCreateView, and only after every required view has been found.
     */
    public FragmentDiscoverLayoutBinding binding;
    /**
     * Lucky-flop adapter position to redraw on the next onResume; any negative value means nothing
     * is pending, and onResume puts it back to -1 after notifying.
     */
    public int pendingScrollPosition = -1;
    /**
     * Task to mark as flipped the next time flipCount emits; FlipCountObserver sets its flag,
     * redraws its row and then clears this field.
     */
    @Nullable
    public PaintingTaskBrief pendingFlipTask;
    /**
     * Built by CreateExhibitionAdapter on the first getExhibitionAdapter call; the fragment keeps
     * the instance, so a recreated view gets the same adapter.
     */
    @NotNull
    public final Lazy exhibitionAdapter;
    /**
     * Built by CreateLuckyFlopAdapter on the first getLuckyFlopAdapter call and kept for the
     * fragment's life, like exhibitionAdapter.
     */
    @NotNull
    public final Lazy luckyFlopAdapter;
    /**
     * Resolved on the first getViewModel call through a ViewModelProvider owned by this fragment.
     */
    @NotNull
    public final Lazy viewModel;

    static {
        initialScrollIndex = 0;
    }

    public DiscoverFragment() {
        // Runs once, on the first getExhibitionAdapter call, which at the latest is when
        // onCreateView sets the adapter; the adapter gets a click dispatcher built from itself and
        // this fragment.
        final class CreateExhibitionAdapter extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ExhibitionCardAdapter adapter = new ExhibitionCardAdapter();
                adapter.itemClickListener = new ActionDispatcher(11, adapter, DiscoverFragment.this);
                return adapter;
            }

            public CreateExhibitionAdapter() {
                super(0);
            }
        }
        exhibitionAdapter = LazyKt.lazy(new CreateExhibitionAdapter());
        final class CreateLuckyFlopAdapter extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                LuckyFlopAdapter adapter = new LuckyFlopAdapter();
                // The lucky-flop adapter gets a TaggedCallback built from the adapter and this
                // fragment, in the same way the exhibition adapter gets its dispatcher.
                adapter.itemClickListener = new TaggedCallback(19, adapter, DiscoverFragment.this);
                return adapter;
            }

            public CreateLuckyFlopAdapter() {
                super(0);
            }
        }
        luckyFlopAdapter = LazyKt.lazy(new CreateLuckyFlopAdapter());
        final class CreateViewModel extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The provider is scoped to this fragment, so the same DiscoverViewModel comes
                // back for as long as the fragment's ViewModelStore lives, including across view
                // recreation.
                final ViewModelProvider viewModelProvider = new ViewModelProvider(DiscoverFragment.this);
                return (DiscoverViewModel) viewModelProvider.get(DiscoverViewModel.class);
            }

            public CreateViewModel() {
                super(0);
            }
        }
        viewModel = LazyKt.lazy(new CreateViewModel());
    }

    // Shows how many exhibition pictures are done (at most 2) and enables the claim button once per day.
    public static final void updateRewardProgress(DiscoverFragment fragment) {
        // Counts items whose task status is Done; an empty list skips the loop and gives 0.
        List<ItemExhibitionInfo> items = fragment.getExhibitionAdapter().items;
        int doneCount;
        if (items instanceof Collection && items.isEmpty()) {
            doneCount = 0;
        } else {
            Iterator<ItemExhibitionInfo> iterator = items.iterator();
            doneCount = 0;
            while (iterator.hasNext()) {
                // The ++doneCount < 0 test can only be true on int overflow, and then
                // throwCountOverflow throws instead of letting the count wrap.
                if (iterator.next().getTaskInfo().getExecuteStatus() == ExecuteStatus.Done && ++doneCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Capped at 2, so three finished pictures still read as 2 / 2 and the claim check below
        // treats them as complete.
        if (doneCount > 2) {
            doneCount = 2;
        }
        // True when the stored reward date string equals what DateUtils.formatDate(0L, 3) returns
        // now; RewardInfoClickListener uses the same comparison to show Received.
        boolean claimedToday = Intrinsics.areEqual(PrefsHelper.getString("prefGetExhibitionRewardDate"), DateUtils.formatDate(0L, 3));
        FragmentDiscoverLayoutBinding viewBinding = fragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // Shows the capped count over the fixed target, e.g. 1 / 2.
        viewBinding.tvPumpkinCount.setText(new StringBuilder().append(doneCount).append(" / ").append(2));
        FragmentDiscoverLayoutBinding viewBinding2 = fragment.binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // The selected state is the claim flag itself, because RewardInfoClickListener opens the
        // reward dialog only for a selected view. For example, 2 done with no matching reward date
        // gives selected; 2 done after a claim, or only 1 done, gives not selected.
        viewBinding2.ivClaim.setSelected(doneCount == 2 && !claimedToday);
        FragmentDiscoverLayoutBinding viewBinding3 = fragment.binding;
        if (viewBinding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // The gift animation is started only when a claim is available.
        if (viewBinding3.ivClaim.isSelected()) {
            FragmentDiscoverLayoutBinding viewBinding4 = fragment.binding;
            if (viewBinding4 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            ((LottieAnimationView) viewBinding4.ivGift).playAnimation();
        }
    }

    @Override // com.ixvonix.lib.BaseTabFragment
    public final void resetScrollPosition() {
        // Unlike the other binding reads here, a null binding is tolerated and the reset is
        // skipped.
        FragmentDiscoverLayoutBinding viewBinding = this.binding;
        if (viewBinding != null) {
            NestedScrollView nestedScrollView = viewBinding.scrollView;
            // Scrolls by minus the current offsets, which lands at 0,0; for example scrollY 800
            // becomes a smooth scroll by -800.
            nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY());
        }
    }

    public final ExhibitionCardAdapter getExhibitionAdapter() {
        // The first call runs CreateExhibitionAdapter; later calls return that same adapter.
        return (ExhibitionCardAdapter) this.exhibitionAdapter.getValue();
    }

    public final LuckyFlopAdapter getLuckyFlopAdapter() {
        // The first call runs CreateLuckyFlopAdapter; later calls return that same adapter.
        return (LuckyFlopAdapter) this.luckyFlopAdapter.getValue();
    }

    public final DiscoverViewModel getViewModel() {
        // The first call fetches the view model through this fragment's ViewModelProvider; later
        // calls reuse it.
        return (DiscoverViewModel) this.viewModel.getValue();
    }

    /**
     * Done tasks skip the ad: their detail opens at once as a non-cancelable dialog, and callback
     * runs right after show is called. Other tasks go through showRewardAd with the interstitial
     * loader and the given loading view. OpenTaskAction carries the task, source and callback, and
     * runs after the ad closes, or at once when ads are off.
     */
    public final void openTaskDetail(@NotNull PaintingTaskBrief task, @NotNull String source, @Nullable LoadingView loadingView, @NotNull Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "action");
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            String tag = TaskDetailFragment.TAG;
            TaskDetailFragment taskDetailFragment = TaskDetailFragment.Companion.newInstance(task.getId(), null);
            // Back presses and outside touches will not dismiss the detail dialog.
            taskDetailFragment.setCancelable(false);
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // show commits the dialog through a fragment transaction, so the dialog may not be on
            // screen yet when callback runs on the next line.
            taskDetailFragment.show(childFragmentManager, "task_detail_dialog");
            callback.invoke();
            return;
        }
        OpenTaskAction showAdCallback = new OpenTaskAction(this, task, source, callback);
        showRewardAd(loadingView, this.interstitialLoader, showAdCallback);
    }

    // Loads and shows the ad when ads are on; otherwise runs the callback at once.
    public final void showRewardAd(View view, AdLoader adLoader, Function0<Unit> callback) {
        // Two gates, both required: this loader's own isEnabled(true) and the global
        // AdConfig2.enabled. If either is false, callback runs at once on the last line.
        if (adLoader.isEnabled(true)) {
            AdManager.instance.getClass();
            if (AdConfig2.enabled) {
                FragmentActivity activity = getActivity();
                // With no activity the method returns without loading and without running
                // callback, so the follow-up is dropped.
                if (activity == null) {
                    return;
                }
                // Shared load-in-progress flag: it stays true until
                // RewardRequestCallback.onLoadFailed or AdDismissCallback.onClosed clears it, and
                // LoadingShowRunnable checks it before showing the view.
                BooleanHolder holder = new BooleanHolder();
                holder.value = true;
                if (view != null) {
                    // The loading view shows only if the flag is still true 200 ms later, so a
                    // load that fails quickly never flashes it. view must be null or a
                    // LoadingView, because it is cast here and on the next line.
                    view.postDelayed(new LoadingShowRunnable(holder, (LoadingView) view), 200L);
                }
                // On success, RewardRequestCallback shows the ad and AdDismissCallback runs
                // callback after the ad closes. On failure it hides the loading view and shows a
                // toast, and callback never runs.
                adLoader.load(activity, new RewardRequestCallback(adLoader, activity, holder, (LoadingView) view, callback));
                return;
            }
        }
        callback.invoke();
    }

    @Override // androidx.fragment.app.Fragment
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false; the fragment attaches the returned root itself.
        View viewInflate = inflater.inflate(R.layout.fragment_discover_layout, viewGroup, false);
        // i always holds the id being looked up, so when a lookup returns null the exception at
        // the end names that view.
        int i = R.id.iv_claim;
        // Each required view is looked up in turn, and the next lookup runs only if the previous
        // view was found. Some views, such as the lucky-flop header and title images, are checked
        // for presence but not kept in the binding.
        ImageView ivClaim = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_claim);
        if (ivClaim != null) {
            i = R.id.iv_gift;
            LottieAnimationView ivGift = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, R.id.iv_gift);
            if (ivGift != null) {
                i = R.id.iv_lucky_flop_header;
                ImageView ivLuckyFlopHeader = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_lucky_flop_header);
                if (ivLuckyFlopHeader != null) {
                    i = R.id.iv_lucky_flop_title;
                    ImageView ivLuckyFlopTitle = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_lucky_flop_title);
                    if (ivLuckyFlopTitle != null) {
                        i = R.id.iv_mystery_reward;
                        ImageView ivMysteryReward = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_mystery_reward);
                        if (ivMysteryReward != null) {
                            i = R.id.iv_mystery_reward_title;
                            ImageView ivMysteryRewardTitle = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_mystery_reward_title);
                            if (ivMysteryRewardTitle != null) {
                                i = R.id.iv_pumpkin;
                                ImageView ivPumpkin = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_pumpkin);
                                if (ivPumpkin != null) {
                                    i = R.id.iv_shadow;
                                    ImageView ivShadow = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_shadow);
                                    if (ivShadow != null) {
                                        i = R.id.iv_top_bg;
                                        ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_top_bg);
                                        if (ivTopBg != null) {
                                            i = R.id.iv_top_title;
                                            ImageView ivTopTitle = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_top_title);
                                            if (ivTopTitle != null) {
                                                i = R.id.iv_watch_ad;
                                                ImageView ivWatchAd = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_watch_ad);
                                                if (ivWatchAd != null) {
                                                    i = R.id.ll_lucky_flop;
                                                    LinearLayout llLuckyFlop = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.ll_lucky_flop);
                                                    if (llLuckyFlop != null) {
                                                        i = R.id.loading;
                                                        LoadingView loading = (LoadingView) ViewBindings.findChildViewById(viewInflate, R.id.loading);
                                                        if (loading != null) {
                                                            i = R.id.rv_exhibition;
                                                            GalleryRecyclerView rvExhibition = (GalleryRecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rv_exhibition);
                                                            if (rvExhibition != null) {
                                                                i = R.id.rv_lucky_flop;
                                                                RecyclerView rvLuckyFlop = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rv_lucky_flop);
                                                                if (rvLuckyFlop != null) {
                                                                    i = R.id.scroll_view;
                                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(viewInflate, R.id.scroll_view);
                                                                    if (scrollView != null) {
                                                                        i = R.id.tv_count;
                                                                        RobotoBlackTextView tvCount = (RobotoBlackTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_count);
                                                                        if (tvCount != null) {
                                                                            i = R.id.tv_count_tips;
                                                                            AppCompatTextView tvCountTips = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_count_tips);
                                                                            if (tvCountTips != null) {
                                                                                i = R.id.tv_pumpkin_count;
                                                                                TextView tvPumpkinCount = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_pumpkin_count);
                                                                                if (tvPumpkinCount != null) {
                                                                                    i = R.id.tv_tip;
                                                                                    // tv_tip is only required to exist; its reference is
                                                                                    // dropped.
                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_tip)) != null) {
                                                                                        // The root is cast to FrameLayout, so the layout's
                                                                                        // root view must be one.
                                                                                        FrameLayout root = (FrameLayout) viewInflate;
                                                                                        this.binding = new FragmentDiscoverLayoutBinding(root, ivClaim, ivGift, ivWatchAd, loading, rvExhibition, rvLuckyFlop, scrollView, tvCount, tvCountTips, tvPumpkinCount);
                                                                                        // Puts 5 dp between exhibition cards and no extra
                                                                                        // space at the edges.
                                                                                        GalleryRecyclerView.ItemSpacingDecoration decoration = new GalleryRecyclerView.ItemSpacingDecoration();
                                                                                        decoration.space = (int) DensityUtils.dpToPx(5.0f);
                                                                                        decoration.edgeSpace = 0;
                                                                                        FragmentDiscoverLayoutBinding viewBinding = this.binding;
                                                                                        if (viewBinding == null) {
                                                                                            Intrinsics.throwUninitializedProperty("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        viewBinding.rvExhibition.setMSelectedScale(0.89f);
                                                                                        FragmentDiscoverLayoutBinding viewBinding2 = this.binding;
                                                                                        if (viewBinding2 == null) {
                                                                                            Intrinsics.throwUninitializedProperty("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        viewBinding2.rvExhibition.addItemDecoration(decoration);
                                                                                        FragmentDiscoverLayoutBinding viewBinding3 = this.binding;
                                                                                        if (viewBinding3 == null) {
                                                                                            Intrinsics.throwUninitializedProperty("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        // Setting the adapters here forces the lazy adapters
                                                                                        // to be built on the first view creation; later
                                                                                        // views reuse the same instances.
                                                                                        viewBinding3.rvExhibition.setAdapter(getExhibitionAdapter());
                                                                                        FragmentDiscoverLayoutBinding viewBinding4 = this.binding;
                                                                                        if (viewBinding4 == null) {
                                                                                            Intrinsics.throwUninitializedProperty("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        viewBinding4.rvLuckyFlop.setAdapter(getLuckyFlopAdapter());
                                                                                        DiscoverViewModel viewModel = getViewModel();
                                                                                        viewModel.getClass();
                                                                                        // Starts DiscoverLoadJob in the view model's scope,
                                                                                        // so the job is tied to the view model rather than
                                                                                        // the view, and it is started again each time the
                                                                                        // view is created.
                                                                                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DiscoverLoadJob(viewModel, null));
                                                                                        FragmentDiscoverLayoutBinding viewBinding5 = this.binding;
                                                                                        if (viewBinding5 == null) {
                                                                                            Intrinsics.throwUninitializedProperty("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        viewBinding5.rvExhibition.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                                                            // When scrolling stops, marks the items left of, at and right of the current position.
                                                                                            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
                                                                                            public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                                                                                                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                                                                                                super.onScrollStateChanged(recyclerView, newState);
                                                                                                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the card
                                                                                                // foregrounds are reworked only once scrolling
                                                                                                // settles.
                                                                                                if (newState == 0) {
                                                                                                    int scrollIndex = DiscoverFragment.initialScrollIndex;
                                                                                                    // An empty list falls back to size 1, so the modulo
                                                                                                    // below cannot divide by zero.
                                                                                                    int size = DiscoverFragment.this.getExhibitionAdapter().items.size();
                                                                                                    if (size == 0) {
                                                                                                        size = 1;
                                                                                                    }
                                                                                                    FragmentDiscoverLayoutBinding currentBinding = DiscoverFragment.this.binding;
                                                                                                    if (currentBinding == null) {
                                                                                                        Intrinsics.throwUninitializedProperty("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Adapter position of the centred card; it can run
                                                                                                    // past the item count and is mapped back to an item
                                                                                                    // index by the modulo.
                                                                                                    int currentPosition = currentBinding.rvExhibition.getCurrentPosition();
                                                                                                    // For example, with 5 items, position 7 gives middle
                                                                                                    // item 2, left item 1 and right item 3.
                                                                                                    int middleIndex = currentPosition % size;
                                                                                                    if (middleIndex >= 0) {
                                                                                                        int leftIndex = 0;
                                                                                                        // At item 0 the left neighbour wraps to the last
                                                                                                        // item, so size 5 and position 10 give middle 0 and
                                                                                                        // left 4. Only at position 0 itself does left stay
                                                                                                        // 0, and the middle drawable set below then
                                                                                                        // overwrites it.
                                                                                                        if (middleIndex == 0) {
                                                                                                            int lastIndex = size - 1;
                                                                                                            if (currentPosition != 0) {
                                                                                                                leftIndex = lastIndex;
                                                                                                            }
                                                                                                        } else {
                                                                                                            leftIndex = middleIndex - 1;
                                                                                                        }
                                                                                                        // Wallpaper tasks get their own left, middle and
                                                                                                        // right drawables, chosen from the item's task info.
                                                                                                        DiscoverFragment.this.getExhibitionAdapter().getItem(leftIndex).setForegroundResId(DiscoverFragment.this.getExhibitionAdapter().getItem(leftIndex).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_left : R.drawable.bg_normal_item_left);
                                                                                                        // The notify calls use adapter positions around
                                                                                                        // currentPosition, while the drawables were set on
                                                                                                        // items found by wrapped index.
                                                                                                        DiscoverFragment.this.getExhibitionAdapter().notifyItemChanged(currentPosition - 1);
                                                                                                    }
                                                                                                    DiscoverFragment.this.getExhibitionAdapter().getItem(middleIndex).setForegroundResId(DiscoverFragment.this.getExhibitionAdapter().getItem(middleIndex).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_middle : R.drawable.bg_normal_item_middle);
                                                                                                    DiscoverFragment.this.getExhibitionAdapter().notifyItemChanged(currentPosition);
                                                                                                    // The right neighbour is marked only when a later
                                                                                                    // adapter position exists; for middle item 3 of 5 it
                                                                                                    // is item 4.
                                                                                                    if (currentPosition < DiscoverFragment.this.getExhibitionAdapter().getItemCount() - 1) {
                                                                                                        DiscoverFragment.this.getExhibitionAdapter().getItem(middleIndex + 1).setForegroundResId(DiscoverFragment.this.getExhibitionAdapter().getItem(middleIndex + 1).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_right : R.drawable.bg_normal_item_right);
                                                                                                        DiscoverFragment.this.getExhibitionAdapter().notifyItemChanged(currentPosition + 1);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        });
                                                                                        FragmentDiscoverLayoutBinding viewBinding6 = this.binding;
                                                                                        if (viewBinding6 == null) {
                                                                                            Intrinsics.throwUninitializedProperty("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ImageView ivWatchAd2 = viewBinding6.ivWatchAd;
                                                                                        Intrinsics.checkNotNullExpressionValue(ivWatchAd2, "binding.ivWatchAd");
                                                                                        // Shows the reward ad with the loading view.
                                                                                        // WatchAdRewardAction runs after the ad closes, or
                                                                                        // at once when ads are off. The click is logged
                                                                                        // straight away, whatever the ad outcome.
                                                                                        final class WatchAdClickHandler extends Lambda implements Function1 {
                                                                                            @Override
                                                                                            public final Object invoke(Object obj) {
                                                                                                Intrinsics.checkNotNullParameter((View) obj, "it");
                                                                                                DiscoverFragment discoverFragment = DiscoverFragment.this;
                                                                                                // Binding is read at click time rather than
                                                                                                // captured, so the click uses whatever binding is
                                                                                                // current.
                                                                                                FragmentDiscoverLayoutBinding currentBinding = discoverFragment.binding;
                                                                                                if (currentBinding == null) {
                                                                                                    Intrinsics.throwUninitializedProperty("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                discoverFragment.showRewardAd(currentBinding.loading, discoverFragment.rewardLoader, new WatchAdRewardAction(discoverFragment));
                                                                                                Analytics.Companion.logEvent(Analytics.Companion, "Discover_Flop_AdButton_onClick");
                                                                                                return Unit.INSTANCE;
                                                                                            }

                                                                                            public WatchAdClickHandler() {
                                                                                                super(1);
                                                                                            }
                                                                                        }
                                                                                        ViewAnimUtils.setOnClickAction(ivWatchAd2, new WatchAdClickHandler());
                                                                                        FragmentDiscoverLayoutBinding viewBinding7 = this.binding;
                                                                                        if (viewBinding7 == null) {
                                                                                            Intrinsics.throwUninitializedProperty("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ImageView ivClaim2 = viewBinding7.ivClaim;
                                                                                        Intrinsics.checkNotNullExpressionValue(ivClaim2, "binding.ivClaim");
                                                                                        // Claim clicks go to RewardInfoClickListener, which
                                                                                        // uses the root only as the Context for its toasts.
                                                                                        ViewAnimUtils.setOnClickAction(ivClaim2, new RewardInfoClickListener(root, this));
                                                                                        FragmentDiscoverLayoutBinding viewBinding8 = this.binding;
                                                                                        if (viewBinding8 == null) {
                                                                                            Intrinsics.throwUninitializedProperty("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        FrameLayout root2 = viewBinding8.root;
                                                                                        Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                                                                                        return root2;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns i into the name of
        // that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Both loaders are destroyed with the view, not with the fragment.
        this.interstitialLoader.destroy();
        this.rewardLoader.destroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // Cleared here and set again in onResume, so the loaders' isResumed tracks whether this
        // fragment is resumed.
        this.interstitialLoader.isResumed = false;
        this.rewardLoader.isResumed = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Logged on every resume, not only on first creation.
        Analytics.Companion.logEvent(Analytics.Companion, "Discover_Page_onCreate");
        this.interstitialLoader.isResumed = true;
        this.rewardLoader.isResumed = true;
        PaintingTaskRepository.Companion.getClass();
        // Refreshes the repository only if its lazy instance already exists, so resuming never
        // creates it.
        if (PaintingTaskRepository.instanceLazy.isInitialized()) {
            PaintingTaskRepository.Companion.getInstance().refresh();
        }
        // Redraws the lucky-flop row recorded in pendingScrollPosition, then marks nothing
        // pending.
        if (this.pendingScrollPosition >= 0) {
            getLuckyFlopAdapter().notifyItemChanged(this.pendingScrollPosition);
            this.pendingScrollPosition = -1;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LiveData liveData = getViewModel().flipCount;
        // Observers here use the view's lifecycle owner, so they are removed with the view and
        // fresh ones are added on the next onViewCreated.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Updates the flip count, the tips and the watch-ad button.
        final class FlipCountObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Long count = (Long) obj;
                Intrinsics.checkNotNullExpressionValue(count, "it");
                updateTips:
                {
                    // Case 1 is no flips left (count 0 or below) while some lucky-flop task is
                    // still unflipped: the number is hidden, the watch-ad button appears with its
                    // tip, and the block is left early. Every other case, including no flips with
                    // nothing left to flip, falls through to the normal display below.
                    if (count <= 0L) {
                        DiscoverFragment discoverFragment = DiscoverFragment.this;
                        int scrollIndex = DiscoverFragment.initialScrollIndex;
                        List<PaintingTaskBrief> tasks = discoverFragment.getLuckyFlopAdapter().items;
                        int unflippedCount;
                        if (tasks instanceof Collection && tasks.isEmpty()) {
                            unflippedCount = 0;
                        } else {
                            Iterator<PaintingTaskBrief> iterator = tasks.iterator();
                            unflippedCount = 0;
                            while (iterator.hasNext()) {
                                // Counts tasks not yet flipped; the < 0 test only fires on int
                                // overflow.
                                if (!iterator.next().getFlipped() && ++unflippedCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        if (unflippedCount != 0) {
                            FragmentDiscoverLayoutBinding viewBinding = DiscoverFragment.this.binding;
                            if (viewBinding == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            // Color 0 is fully transparent, so the number vanishes while its space
                            // is kept.
                            viewBinding.tvCount.setTextColor(0);
                            FragmentDiscoverLayoutBinding viewBinding2 = DiscoverFragment.this.binding;
                            if (viewBinding2 == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            View ivWatchAd = viewBinding2.ivWatchAd;
                            Intrinsics.checkNotNullExpressionValue(ivWatchAd, "binding.ivWatchAd");
                            ivWatchAd.setVisibility(View.VISIBLE);
                            DiscoverFragment fragment = DiscoverFragment.this;
                            FragmentDiscoverLayoutBinding viewBinding3 = fragment.binding;
                            if (viewBinding3 == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            TextView tvCountTips = viewBinding3.tvCountTips;
                            Context activity = fragment.getActivity();
                            // Without an activity the tip text is set to null.
                            tvCountTips.setText(activity != null ? activity.getString(R.string.discover_lucky_flop_watch_ad_tips) : null);
                            Analytics.Companion.logEvent(Analytics.Companion, "Discover_Flop_AdButton_onCreate");
                            // Skips the normal display but still reaches the pending-flip handling
                            // after the block.
                            break updateTips;
                        }
                    }
                    DiscoverFragment discoverFragment = DiscoverFragment.this;
                    FragmentDiscoverLayoutBinding viewBinding = discoverFragment.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView tvCount = viewBinding.tvCount;
                    Context context = discoverFragment.getContext();
                    // Uses the header count color from resources, or a fixed fallback color when
                    // the fragment has no context.
                    tvCount.setTextColor(context != null ? context.getColor(R.color.discover_lucky_flop_header_count) : -65536);
                    FragmentDiscoverLayoutBinding viewBinding2 = DiscoverFragment.this.binding;
                    if (viewBinding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Shows the raw count, e.g. 2 shows as 2.
                    viewBinding2.tvCount.setText(String.valueOf(count));
                    DiscoverFragment.this.getViewModel().getClass();
                    FirebaseRemoteConfigManager.RemoteConfigSnapshot remoteConfig = FirebaseRemoteConfigManager.Companion;
                    // The flip limit comes from remote config key Discover_Flop_Times, default 3.
                    // Zero or negative values fall back to 3, so 0 gives 3 and 5 gives 5, and the
                    // value is then narrowed to int.
                    long flopTimes = FirebaseRemoteConfigManager.Companion.getInstance().getLong("Discover_Flop_Times", 3L);
                    int maxFlopTimes = (int) (flopTimes > 0L ? flopTimes : 3L);
                    FragmentDiscoverLayoutBinding viewBinding3 = DiscoverFragment.this.binding;
                    if (viewBinding3 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView tvCountTips = viewBinding3.tvCountTips;
                    String string;
                    // With flips left, the tip names maxFlopTimes; with none left and no unflipped
                    // tasks, it shows the plain flip tip. A missing activity or resources leaves
                    // null text.
                    if (count > 0L) {
                        Context activity = DiscoverFragment.this.getActivity();
                        if (activity != null) {
                            Resources resources = activity.getResources();
                            if (resources != null) {
                                string = resources.getString(R.string.discover_lucky_flop_get_rare_pics_count_tips, Integer.valueOf(maxFlopTimes));
                            } else {
                                string = null;
                            }
                        } else {
                            string = null;
                        }
                    } else {
                        Context activity = DiscoverFragment.this.getActivity();
                        if (activity != null) {
                            string = activity.getString(R.string.discover_lucky_flop_flip_tip);
                        } else {
                            string = null;
                        }
                    }
                    tvCountTips.setText(string);
                    FragmentDiscoverLayoutBinding viewBinding4 = DiscoverFragment.this.binding;
                    if (viewBinding4 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    View ivWatchAd = viewBinding4.ivWatchAd;
                    Intrinsics.checkNotNullExpressionValue(ivWatchAd, "binding.ivWatchAd");
                    // The watch-ad button is hidden in every case except the one that breaks out
                    // above.
                    ivWatchAd.setVisibility(View.GONE);
                }
                DiscoverFragment discoverFragment = DiscoverFragment.this;
                // Runs after both branches. The stored task is marked flipped, and its row is
                // redrawn if it is still in the list; indexOf uses equals and gives -1 when the
                // task is absent. The field is cleared either way.
                PaintingTaskBrief task = discoverFragment.pendingFlipTask;
                if (task != null) {
                    task.setFlipped(true);
                    int indexOf = discoverFragment.getLuckyFlopAdapter().items.indexOf(task);
                    if (indexOf >= 0) {
                        discoverFragment.getLuckyFlopAdapter().notifyItemChanged(indexOf);
                    }
                    discoverFragment.pendingFlipTask = null;
                }
                return Unit.INSTANCE;
            }

            public FlipCountObserver() {
                super(1);
            }
        }
        FlipCountObserver function1 = new FlipCountObserver();

        // LambdaObserver forwards each new value to the function.
        liveData.observe(viewLifecycleOwner, new LambdaObserver(function1));

        LiveData liveData2 = getViewModel().exhibitionItems;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();

        final class ExhibitionListObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                List list = (List) obj;
                DiscoverFragment discoverFragment = DiscoverFragment.this;
                FragmentDiscoverLayoutBinding viewBinding = discoverFragment.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // The list is handed to IndexedRunnable through post, so that work runs on a later
                // UI-thread pass. The view model's loading flag is cleared right away, before that
                // runnable runs.
                viewBinding.rvExhibition.post(new IndexedRunnable(7, discoverFragment, list));
                DiscoverFragment.this.getViewModel().setExhibitionLoading(false);
                return Unit.INSTANCE;
            }

            public ExhibitionListObserver() {
                super(1);
            }
        }
        ExhibitionListObserver function12 = new ExhibitionListObserver();

        liveData2.observe(viewLifecycleOwner2, new LambdaObserver(function12));

        // Requested only after the exhibition observer is registered; each new view requests
        // again.
        getViewModel().loadExhibitions(false);

        LiveData liveData3 = getViewModel().luckyFlopTasks;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();

        final class LuckyFlopListObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                List list = (List) obj;
                int scrollIndex = DiscoverFragment.initialScrollIndex;
                // The adapter gets every emitted list in full.
                DiscoverFragment.this.getLuckyFlopAdapter().setItems(list);

                DiscoverFragment discoverFragment = DiscoverFragment.this;

                discoverFragment.getClass();
                PaintingTaskRepository.Companion.getClass();

                // repositoryObserved belongs to this observer instance, and a new instance is made
                // per onViewCreated. The repository task list and state are therefore subscribed
                // once per view, on the first lucky-flop emission.
                if (!repositoryObserved) {
                    repositoryObserved = true;
                    LiveData liveData4 = PaintingTaskRepository.Companion.getTaskList();
                    LifecycleOwner viewLifecycleOwner4 = discoverFragment.getViewLifecycleOwner();
                    ExhibitionTasksObserver handler1 = new ExhibitionTasksObserver(discoverFragment);
                    liveData4.observe(viewLifecycleOwner4, new LambdaObserver(handler1));

                    LiveData liveData5 = PaintingTaskRepository.stateHolder.liveData;
                    LifecycleOwner viewLifecycleOwner5 = discoverFragment.getViewLifecycleOwner();
                    ExhibitionPacksObserver handler2 = new ExhibitionPacksObserver(discoverFragment);
                    liveData5.observe(viewLifecycleOwner5, new LambdaObserver(handler2));
                }

                // A missing or zero flip count asks the view model to refresh it; with 3 flips
                // left, nothing is requested.
                Long flipCount = (Long) DiscoverFragment.this.getViewModel().flipCount.getValue();
                if ((flipCount == null ? Long.valueOf(0L) : flipCount).longValue() == 0L) {
                    DiscoverFragment.this.getViewModel().refreshFlipCount(0);
                }
                // Logged on every lucky-flop emission.
                Analytics.Companion.logEvent(Analytics.Companion, "Discover_Page_Flop_onCreate");
                return Unit.INSTANCE;
            }

            /**
             * Stays false until the first emission reaches this observer.
             */
            private boolean repositoryObserved;

            public LuckyFlopListObserver() {
                super(1);
            }
        }
        LuckyFlopListObserver function13 = new LuckyFlopListObserver();

        liveData3.observe(viewLifecycleOwner3, new LambdaObserver(function13));
    }

}
