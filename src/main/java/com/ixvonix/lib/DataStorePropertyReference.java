/*
 * Describes the property dataStore as a two-receiver Kotlin property reference; its getter takes a
 * Context and returns a DataStore. Reflection data is resolved on demand through
 * Reflection.property2. Getter and delegate lookups go through that resolved property, while
 * invoke uses the get that subclasses supply.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.PropertyReference2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

public abstract class DataStorePropertyReference extends PropertyReference2 implements KProperty2 {
    public DataStorePropertyReference(Class cls) {
        super(cls, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    /**
     * Returns the reflected callable obtained from Reflection for this reference.
     */
    @Override
    public final KCallable computeReflected() {
        return Reflection.property2(this);
    }

    @Override
    public final Object getDelegate(Object obj, Object obj2) {
        return ((KProperty2) getReflected()).getDelegate(obj, obj2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return get(obj, obj2);
    }

    @Override
    public final KProperty2.Getter getGetter() {
        return ((KProperty2) getReflected()).getGetter();
    }
}
