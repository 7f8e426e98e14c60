/*
 * Wraps an InternalAd with a kind selector, and get picks which static routine turns that ad into
 * the value handed back.
 */
package com.ixvonix.lib;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.utils.lazy.LazyValue;

public final class LazyInternalAd implements LazyValue {
    public final int kind;
    public final InternalAd ad;

    public LazyInternalAd(InternalAd internalAd, int kind) {
        this.kind = kind;
        this.ad = internalAd;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Kind 0 goes through InternalAdHelper.resolve; any other value, such as 1 or -1, takes
        // the default branch to InternalAd.g. No result is stored, so every call runs the chosen
        // routine again.
        switch (this.kind) {
            case 0:
                return InternalAdHelper.resolve(this.ad);
            default:
                return InternalAd.g(this.ad);
        }
    }
}
