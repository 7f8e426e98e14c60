/*
 * Property reference with no bound receiver, whose value comes from calling the getter returned by
 * getGetter on the receiver passed to get.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.CallableReference;

public class GetterPropertyReference extends ReflectivePropertyBase {
    public GetterPropertyReference(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
