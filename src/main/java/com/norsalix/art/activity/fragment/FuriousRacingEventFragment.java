/*
 * Shows the racing event's tasks in a two-column grid, filled from the repository's paged list for
 * the module key in the arguments and redrawn whenever the unlock view model's list changes. A tap
 * either starts the painting activity or, for a locked task, shows the spinner and loads the
 * unlock rewarded ad with an UnlockTaskCallback holding this fragment, the activity and the brief.
 * onTaskUnlocked and onAdFinished are the public hooks for the end of that flow. The lifecycle
 * methods keep the ad's resumed flag in step with the page and release the ad when the fragment is
 * destroyed.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.ixvonix.lib.UnlockTaskCallback;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.FuriousRacingTaskView;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The racing event: its tasks (the module under the "extra_key" argument), two to a row. A task
 * with a diamond price stays locked until a rewarded ad unlocks it (UnlockTaskCallback, then
 * UnlockAdCallback); an open task starts painting.
 */
public final class FuriousRacingEventFragment extends Fragment {
    public static final String TAG = "FuriousRacingEventFragment";
    public static final String EXTRA_KEY = "extra_key";

    /**
     * One loader per fragment instance, created with the fragment itself, so it outlives view
     * re-creation and is released only in onDestroy.
     */
    public final AdLoader rewardAd = new AdLoader(AdManager.getPlacementId("ad_location_unlock"), true);
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance survives a
     * rebuilt view; it is null before onViewCreated.
     */
    public UnlockTaskViewModel unlockTaskViewModel;
    /**
     * Null until onViewCreated, which is why onAdFinished checks it.
     */
    public View loadingView;
    /**
     * The adapter reads this list directly, so each change must be followed by a notify call or
     * the grid shows stale rows.
     */
    private final List<PaintingTaskBrief> tasks = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FuriousRacingTaskView view = new FuriousRacingTaskView(parent.getContext());
            // The width fills the grid column; the height is fixed from the platform thumbnail
            // dimension.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDimensionPixelSize(android.R.dimen.thumbnail_height)));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PaintingTaskBrief brief = tasks.get(position);
            FuriousRacingTaskView view = (FuriousRacingTaskView) holder.itemView;
            ImageLoader.loadImage(view.previewView, brief.getPreview(false, true), null);
            // Locked rows are drawn at half opacity; this is computed on each bind, which is why
            // any unlock change rebinds every row.
            view.setAlpha(isLocked(brief) ? 0.5f : 1.0f);
            // Each bind replaces the listener, so a recycled row never opens the task it showed
            // before.
            view.setOnClickListener(v -> onTaskClicked(brief));
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    };

    @NonNull
    public static FuriousRacingEventFragment newInstance(@NonNull String key) {
        FuriousRacingEventFragment fragment = new FuriousRacingEventFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    /** Whether the task still waits for an ad to unlock it. */
    public static boolean isLocked(@NonNull PaintingTaskBrief brief) {
        // For example, a price of 0 is never locked, and a price of 30 stays locked until
        // TaskUnlockRecorder has the id.
        return brief.getDiamondPrice() > 0 && !TaskUnlockRecorder.isUnlocked(brief.getId());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_furious_racing_event, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading);
        RecyclerView list = view.findViewById(R.id.rv_task_list);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        list.setAdapter(adapter);
        unlockTaskViewModel = new ViewModelProvider(this).get(UnlockTaskViewModel.class);
        // Observed with the view's lifecycle, so no updates reach a destroyed view.
        unlockTaskViewModel.getUnlockTasks().observe(getViewLifecycleOwner(), unlocks -> adapter.notifyDataSetChanged());
        String key = requireArguments().getString(EXTRA_KEY, "");
        PaintingTaskRepository.Companion.getPagedTaskList(key, true, true, false, "racing").observe(getViewLifecycleOwner(), resource -> {
            // Loading or failed results are ignored, and the previous list stays on screen.
            if (resource != null && resource.isSuccess() && resource.data != null) {
                tasks.clear();
                tasks.addAll(resource.data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** A locked task asks for the unlock ad; an open one starts painting. */
    public void onTaskClicked(@NonNull PaintingTaskBrief brief) {
        FragmentActivity activity = getActivity();
        // With the fragment detached there is no activity to start anything from, so the tap does
        // nothing.
        if (activity == null) {
            return;
        }
        if (isLocked(brief)) {
            // The spinner stays visible until onAdFinished hides it.
            loadingView.setVisibility(View.VISIBLE);
            rewardAd.load(activity, new UnlockTaskCallback(this, activity, brief));
        } else {
            startActivity(PaintingTaskActivity.createIntent(activity, brief.getId(), "racing"));
        }
    }

    /** The ad rewarded: the task opens for painting. */
    public void onTaskUnlocked(@NonNull PaintingTaskBrief brief) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(PaintingTaskActivity.createIntent(activity, brief.getId(), "racing"));
        }
    }

    /** The ad flow ended (closed, or failed to load). */
    public void onAdFinished() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag follows the fragment's resumed state and is cleared again in onPause.
        rewardAd.isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        rewardAd.isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView, matching the loader's lifetime.
        rewardAd.destroy();
    }
}
