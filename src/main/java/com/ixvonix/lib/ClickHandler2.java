/*
 * One click listener serves two targets, and the constructor that is used fixes kind. Kind 0
 * applies entry value of an adapter's j array, unless it equals adapter.k, and then calls
 * dismiss() on the outer instance's m. Any other kind logs a Close click for a
 * DailyPropEarnedDialog and then dismisses that dialog.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.fragment.DailyPropEarnedDialog;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int value;

    public ClickHandler2(int i, DailyPropEarnedDialog dialog) {
        this.kind = 1;
        this.value = i;
        this.target = dialog;
    }

    public ClickHandler2(com.google.android.exoplayer2.ui.d.d_2 adapter, int i) {
        this.kind = 0;
        this.target = adapter;
        this.value = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = this.value;
                com.google.android.exoplayer2.ui.d.d_2 adapter = (com.google.android.exoplayer2.ui.d.d_2) this.target;
                // Clicking the index already held in k skips the change, but the dismiss below
                // still runs.
                if (i != adapter.k) {
                    com.google.android.exoplayer2.ui.d playerView = adapter.this$0;
                    com.google.android.exoplayer2.ui.d.b(playerView, adapter.j[i]);
                }
                adapter.this$0.m.dismiss();
                return;
            default:
                int i2 = this.value;
                DailyPropEarnedDialog dialog = (DailyPropEarnedDialog) this.target;
                int i3 = DailyPropEarnedDialog.TYPE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Analytics.AnalyticsEvent companion = Analytics.Companion;
                Object[] args = {Integer.valueOf(i2)};
                // With value 3 the event name becomes Daily_3PropEarned_Dialog_onClick, and it is
                // sent with a bundle that maps button to Close.
                String name = LogText.format(args, args.length, "Daily_%sPropEarned_Dialog_onClick", "format(...)");
                Bundle bundle = HashUtils.bundleOf("button", "Close");
                Analytics.AnalyticsEvent.logEvent(bundle, name);
                // dismissAllowingStateLoss lets the dialog close even after its host has saved its
                // state.
                dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
