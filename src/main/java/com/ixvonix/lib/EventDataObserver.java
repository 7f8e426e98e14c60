package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

/**
 * Refreshes the princess event page when event progress changed elsewhere (EventViewModel):
 * each slot's lock follows the unlocked list and the buttons follow the hearts.
 */
public final class EventDataObserver extends Lambda implements Function1 {
    public final PrincessEventFragment fragment;

    public EventDataObserver(PrincessEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object eventKey) {
        if (!fragment.resumed) {
            return Unit.INSTANCE;
        }
        PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
        for (int index = 0; index < 7; index++) {
            PrincessEventTaskView view = fragment.getPrincessTaskView(index);
            if (view != null && view.getTaskBrief() != null) {
                view.setLock(!info.getUnlockedTaskIdList().contains(view.getTaskBrief().getId()));
            }
        }
        fragment.updateButtons();
        return Unit.INSTANCE;
    }
}
