/*
 * Runnable that passes its rg target to one of two static rg methods: kind 0 calls rg.i, and any
 * other kind calls rg.q.
 */
package com.ixvonix.lib;

public final class DelegatingRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.rg target;

    public DelegatingRunnable(com.applovin.impl.rg target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.rg.i(this.target);
                return;
            default:
                com.applovin.impl.rg.q(this.target);
                return;
        }
    }
}
