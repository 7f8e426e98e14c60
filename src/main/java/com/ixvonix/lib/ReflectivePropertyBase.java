/*
 * Kotlin property reference for a property read from one receiver object, whose reflected form is
 * the object itself. Calling it as a function with a receiver returns get(receiver), which
 * subclasses supply.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.PropertyReference;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class ReflectivePropertyBase extends PropertyReference implements KProperty1 {

    public ReflectivePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        // This object is its own reflected form.
        return this;
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return ((KProperty1)getReflected()).getDelegate(receiver);
    }

    @Override
    public final Object invoke(Object receiver) {
        // This lets the reference act as a one-argument function, where invoking it equals reading
        // the property.
        return get(receiver);
    }

    @Override
    public final KProperty1.Getter getGetter() {
        return ((KProperty1)getReflected()).getGetter();
    }

}
