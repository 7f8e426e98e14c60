package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.paint.by.number.pixel.art.coloring.pages.R;

// The dialog a new user sees after finishing a first picture (when remote config enables it);
// its OK button closes it.
public final class NewUserFirstPaintingRewardDialog extends BaseDialogFragment {
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.new_user_first_painting_reward_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
