package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.view.ConstellationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The draw of the constellations event: one of the constellations not yet redeemed is picked at
 * random, redeemed, its constellation is shown as won and its task card is revealed.
 */
public final class ConstellationPicker {
    private static final Random RANDOM = new Random();

    private final ConstellationsFragment fragment;
    private final List<Constellation> candidates;

    public ConstellationPicker(ConstellationsFragment fragment, List<Constellation> candidates) {
        this.fragment = fragment;
        this.candidates = new ArrayList<>(candidates);
    }

    public void start() {
        if (candidates.isEmpty()) {
            fragment.constellationsStarView.setEnabled(true);
            return;
        }
        Constellation picked = candidates.get(RANDOM.nextInt(candidates.size()));
        ConstellationInfo.Companion.getConstellationInfo().redeem(picked);
        fragment.playRewardAnimation(picked);
        ConstellationView view = fragment.getConstellationView(picked.ordinal());
        if (view != null) {
            view.setStatus(2);
        }
        fragment.updateGetMoreStarsVisibility();
    }
}
