package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DispatchRunnable;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.view.SearchResultAdapter;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

// The search page: a search box over the results; a search is remembered among the recent
// searches (prefSearchRecent, newest first, at most RECENT_MAX); a tapped picture opens for
// painting (a locked one once its diamonds are paid). Once laid out, the search box takes the focus
// and the keyboard opens.
public final class SearchActivity extends AppCompatActivity {
    public static final String PREF_RECENT = "prefSearchRecent";
    public static final int RECENT_MAX = 10;
    public EditText etSearch;
    public SearchResultAdapter adapter;

    // The result list's events: a picture tapped, a recent or hot word chosen, the recent list
    // cleared, a preview loading.
    public static final class TaskClickListener implements SearchResultAdapter.TaskActionListener {
        public final SearchActivity activity;

        public TaskClickListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTaskClick(PaintingTaskBrief brief) {
            activity.openTask(brief);
        }

        @Override
        public void onTaskPreviewShown(int[] imagesArray, PaintingTaskBrief brief, Bitmap originalBitmap, boolean needHidden) {
            activity.adapter.notifyDataSetChanged();
        }

        @Override
        public void onTaskUriResolved(PaintingTaskBrief brief, String path) {
            activity.openTask(brief);
        }

        @Override
        public void onRecentCleared() {
            PrefsHelper.putString(activity, PREF_RECENT, "");
        }

        @Override
        public void onQuerySelected(String query) {
            activity.etSearch.setText(query);
            activity.search(query);
        }

        @Override
        public void onClearRecentRequested() {
            onRecentCleared();
            activity.adapter.notifyDataSetChanged();
        }

        @Override
        public void onPreviewAction(boolean isLocalPreview, View previewImage, View loadingView) {
            if (loadingView != null) {
                loadingView.setVisibility(isLocalPreview ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Opens a picture for painting. One still locked behind its diamond price is paid for first
     * (without enough diamonds the user is told and nothing opens), and its unlock recorded.
     */
    public void openTask(PaintingTaskBrief brief) {
        if (brief.getDiamondPrice() > 0 && !TaskUnlockRecorder.isUnlocked(brief.getId())) {
            if (!new ViewModelProvider(this, new DiamondViewModelFactory(getApplication())).get(DiamondViewModel.class).consumeDiamonds(brief.getDiamondPrice())) {
                ToastHelper.makeText(this, R.string.diamond_insufficient, 0).show();
                return;
            }
            TaskUnlockRecorder.recordUnlock(brief.getId(), "diamond");
        }
        startActivity(PaintingTaskActivity.createIntent(this, brief.getId(), "search"));
    }

    /** Gives the search box the focus and opens the keyboard. */
    public static void onPostRun(SearchActivity activity) {
        activity.etSearch.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(activity.etSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The recent searches, newest first. */
    public ArrayList<String> recentSearches() {
        String stored = PrefsHelper.getString(this, PREF_RECENT);
        ArrayList<String> list = new ArrayList<>();
        if (stored != null && !stored.isEmpty()) {
            list.addAll(Arrays.asList(stored.split("\n")));
        }
        return list;
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.et_search);
        TaskUnlockRecorder.ensureLoaded();
        RecyclerView results = findViewById(R.id.rv_results);
        results.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAdapter(this, recentSearches(), new TaskClickListener(this));
        results.setAdapter(adapter);
        // A picture unlocked here or elsewhere shows no price (the adapter hides its unlockTasks').
        new ViewModelProvider(this).get(UnlockTaskViewModel.class).getUnlockTasks().observe(this, unlocks -> {
            adapter.setUnlockTasks(unlocks);
            adapter.notifyDataSetChanged();
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString());
                return true;
            }
            return false;
        });
        etSearch.post(new DispatchRunnable(this, 12));
        // A search made while the main list still loads is shown again once the list comes.
        PaintingTaskRepository.Companion.getTaskList().observe(this, held -> {
            if (!adapter.getQuery().isEmpty()) {
                showResults(adapter.getQuery());
            }
        });
    }

    /** Shows the results for query and remembers it among the recent searches. */
    public void search(String query) {
        String trimmed = query.trim();
        if (trimmed.isEmpty()) {
            return;
        }
        ArrayList<String> recent = recentSearches();
        recent.remove(trimmed);
        recent.add(0, trimmed);
        while (recent.size() > RECENT_MAX) {
            recent.remove(recent.size() - 1);
        }
        PrefsHelper.putString(this, PREF_RECENT, String.join("\n", recent));
        showResults(trimmed);
    }

    /** Shows the held main list's pictures whose title holds query (in any case); none shows the no-result text. */
    public void showResults(String query) {
        ArrayList<PaintingTaskBrief> found = new ArrayList<>();
        Resource<PaintingTaskBriefList> held = PaintingTaskRepository.Companion.getTaskList().getValue();
        if (held != null && held.data != null) {
            for (PaintingTaskBrief brief : held.data.getFullList()) {
                if (brief.title != null && brief.title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    found.add(brief);
                }
            }
        }
        adapter.setSearchData(query, found, null);
    }
}
