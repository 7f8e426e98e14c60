package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;

/**
 * Hears task progress (StateViewModel) on the puzzle event page: a task of the event takes its new
 * status and the tiles, pieces and poster are bound again (a finished task adds its piece).
 */
public final class StateChangedCallback extends Lambda implements Function1 {
    public final PuzzleEventActivity activity;

    public StateChangedCallback(PuzzleEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        PuzzleEventInfo info = activity.puzzleEventInfo;
        if (!(value instanceof ExecuteState) || info == null) {
            return Unit.INSTANCE;
        }
        ExecuteState state = (ExecuteState) value;
        for (PaintingTaskBrief brief : info.getResList()) {
            if (brief.getId().equals(state.id)) {
                brief.setExecuteStatus(ExecuteStatus.valueOf(state.status));
                activity.bindTasks(info.getResList());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
