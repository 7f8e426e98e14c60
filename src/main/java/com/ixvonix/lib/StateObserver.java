package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PrincessEventInfo;

/**
 * Hears task progress (StateViewModel) on the princess event page: a task of the event that was
 * just finished earns 100 hearts, once per task, and the buttons follow.
 */
public final class StateObserver extends Lambda implements Function1 {
    public static final int HEARTS_PER_TASK = 100;

    public final PrincessEventFragment fragment;

    public StateObserver(PrincessEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        if (!(value instanceof ExecuteState)) {
            return Unit.INSTANCE;
        }
        ExecuteState state = (ExecuteState) value;
        if (!ExecuteStatus.Done.name().equals(state.status)) {
            return Unit.INSTANCE;
        }
        PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
        if (info.taskIdList.contains(state.id) && info.recordTaskFinished(state.id)) {
            info.addHearts(HEARTS_PER_TASK);
            if (fragment.resumed) {
                fragment.updateButtons();
            }
        }
        return Unit.INSTANCE;
    }
}
