package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.DatabaseHolder;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.ixvonix.lib.Status;

// A "My Works" page of stored task lists: "collect" lists the collected tasks and "ugc upload" the
// uploaded ones (the lists of the page's tab id, 2 and 3), newest first, two to a row; with none it
// shows its empty text.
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
    /** The task whose unlock waits for the store's result, with its position and key. */
    public PaintingTaskBrief pendingTask;
    public int pendingPosition;
    public String pendingKey;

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
        mRvPaintingTaskList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mRvPaintingTaskList.setAdapter(mPaintingTaskAdapter);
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

    /** Reads the page's stored list again and shows it. */
    public void loadTasks() {
        String key = getArguments() != null ? getArguments().getString(EXTRA_KEY) : null;
        loadStatus = Status.LOADING;
        View view = getView();
        // The database is read off the main thread; the list is shown on it.
        LocalTaskListFragment.LOADER.execute(() -> {
            ArrayList<String> ids = new ArrayList<>(DatabaseHolder.getTaskIds("ugc upload".equals(key) ? 3 : 2));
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
