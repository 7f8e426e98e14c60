/*
 * Comparator whose behavior is fixed at construction by an int type. Type 0 passes the target, as
 * a Function2, and both arguments to f3$a.a. Every other type casts the target to AdSpotDimensions
 * and both arguments to MediaFile for VastProcessor.b.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function2;

import com.chartboost.sdk.impl.f3$a;

import java.util.Comparator;

import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;
import net.pubnative.lite.sdk.vpaid.models.vpaid.AdSpotDimensions;
import net.pubnative.lite.sdk.vpaid.response.VastProcessor;

// Shared comparator: the type selects which comparison is used with the target.
public final class DispatchComparator implements Comparator {
    public final int type;
    public final Object target;

    /**
     * Target comes first and type second, the reverse of the field order. A wrong target or
     * argument type fails only at compare time, with a ClassCastException.
     */
    public DispatchComparator(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return f3$a.a((Function2) this.target, obj, obj2);
            default:
                return VastProcessor.b((AdSpotDimensions) this.target, (MediaFile) obj, (MediaFile) obj2);
        }
    }
}
