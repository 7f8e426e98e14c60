/*
 * Builds a reward dialog from its arguments. Factory.newInstance puts the reward type and count in
 * the argument bundle and the listener in a plain field. onViewCreated reads both values back to
 * fill the count text and to set up the claim button. onCreate and onDestroy keep the static
 * dialogCount in step with each dialog's lifetime. The listener is not in the arguments, so a
 * dialog the framework recreates from saved state has no listener.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixvonix.lib.ClickHandler3;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Shows a reward (a count of one reward type); its claim button hands the reward to the listener
// and closes. dialogCount is the number of reward dialogs open.
public final class RewardDialogFragment extends BaseDialogFragment {
    public static final String KEY_REWARD_TYPE = "key_reward_type";
    public static final String KEY_REWARD_COUNT = "key_reward_count";
    /**
     * Static, so every instance shares it for the whole process; the increment in onCreate and
     * decrement in onDestroy pair up, e.g. two open dialogs read 2 and destroying one brings it to
     * 1.
     */
    public static int dialogCount;
    public OnRewardListener rewardListener;

    // Receives the reward when it is claimed.
    public interface OnRewardListener {
        void onReward(int count, String rewardType);
    }

    public static final class Factory {
        public static RewardDialogFragment newInstance(String rewardType, int count, OnRewardListener listener) {
            RewardDialogFragment dialog = new RewardDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_REWARD_TYPE, rewardType);
            bundle.putInt(KEY_REWARD_COUNT, count);
            dialog.setArguments(bundle);
            dialog.rewardListener = listener;
            return dialog;
        }
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        dialogCount++;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.reward_dialog_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The empty-string default keeps the type from being null when the argument is absent or
        // null; a missing count reads as 0.
        String rewardType = requireArguments().getString(KEY_REWARD_TYPE, "");
        int count = requireArguments().getInt(KEY_REWARD_COUNT);
        ((TextView) view.findViewById(R.id.tv_reward_count)).setText(getString(R.string.screens_reward_count, count));
        // Type and count are captured once, here at view creation, and passed with the fixed 1 and
        // this dialog to the click handler.
        view.findViewById(R.id.tv_claim).setOnClickListener(new ClickHandler3(this, rewardType, count, 1));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        dialogCount--;
    }
}
