package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.fragment.DiscoverFragment;

/**
 * Follows the main task list for the Discover tab: once a loaded list arrives, the carousel and
 * the lucky-flop grid are redrawn and the exhibition reward progress recounted.
 */
public final class ExhibitionTasksObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final DiscoverFragment fragment;

    public ExhibitionTasksObserver(DiscoverFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        Resource resource = (Resource) value;
        if (resource != null && resource.data != null && fragment.binding != null) {
            fragment.getExhibitionAdapter().notifyDataSetChanged();
            fragment.getLuckyFlopAdapter().notifyDataSetChanged();
            DiscoverFragment.updateRewardProgress(fragment);
        }
        return Unit.INSTANCE;
    }
}
