package com.ixvonix.lib;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.norsalix.art.activity.fragment.PromotionStoreDialog;

/**
 * Opens the diamond store sheet for a page ("from" goes with its events) on the given fragment
 * manager under the given tag.
 */
public final class DialogLaunchHelper {

    private DialogLaunchHelper() {
    }

    public static void showPromotionStore(FragmentManager checked, String name, String from, FragmentManager fragmentManager, String tag) {
        Intrinsics.checkNotNullExpressionValue(checked, name);
        PromotionStoreDialog.newInstance(from).show(fragmentManager, tag);
    }
}
