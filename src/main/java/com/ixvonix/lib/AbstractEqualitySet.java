/*
 * Gives sets built on Kotlin's AbstractCollection the java.util.Set equality contract: two sets
 * with the same elements compare equal and hash alike. Both methods are final.
 */
package com.ixvonix.lib;

import kotlin.collections.AbstractCollection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractEqualitySet<E> extends AbstractCollection<E> implements Set<E> {
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        Intrinsics.checkNotNullParameter(set, "other");
        // Sets hold no duplicates, so equal size plus containsAll is enough. For example, {1,2}
        // and {2,3} pass the size test but fail containsAll.
        if (size() == set.size()) {
            return containsAll(set);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator<E> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            E next = it.next();
            // A null element adds 0, so {1, null} hashes to 1.
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
