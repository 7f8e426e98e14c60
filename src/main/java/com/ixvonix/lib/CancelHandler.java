package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A handler that a job runs with the cause when it is cancelled or completes; as a function of
 * the cause its invoke passes the cause on to onCancel (null when the job ended normally).
 */
public abstract class CancelHandler implements Function1<Object, Object> {

    public abstract void onCancel(Throwable cause);

    @Override
    public Object invoke(Object cause) {
        onCancel((Throwable) cause);
        return Unit.INSTANCE;
    }
}
