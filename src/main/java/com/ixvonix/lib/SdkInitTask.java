/*
 * Runs one ad-SDK setup call chosen by step. Steps 0, 1 and 2 each map to their own call, and any
 * other value takes the last branch.
 */
package com.ixvonix.lib;

import com.inmobi.media.Gc;
import com.inmobi.sdk.InMobiSdk;
import com.smaato.sdk.nativead.model.NativeSomaAdRequest;

public final class SdkInitTask implements Runnable {
    public final int step;

    public SdkInitTask(int step) {
        this.step = step;
    }

    @Override
    public final void run() {
        switch (this.step) {
            case 0:
                Gc.b();
                return;
            case 1:
                com.inmobi.media.c3.N();
                return;
            case 2:
                InMobiSdk.b();
                return;
            // Any step outside 0 to 2, negative values included, lands here.
            default:
                NativeSomaAdRequest.a();
                return;
        }
    }
}
