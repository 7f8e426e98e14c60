/*
 * FunctionReference subclass whose three constructors describe a callable by arity, owner class,
 * name, signature and flags. No receiver is bound unless one is passed in.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.FunctionReference;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ReflectiveFunctionReference extends FunctionReference {

    public ReflectiveFunctionReference(int arity, KDeclarationContainer container, String name, String signature) {
        // The container must be class-based or this cast throws. The final argument is 1 when the
        // container is not a KClass, for example a package container, and 0 otherwise.
        super(arity, CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) container).getJClass(), name, signature, !(container instanceof KClass) ? 1 : 0);
    }

    public ReflectiveFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public ReflectiveFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
