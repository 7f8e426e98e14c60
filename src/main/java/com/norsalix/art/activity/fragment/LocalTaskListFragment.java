package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.CallbackDispatcher2;
import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.ExhibitionAdapter;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A "My Works" page: page 0 lists the tasks in progress, page 1 the finished ones (from the stored
// execute states), two to a row; with none it shows its empty text. Scrolling tells the container;
// a tapped task opens (a locked one is paid for with diamonds first).
public final class LocalTaskListFragment extends Fragment {
    public static final String EXTRA_PAGE_NUMBER = "extra_page_number";
    /** Reads the stored task lists for the pages, one read at a time. */
    static final Executor LOADER = Executors.newSingleThreadExecutor();

    /** Told whenever the list scrolls (the container shows or hides its scroll-to-top button). */
    public interface OnScrollListener {
        void onListScrolled();
    }

    public OnScrollListener taskListener;
    /** Told whether the page has tasks. */
    public Function1<? super Boolean, Unit> stateListener;
    public RecyclerView mRvPaintingTaskList;
    public PaintingTaskBrief pendingTaskBrief;
    public final BriefAdapter adapter = new BriefAdapter();
    public TextView tvEmpty;
    public ProgressBar loadingView;
    /** The unlock view model of the listed pictures (an unlock for diamonds goes through it). */
    public com.ixvonix.lib.UnlockTaskViewModel unlockTaskViewModel;

    // Shows or hides the page's loading spinner (while an unlock ad is awaited).
    public static void showLoading(LocalTaskListFragment fragment, boolean show) {
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.local_task_list_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        unlockTaskViewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.ixvonix.lib.UnlockTaskViewModel.class);
        tvEmpty = view.findViewById(R.id.tv_empty);
        loadingView = view.findViewById(R.id.loading_view);
        mRvPaintingTaskList = view.findViewById(R.id.rv_painting_task_list);
        mRvPaintingTaskList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mRvPaintingTaskList.setAdapter(adapter);
        adapter.onItemClick = (position, brief) -> onTaskClicked(brief);
        mRvPaintingTaskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (taskListener != null) {
                    taskListener.onListScrolled();
                }
            }
        });
        int page = getArguments() != null ? getArguments().getInt(EXTRA_PAGE_NUMBER, 0) : 0;
        loadTasks(view, page);
        // The rows take their pictures from the main list's briefs, so they are made again each
        // time it arrives (My Works reloads it as it resumes).
        PaintingTaskRepository.Companion.getTaskList().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.data != null) {
                loadTasks(view, page);
            }
        });
    }

    private void loadTasks(View view, int page) {
        // The database is read off the main thread; the list is shown on it.
        LOADER.execute(() -> {
            ArrayList<String> ids = new ArrayList<>();
            ArrayList<ExecuteState> states = DatabaseHolder.queryByStatus(page == 1 ? ExecuteStatus.Done : ExecuteStatus.Processing);
            for (ExecuteState state : states) {
                ids.add(state.id);
            }
            view.post(() -> showTasks(withStates(briefsOf(ids), states)));
        });
    }

    /** Lists these tasks; an empty list shows the empty text. */
    public void showTasks(@NonNull List<PaintingTaskBrief> tasks) {
        adapter.setTasks(tasks);
        boolean empty = tasks.isEmpty();
        mRvPaintingTaskList.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (stateListener != null) {
            stateListener.invoke(!empty);
        }
    }

    /**
     * A tapped task opens for painting. One still locked behind its diamond price is paid for first
     * (without enough diamonds the user is told and nothing opens): the unlock is recorded, and
     * UnlockTaskCallback keeps the brief and asks for a cloud upload.
     */
    public void onTaskClicked(@NonNull PaintingTaskBrief brief) {
        FragmentActivity activity = requireActivity();
        boolean locked = brief.getDiamondPrice() > 0 && !TaskUnlockRecorder.isUnlocked(brief.getId());
        if (locked) {
            DiamondViewModel diamonds = new ViewModelProvider(activity, new DiamondViewModelFactory(activity.getApplication())).get(DiamondViewModel.class);
            if (!diamonds.consumeDiamonds(brief.getDiamondPrice())) {
                ToastHelper.makeText(activity, R.string.diamond_insufficient, 0).show();
                return;
            }
            new CompletableCreate(new CallbackDispatcher2(18, this, brief)).subscribe(new UnlockTaskCallback(this, brief));
        }
        startActivity(PaintingTaskActivity.createIntent(activity, brief.getId(), locked ? "unlock" : "list"));
    }

    // The brief of each id: the loaded one when the main list has it, else one of its id.
    static List<PaintingTaskBrief> briefsOf(Iterable<String> ids) {
        ArrayList<PaintingTaskBrief> briefs = new ArrayList<>();
        for (String id : ids) {
            PaintingTaskBrief brief = PaintingTaskRepository.Companion.getBrief(id);
            briefs.add(brief != null ? brief : new PaintingTaskBrief(id));
        }
        return briefs;
    }

    // Each brief takes its stored status and painted share (at least 1% once a section is painted).
    static List<PaintingTaskBrief> withStates(List<PaintingTaskBrief> briefs, List<ExecuteState> states) {
        for (int i = 0; i < briefs.size(); i++) {
            ExecuteState state = states.get(i);
            int painted = state.progress.isEmpty() ? 0 : state.progress.split(",").length;
            briefs.get(i).setExecuteStatus(ExecuteStatus.valueOf(state.status));
            briefs.get(i).setPercentage(painted == 0 || state.totalCount <= 0 ? 0 : Math.max(1, Math.min(100, painted * 100 / state.totalCount)));
        }
        return briefs;
    }

    /** One row per task brief: its preview, and its progress ring (full when finished). */
    public static final class BriefAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<PaintingTaskBrief> tasks = new ArrayList<>();
        /** Told the position and brief of a tapped row, when set. */
        public PaintingTaskFragment.OnBriefSelectListener onItemClick;

        public void setTasks(List<PaintingTaskBrief> list) {
            tasks.clear();
            tasks.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_painting_task_brief_item_margin, parent, false);
            return new ExhibitionAdapter.BriefViewHolder(item, null, 0);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PaintingTaskBrief brief = tasks.get(position);
            ExhibitionAdapter.BriefViewHolder row = (ExhibitionAdapter.BriefViewHolder) holder;
            boolean done = brief.getExecuteStatus() == ExecuteStatus.Done;
            row.updateImage(brief.getPreview(done, true), null, false);
            row.updateProgress(done ? 100 : brief.percentage, brief.jigsawPiecesResId, brief.jigsawIsRotate);
            holder.itemView.setTag(brief.getId());
            holder.itemView.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.onBriefSelected(holder.getBindingAdapterPosition(), brief);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }
}
