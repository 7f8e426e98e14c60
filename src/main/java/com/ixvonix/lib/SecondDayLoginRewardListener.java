/*
 * Kotlin function of one View argument that opens the second-day login reward dialog on the
 * activity's fragment manager. It does this each time it is invoked and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.SecondDayLoginRewardDialog;

public final class SecondDayLoginRewardListener extends Lambda implements Function1 {
    public final DeveloperActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // The view is only null-checked and is otherwise unused, so any non-null view triggers the
        // dialog.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        BaseDialogFragment dialog = new SecondDayLoginRewardDialog();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The tag lets the fragment manager find the dialog later. Nothing checks for an existing
        // one, so two invocations show two dialogs.
        dialog.show(supportFragmentManager, "SecondDayLoginRewardDialog");
        return Unit.INSTANCE;
    }

    public SecondDayLoginRewardListener(DeveloperActivity activity) {
        // Arity 1 matches the single View argument taken by invoke.
        super(1);
        this.activity = activity;
    }
}
