/*
 * Completes a settable future either with a direct value or by following another future. A result
 * is stored only when c0.h.b accepts it against a null current state, and c0.e is called on this
 * future after each successful store.
 */
package com.ixvonix.lib;

public final class CompletableValueFuture<V> extends c0.i<V> {

    @Override // com.ixvonix.lib.c0.i
    public final boolean k(Throwable t) {
        return super.k(t);
    }

    /**
     * A null value is replaced by c0.i before storing. When the store is refused, this returns
     * false and c0.e is not called.
     */
    public final boolean completeWithValue(V v) {
        if (v == null) {
            v = (V) c0.i;
        }
        boolean b = c0.h.b(this, null, v);
        if (b) {
            c0.e(this);
        }
        return b;
    }

    public final boolean completeWithFuture(ha2<? extends V> delegate) {
        delegate.getClass();
        Object localValue = this.b_3;
        if (localValue == null) {
            // An already finished delegate has its result taken at once. Otherwise a c0.f tying
            // both futures together is stored and registered as the delegate's listener.
            if (delegate.isDone()) {
                if (!c0.h.b(this, null, c0.h(delegate))) {
                    return false;
                }
                c0.e(this);
                return true;
            }
            c0.f setFuture = new c0.f(this, delegate);
            if (c0.h.b(this, null, setFuture)) {
                try {
                    delegate.addListener(setFuture, hu0.INSTANCE);
                } catch (Throwable e) {
                    // If registering the listener throws, a c0.c built from the error is stored in
                    // place of the c0.f, falling back to c0.c.b when building it fails too; true
                    // is still returned.
                    c0.c failure;
                    try {
                        failure = new c0.c(e);
                    } catch (Throwable e1) {
                        failure = c0.c.b;
                    }
                    c0.h.b(this, setFuture, failure);
                }
                return true;
            }
            localValue = this.b_3;
        }
        // When this future already holds a c0.b state, the delegate is cancelled with that state's
        // a flag and false is returned.
        if (localValue instanceof c0.b) {
            delegate.cancel(((c0.b) localValue).a);
        }
        return false;
    }
}
