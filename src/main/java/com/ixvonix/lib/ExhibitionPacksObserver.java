package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Follows painting progress for the Discover tab: a saved execute state updates the status of
 * the matching carousel and lucky-flop pictures, and the exhibition reward progress is recounted.
 */
public final class ExhibitionPacksObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final DiscoverFragment fragment;

    public ExhibitionPacksObserver(DiscoverFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /** The status named by state, or null for an unknown name. */
    public static ExecuteStatus statusOf(ExecuteState state) {
        for (ExecuteStatus status : ExecuteStatus.values()) {
            if (status.name().equals(state.status)) {
                return status;
            }
        }
        return null;
    }

    @Override
    public Unit invoke(Object value) {
        ExecuteState state = (ExecuteState) value;
        if (state == null || state.id == null || fragment.binding == null) {
            return Unit.INSTANCE;
        }
        ExecuteStatus status = statusOf(state);
        for (ItemExhibitionInfo item : fragment.getExhibitionAdapter().items) {
            if (state.id.equals(item.getTaskInfo().getId())) {
                item.getTaskInfo().setExecuteStatus(status);
            }
        }
        for (PaintingTaskBrief brief : fragment.getLuckyFlopAdapter().items) {
            if (state.id.equals(brief.getId())) {
                brief.setExecuteStatus(status);
            }
        }
        fragment.getExhibitionAdapter().notifyDataSetChanged();
        fragment.getLuckyFlopAdapter().notifyDataSetChanged();
        DiscoverFragment.updateRewardProgress(fragment);
        return Unit.INSTANCE;
    }
}
