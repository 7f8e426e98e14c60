package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdLoaderFactory;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.AdPlacementHelper;
import com.ixvonix.lib.AdSwitch;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.CollectedTasks;
import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.OnClickDispatcher;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.ixvonix.lib.Status;

// A "My Works" page of stored task lists: "collect" lists the collected tasks (CollectedTasks) and
// "ugc upload" the uploaded ones (stored list 3, newest first), two to a row; with none it shows its
// empty text.
public final class PaintingTaskListFragment extends Fragment {
    public static final String TAG = "PaintingTaskListFragment";
    public static final String EXTRA_INDEX = "extra_index";
    public static final String EXTRA_KEY = "extra_key";
    /** The ad locations of the rewarded "unlock" ad. */
    public static final List<AdLocation> unlockAdLocations = AdLocations.of("ad_location_unlock");

    public LocalTaskListFragment.OnScrollListener taskListener;
    /** Told whether the page has tasks. */
    public Function1<? super Boolean, Unit> stateListener;
    /** Where the page's list load stands: loading until the stored list is shown. */
    public Status loadStatus = Status.LOADING;
    public RecyclerView mRvPaintingTaskList;
    public final LocalTaskListFragment.BriefAdapter mPaintingTaskAdapter = new LocalTaskListFragment.BriefAdapter();
    public TextView tvEmpty;
    /** Pulled down, it reads the list again (OnClickDispatcher 9 ends the refresh and logs it). */
    public SmartRefreshLayout refreshLayout;
    /** The task whose unlock waits for the store's result, with its position and key. */
    public PaintingTaskBrief pendingTask;
    public int pendingPosition;
    public String pendingKey;
    /** A tapped task's clicks, and the ads and counts its unlock is paid with (TaskClickHandler). */
    public final PaintingTaskClickListener taskClickListener = new PaintingTaskClickListener(this);
    public final AdLoader rewardedAdLoader = new AdLoader(AdManager.getPlacementId("ad_location_unlock"), true);
    public final AdLoader interstitialAdLoader = AdLoaderFactory.getInterstitialLoader();
    public AdTicketViewModel adTicketViewModel;
    public DiamondViewModel diamondViewModel;

    public static final class Companion {
        private Companion() {
        }

        public static PaintingTaskListFragment newInstance(int index, String key) {
            PaintingTaskListFragment fragment = new PaintingTaskListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_INDEX, index);
            bundle.putString(EXTRA_KEY, key);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.painting_task_list_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        tvEmpty = view.findViewById(R.id.tv_empty);
        mRvPaintingTaskList = view.findViewById(R.id.rv_painting_task_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> {
            loadTasks();
            new OnClickDispatcher(this, 9).onClick(refreshLayout);
        });
        mRvPaintingTaskList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mRvPaintingTaskList.setAdapter(mPaintingTaskAdapter);
        mPaintingTaskAdapter.onItemClick = this::onTaskClicked;
        FragmentActivity activity = requireActivity();
        adTicketViewModel = new ViewModelProvider(activity, new AdTicketViewModelFactory(activity.getApplication())).get(AdTicketViewModel.class);
        diamondViewModel = new ViewModelProvider(activity, new DiamondViewModelFactory(activity.getApplication())).get(DiamondViewModel.class);
        mRvPaintingTaskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (taskListener != null) {
                    taskListener.onListScrolled();
                }
            }
        });
        loadTasks();
    }

    /** Opens a tapped task; one whose unlock ad is still due asks first, in the unlock dialog. */
    public void onTaskClicked(int position, PaintingTaskBrief brief) {
        FragmentActivity activity = requireActivity();
        if (!AdSwitch.enabled || TaskUnlockRecorder.isUnlocked(taskClickListener.getTaskKey(brief))
                || !AdPlacementHelper.shouldShowAd(activity, "ad_unlock_inter", true)) {
            taskClickListener.openTask(brief, false);
            return;
        }
        RewardLoadingDialog dialog = RewardLoadingDialog.UnlockDialogHelper.newInstance("unlock_pics");
        dialog.setListener(new TaskClickHandler(taskClickListener, brief, this, position,
                requireArguments().getString(EXTRA_KEY), activity, getParentFragmentManager()));
        dialog.show(getParentFragmentManager(), "watch_ad_to_unlock");
    }

    /** A purchase made from the unlock dialog (request 102) unlocks and opens the waiting task. */
    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && pendingTask != null) {
            taskClickListener.unlockAndOpen(pendingTask);
            pendingTask = null;
        }
    }

    /** Reads the page's stored list again and shows it. */
    public void loadTasks() {
        String key = getArguments() != null ? getArguments().getString(EXTRA_KEY) : null;
        loadStatus = Status.LOADING;
        View view = getView();
        // The database is read off the main thread; the list is shown on it.
        LocalTaskListFragment.LOADER.execute(() -> {
            ArrayList<String> ids = new ArrayList<>("ugc upload".equals(key) ? DatabaseHolder.getTaskIds(3) : CollectedTasks.getIds());
            if (view != null) {
                view.post(() -> showTasks(LocalTaskListFragment.briefsOf(ids)));
            }
        });
    }

    /** Lists these tasks; an empty list shows the empty text. */
    public void showTasks(@NonNull List<PaintingTaskBrief> tasks) {
        mPaintingTaskAdapter.setTasks(tasks);
        loadStatus = Status.SUCCESS;
        onAdapterRefreshed();
    }

    /** Shows the list or the empty text after the adapter's data changed, and tells the state. */
    public void onAdapterRefreshed() {
        boolean empty = mPaintingTaskAdapter.getItemCount() == 0;
        mRvPaintingTaskList.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (stateListener != null) {
            stateListener.invoke(!empty);
        }
    }

    public FragmentActivity getOwnerActivity() {
        return getActivity();
    }

    public Context getOwnerContext() {
        return getContext();
    }
}
