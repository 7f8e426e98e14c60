/*
 * Shows how many of a module's paged tasks have loaded. onCreate gets a TaskListViewModel2 built
 * from the module key and type in the arguments. onViewCreated sets up the refresh button and
 * starts observing the paged tasks. onResume and onPause switch the model's listening on and off.
 * A refresh asked for while the page is away is served in the next onResume by observing again.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.TaskListViewModel2;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A module's task list: the model pages the module's tasks while the page is in front; the
// refresh button marks a refresh and stops the model listening, so the next resume reloads.
public final class TaskListFragment extends Fragment {
    public static final String TAG = "TaskListFragment";
    public static final String EXTRA_MODULE_KEY = "extra_module_key";
    public static final String EXTRA_MODULE_TYPE = "extra_module_type";
    /**
     * Set by onRefreshStarted and cleared in onResume before reloading, so each request causes one
     * reload.
     */
    public boolean refreshRequested;
    public TaskListViewModel2 model;
    public TextView tvCount;

    public static TaskListFragment newInstance(String moduleKey, int moduleType) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MODULE_KEY, moduleKey);
        bundle.putInt(EXTRA_MODULE_TYPE, moduleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = requireArguments();
        // With this fragment as owner, the provider returns the same model across configuration
        // changes; key and type reach the factory only when the model is first created.
        model = new ViewModelProvider(this, new TaskListViewModelFactory(requireActivity().getApplication(),
                arguments.getString(EXTRA_MODULE_KEY, ""), arguments.getInt(EXTRA_MODULE_TYPE))).get(TaskListViewModel2.class);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.task_list_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        tvCount = view.findViewById(R.id.tv_count);
        view.findViewById(R.id.tv_refresh).setOnClickListener(new ClickDispatcher(this, 2));
        // tvCount must already be set, because the observer writes to it as soon as data arrives.
        reloadTasks();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so a second resume without a new request does not
        // reload again.
        if (refreshRequested) {
            refreshRequested = false;
            reloadTasks();
        }
        // Listening is turned on again at every resume, whether or not a reload ran.
        model.setListening(true);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        // Listening stops before super.onPause, the mirror image of onResume.
        model.setListening(false);
        super.onPause();
    }

    /** A pull-to-refresh began: the list reloads once it is back in front. */
    public final void onRefreshStarted() {
        refreshRequested = true;
    }

    /** Shows how many of the module's tasks have loaded. */
    public final void reloadTasks() {
        // Old observers on this view owner are removed first, so each reload leaves one observer
        // instead of adding another that writes the same text.
        model.getPagedTasks().removeObservers(getViewLifecycleOwner());
        model.getPagedTasks().observe(getViewLifecycleOwner(), resource -> {
            // A null resource or null data shows 0; e.g. 20 loaded tasks show "20".
            int count = resource == null || resource.data == null ? 0 : resource.data.size();
            tvCount.setText(String.valueOf(count));
        });
    }
}
