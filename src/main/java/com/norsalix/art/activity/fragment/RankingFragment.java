package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.RankingObserver;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

// The ranking page: lists the ranked briefs it is given (or its empty text), follows whether the
// user is subscribed, and its scroll-to-top button takes the list back to the first place.
public final class RankingFragment extends Fragment {
    public static final String TAG = "RankingFragment";
    public static final String EXTRA_BRIEFS = "extra_briefs";

    /** Ids of the ranked pictures the user has marked. */
    public final Set<String> markedItems = new LinkedHashSet<>();
    public boolean isSubscribed;
    public final LocalTaskListFragment.BriefAdapter adapter = new LocalTaskListFragment.BriefAdapter();
    public RecyclerView rvRanking;
    public TextView tvEmpty;
    /** The unlock view model of the ranked pictures (an unlock for diamonds goes through it). */
    public com.ixvonix.lib.UnlockTaskViewModel unlockTaskViewModel;
    /** Shown while a ranked picture's unlock ad loads. */
    public View loadingView;
    /** Opens a ranked picture; a locked one is unlocked by the rewarded ad (RewardedAdCallback). */
    public final RankingTaskClickListener taskClickListener = new RankingTaskClickListener(this);

    public static RankingFragment newInstance(ArrayList<PaintingTaskBrief> briefs) {
        RankingFragment fragment = new RankingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_BRIEFS, briefs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.ranking_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        tvEmpty = view.findViewById(R.id.tv_empty);
        rvRanking = view.findViewById(R.id.rv_ranking);
        loadingView = view.findViewById(R.id.loading);
        rvRanking.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        rvRanking.setAdapter(adapter);
        view.findViewById(R.id.iv_scroll_to_top).setOnClickListener(v -> {
            scrollToTop();
            Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("page", "ranking"), "ScrollToTop_Button_onClick");
        });
        Object briefs = getArguments() != null ? getArguments().getSerializable(EXTRA_BRIEFS) : null;
        ArrayList<PaintingTaskBrief> list = briefs instanceof ArrayList ? (ArrayList<PaintingTaskBrief>) briefs : new ArrayList<>();
        adapter.setTasks(list);
        rvRanking.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        unlockTaskViewModel = new ViewModelProvider(this).get(com.ixvonix.lib.UnlockTaskViewModel.class);
        BillingViewModel billingViewModel = new ViewModelProvider(requireActivity()).get(BillingViewModel.class);
        billingViewModel.isSubscribed.observe(getViewLifecycleOwner(), new RankingObserver(this, 1));
    }

    /** Shows or hides the loading indicator over the list. */
    public void showLoading(boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Takes the list back to the first place. */
    public void scrollToTop() {
        if (rvRanking != null) {
            rvRanking.scrollToPosition(0);
        }
    }
}
