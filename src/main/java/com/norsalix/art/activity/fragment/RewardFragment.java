/*
 * Offers hints for a rewarded ad. newInstance keeps the hint amount in the arguments, and
 * onViewCreated writes it into the button text. A tap asks RewardAdManager to show the ad, with a
 * RewardAdCallback2 holding this fragment and its activity. The static onRewardEarned adds the
 * same amount to a RewardViewModel scoped to the activity.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.RewardAdCallback2;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.RewardViewModel;
import com.ixvonix.lib.RewardViewModelFactory;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Hints for a rewarded video: the button shows the rewarded ad (RewardAdCallback2); a reward adds
 * the fragment's amount (argument "amount") to the hints, a failure shows a toast.
 */
public final class RewardFragment extends Fragment {
    public static final String KEY_AMOUNT = "amount";

    @NonNull
    public static RewardFragment newInstance(int amount) {
        RewardFragment fragment = new RewardFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_AMOUNT, amount);
        fragment.setArguments(args);
        return fragment;
    }

    /** Adds the fragment's amount of hints; nothing while it has no activity. */
    public static void onRewardEarned(RewardFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The provider is keyed on the activity, so every fragment of that activity gets this
            // same RewardViewModel instance; the factory only matters the first time it is
            // created.
            new ViewModelProvider(activity, new RewardViewModelFactory(activity.getApplication())).get(RewardViewModel.class)
                    .addReward(fragment.requireArguments().getInt(KEY_AMOUNT));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hint_reward, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView watch = view.findViewById(R.id.tv_watch_ad);
        // The amount from the arguments is formatted into the label, e.g. amount 3 fills 3 into
        // hint_reward_watch, matching what onRewardEarned later adds.
        watch.setText(getString(R.string.hint_reward_watch, requireArguments().getInt(KEY_AMOUNT)));
        watch.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            // A tap can arrive once the fragment has no activity; then no ad is requested.
            if (activity != null) {
                RewardAdManager.showAd(activity, "reward", AdLocations.of("ad_location_reward"), new RewardAdCallback2(true, this, activity));
            }
        });
    }
}
