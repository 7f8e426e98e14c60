/*
 * Tests an object with one of three checks chosen by kind. Kind 0 accepts only AbsoluteSizeSpan or
 * RelativeSizeSpan instances. Kind 1 casts to Map.Entry and defers to a DefaultHttpDataSource
 * helper, and any other kind uses ObjectFilters.matches.
 */
package com.ixvonix.lib;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import io.bidmachine.media3.datasource.DefaultHttpDataSource;

import java.util.Map;

public final class FilterPredicate implements Predicate2 {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan));
            case 1:
                return DefaultHttpDataSource.b.b((Map.Entry) obj);
            default:
                return ObjectFilters.matches(obj);
        }
    }
}
