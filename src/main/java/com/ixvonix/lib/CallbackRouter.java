package com.ixvonix.lib;

import androidx.lifecycle.Observer;

/**
 * Routes a LiveData change to a wrapped observer. Kind 2 (the one SingleLiveEvent uses): the owner
 * is a SingleLiveEvent and the value reaches the target only while the event is pending, which
 * this clears, so each value set is delivered once.
 */
public final class CallbackRouter implements Observer<Object> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public CallbackRouter(int kind, Object owner, Object target) {
        if (kind != 2) {
            throw new IllegalArgumentException("kind " + kind);
        }
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object value) {
        SingleLiveEvent<?> event = (SingleLiveEvent<?>) owner;
        if (event.pending.compareAndSet(true, false)) {
            ((Observer<Object>) target).onChanged(value);
        }
    }
}
