/*
 * Presents one exhibition module, keyed by the extra_key argument, as a full-screen dialog with no
 * title holding a two-column RecyclerView. onCreateView builds the ExhibitionAdapter with the
 * module key, and onViewCreated then feeds it from two fragment-scoped view models. The
 * unlocked-task list goes to UnlockTasksLambda, and the paged task list for the module is
 * submitted to the adapter. The adapter is created in onCreateView, before either observer is
 * registered.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.ExhibitionAdapter;
import com.ixvonix.lib.TaskListViewModel2;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.ixvonix.lib.UnlockTasksLambda;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen sheet with the tasks of one exhibition (the module under its "extra_key" argument),
 * two to a row, showing which of them the user has unlocked.
 */
public final class ExhibitionFragment extends BaseDialogFragment {
    public static final String EXTRA_KEY = "extra_key";

    /** The tasks the user unlocked, as the adapter shows them. */
    public List<UnlockTaskInfo> unlockTasks = new ArrayList<>();
    public ExhibitionAdapter adapter;

    public static ExhibitionFragment newInstance(@NonNull String moduleKey) {
        ExhibitionFragment fragment = new ExhibitionFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY, moduleKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the full-screen theme takes effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // Two spans, so each task fills one cell and two sit in a row.
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        // Takes the application context, the view lifecycle owner and the module key among fixed
        // flags; the last argument turns touch feedback on unless the feature flag disables it.
        adapter = new ExhibitionAdapter(requireContext().getApplicationContext(), false, true, true, true, true, 2,
                false, 0, getViewLifecycleOwner(), false, false, false, getModuleKey(),
                !AppFeatureFlags.isTouchFeedbackDisabled());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UnlockTasksLambda onUnlocks = new UnlockTasksLambda(this);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // start again with a new view.
        new ViewModelProvider(this).get(UnlockTaskViewModel.class).getUnlockTasks()
                .observe(getViewLifecycleOwner(), onUnlocks::invoke);
        String key = getModuleKey();
        // A custom factory is needed because TaskListViewModel2's constructor takes the
        // application, the module key and 0, which the default factory cannot supply.
        // ViewModelProvider calls create only when no instance exists yet for this fragment.
        TaskListViewModel2 tasks = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new TaskListViewModel2(requireActivity().getApplication(), key, 0);
            }
        }).get(TaskListViewModel2.class);
        tasks.getPagedTasks().observe(getViewLifecycleOwner(), resource -> {
            // A null resource, or one without data, is skipped, so the adapter keeps its previous
            // list.
            if (resource != null && resource.data != null) {
                adapter.submitList(resource.data);
            }
        });
    }

    private String getModuleKey() {
        Bundle args = getArguments();
        String key = args != null ? args.getString(EXTRA_KEY) : null;
        // A missing argument or key becomes the empty string rather than null.
        return key != null ? key : "";
    }
}
