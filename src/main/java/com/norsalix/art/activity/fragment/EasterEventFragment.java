package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.ClickDispatcher;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.EasterTaskView;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.HashSet;

// The Easter event page: the event's tasks, the first unlockedCount of them open and the rest
// locked; a tap on an open task starts it (or shows its painting once started), and "GO" opens the
// main screen on the event's tab.
public final class EasterEventFragment extends Fragment {
    public static final String TAG = "EasterEventFragment";
    public static final String EXTRA_TASKS = "extra_tasks";
    public static final String EXTRA_UNLOCKED_COUNT = "extra_unlocked_count";
    /** Ids of tasks whose painting screen is opening; a second tap on one is dropped. */
    public final HashSet<String> processingTaskIds = new HashSet<>();

    public static EasterEventFragment newInstance(ArrayList<PaintingTaskBrief> tasks, int unlockedCount) {
        EasterEventFragment fragment = new EasterEventFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_TASKS, tasks);
        bundle.putInt(EXTRA_UNLOCKED_COUNT, unlockedCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.easter_event_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = requireArguments();
        ArrayList<PaintingTaskBrief> tasks = (ArrayList<PaintingTaskBrief>) arguments.getSerializable(EXTRA_TASKS);
        int unlockedCount = arguments.getInt(EXTRA_UNLOCKED_COUNT);
        LinearLayout list = view.findViewById(R.id.ll_tasks);
        ClickDispatcher taskClick = new ClickDispatcher(this, 5);
        if (tasks != null) {
            for (int i = 0; i < tasks.size(); i++) {
                EasterTaskView taskView = new EasterTaskView(view.getContext());
                taskView.bind(tasks.get(i), i >= unlockedCount);
                taskView.setOnClickListener(taskClick);
                list.addView(taskView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 240));
            }
        }
        view.findViewById(R.id.tv_go).setOnClickListener(new ActionClickListener(12, this, requireActivity()));
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        processingTaskIds.clear();
    }

    /** A started or finished task opens its painting as it stands. */
    public final void openTaskResult(PaintingTaskBrief taskBrief) {
        FragmentActivity activity = getActivity();
        if (activity == null || !processingTaskIds.add(taskBrief.getId())) {
            return;
        }
        startActivity(PaintingTaskActivity.createIntent(activity, taskBrief.getId(), "easter"));
    }
}
