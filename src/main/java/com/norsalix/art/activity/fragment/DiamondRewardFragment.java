/*
 * Holds one AdLoader for the diamond reward placement for the fragment's whole lifetime. The watch
 * button shows the spinner and loads the ad with a RewardCallback holding this fragment, its
 * activity and the amount. hideLoading and rewardEarned are public state reachable from outside
 * the fragment. The loader is kept told whether the fragment is resumed, and onDestroy clears
 * pending handler posts and destroys the loader.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.RewardCallback;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Diamonds for a rewarded video: the button loads the ad (RewardCallback) and shows it
 * (AdRewardCallback); a reward adds the fragment's amount (argument "amount") to the diamonds and
 * shows "+n" for a second. With no ad a toast says the reward failed.
 */
public final class DiamondRewardFragment extends Fragment {
    public static final String KEY_AMOUNT = "amount";

    /**
     * Created with the fragment, so the placement id is looked up once per fragment.
     */
    public final AdLoader rewardedAdHelper = new AdLoader(AdManager.getPlacementId("ad_location_diamond_reward"), true);
    /**
     * Bound to the main looper so posts run on the UI thread; onDestroy removes every pending
     * post.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set when the ad rewarded, so its close shows the "+n". */
    public boolean rewardEarned;
    public TextView tvAddingDiamondView;
    public DiamondViewModel diamondViewModel;
    public View loadingView;

    @NonNull
    public static DiamondRewardFragment newInstance(int amount) {
        DiamondRewardFragment fragment = new DiamondRewardFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_AMOUNT, amount);
        fragment.setArguments(args);
        return fragment;
    }

    /** Hides the loading spinner (once the ad loaded, failed or closed). */
    public static void hideLoading(DiamondRewardFragment fragment) {
        // Null before onViewCreated, so an early call does nothing.
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diamond_reward, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int amount = requireArguments().getInt(KEY_AMOUNT);
        // Scoped to the activity, so the diamond count is shared with other fragments of that
        // activity.
        diamondViewModel = new ViewModelProvider(requireActivity(), new DiamondViewModelFactory(requireActivity().getApplication()))
                .get(DiamondViewModel.class);
        tvAddingDiamondView = view.findViewById(R.id.tv_adding_diamond);
        loadingView = view.findViewById(R.id.loading);
        TextView watch = view.findViewById(R.id.tv_watch_ad);
        // An amount of 5, for example, is formatted into diamond_reward_watch as the button text.
        watch.setText(getString(R.string.diamond_reward_watch, amount));
        watch.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            // A detached fragment skips the load, and the spinner stays hidden.
            if (activity != null) {
                loadingView.setVisibility(View.VISIBLE);
                // Each tap starts a new load with a new callback.
                rewardedAdHelper.load(activity, new RewardCallback(this, activity, amount));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Kept in step with the fragment's resumed state, so the loader knows whether the screen
        // is in front.
        rewardedAdHelper.isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        rewardedAdHelper.isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes all callbacks and messages, so nothing posted, such as a delayed
        // update, runs after destroy.
        handler.removeCallbacksAndMessages(null);
        rewardedAdHelper.destroy();
    }
}
