package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

/**
 * Hears the store's confirmed purchases on the princess event page: the unlock of every event
 * picture unlocks all of the event's tasks and the page's slots and buttons follow.
 */
public final class BillingResultObserver extends Lambda implements Function1 {
    public final PrincessEventFragment fragment;

    public BillingResultObserver(PrincessEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object productId) {
        if (!ContextClickHandler.SKU_UNLOCK_ALL.equals(productId)) {
            return Unit.INSTANCE;
        }
        PrincessEventInfo.Companion.getPrincessEventInfo().unlockAll();
        // The views exist only while the page is resumed; onResume re-syncs them otherwise.
        if (fragment.resumed) {
            for (int index = 0; index < 7; index++) {
                PrincessEventTaskView view = fragment.getPrincessTaskView(index);
                if (view != null) {
                    view.setLock(false);
                }
            }
            fragment.updateButtons();
        }
        return Unit.INSTANCE;
    }
}
