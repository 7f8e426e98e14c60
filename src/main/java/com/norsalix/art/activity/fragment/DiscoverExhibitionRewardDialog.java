package com.norsalix.art.activity.fragment;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.DateUtils;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The Discover tab's daily exhibition reward. Claiming adds the diamonds (remote
 * "Discover_Exhibition_Reward", 10 when unset), marks today's reward taken and tells the Discover
 * tab, which recounts its progress; a second claim the same day gives nothing.
 */
public final class DiscoverExhibitionRewardDialog extends DialogFragment {

    /** Diamonds a claim gives. */
    public static int rewardAmount() {
        long amount = FirebaseRemoteConfigManager.Companion.getInstance().getLong("Discover_Exhibition_Reward", 10L);
        return (int) (amount > 0L ? amount : 10L);
    }

    /** Grants today's reward once; returns false when it was already taken today. */
    public final boolean claim() {
        String today = DateUtils.formatDate(0L, 3);
        if (today.equals(PrefsHelper.getString("prefGetExhibitionRewardDate"))) {
            return false;
        }
        PrefsHelper.putString("prefGetExhibitionRewardDate", today);
        Application application = requireActivity().getApplication();
        new ViewModelProvider(requireActivity(), new DiamondViewModelFactory(application))
                .get(DiamondViewModel.class).addDiamonds(rewardAmount());
        Analytics.Companion.logEvent(Analytics.Companion, "Discover_Exhibition_Reward_claim");
        Fragment parent = getParentFragment();
        if (parent instanceof DiscoverFragment) {
            new ClaimRewardAction((DiscoverFragment) parent).invoke();
            DiscoverFragment.updateRewardProgress((DiscoverFragment) parent);
        }
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.diamond_original_price, rewardAmount()))
                .setPositiveButton(R.string.screens_claim, (dialog, which) -> claim())
                .create();
    }
}
