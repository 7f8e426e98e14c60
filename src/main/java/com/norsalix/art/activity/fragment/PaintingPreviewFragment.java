/*
 * onViewCreated builds two view models. UnlockTaskViewModel is scoped to this fragment, while
 * DiamondViewModel is scoped to the activity, so the diamond count is shared across it. It then
 * binds that count to anchorView and feeds the repository's task list into a two-column grid.
 * onTaskClick picks one of three paths: open at once, spend diamonds and run the unlock off the
 * main thread before the fly animation, or show the loading state and start the rewarded ad with a
 * countdown. The three animator sets are created lazily and all cancelled in onDestroyView, which
 * also clears the binding. The count observer and setLoadingVisible check the binding for null.
 */
package com.norsalix.art.activity.fragment;

import android.animation.AnimatorSet;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DispatchRunnable2;
import com.ixvonix.lib.FragmentPaintingBinding;
import com.ixvonix.lib.MultiplexCallback;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Preview of the paintings to pick from (the main task list). A task that is still locked is
 * unlocked for diamonds (MultiplexCallback kind 26); three diamonds then fly from the diamond
 * count to the task (DispatchRunnable2 kind 23, DispatchRunnable8 kind 21), and the task opens
 * when they land (onFlyFinished). Without enough diamonds the rewarded ad is waited for
 * (AdLoadCountdownTimer), under the loading dialog.
 */
public final class PaintingPreviewFragment extends Fragment {

    public static final String TAG = "PaintingPreviewFragment";
    public static final String tag = TAG;

    @Nullable
    public FragmentPaintingBinding binding;
    @Nullable
    public RecyclerView.Adapter adapter;
    @Nullable
    public UnlockTaskViewModel unlockTaskViewModel;
    @Nullable
    public DiamondViewModel diamondViewModel;
    /** The rewarded ad that unlocks a task without diamonds. */
    @NotNull
    public final AdLoader rewardedAd = new AdLoader("unlock", true);
    /** Shown while the rewarded ad loads. */
    @Nullable
    public BaseDialogFragment loadingDialog;

    /**
     * Reached only through the getters below, which create a set on first use, so each is non-null
     * wherever it is used.
     */
    @Nullable
    private AnimatorSet firstAnimatorSet;
    @Nullable
    private AnimatorSet secondAnimatorSet;
    @Nullable
    private AnimatorSet thirdAnimatorSet;

    @NotNull
    public AnimatorSet getFirstAnimatorSet() {
        // Creating on demand means onDestroyView can cancel this set even when no animation ever
        // ran; that cancel then acts on a new, empty set.
        if (firstAnimatorSet == null) {
            firstAnimatorSet = new AnimatorSet();
        }
        return firstAnimatorSet;
    }

    @NotNull
    public AnimatorSet getSecondAnimatorSet() {
        if (secondAnimatorSet == null) {
            secondAnimatorSet = new AnimatorSet();
        }
        return secondAnimatorSet;
    }

    @NotNull
    public AnimatorSet getThirdAnimatorSet() {
        if (thirdAnimatorSet == null) {
            thirdAnimatorSet = new AnimatorSet();
        }
        return thirdAnimatorSet;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept until onDestroyView sets it to null; anything that can run after that must check
        // it.
        binding = FragmentPaintingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        unlockTaskViewModel = new ViewModelProvider(this).get(UnlockTaskViewModel.class);
        // The factory supplies the Application the view model needs, and the activity scope gives
        // this fragment the same instance as other fragments of that activity.
        diamondViewModel = new ViewModelProvider(activity, new DiamondViewModelFactory(activity.getApplication())).get(DiamondViewModel.class);
        // Tied to the view's lifecycle so updates stop with the view; a count of 12 is shown as
        // the text "12".
        diamondViewModel.diamondCount.observe(getViewLifecycleOwner(), count -> {
            if (binding != null) {
                binding.anchorView.setText(String.valueOf(count));
            }
        });
        LocalTaskListFragment.BriefAdapter briefAdapter = new LocalTaskListFragment.BriefAdapter();
        // The adapter passes the clicked row's position with its brief; onTaskClick needs that
        // position to find the row on screen as the fly target.
        briefAdapter.onItemClick = this::onTaskClick;
        adapter = briefAdapter;
        binding.rvTaskList.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.rvTaskList.setAdapter(briefAdapter);
        // A null resource, or one without data, leaves the current list as it is rather than
        // clearing it.
        PaintingTaskRepository.Companion.getTaskList().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.data != null) {
                briefAdapter.setTasks(resource.data.getFullList());
            }
        });
    }

    /** An unlocked task opens; a locked one is unlocked for diamonds, or by the rewarded ad. */
    void onTaskClick(int position, @NotNull PaintingTaskBrief task) {
        // An already unlocked task skips payment and animation and opens straight away through
        // onFlyFinished.
        if (TaskUnlockRecorder.isUnlocked(task.getId())) {
            onFlyFinished(task);
            return;
        }
        // A null view model, or a false result for the task's price, falls through to the rewarded
        // ad path below.
        if (diamondViewModel != null && diamondViewModel.consumeDiamonds(task.getDiamondPrice())) {
            // A row scrolled off screen has no holder; the target then stays at (0, 0).
            RecyclerView.ViewHolder holder = binding.rvTaskList.findViewHolderForAdapterPosition(position);
            Point target = new Point();
            if (holder != null) {
                int[] location = new int[2];
                holder.itemView.getLocationOnScreen(location);
                // Target is the row's centre on screen: a row at (100, 400) sized 300 by 500 gives
                // (250, 650).
                target.set(location[0] + holder.itemView.getWidth() / 2, location[1] + holder.itemView.getHeight() / 2);
            }
            // The unlock work runs on an io thread. Its completion returns to the main thread to
            // start the fly animation toward target, and an error only clears the loading state.
            new CompletableCreate(new MultiplexCallback(26, this, task)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> new DispatchRunnable2(23, this, target, task).run(), error -> setLoadingVisible(false));
            return;
        }
        // Reached with no view model or too few diamonds: the loading views show while the ad
        // loads, and the countdown timer started just after runs alongside the load.
        setLoadingVisible(true);
        rewardedAd.load(requireActivity(), new com.ixvonix.lib.AdManager.AdListener() {
        });
        new AdLoadCountdownTimer(this).start();
    }

    /** Shows or hides the loading indicator (and its dialog, once the wait is over). */
    public void setLoadingVisible(boolean visible) {
        if (binding != null) {
            // The loading view and the overlay are toggled together, and only while the binding
            // exists.
            binding.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
            binding.overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // The dialog is dismissed only when hiding and is then dropped, so a second hide does
        // nothing and a new dialog can be assigned later.
        if (!visible && loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    /** The diamonds reached the task: it opens. */
    public void onFlyFinished(@NotNull PaintingTaskBrief task) {
        // A detached fragment has no activity to start from, so an animation that ends late opens
        // nothing.
        if (getActivity() != null) {
            startActivity(PaintingTaskActivity.createIntent(requireActivity(), task.getId(), "preview"));
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the binding is cleared, so running animators stop before the views they
        // move go away.
        getFirstAnimatorSet().cancel();
        getSecondAnimatorSet().cancel();
        getThirdAnimatorSet().cancel();
        // Dropped so the destroyed view hierarchy is not held by this fragment.
        binding = null;
        super.onDestroyView();
    }
}
