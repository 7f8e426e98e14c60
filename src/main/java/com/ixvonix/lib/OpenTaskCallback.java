package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What runs once an exhibition card or a flipped lucky-flop card opened its task
 * (DiscoverFragment.openTaskDetail from the card click): the card has nothing more to do, so it
 * only returns.
 */
public final class OpenTaskCallback implements Function0<Unit> {

    public static final OpenTaskCallback INSTANCE = new OpenTaskCallback();

    private OpenTaskCallback() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
