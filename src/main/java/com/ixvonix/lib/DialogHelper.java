package com.ixvonix.lib;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.fragment.PromotionStoreDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the promotion store dialog for a purchase source. The first manager is the one checked
 * (the message names it), the second the one the dialog is shown in.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showStoreDialog(FragmentManager checked, String message, String from, FragmentManager manager, String tag) {
        Intrinsics.checkNotNullExpressionValue(checked, message);
        PromotionStoreDialog.newInstance(from).show(manager, tag);
    }
}
