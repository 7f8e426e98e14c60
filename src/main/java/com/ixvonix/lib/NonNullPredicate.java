/*
 * Guava predicate that accepts any non-null String; a non-String argument fails the cast.
 */
package com.ixvonix.lib;

import com.google.common.base.Predicate;

public final class NonNullPredicate
implements Predicate {
    @Override
    public final boolean apply(Object object) {
        return (String)object != null;
    }
}
