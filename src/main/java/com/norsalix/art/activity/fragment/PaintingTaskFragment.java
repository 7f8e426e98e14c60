package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;

// The daily pictures page: lists the briefs it is given (two to a row, or its empty text); a brief
// picked here or in its calendar sheet (a child DailyCalendarDialog) goes to briefListener with
// its position.
public final class PaintingTaskFragment extends Fragment {
    public static final String EXTRA_BRIEFS = "extra_briefs";

    /** Told the position and brief of a picked daily picture. */
    public interface OnBriefSelectListener {
        void onBriefSelected(int position, PaintingTaskBrief brief);
    }

    public OnBriefSelectListener briefListener;
    public final LocalTaskListFragment.BriefAdapter adapter = new LocalTaskListFragment.BriefAdapter();
    public RecyclerView rvTaskList;
    public TextView tvEmpty;

    public static PaintingTaskFragment newInstance(ArrayList<PaintingTaskBrief> briefs) {
        PaintingTaskFragment fragment = new PaintingTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_BRIEFS, briefs);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The page's briefs, in list order. */
    @SuppressWarnings("unchecked")
    public ArrayList<PaintingTaskBrief> getBriefs() {
        Object briefs = getArguments() != null ? getArguments().getSerializable(EXTRA_BRIEFS) : null;
        return briefs instanceof ArrayList ? (ArrayList<PaintingTaskBrief>) briefs : new ArrayList<>();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.painting_task_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        tvEmpty = view.findViewById(R.id.tv_empty);
        rvTaskList = view.findViewById(R.id.rv_task_list);
        rvTaskList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        rvTaskList.setAdapter(adapter);
        adapter.onItemClick = (position, brief) -> {
            if (briefListener != null) {
                briefListener.onBriefSelected(position, brief);
            }
        };
        ArrayList<PaintingTaskBrief> briefs = getBriefs();
        adapter.setTasks(briefs);
        rvTaskList.setVisibility(briefs.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(briefs.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
