package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.ExecuteStatus;

/**
 * Hears task progress (StateViewModel) on the constellations page: a finished task of the event
 * is recorded, and the share buttons follow (they open once every task is finished).
 */
public final class StateChangeHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ConstellationsFragment fragment;

    public StateChangeHandler(ConstellationsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        if (value instanceof ExecuteState && ExecuteStatus.Done.name().equals(((ExecuteState) value).status)
                && ConstellationInfo.Companion.getConstellationInfo().recordTaskFinished(((ExecuteState) value).id)
                && fragment.getView() != null) {
            fragment.updateShareButtons();
        }
        return Unit.INSTANCE;
    }
}
