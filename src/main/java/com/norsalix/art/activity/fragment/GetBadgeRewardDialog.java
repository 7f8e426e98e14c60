/*
 * Builds a badge dialog from its arguments, which must be set before it is shown, because
 * requireArguments throws without them.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Tells that a badge was earned: its name and icon (arguments badgeName, badgeIconResId); the OK
// button closes it.
public final class GetBadgeRewardDialog extends DialogFragment {
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.get_badge_reward_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = requireArguments();
        ((TextView) view.findViewById(R.id.tv_badge_name)).setText(arguments.getString("badgeName"));
        int iconResId = arguments.getInt("badgeIconResId");
        // A missing icon key reads as 0, so the layout's default image stays in place.
        if (iconResId != 0) {
            ((ImageView) view.findViewById(R.id.iv_badge)).setImageResource(iconResId);
        }
        // dismissAllowingStateLoss lets OK close the dialog even after the host's state is saved.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
