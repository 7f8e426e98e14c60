/*
 * A dialog fragment that tells an optional listener when it is dismissed, passing whether a result
 * was recorded. dismissedWithResult must be set before dismissal, because onDismiss reads it then.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.os.Bundle;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DismissCallbackDialog extends BaseDialogFragment {
    /**
     * Defaults to false, so a dismissal with no earlier assignment reports no result.
     */
    public boolean dismissedWithResult;

    @Nullable
    public DismissListener listener;

    public interface DismissListener {
        public void onDismissed(boolean withResultOk);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Override
    public final void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The listener is called after the superclass's dismissal handling. With no listener,
        // nothing is reported.
        DismissListener dismissListener = this.listener;
        if (dismissListener != null) {
            dismissListener.onDismissed(this.dismissedWithResult);
        }
    }
}
