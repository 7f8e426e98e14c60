package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.paint.by.number.pixel.art.coloring.pages.R;

// The dialog of the second-day login reward (the developer screen opens it);
// its OK button closes it.
public final class SecondDayLoginRewardDialog extends BaseDialogFragment {
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.second_day_login_reward_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
