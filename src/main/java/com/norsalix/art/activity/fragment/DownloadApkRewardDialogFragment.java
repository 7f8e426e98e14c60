/*
 * Builds the promoted-app reward dialog from three arguments that newInstance stores: the diamond
 * count, the analytics event name and a nullable title. onCreate grants the diamonds and logs the
 * event, and onCreateView shows the title and the count through the add_n string. The grant
 * depends on savedInstanceState, so a fragment that the system recreates never credits again.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Tells the user the reward for opening a promoted app: adds the reward's diamonds once (not again
 * when the dialog is recreated), logs the given event and shows the title and "+n"; OK closes it.
 */
public final class DownloadApkRewardDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys: newInstance writes them, and onCreate and onCreateView read them back.
     */
    public static final String KEY_REWARD_COUNT = "reward_count";
    public static final String KEY_EVENT = "event";
    public static final String KEY_TITLE = "title";

    @NonNull
    public static DownloadApkRewardDialogFragment newInstance(int rewardCount, @NonNull String event, @Nullable String title) {
        DownloadApkRewardDialogFragment fragment = new DownloadApkRewardDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REWARD_COUNT, rewardCount);
        args.putString(KEY_EVENT, event);
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // savedInstanceState is null only on first creation. For example, rewardCount 50 credits
        // 50 once, while a recreation after rotation carries a bundle and skips this block. A
        // detached fragment with no activity also skips the grant.
        if (savedInstanceState == null && activity != null) {
            // The view model is scoped to this fragment, not the activity, and the factory needs
            // the Application to build it.
            new ViewModelProvider(this, new DiamondViewModelFactory(activity.getApplication()))
                    .get(DiamondViewModel.class).addDiamonds(requireArguments().getInt(KEY_REWARD_COUNT));
            Analytics.logEvent(requireArguments().getString(KEY_EVENT));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_apk_reward, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(requireArguments().getString(KEY_TITLE));
        ((TextView) view.findViewById(R.id.tv_count)).setText(getString(R.string.add_n, requireArguments().getInt(KEY_REWARD_COUNT)));
        // dismissAllowingStateLoss avoids the exception that dismiss raises once the host's state
        // is saved.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
