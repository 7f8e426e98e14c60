/*
 * Runnable that acts on a t9 target chosen by kind: kind 0 calls the instance method N on it, and
 * any other kind passes it to the static method C.
 */
package com.ixvonix.lib;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.t9 target;

    public ActionRunnable(com.applovin.impl.t9 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.N();
                return;
            default:
                com.applovin.impl.t9.C(this.target);
                return;
        }
    }
}
