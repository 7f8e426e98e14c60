/*
 * Supplies a ViewModelStore on demand: each invoke calls the owner function, casts its result to
 * ViewModelStoreOwner and returns that owner's store. A result that is not an owner throws
 * ClassCastException, and a null store fails the Kotlin null check.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(OwnerFragmentProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
