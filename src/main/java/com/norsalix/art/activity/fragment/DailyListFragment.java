/*
 * onCreate builds a task list view model keyed to the daily module. onViewCreated binds the scroll
 * view, the count label and the top button, then observes the paged tasks so the count follows
 * each load. Listening is switched on in onResume and off in onPause, so updates only arrive while
 * the page is in front.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.TaskListViewModel2;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The daily pictures page: the daily module's tasks as they load (their count), a button back to
// the top of the page, and a refresh flag the pull-to-refresh sets as it reloads the module, cleared
// on the next resume.
public final class DailyListFragment extends Fragment {
    public static final String TAG = "DailyListFragment";
    public static final String DAILY_MODULE_KEY = "daily";
    public boolean refreshRequested;
    public TaskListViewModel2 dailyListViewModel;
    public ScrollView scrollView;
    public TextView tvCount;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is scoped to this fragment, so it survives configuration changes but is
        // not shared with other pages. The factory gets the application, the daily key and 0.
        dailyListViewModel = new ViewModelProvider(this, new TaskListViewModelFactory(requireActivity().getApplication(),
                DAILY_MODULE_KEY, 0)).get(TaskListViewModel2.class);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.daily_list_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        scrollView = view.findViewById(R.id.sv_daily);
        tvCount = view.findViewById(R.id.tv_count);
        view.findViewById(R.id.tv_top).setOnClickListener(new ClickDispatcher2(this, 28));
        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again for a new view. A null resource or null data shows 0, and 12
        // loaded tasks show 12.
        dailyListViewModel.getPagedTasks().observe(getViewLifecycleOwner(), resource ->
                tvCount.setText(String.valueOf(resource == null || resource.data == null ? 0 : resource.data.size())));
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        refreshRequested = false;
        dailyListViewModel.setListening(true);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        // Listening is turned off before super.onPause, the reverse of the order in onResume.
        dailyListViewModel.setListening(false);
        super.onPause();
    }

    public final void scrollToTop() {
        // Needs onViewCreated to have run first; before that scrollView is null.
        scrollView.smoothScrollTo(0, 0);
    }
}
