package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * A badge's detail page: its hint-reward button tells the listener which picture earns the reward
 * and logs the badge key.
 */
public final class BadgeDetailFragment extends Fragment {
    public static final String KEY_BADGE = "key_badge";
    public String badgeKey;
    public Listener listener;

    // Told to open the picture that earns the badge's hint reward.
    public interface Listener {
        void onHintRewardClick(PaintingTaskBrief hintTask);
    }

    public static BadgeDetailFragment newInstance(BadgeDetailInfo info) {
        BadgeDetailFragment fragment = new BadgeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BADGE, info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.badge_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BadgeDetailInfo info = (BadgeDetailInfo) requireArguments().getSerializable(KEY_BADGE);
        badgeKey = info.badgeKey;
        view.findViewById(R.id.tv_hint_reward).setOnClickListener(new ActionClickListener(21, this, info));
    }
}
