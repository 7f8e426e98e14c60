package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Hears task progress (StateViewModel) on the badge event page: a task of the event takes its new
 * status, a finished one is recorded, and the share, download and badge buttons follow.
 */
public final class BadgeStateCallback extends Lambda implements Function1 {
    public final BadgeEventActivity activity;

    public BadgeStateCallback(BadgeEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        BadgeEventInfo info = activity.badgeEventInfo;
        if (!(value instanceof ExecuteState) || info == null) {
            return Unit.INSTANCE;
        }
        ExecuteState state = (ExecuteState) value;
        for (PaintingTaskBrief brief : info.getResList()) {
            if (brief.getId().equals(state.id)) {
                ExecuteStatus status = ExecuteStatus.valueOf(state.status);
                brief.setExecuteStatus(status);
                if (status == ExecuteStatus.Done && !info.getBadgeEventSaveInfo().getFinishedTaskIdSet().contains(state.id)) {
                    info.recordTaskDone(state.id);
                }
                activity.updateButtons();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
