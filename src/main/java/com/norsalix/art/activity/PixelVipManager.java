package com.norsalix.art.activity;

import android.app.Application;

import com.ixvonix.lib.BillingViewModel;
import com.norsalix.art.PaintingApplication;

/**
 * Tells the screens that watch the VIP state to read it again (after a debug switch or a test run
 * changed what they show): the state is posted anew as the store has it, so nothing is granted.
 */
public final class PixelVipManager {
    private PixelVipManager() {
    }

    public static void notifyVipStateChanged() {
        if (!(PaintingApplication.appContext instanceof Application)) {
            return;
        }
        BillingViewModel billing = new BillingViewModel((Application) PaintingApplication.appContext);
        billing.vipData.postValue(billing.isVip());
    }
}
