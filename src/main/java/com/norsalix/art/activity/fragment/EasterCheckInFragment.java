package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.UnlockCallback;
import com.ixvonix.lib.UnlockHelper;
import com.norsalix.art.view.EasterCheckInDayView;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.HashSet;

// The Easter check-in row: DAY_COUNT days, those checked in kept in the app preferences
// (prefEasterCheckInDays). A tap on a day not yet checked in unlocks it through the unlock loader
// (the loading view shows meanwhile); once unlocked the day is refreshed as checked in.
public final class EasterCheckInFragment extends Fragment {
    public static final String PREF_DAYS = "prefEasterCheckInDays";
    public static final int DAY_COUNT = 7;
    public final UnlockHelper unlockLoader = new UnlockHelper();
    public View loadingView;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.easter_check_in_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        loadingView = view.findViewById(R.id.loading_view);
        LinearLayout row = view.findViewById(R.id.ll_days);
        HashSet<String> checked = PrefsHelper.getStringSet(requireContext(), PREF_DAYS);
        for (int day = 1; day <= DAY_COUNT; day++) {
            EasterCheckInDayView dayView = new EasterCheckInDayView(view.getContext());
            dayView.setTag(day);
            dayView.setSelected(checked.contains(String.valueOf(day)));
            dayView.setBackgroundResource(R.drawable.click_picture);
            dayView.setOnClickListener(v -> {
                if (!v.isSelected()) {
                    loadingView.setVisibility(View.VISIBLE);
                    new UnlockCallback(this, requireActivity(), (EasterCheckInDayView) v).start(null);
                }
            });
            row.addView(dayView, new LinearLayout.LayoutParams(0, 120, 1f));
        }
    }

    /** After an unlock load the loading view goes away; an unlocked day counts as checked in. */
    public static void refreshCheckInDay(EasterCheckInFragment fragment, EasterCheckInDayView dayView, boolean unlocked) {
        fragment.loadingView.setVisibility(View.GONE);
        if (!unlocked) {
            return;
        }
        HashSet<String> checked = PrefsHelper.getStringSet(fragment.requireContext(), PREF_DAYS);
        checked.add(String.valueOf(dayView.getTag()));
        PrefsHelper.putStringSet(fragment.requireContext(), PREF_DAYS, checked);
        dayView.setSelected(true);
    }
}
