/*
 * A one-argument Kotlin function that stores each list it receives as the items of one
 * ItemListFragment, replacing the previous reference and returning Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.fragment.ItemListFragment;

import java.util.List;

public final class ListUpdater extends Lambda implements Function1 {
    public final ItemListFragment fragment;

    public ListUpdater(ItemListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        List list = (List) obj;
        ItemListFragment fragment = this.fragment;
        // A null argument throws here, so this function never sets fragment.items to null.
        Intrinsics.checkNotNullExpressionValue(list, "list");
        fragment.items = list;
        return Unit.INSTANCE;
    }
}
