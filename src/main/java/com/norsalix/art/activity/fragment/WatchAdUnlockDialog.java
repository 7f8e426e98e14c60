package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.PrefsHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Asks before an ad unlocks a picture: "watch" tells the listener and closes; ticking "don't ask
// again" first stores that the question is no longer needed. Closing only dismisses.
public final class WatchAdUnlockDialog extends BaseDialogFragment {
    public static final String EXTRA_FROM = "extra_from";
    public static final String PREF_SKIP = "prefWatchAdUnlockDialogSkipped";

    public OnWatchListener onWatchListener;

    /** Told when the user chooses to watch the ad. */
    public interface OnWatchListener {
        void onWatch();
    }

    public static WatchAdUnlockDialog newInstance(String from) {
        WatchAdUnlockDialog dialog = new WatchAdUnlockDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FROM, from);
        dialog.setArguments(bundle);
        return dialog;
    }

    /** Whether the question is still asked before an unlock ad (until "don't ask again"). */
    public static boolean isDialogRequired(Context context) {
        return !PrefsHelper.getBoolean(context, PREF_SKIP, false);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.watch_ad_unlock_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        CheckBox cbSkip = view.findViewById(R.id.cb_skip);
        String from = requireArguments().getString(EXTRA_FROM);
        view.findViewById(R.id.tv_watch).setOnClickListener(v -> {
            if (cbSkip.isChecked()) {
                PrefsHelper.putBoolean(requireContext(), PREF_SKIP, true);
            }
            if (onWatchListener != null) {
                onWatchListener.onWatch();
            }
            Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("from", from), "WatchAdUnlockDialog_Watch_onClick");
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
